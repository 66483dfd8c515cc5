package com.quarilin.android.fragment;

import android.support.v4.app.Fragment;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows one page in a WebView. The page address comes from the "ARG_URL" argument, the key
 * WebActivity reads too; webView is bound by SimpleWebViewFragment_ before afterViews() runs.
 */
public class SimpleWebViewFragment extends Fragment {

    public static final String ARG_URL = "ARG_URL";

    protected WebView webView;

    /**
     * Without arguments or an ARG_URL, the web view stays empty.
     */
    protected void afterViews() {
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this web view instead of leaving for a browser.
        webView.setWebViewClient(new WebViewClient());
        String url = getArguments() != null ? getArguments().getString(ARG_URL) : null;
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
