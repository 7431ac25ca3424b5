/*
 * Loads links to defaultUrl's site in the web view and sends other links to an outside app,
 * returning true in both cases so the WebView never loads a link itself.
 */
package org.fenberex.drivelive.ui.fragment.settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class SettingsWebViewClient extends WebViewClient {
    final SettingsWebFragment fragment;

    SettingsWebViewClient(SettingsWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (isSiteUrl(url)) {
            view.loadUrl(url);
            return true;
        }
        // With no app able to open the link, the exception is only printed and nothing opens.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            view.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        return true;
    }

    private static boolean isSiteUrl(String url) {
        if (url == null) {
            return false;
        }
        Uri target = Uri.parse(url);
        Uri base = Uri.parse(SettingsWebFragment.defaultUrl);
        // Scheme and host match ignoring case, and ports must be equal, where -1 means none given:
        // an explicit port 443 against a base with no port gives 443 versus -1, so that link
        // counts as outside.
        return base.getScheme() != null && base.getScheme().equalsIgnoreCase(target.getScheme())
                && base.getHost() != null && base.getHost().equalsIgnoreCase(target.getHost())
                && base.getPort() == target.getPort();
    }
}
