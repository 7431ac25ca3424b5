/*
 * Displays a bundled HTML page, chosen by the TYPE argument, in a WebView with JavaScript enabled,
 * and passes the fragment's pause, resume and destroy on to that view. initView wires the back
 * button to BackClickListener and sets LinkWebViewClient so links stay in the view, then loads the
 * page.
 */
package org.fenberex.drivelive.ui.fragment.settings;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import org.fenberex.drivelive.R;
import org.fenberex.drivelive.ui.fragment.base.BaseFragment;

/**
 *用WebView显示assets中的html文件，根据参数TYPE中的文件名加载页面并设置标题
 */
public class WebAgreementFragment extends BaseFragment {
    private WebView web;
    /**
     * Does nothing without arguments or with an empty TYPE. Otherwise the path is the asset prefix
     * plus TYPE, and only the title differs: service.html and privacy.html get their own strings,
     * and any other name gets the help string.
     */
    private void loadPageFromArguments() {
        Bundle args = getArguments();
        if (args != null) {
            //TYPE 为要加载的html文件名
            String type = args.getString("TYPE");
            if (!TextUtils.isEmpty(type)) {
                // getView must already return the inflated layout when this runs, or this line
                // throws.
                TextView title = (TextView) getView().findViewById(R.id.title_content);
                String path;
                if(("service.html").equals(type)){
                    path = "file:///android_asset/" + type;
                    title.setText(this.getString(R.string.user_service));
                }
                else if(("privacy.html").equals(type)){
                    path = "file:///android_asset/" + type;
                    title.setText(this.getString(R.string.user_private));
                }
                else {
                    path = "file:///android_asset/" + type;
                    title.setText(this.getString(R.string.user_aid));
                }
                web.loadUrl(path);
            }
        }
    }
    @Override
    protected void initView(View view0, @Nullable Bundle savedInstanceState) {
        View backBtn = view0.findViewById(R.id.title_back);
        backBtn.setVisibility(View.VISIBLE);
        backBtn.setOnClickListener(new BackClickListener(this));
        web = (WebView) view0.findViewById(R.id.frg_web_agreement);
        web.getSettings().setJavaScriptEnabled(true);
        web.setWebChromeClient(new WebChromeClient());
        web.setWebViewClient(new LinkWebViewClient(this));
        // Must run after web is assigned and its clients are set, so the first load already uses
        // LinkWebViewClient.
        loadPageFromArguments();
}
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_agreement, container, false);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // 释放资源
        web.destroy();
    }
    @Override
    public void onPause() {
        super.onPause();
        web.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        web.onResume();
    }
}
