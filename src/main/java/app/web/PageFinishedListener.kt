/*
 * Declares a callback that receives the WebView whose page has finished loading.
 */
package app.web

import android.webkit.WebView

interface PageFinishedListener {
    fun onPageFinished(view: WebView)
}
