/*
 * Opens the privacy policy screen and checks that its WebView loads the policy page. A link
 * followed inside the page is not loaded there: the WebViewClient returns true from
 * shouldOverrideUrlLoading, and the activity starts an ACTION_VIEW intent for that address
 * instead.
 */
package in.entrar.elearningapp.view.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import in.entrar.elearningapp.R;

@RunWith(RobolectricTestRunner.class)
public class WebviewPrivacyTest {

    @Test
    public void loadsThePolicyAndSendsLinksOut() {
        WebviewPrivacy privacy = Robolectric.buildActivity(WebviewPrivacy.class).setup().get();
        WebView webview = privacy.findViewById(R.id.webview);
        assertEquals("https://app.example/elearning_privacy_policy.html", shadowOf(webview).getLastLoadedUrl());

        assertTrue(shadowOf(webview).getWebViewClient().shouldOverrideUrlLoading(webview, "https://app.example/terms.html"));
        // getNextStartedActivity returns the intent Robolectric recorded from startActivity.
        Intent out = shadowOf(privacy).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("https://app.example/terms.html", out.getDataString());
    }
}
