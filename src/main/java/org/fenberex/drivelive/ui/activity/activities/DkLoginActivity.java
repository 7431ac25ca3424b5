/*
 * Login screen that either reuses a stored OAuth token or shows a web login page. In onCreate it
 * shows a waiting layout, sets up a WebView with a JavaScript bridge named obj, and queues an
 * update-manifest request with Volley. It then checks OauthStore: a stored access token and
 * account ID lead to loginForLoginResult, which may start a background wait thread; otherwise the
 * WebView loads the login URL. The page calls oauthLoginSuccess, which hands its value to the UI
 * thread, and saveUserData persists the server's login reply.
 */
package org.fenberex.drivelive.ui.activity.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import org.fenberex.drivelive.R;
import org.fenberex.drivelive.config.ServerSetting;
import org.fenberex.drivelive.data.request.settings.DkReqLogin;
import org.fenberex.drivelive.data.response.login.DkRspLogin;
import org.fenberex.drivelive.data.response.login.DkRspOauth;
import org.fenberex.drivelive.data.response.sicong.DkRspSicongLogin;
import org.fenberex.drivelive.account.ApiClient;
import org.fenberex.drivelive.net.request.Utf8StringRequest;
import org.fenberex.drivelive.ui.activity.activities.sicong.DkSiCongActivity;
import org.fenberex.drivelive.ui.activity.base.BaseActivity;
import org.fenberex.drivelive.ui.prefs.OauthStore;
import org.fenberex.drivelive.ui.prefs.SicongLoginStore;
import org.fenberex.drivelive.util.DeviceIdHelper;
import org.fenberex.drivelive.util.StringUtil;
import org.fenberex.drivelive.util.UpdateInstallHelper;

/**
 * 登陆页面
 * 
 * 
 */
public class DkLoginActivity extends BaseActivity {

	public static final String DRIVEYES_APPKEY = "YOUR_DRIVEYES_APPKEY";

	private static final String OAUTH_LOGIN_URL = "https://redirect.example/oauth";

	public static final boolean DEBUG = false;
	/**
	 * The redirect address is URL-encoded into the query, and ServerSetting.resolve is applied to
	 * the whole login URL once, when the class loads.
	 */
	public static String driveyes_login_url = ServerSetting.resolve("https://oauth.example/oauth/login?which=verifycode&display=mobile&appKey=YOUR_APP_KEY&redirect_url="
			+ StringUtil.urlEncodeUtf8(OAUTH_LOGIN_URL));
	WebView webView;
	RelativeLayout loginLayout;
	ImageView progressIV;
	TextView reminderTv;
	Button loginBt;
	private RequestQueue queue;
	DkReqLogin bodyLogin;
	DkRspOauth oauthResult;
	public static DkRspLogin rspLogin;
	SharedPreferences sharedPreferences;
	int error = 0;
	/**
	 * 登陆联网
	 */
	boolean isNewWork;
	/**
	 * Together these gate getHttpNetwork: a thread starts only while isNewWork is false and
	 * newWorkCount is below 3, so a count of 2 still starts one and a count of 3 starts none.
	 */
	int newWorkCount = 0;

	@Override
	protected void setContentView() {
		// The retry state is reset here because BaseActivity calls setContentView first in
		// onCreate, before initData may start a login.
		setContentView(2130968602);
		isNewWork = false;
		newWorkCount = 0;
	}

	@Override
	protected void initViews() {
		webView = (WebView) findViewById(R.id.new_acct_web);
		loginLayout = (RelativeLayout) findViewById(R.id.layout_register);
		progressIV = (ImageView) findViewById(R.id.reminder_pg_iv);
		loginBt = (Button) findViewById(R.id.login_bt);
		reminderTv = (TextView) findViewById(R.id.login_reminder_tv);
		loginBt.setOnClickListener(new LoginButtonClickListener(this));
		// loginReminder needs all five views found above; it hides the WebView and the button and
		// shows the waiting layout.
		loginReminder();
		ApiClient.init(this);
		webView.setWebChromeClient(new WebChromeClient());
		webView.requestFocus();
		webView.setWebViewClient(new LoginWebViewClient(this));
		WebSettings webSetting = webView.getSettings();
		webSetting.setJavaScriptEnabled(true);
		webSetting.setAppCacheEnabled(false);
		// Exposes this activity's @JavascriptInterface methods, such as oauthLoginSuccess, to page
		// scripts under the name obj; JavaScript is enabled above so the page can call them.
		webView.addJavascriptInterface(this, "obj");
	}

	/**
	 * 登陆失败后设置重连界面，将WeVebView隐藏
	 */
	final void loginReminder() {
		webView.setVisibility(View.GONE);
		loginBt.setVisibility(View.GONE);
		loginLayout.setVisibility(View.VISIBLE);
		progressIV.setImageResource(2130903101);
		DkSiCongActivity.aninal(progressIV);
		reminderTv.setText(getString(2131165308));
	}

	@Override
	protected void initListeners() {
		UpdateInstallHelper.setInstallListener(new LoginFileCallback(this));
	}

	@Override
	protected void initRegister() {
		// The queue is created here and stopped in unRegister, which BaseActivity calls from
		// onDestroy.
		queue = Volley.newRequestQueue(this);
		Utf8StringRequest request = new Utf8StringRequest(
				ServerSetting.resolve("http://update.example/download/ioapk/YJDK1/RoadRankApp.json"),
				new LoginUpdateListener(this), new LoginUpdateErrorListener(this));
		queue.add(request);
	}

	@Override
	protected void initData() {
		OauthStore oauthStore = OauthStore.getInstance(this);
		sharedPreferences = oauthStore.getPrefs();
		String accessToken = sharedPreferences
				.getString("accessToken", "accessToken");
		String accountID = sharedPreferences.getString("accountID", "accountID");
		// A stored value counts as present only when it differs from its default, which equals the
		// key name; both must be present to skip the web page.
		if (!accessToken.equals("accessToken")
				&& !accountID.equals("accountID")) {
			oauthResult = oauthStore.getOauth();
			loginForLoginResult(oauthResult);
			Log.i("dklogin", "result_" + accountID);
		} else {
			webView.loadUrl(driveyes_login_url);
		}
	}

	@Override
	protected void unRegister() {
		queue.stop();
	}

	/**
	 * 此应用第一次启动判断点登陆
	 * 
	 * @param oauth
	 */
	final void loginForLoginResult(DkRspOauth oauth) {
		oauthResult = oauth;
		bodyLogin = getBodyLogin(this);
		ApiClient.init(this);
		// bodyLogin and oauthResult are set even when this guard blocks the network thread.
		if (!isNewWork && newWorkCount < 3) {
			getHttpNetwork();
		}
	}

	/**
	 * 用抓包的token登陆
	 */
	final void refreshTokenLoginResult() {
		// Refreshes the saved token through ApiClient; the reply goes to TokenLoginCallback and
		// failures to LoginOauthErrorListener, both built with this activity.
		ApiClient.refreshSavedToken(new TokenLoginCallback(this), new LoginOauthErrorListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ApiClient.stop();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	/**
	 * 接口回调线程
	 * 
	 */
	Handler handler = new LoginRetryHandler(this);

	/**
	 * 联网线程
	 */
	public void getHttpNetwork() {
		// Each call starts a new thread, so callers gate it, as loginForLoginResult does.
		new Thread(new LoginWaitRunnable(this)).start();
	}

	private void checkUpdateApk() {
	}

	/**
	 * JS调用抓包
	 * 
	 * @param screct
	 */
	@JavascriptInterface
	public void oauthLoginSuccess(final String screct) {
		// WebView calls bridge methods on a background thread, so the value is posted to the UI
		// thread through OauthResultRunnable.
		runOnUiThread(new OauthResultRunnable(this, screct));
	}

	/**
	 * 获取登陆字段
	 * 
	 * @return
	 */
	public static DkReqLogin getBodyLogin(Context context) {
		TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		// getDeviceId and getSubscriberId need the phone-state permission and can return null, for
		// example with no SIM; nulls go into the request as they are.
		String imei = telephonyManager.getDeviceId();
		String imsi = telephonyManager.getSubscriberId();
		String modelVer = Build.BRAND + " " + Build.MODEL;
		String androidVer = String.valueOf(Build.VERSION.SDK_INT);
		String baseBandVer = DeviceIdHelper.getBasebandVersion();
		String kernelVer = DeviceIdHelper.getKernelVersion();
		String buildVer = Build.VERSION.RELEASE;
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics mManager = new DisplayMetrics();
		// Width and height come from the default display's current metrics, so they follow the
		// rotation at the time of the call.
		windowManager.getDefaultDisplay().getMetrics(mManager);
		int screenWidth = mManager.widthPixels;
		int screenHeight = mManager.heightPixels;
		DkReqLogin bodyLogin = new DkReqLogin();
		bodyLogin.setImei(imei);
		bodyLogin.setImsi(imsi);
		bodyLogin.setModelVer(modelVer);
		bodyLogin.setAndroidVer(androidVer);
		bodyLogin.setBaseBandVer(baseBandVer);
		bodyLogin.setKernelVer(kernelVer);
		bodyLogin.setBuildVer(buildVer);
		bodyLogin.setLcdWidth(screenWidth);
		bodyLogin.setLcdHeight(screenHeight);
		return bodyLogin;
	}

	/**
	 * 储存用户信息
	 */
	final synchronized void saveUserData(DkRspLogin rspLogin) {
		// 非抓包登陆的情况
		if (rspLogin.getUserInfo() != null) {
			// sharedPreferences is assigned in initData, so this method must not run before
			// onCreate has finished.
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putString("headerUrl", rspLogin.getUserInfo().getHeaderUrl());
			editor.putString("nickName", rspLogin.getUserInfo().getNickName());
			editor.putString("tokenCode", rspLogin.getTokenCode());
			editor.putString("msgToken", rspLogin.getMsgToken());
			editor.putString("accountID", rspLogin.getAccountID());
			editor.putString("msgServer", rspLogin.getBase().getMsgServer());
			editor.putInt("msgPort", rspLogin.getBase().getMsgPort());
			editor.putInt("heart", rspLogin.getBase().getHeart());
			editor.commit();
		}
		DkRspSicongLogin sicongLogin = new DkRspSicongLogin();
		sicongLogin.setAccountID(rspLogin.getAccountID());
		sicongLogin.setAppServer(rspLogin.getBase().getMsgServer());
		sicongLogin.setFileServer(rspLogin.getBase().getFileUrl());
		sicongLogin.setAppPort(rspLogin.getBase().getMsgPort());
		if (rspLogin.getUserInfo() != null) {
			sicongLogin.setGender(rspLogin.getUserInfo().getSex());
			sicongLogin.setHeadname(rspLogin.getUserInfo().getHeaderUrl());
			sicongLogin.setNickname(rspLogin.getUserInfo().getNickName());
		}
		sicongLogin.setHeartInt(rspLogin.getBase().getHeart());
		sicongLogin.setLoginTimesmtp("1457921618");
		sicongLogin.setTokenCode(rspLogin.getTokenCode());
		sicongLogin.setTagList(sicongLogin.getTagList());
		SicongLoginStore.getInstance(getApplicationContext()).saveLogin(
				sicongLogin);
	}

}
