/*
 * One test checks that the SiteURL stored in preferences is the URL that WebPunch loads into its
 * WebView.
 */
package android.itcs.webclock.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.itcs.webclock.AppTestCase;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;

public class WebPunchTest extends AppTestCase {

    @Test
    public void loadsTheStoredSite() {
        prefs().putString("SiteURL", "https://site.example/punch").commitPrefs();

        WebPunch punch = start(WebPunch.class, intent(WebPunch.class));

        ViewGroup content = punch.findViewById(android.R.id.content);
        // The WebView is expected to be the first child of android.R.id.content; any other view
        // there makes the cast fail.
        WebView webView = (WebView) content.getChildAt(0);
        assertEquals("https://site.example/punch", shadowOf(webView).getLastLoadedUrl());
    }
}
