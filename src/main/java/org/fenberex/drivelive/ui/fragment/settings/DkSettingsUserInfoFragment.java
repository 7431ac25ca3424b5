/*
 * Lets the user edit the profile: head picture, nickname, introduction, gender, birthday, city,
 * car brand and plate number. initView wires the form and asks ApiClient for the account. Each
 * field opens its own picker dialog, with a listener that is handed this fragment. The save button
 * validates the form, dims the window under a progress popup and sends a DkReqUser built from the
 * current view texts. The photo picker is given the external-storage root and the name head.jpg,
 * which is the same file uploadHeadImage looks for. Location comes through the bound
 * DkRoadRankService: updateLocation stores the coordinates and starts a ReverseGeocodeThread, and
 * the current cityName is offered in the city popup.
 */
package org.fenberex.drivelive.ui.fragment.settings;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.fenberex.drivelive.R;
import org.fenberex.drivelive.account.ApiClient;
import org.fenberex.drivelive.data.request.settings.DkReqSaveImage;
import org.fenberex.drivelive.data.request.settings.DkReqUser;
import org.fenberex.drivelive.service.DkRoadRankService;
import org.fenberex.drivelive.service.RoadRankBinder;
import org.fenberex.drivelive.ui.activity.activities.sicong.DkSiCongActivity;
import org.fenberex.drivelive.ui.dialogs.CarSelectDialog;
import org.fenberex.drivelive.ui.dialogs.CitySelectorDialog;
import org.fenberex.drivelive.ui.dialogs.GenderSelectorDialog;
import org.fenberex.drivelive.ui.fragment.base.BaseFragment;
import org.fenberex.drivelive.util.AnalyticsUtil;
import org.fenberex.drivelive.util.DisplayUtil;
import org.fenberex.drivelive.util.FileUtils;

import com.bramerel.ui.PhotoSelectFragment;

/**
 * 设置个人资料界面，包括更换用户头像，设置生日，性别，所在城市，爱车品牌，车牌号
 */
public class DkSettingsUserInfoFragment extends BaseFragment implements View.OnClickListener {
    ImageView headImage;
    EditText nickNameText;
    EditText introductionText;
    TextView sex;
    TextView birthday;
    TextView city;
    TextView carOfMine;
    EditText plateNumberEdit;
    private TextView saveBtn;
    private TextView cityCancle;
    private TextView citySure;
    private ImageView positionCity;
    private AlertDialog alert;
    /**
     * Stays null until a head URL is set; save refuses to run while it is empty, and it is sent as
     * the request's head picture.
     */
    String headUrl = null;
    // Set when a head is picked; the next reload of the account then keeps that head.
    boolean headPicked;
    /**
     * carBrand and carModule are sent only when both are non-empty; otherwise the brand comes from
     * the car label and no model is set.
     */
    String carModule;
    String carBrand;
    String name;
    String cityName;
    /**
     * buildUserRequest takes the city name from the label, but the city code only from this field,
     * so the code is sent as it stands here.
     */
    String cityCode;
    //纬度
    public static double latitude;
    //经度
    public static double longitude;
    /**
     * Rebuilt in updateLocation from the application context each time a new location arrives.
     */
    Geocoder geocoder;
    SharedPreferences sp;
    //友盟统计
    HashMap<String, String>eventParams;
    private String intro;
    private String sexStr;
    private String birthdayStr;
    private  String plateNumber0;
    private PhotoSelectFragment photoFragment;
    private View view;
    private View popview;
    //圆形进度条
    PopupWindow popWindow;
    RoadRankBinder rankService;
    //地址列表0
    List<Address>addresses=null;

    String space=" ";

    /**
     * Stores the fix in the static coordinates, which every instance shares, then starts
     * ReverseGeocodeThread with this fragment. The geocoder is assigned first, so it is already
     * set when the thread starts. Requires the fragment to be attached, because getContext is
     * dereferenced.
     */
    void updateLocation(Location location) {
        geocoder=new Geocoder(getContext().getApplicationContext());
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        new ReverseGeocodeThread(this).start();
    }
    //车牌号的正则表达式验证
    public static boolean isValidPlateNumber(String plateNumber){
        // There are five alternatives, and matches needs the whole string to fit one of them. For
        // example, the fourth accepts two capital letters followed by five digits, so "AB12345"
        // passes. Lower-case letters and spaces never match.
        String regex="([\u4e00-\u9fa5]{1}[A-Z_0-9]{6})|([A-Z]{2}[A-Z_0-9]{2}[A-Z_0-9_\u4e00-\u9fa5]{1}[A-Z_0-9]{4})|([\u4e00-\u9fa5]{1}[A-Z_0-9]{5}[\u6302\u5b66\u8b66\u519b\u6e2f\u6fb3]{1})|([A-Z]{2}[0-9]{5})|((08|38){1}[A-Z_0-9]{4}[A-Z_0-9_\u6302\u5b66\u8b66\u519b\u6e2f\u6fb3]{1})";
        return plateNumber.matches(regex);
    }

    /**
     * Replaces the settings content with a new photo picker and adds the change to the back stack
     * under "changeHead", so going back returns to this form.
     */
    final void showPhotoPicker() {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.replace(R.id.actSettings_main_fl_content, createPhotoFragment());
        ft.addToBackStack("changeHead");
        ft.commit();
    }

    //获取DKRoadRankService的binder对象 然后去反地理编码获取所在城市信息
    private ServiceConnection rankConnection=new LocationServiceConnection(this);
    /**
     * 绑定DkRoadRankService，为了监听定位而设置。
     */
    private void bindRankService() {
        Intent intent=new Intent(getContext(),DkRoadRankService.class);
        // Binding is skipped when the fragment has no activity; BIND_AUTO_CREATE creates the
        // service if it is not running.
        if(getActivity()!=null) getActivity().bindService(intent,rankConnection,Context.BIND_AUTO_CREATE);
    }

    Handler geocodeHandler=new GeocodeResultHandler(this);
    /**
     * Reads every form value from its view at call time and also copies the values into the
     * matching fields.
     */
    private DkReqUser buildUserRequest() {
        DkReqUser req = new DkReqUser();
        //设置数据的头像 昵称 简介 地区 出生年月 性别 爱车品牌 车牌号
        name = nickNameText.getText().toString();
        intro=introductionText.getText().toString();
        birthdayStr=birthday.getText().toString();
        plateNumber0=plateNumberEdit.getText().toString();
        sexStr=sex.getText().toString();
        cityName=city.getText().toString();
        String carBrandStr=carOfMine.getText().toString();
        req.setHeadPic(headUrl);
        req.setNickName(name);
        req.setIntroduction(intro);
        // The first literal maps to 1 and the second to 0; any other text maps to 2, including an
        // empty label.
        req.setSex("男".equals(sexStr) ? 1:(("女".equals(sexStr))? 0 : 2));
        req.setBirthday(birthdayStr);
        req.setCityName(cityName);
        req.setCityCode(cityCode);
        if(!TextUtils.isEmpty(carBrand)&&!TextUtils.isEmpty(carModule)){
            //用户选择的时调用
            req.setCarBrand(carBrand);
            req.setCarModel(carModule);
        }else{
            req.setCarBrand(carBrandStr);
            //用户自己输入时调用

        }
        req.setCarNumber(plateNumber0);
        return req;
    }

    @Override
    protected void initView(View view, @Nullable Bundle savedInstanceState) {
        // Six views are routed to onClick and the change-head row to HeadChangeClickListener;
        // after that the account query is issued.
        TextView title = (TextView) view.findViewById(R.id.title_content);
        title.setText(getString(R.string.settings_user_info));
        headImage = (ImageView) view.findViewById(R.id.actSettingsUserInfo_iv_avatar);
        nickNameText = (EditText) view.findViewById(R.id.actSettingsUserInfo_tv_name);
        sex = (TextView) view.findViewById(R.id.actSettingsUserInfo_tv_sex);
        birthday = (TextView) view.findViewById(R.id.actSettingsUserInfo_tv_birth);
        city = (TextView) view.findViewById(R.id.actSettingsUserInfo_tv_city);
        positionCity= (ImageView) view.findViewById(R.id.actSettingsUserInfo_iv_position_city);
        carOfMine = (TextView) view.findViewById(R.id.actSettingsUserInfo_tv_carBrand);
        plateNumberEdit = (EditText) view.findViewById(R.id.actSettingsUserInfo_tv_plateNumber);
        saveBtn = (TextView) view.findViewById(R.id.actSettingsUserInfo_bt_save);
        introductionText=(EditText)view.findViewById(R.id.actSettingsUserInfo_tv_introduction);
        sex.setOnClickListener(this);
        birthday.setOnClickListener(this);
        city.setOnClickListener(this);
        positionCity.setOnClickListener(this);
        saveBtn.setOnClickListener(this);
        carOfMine.setOnClickListener(this);
        sp = getActivity().getSharedPreferences("saveInfo", Context.MODE_PRIVATE);
        //初始化控件数据
        view.findViewById(R.id.actSettingsUserInfo_rl_change_head).setOnClickListener(new HeadChangeClickListener(this));
        loadUserInfo();
        //默认城市北京,如果geocoder不能解析出来北京市
        if (TextUtils.isEmpty(city.getText().toString())) {
            if (!TextUtils.isEmpty(cityName)) {
                city.setText(cityName);
            } else {
                city.setText("北京市");
            }
        }
    }
    /**
     * Each call builds a new picker with the external-storage root, the file name head.jpg and
     * cropping off. The result listener and the pop listener both receive this fragment.
     */
    public PhotoSelectFragment createPhotoFragment() {
        Bundle args = new Bundle();
        args.putString("path", Environment.getExternalStorageDirectory().getAbsolutePath());
        args.putString("name", "head.jpg");
        args.putBoolean("cut", false);
        photoFragment = PhotoSelectFragment.newInstance(args);
        photoFragment.setResultListener(new HeadPhotoCallback(this));
        photoFragment.setCallback(new UserInfoPopListener(this));
        return photoFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Retaining the instance keeps fields such as headUrl, carBrand and cityCode across
        // configuration changes, instead of losing them with a recreated fragment.
        setRetainInstance(true);
    }

    /**
     * Changes the alpha of the whole activity window; the save path passes 0.6 to dim the form
     * behind the progress popup.
     */
    public void setWindowAlpha(float alpha) {
        Window window = getActivity().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        getActivity().getWindow().setAttributes(params);
    }

    /**
     * Null becomes an empty string and every space character is removed, so "AB 12 345" becomes
     * "AB12345"; other whitespace, such as tabs, is kept.
     */
    public String removeSpaces(String plateNumber){
        String line;
        if (plateNumber == null) {
            line = "";
        } else {
            line = plateNumber.replace(" ", "");
        }
        return line;
    }
    public void loadUserInfo() {
        ApiClient.queryAccountInfo(new UserInfoResponseListener(this), new UserInfoErrorListener(this));
    }
    public void saveUserInfo() {
        // The request is built at call time, so it carries whatever the views show once save has
        // passed validation.
        ApiClient.updateUser(buildUserRequest(),new SaveResponseListener(this),new SaveErrorListener(this));
    }
    /**
     * 头像文件存在时上传头像图片
     */
    public void uploadHeadImage(){
        // Looks for head.jpg directly under the external-storage root; if the file is absent,
        // nothing is sent and no listener is called.
        File head=FileUtils.resolveFile(Environment.getExternalStorageDirectory(),"head.jpg");
        if(head!=null&&head.exists()){
            DkReqSaveImage req=new DkReqSaveImage(head);
            ApiClient.saveImage(getContext(),req,new HeadResponseListener(this),new HeadErrorListener(this));
        }

    }
    @SuppressWarnings("deprecation")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actSettingsUserInfo_tv_sex:
                //指定性别
                eventParams = new HashMap<String, String>();
                eventParams.put("click_sex_setting","选择性别并弹出选择器");
                AnalyticsUtil.recordEvent(getActivity(), "DKUMENG_EVENT_TV_SEX_SET",eventParams);
                new GenderSelectorDialog(getActivity(), new SexySelectListener(this)).show();
                break;

            case R.id.actSettingsUserInfo_tv_birth:
                //指定生日
                eventParams = new HashMap<String, String>();
                eventParams.put("click_birthday_setting","出生日期并弹出选择器");
                AnalyticsUtil.recordEvent(getActivity(), "DKUMENG_EVENT_TV_BIRTH_SET",eventParams);
                // DatePickerDialog counts months from 0, so the month argument 1 selects the
                // second month. The maximum is set to the current time, so no future date can be
                // chosen.
                DatePickerDialog dialog = new DatePickerDialog(getActivity(),new BirthdayDateSetListener(this), 1995, 1, 1);
                DatePicker dp = dialog.getDatePicker();
                dp.setMaxDate(new Date().getTime());
                dialog.show();
                break;

            case R.id.actSettingsUserInfo_tv_city:
                eventParams=new HashMap<String, String>();
                eventParams.put("click_city_setting", "城市设置并弹出选择器");
                AnalyticsUtil.recordEvent(getActivity(), "DKUMENG_EVENT_TV_CITY_SET", eventParams);
                new CitySelectorDialog(getActivity(),new CitySelectListener(this)).show();
                break;

            case R.id.actSettingsUserInfo_tv_carBrand:
                eventParams=new HashMap<String, String>();
                eventParams.put("click_myCarsr_setting","车型设置并弹出选择器");
                AnalyticsUtil.recordEvent(getActivity(), "DKUMENG_EVENT_EDT_CAR_SET", eventParams);
                new CarSelectDialog(getActivity(),new CarSelectListener(this)).show();
                break;
            case R.id.actSettingsUserInfo_iv_position_city:
                //位置选择
                eventParams=new HashMap<String, String>();
                eventParams.put("click_city_setting","城市定位并弹出对话框");
                AnalyticsUtil.recordEvent(getActivity(),"DKUMENG_EVENT_IMG_CITY_SET",eventParams);
                //加载定位city的popup
                view = LayoutInflater.from(getActivity()).inflate(R.layout.popup_city_set, null );
                TextView positionCityText = (TextView) view.findViewById(R.id.popup_city_set_tv_city);
                cityCancle = (TextView) view.findViewById(R.id.popup_city_set_tv_cancle);
                citySure = (TextView) view.findViewById(R.id.popup_city_set_tv_sure);
                cityCancle.setOnClickListener(this);
                citySure.setOnClickListener(this);
                if(!TextUtils.isEmpty(cityName))
                    positionCityText.setText("你当前定位到"+cityName);
                else
                    positionCityText.setText("没有获取到你当前的位置信息");
                AlertDialog.Builder cityBuilder = new AlertDialog.Builder(getActivity())
                        .setView(view);
                alert = cityBuilder.show();
                // The width is fixed at 300 dp converted to pixels and the height wraps the
                // content; the dialog window exists only after show, so this call must follow it.
                alert.getWindow().setLayout(DisplayUtil.dp2px(getContext(),300.0F),ViewGroup.LayoutParams.WRAP_CONTENT);
                break;

            case R.id.popup_city_set_tv_cancle:
                eventParams=new HashMap<String, String>();
                eventParams.put("click_city_setting_cancel","取消城市选择");
                AnalyticsUtil.recordEvent(getActivity(),"DKUMENG_EVENT_TV_CITY_CANCEL",eventParams);
                alert.dismiss();
                break;
            case R.id.popup_city_set_tv_sure:
                eventParams=new HashMap<String, String>();
                eventParams.put("click_city_setting_sure","确定选择城市名字");
                AnalyticsUtil.recordEvent(getActivity(),"DKUMENG_EVENT_TV_CITY_SURE",eventParams);
                // Confirm changes the city label only when a location-derived cityName exists;
                // either way the dialog closes.
                if(!TextUtils.isEmpty(cityName)) {
                    city.setText(cityName);
                    Toast.makeText(getActivity(),"切换到 "+ cityName,Toast.LENGTH_SHORT).show();
                }
                alert.dismiss();
                break;

            case R.id.actSettingsUserInfo_bt_save:
                eventParams=new HashMap<String, String>();
                eventParams.put("click_save_setting","保存设置");
                AnalyticsUtil.recordEvent(getActivity(),"DKUMENG_EVENT_TV_SAVE_SET",eventParams);
                // Checks run in order and stop at the first failure with a toast: head URL,
                // nickname, city label, then the plate. The plate is checked only when it is
                // non-empty, so an empty plate passes.
                if(TextUtils.isEmpty(headUrl)){
                    Toast.makeText(getActivity(),"你还没有选择头像，请重新选择",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(TextUtils.isEmpty(nickNameText.getText().toString())){
                    Toast.makeText(getActivity(),"你输入的昵称为空,请重新输入",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(TextUtils.isEmpty(city.getText().toString())){
                    Toast.makeText(getActivity(),"请选择你的当前位置",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(!TextUtils.isEmpty(plateNumberEdit.getText().toString())){
                    if(!isValidPlateNumber(plateNumberEdit.getText().toString())){
                        Toast.makeText(getActivity(),"你输入的车牌错误,请重新输入",Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // The progress popup fills the screen, is focusable and closes on an outside
                // touch, and a tap on it goes to PopupDismissClickListener. The request is sent
                // only after the popup is shown.
                popview = LayoutInflater.from(getContext()).inflate(R.layout.popup_progressbar_sicong, null);
                popWindow = new PopupWindow(popview, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                ImageView iv_popimage = (ImageView) popview.findViewById(R.id.progressbar_iv_hint);
                iv_popimage.setImageResource(R.mipmap.result_loading_anim_list);
                DkSiCongActivity.aninal(iv_popimage);
                popWindow.setFocusable(true);
                popWindow.setOutsideTouchable(true);
                setWindowAlpha(0.6f);
                popWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
                popview.setOnClickListener(new PopupDismissClickListener(this));
                saveUserInfo();
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings_user_info, container, false);
    }
    @Override
    public void onStart() {
        super.onStart();
        // Binding happens on every start, not once for the fragment's life.
        bindRankService();
    }
}
