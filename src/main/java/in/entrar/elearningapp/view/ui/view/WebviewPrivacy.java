/*
 * Shows a fixed privacy policy address in a WebView and hands off to other apps any link the user
 * follows from the page. onCreate binds the views, configures the WebView, and chooses how to load
 * mUrl from its file extension. It then installs a WebViewClient that intercepts later navigation.
 * Document extensions are loaded through the online viewer prefix with the address URL-encoded,
 * and every other address is loaded as it is.
 */
package in.entrar.elearningapp.view.ui.view;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.entrar.elearningapp.R;

import java.net.URLEncoder;

public class WebviewPrivacy extends AppCompatActivity {


    @BindView(R.id.webview)
    WebView webview;

    /**
     * Intent extra key, read only as the fallback address when URL encoding fails.
     */
    public static final String INTENT_WEBVIEW_URL = "intent_webview_url";
    /**
     * Viewer prefix. The encoded document address is appended to it as the value of the url
     * parameter.
     */
    public static final String PDF_DRIVE_DEFAULT_URL = "https://drive.google.com/viewerng/viewer?embedded=true&url=";
    /**
     * Address to show. Its ".html" ending matches none of the listed extensions, so it reaches the
     * final else branch.
     */
    String mUrl = "https://app.example/elearning_privacy_policy.html";
    @BindView(R.id.backbtn)
    TextView bactbtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_privacy);
        ButterKnife.bind(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        bactbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });



        // Kept only for the fallback read inside the encoding catch block.
        Intent mIntent = getIntent();

        // JavaScript settings

        webview.getSettings().getJavaScriptEnabled();
        webview.getSettings().setAllowFileAccessFromFileURLs(true);
        webview.getSettings().setAllowUniversalAccessFromFileURLs(true);
        webview.getSettings().setSupportZoom(true);
        webview.setClickable(true);
        webview.getSettings().setPluginState(WebSettings.PluginState.ON);
        webview.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        webview.getSettings().setJavaScriptEnabled(true);
        // This plain client is in effect only until the custom client is installed at the end of
        // onCreate.
        webview.setWebViewClient(new WebViewClient());
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);
        webview.getSettings().setBuiltInZoomControls(true);
        webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);



        // Extensions are matched by exact suffix in all lowercase or all uppercase, so "f.Pdf"
        // takes the last branch.
        if(mUrl != null)
        {

            // Office documents are shown through the Google Drive viewer
            if (mUrl.endsWith(".pdf") || mUrl.endsWith(".PDF") || mUrl.endsWith(".doc")
                    || mUrl.endsWith(".DOC")|| mUrl.endsWith(".docx") || mUrl.endsWith(".DOCX")
                    || mUrl.endsWith(".ppt") || mUrl.endsWith(".PPT")|| mUrl.endsWith(".pptx")
                    || mUrl.endsWith(".PPTX") || mUrl.endsWith(".xls") || mUrl.endsWith(".XLS")
                    || mUrl.endsWith(".xlsx")|| mUrl.endsWith(".XLSX") )
            {

                try {
                    // Encoding lets the address sit inside the viewer's query string. For example,
                    // "h/f.pdf" becomes "h%2Ff.pdf".
                    mUrl = URLEncoder.encode(mUrl, "UTF-8");
                } catch (Exception e) {
                    mUrl = mIntent.getStringExtra(INTENT_WEBVIEW_URL);
                }

                webview.loadUrl(PDF_DRIVE_DEFAULT_URL + mUrl);
            } else if (mUrl.endsWith(".png") || mUrl.endsWith(".PNG") || mUrl.endsWith(".jpg")
                    || mUrl.endsWith(".JPG")|| mUrl.endsWith(".jpeg") || mUrl.endsWith(".JPEG")
                    || mUrl.endsWith(".txt") || mUrl.endsWith(".TXT"))
            {
                // Image and text files are loaded directly, and so are the media files and all
                // other addresses in the branches below.
                webview.loadUrl(mUrl);
            }
            else if (mUrl.endsWith(".mp3") || mUrl.endsWith(".mp4"))
            {
                webview.loadUrl(mUrl);
            }

            else
            {
                webview.loadUrl(mUrl);
            }
        }

        // Client that logs load errors and sends link navigation out to other apps.
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view,int errorCode,String description,String failingUrl){
                // The error is only logged, and nothing is shown to the user.
                Log.e("error", description);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            // Links are opened outside the app
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // ACTION_VIEW lets the system pick an app that can open the parsed address.
                Uri uri = Uri.parse(url);

                Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.e("error", e.toString());
                }
                // Returning true stops the WebView from loading the link itself, so the policy
                // page stays even when no app could open it.
                return true;
            }

        };
        // Replaces the plain client set earlier. Navigation after this point goes through
        // shouldOverrideUrlLoading above.
        webview.setWebViewClient(webViewClient);

    }
}
