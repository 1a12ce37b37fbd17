package app.appbar

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** The app bar's fixed parts. */
object AppBarSingletons {
    /** The overflow menu button's icon. */
    @JvmField
    val menuButtonContent: @Composable () -> Unit = { Icon(Icons.Filled.MoreVert, "Menu") }
}
