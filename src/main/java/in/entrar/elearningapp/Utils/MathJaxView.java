package in.entrar.elearningapp.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A WebView for one formula: JavaScript is on so that a page loading MathJax 2 from the app's
 * assets can typeset it.
 */
public class MathJaxView extends WebView {

    public MathJaxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
    }
}
