/*
 * Bottom-anchored, full-width dialog with three linked picker wheels for province, city and area.
 * Each time it is shown, it loads the city list on an io thread. Back on the main thread,
 * bindCities attaches one listener per wheel and selects the first province. Each listener then
 * refills the next wheel and cascades to its index 0, so the package-private selected fields
 * follow the wheels after each change. The confirm button reports those fields to the callback,
 * and dismissing cancels any pending load.
 */
package org.fenberex.drivelive.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.fenberex.drivelive.R;
import org.fenberex.drivelive.db.data.city.DkCity;
import org.fenberex.drivelive.ui.widget.view.DkTrolleyView;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CitySelectorDialog extends Dialog implements DialogInterface.OnDismissListener, DialogInterface.OnShowListener {

    private View contentView;
    private TextView confirmButton;
    /**
     * The wheels and selection fields are package-private because the listener classes in this
     * package read and write them directly.
     */
    DkTrolleyView provinceWheel;
    DkTrolleyView cityWheel;
    DkTrolleyView areaWheel;

    /**
     * Last loaded province list, set by CitiesLoadAction before binding.
     */
    List<DkCity> cities;
    DkCity selectedProvince;
    DkCity.City selectedCity;
    DkCity.City.Area selectedArea;
    CitySelectCallback callback;
    Context context;
    /**
     * Handle to the running load, kept so onDismiss can cancel it.
     */
    private Subscription subscription;

    /**
     * Builds the view tree eagerly, so the wheels exist before onCreate. Callback and context stay
     * null unless the public constructor is used.
     */
    protected CitySelectorDialog(Context context) {
        super(context, 2131296553);
        contentView = LayoutInflater.from(context)
                .inflate(2130968624, null);

        confirmButton = (TextView) contentView.findViewById(R.id.dkc_city_selector_confirm);
        provinceWheel = (DkTrolleyView) contentView.findViewById(R.id.dkc_city_province);
        cityWheel = (DkTrolleyView) contentView.findViewById(R.id.dkc_city);
        areaWheel = (DkTrolleyView) contentView.findViewById(R.id.dkc_city_area);

        setOnShowListener(this);
        setOnDismissListener(this);

        confirmButton.setOnClickListener(confirmClickListener);
    }

    /**
     * Field initializers run before the rest of the constructor body, so this listener is already
     * assigned when the constructor attaches it.
     */
    private View.OnClickListener confirmClickListener = new ConfirmClickListener(this);

    public CitySelectorDialog(Context context, CitySelectCallback callback) {
        this(context);
        this.callback = callback;
        this.context = context;
    }

    /**
     * Nothing is read until subscribe is called. The asset read then runs on the io scheduler.
     */
    private static Observable<List<DkCity>> loadCitiesObservable(final Context context) {
        return Observable.create(new CityDataLoader(context))
                .subscribeOn(Schedulers.io());
    }

    static ArrayList<String> toSingleList(String str) {
        ArrayList<String> list = new ArrayList<>();;
        list.add(str);
        return list;
    }

    private void loadCities() {
        // Called on every show, so reopening the dialog reloads and rebinds from scratch.
        subscription = loadCitiesObservable(getContext()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CitiesLoadAction(this), new CitiesErrorAction(this));
    }

    static ArrayList<String> emptyList() {
        return new ArrayList<>();
    }

    /**
     * Listeners are installed before labels, so the first-province cascade below finds the city
     * and area listeners already set. With no province names, nothing is selected.
     */
    final void bindCities(List<DkCity> provinces) {
        provinceWheel.setListener(new ProvinceSelectListener(this, provinces));

        cityWheel.setListener(new CitySelectListener(this, provinces));

        areaWheel.setListener(new AreaSelectListener(this, provinces));

        ArrayList<String> labels = (ArrayList<String>) provinceNames(provinces);
        provinceWheel.setLabels(labels);
        if(labels.isEmpty()) {
            return;
        }
        provinceWheel.setDefault(0);
        provinceWheel.getListener().onSelected(0, labels.get(0));
    }

    /**
     * Null and empty names are dropped. A label's position therefore matches its list index only
     * when every entry has a name.
     */
    private static List<String> provinceNames(List<DkCity> provinces) {
        List<String> names = new ArrayList<>();
        for (DkCity province : provinces) {
            final String name = province.getName();
            if(TextUtils.isEmpty(name)) {
                continue;
            }
            names.add(name);
        }
        return names;
    }

    static List<String> cityNames(List<DkCity.City> cities) {
        List<String> names = new ArrayList<>();
        for (DkCity.City city : cities) {
            final String name = city.getName();
            if(TextUtils.isEmpty(name)) {
                continue;
            }
            names.add(name);
        }
        return names;
    }

    static List<String> areaNames(List<DkCity.City.Area> areas) {
        List<String> names = new ArrayList<>();
        for (DkCity.City.Area area : areas) {
            final String name = area.getName();
            if(TextUtils.isEmpty(name)) {
                continue;
            }
            names.add(name);
        }
        return names;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(contentView);
        setCanceledOnTouchOutside(true);
        // Docks the window at the bottom and stretches it to the display's pixel width, with the
        // height wrapping the content.
        getWindow().setGravity(Gravity.BOTTOM);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        final Window window = getWindow();
        window.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        window.setLayout(displayMetrics.widthPixels, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Skips loads that never started or have already finished or been cancelled.
        if(subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onShow(DialogInterface dialog) {
        loadCities();
    }
}
