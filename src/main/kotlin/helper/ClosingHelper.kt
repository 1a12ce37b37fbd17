package helper

import android.view.Window
import androidx.core.view.WindowCompat

/** AndroidX core: WindowCompat.setDecorFitsSystemWindows for the older Android versions. */
object ClosingHelper {
    @JvmStatic fun setUp(window: Window, decorFitsSystemWindows: Boolean) =
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows)
}
