package com.garlenix.curious.ui.multiplayer.match

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The WebView a question with an image is shown in; its page runs MathJax, so JavaScript is on.
 */
@SuppressLint("SetJavaScriptEnabled")
class MyWebView(context: Context, attrs: AttributeSet) : WebView(context, attrs) {
    init {
        settings.javaScriptEnabled = true
    }
}
