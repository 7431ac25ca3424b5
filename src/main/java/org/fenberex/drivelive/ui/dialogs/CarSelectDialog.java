/*
 * Bottom-aligned dialog for picking a car by brand and series on two wheels. Showing it starts
 * loading the car list on an io thread. The list is delivered on the main thread to fillWheels,
 * which installs the listeners and selects the first brand, cascading to the first series. The
 * fields car and childCar track the current choice, and confirming passes them to the callback.
 * Dismissing cancels a load still in progress.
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
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.fenberex.drivelive.R;
import org.fenberex.drivelive.db.data.car.DkCar;
import org.fenberex.drivelive.ui.widget.view.DkTrolleyView;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CarSelectDialog extends Dialog implements DialogInterface.OnDismissListener, DialogInterface.OnShowListener
{

    private Subscription subscription;
    private TextView confirmView;
    private View rootView;
    DkCar car;
    Context context;
    DkCar.ChildrenCar childCar;
    /**
     * This is created at field init with this, so the click listener shares the dialog's car,
     * childCar, context and listener fields.
     */
    private View.OnClickListener clickListener = new CarSendClickListener(this);
    CarSelectCallback listener;

    DkTrolleyView brandWheel;
    DkTrolleyView seriesWheel;

    /**
     * This constructor leaves listener and context null; only the public constructor sets them.
     */
    protected CarSelectDialog(Context context)
    {
        super(context, R.style.Dialog);
        rootView = LayoutInflater.from(context).inflate(R.layout.car_selector_dialog, null);
        confirmView = (TextView) rootView.findViewById(R.id.car_sel_dlg_confirm);
        brandWheel = (DkTrolleyView) rootView.findViewById(R.id.car_selector_left_trolley);
        seriesWheel = (DkTrolleyView) rootView.findViewById(R.id.car_selector_right_trolley);
        // Loading is tied to visibility, so each show starts a fresh subscription and each dismiss
        // cancels it.
        setOnShowListener(this);
        setOnDismissListener(this);
        confirmView.setOnClickListener(clickListener);
    }

    public CarSelectDialog(Context context, CarSelectCallback callback)
    {
        this(context);
        listener = callback;
        // The context field is read by the click listener for the analytics event.
        this.context = context;
    }

    static ArrayList<String> wrapInList(String text)
    {
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(text);
        return arrayList;
    }

    private static Observable<List<DkCar>> loadCarObservable(Context context)
    {
        // The file read and parse are moved onto an io thread, so they stay off the UI thread.
        return Observable.create(new CarListLoader(context)).subscribeOn(Schedulers.io());
    }

    private void subscribeCars()
    {
        // The subscription is kept so onDismiss can cancel it. Showing again replaces it with a
        // new one.
        subscription = loadCarObservable(getContext()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(
                new CarListSubscriber(this),
                new ErrorSubscriber(this));

    }

    void fillWheels(List<DkCar> cars)
    {
        // The listeners are installed before the labels are set, so the first-item cascade below
        // goes through listeners bound to this list.
        brandWheel.setListener(new CarBrandSelectListener(this, cars));
        seriesWheel.setListener(new CarSeriesSelectListener(this, cars));
        // The cast relies on extractCarTexts building an ArrayList.
        ArrayList<String> arrayList = (ArrayList<String>) extractCarTexts(cars);
        brandWheel.setLabels(arrayList);
        // An empty list leaves car and childCar as they were and no brand selected.
        if (arrayList.isEmpty()) return;
        brandWheel.setDefault(0);
        // Calling the brand listener directly fills the series wheel and sets car and childCar for
        // the first brand.
        brandWheel.getListener().onSelected(0, arrayList.get(0));

    }


    static ArrayList<String> emptyList()
    {
        return new ArrayList<>();
    }

    private static List<String> extractCarTexts(List<DkCar> carList)
    {
        List<String> stringList = new ArrayList<>();
        String text;
        for (DkCar car : carList)
        {
            text = car.getText();
            // Items with null or empty text get no label.
            if (TextUtils.isEmpty(text)) continue;
            stringList.add(text);
        }
        return stringList;
    }

    static List<String> extractChildTexts(List<DkCar.ChildrenCar> childrenCarList)
    {
        List<String> stringList = new ArrayList<>();
        String text;
        for (DkCar.ChildrenCar car : childrenCarList)
        {
            text = car.getText();
            if (TextUtils.isEmpty(text)) continue;
            stringList.add(text);
        }
        return stringList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // This must run before setContentView, because Android only accepts window features before
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(rootView);
        setCanceledOnTouchOutside(true);
        Window dlgWindow = getWindow();
        dlgWindow.setGravity(Gravity.BOTTOM);

        //设置显示
        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Full screen width, with the height wrapping the wheels, so the dialog spans the bottom
        // edge.
        getWindow().setLayout(dm.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        // A null subscription means the dialog was never shown, and an already unsubscribed one
        // needs no second call.
        if(subscription!=null&&!subscription.isUnsubscribed())
        subscription.unsubscribe();
    }

    @Override
    public void onShow(DialogInterface dialog)
    {
        subscribeCars();
    }
}
