/*
 * Builds a web view in code instead of from a layout, then loads the address saved under SiteURL,
 * read through AppDelegate's getEditablePrefs.
 */
package android.itcs.webclock.activities;

import android.itcs.webclock.commons.AppDelegate;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The client's punch site (SiteURL, stored by AddClientIDActivity) in a web view.
 */
public class WebPunch extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this view rather than handing them to
        // an outside browser.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(AppDelegate.getApp().getEditablePrefs().getString("SiteURL", ""));
    }
}
