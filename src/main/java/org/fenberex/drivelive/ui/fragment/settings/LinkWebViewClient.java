/*
 * Keeps link navigation inside the agreement WebView: each requested URL is loaded into the same
 * view, and returning true marks the load as handled.
 */
package org.fenberex.drivelive.ui.fragment.settings;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class LinkWebViewClient extends WebViewClient {
    final WebAgreementFragment fragment;

    LinkWebViewClient(WebAgreementFragment fragment) {
        this.fragment = fragment;
    }

    //跳转到另外一个页面
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
