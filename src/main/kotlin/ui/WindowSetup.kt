package ui

import android.view.Window
import androidx.core.view.WindowCompat

/** AndroidX core: lays the window out edge to edge (WindowCompat.setDecorFitsSystemWindows false). */
object WindowSetup {
    @JvmStatic fun configure(window: Window) = WindowCompat.setDecorFitsSystemWindows(window, false)
}
