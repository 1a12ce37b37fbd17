package app.web

import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * Settings' "Privacy policy": the policy page in a WebView, as StateUpdater's kind 12 builds it
 * (that file is out of the build).
 */
object PrivacyPolicyScreen {
    const val URL = "https://policy-pages.example/privacy-policy.html"

    @Composable
    fun Content() {
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    loadUrl(URL)
                }
            },
            modifier = Modifier.fillMaxSize(),
        )
    }
}
