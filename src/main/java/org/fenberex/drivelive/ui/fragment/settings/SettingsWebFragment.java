/*
 * Shows a web page in a WebView only if a saved access token exists; the page's address is the
 * static defaultUrl, which SettingsWebViewClient also uses to decide which links stay inside the
 * view.
 */
package org.fenberex.drivelive.ui.fragment.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import org.fenberex.drivelive.R;
import org.fenberex.drivelive.ui.fragment.base.BaseFragment;

public class SettingsWebFragment extends BaseFragment {
    /**
     * Public and static, so it is shared by every instance and any code may change it; links with
     * the same scheme, host and port open in this view.
     */
    public static String defaultUrl = "https://www.baidu.com/";
    private WebView webView;
    private SharedPreferences prefs;
    private String accountId, accessToken;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings_web, container, false);
    }

    @Override
    protected void initView(View view, @Nullable Bundle savedInstanceState) {
        TextView tv_title = (TextView) view.findViewById(R.id.fragment_middle_title);
        tv_title.setText(getString(R.string.dashboard_activity));
        webView = (WebView) view.findViewById(R.id.web_wv);

        Log.i("wj", "URL: " + defaultUrl);
        loadPageIfLoggedIn();
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new SettingsWebViewClient(this));
        WebSettings webSettings = webView.getSettings();
        // JavaScript is on and the app cache is off; on API 17 and above the hosting activity is
        // exposed to page scripts under the name obj.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.addJavascriptInterface(getActivity(), "obj");
        }
    }

    private void loadPageIfLoggedIn() {
        //进来的时候判断一下有没有登录过
        prefs = getActivity().getSharedPreferences("saveInfo", Context.MODE_PRIVATE);
        // A missing token reads as the text null, so both a missing key and a stored null string
        // leave the view blank.
        accessToken = prefs.getString("accessToken", "null");
        //从本地拿到accessToken
        Log.i("wj", "accoutID: " + accountId + " accessToken: " + accessToken);
        if (!accessToken.equals("null")) {
            webView.loadUrl(defaultUrl);
        }
    }


}
