package com.garlenix.curious.ui.multiplayer.match

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The WebView a question with markup is rendered in (MathJax runs in it).
 */
class MyWebView(context: Context, attrs: AttributeSet) : WebView(context, attrs) {

    init {
        settings.javaScriptEnabled = true
    }
}
