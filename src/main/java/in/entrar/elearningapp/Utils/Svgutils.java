/*
 * Fetches on OkHttp's background threads, then parses and renders the SVG there and posts the
 * finished drawable to the activity's UI thread. One client is created on first use and reused by
 * later calls. A failed request or a body that cannot be read as an SVG is only logged, and the
 * ImageView is left as it was.
 */
package in.entrar.elearningapp.Utils;

import android.app.Activity;
import android.graphics.drawable.PictureDrawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.caverock.androidsvg.SVG;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Loads an SVG icon from a URL (the chapter icons Glide cannot decode) and shows it in an ImageView.
 */
public class Svgutils {

    private static OkHttpClient client;

    public static void fetchSvg(final Activity activity, String url, final ImageView target) {
        // Created on the first call and reused, so calls share its connection pool and threads.
        if (client == null) {
            client = new OkHttpClient();
        }
        // enqueue returns at once; the callback runs on a background thread.
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("failed", e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Parsing and rendering to a Picture happen off the UI thread; any parse error
                    // goes to the catch below.
                    SVG svg = SVG.getFromInputStream(response.body().byteStream());
                    final PictureDrawable drawable = new PictureDrawable(svg.renderToPicture());
                    // Views may only be changed on the UI thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Pictures are drawn in software only.
                            target.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                            target.setImageDrawable(drawable);
                        }
                    });
                } catch (Exception e) {
                    Log.d("failed", e.toString());
                } finally {
                    // Closes the response whatever the outcome, which releases its connection.
                    response.close();
                }
            }
        });
    }
}
