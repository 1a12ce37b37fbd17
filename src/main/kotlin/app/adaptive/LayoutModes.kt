package app.adaptive

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalConfiguration
import app.layout.CompactLayout
import app.layout.ExpandedLayout
import app.layout.LayoutMode
import app.layout.MediumLayout

object LayoutModes {
    /** The layout mode of the current window width: compact below 600 dp, medium below 840 dp. */
    @OptIn(InternalComposeApi::class)
    fun current(composer: Composer): LayoutMode {
        val width = composer.consume(LocalConfiguration).screenWidthDp
        return when {
            width < 600 -> CompactLayout
            width < 840 -> MediumLayout
            else -> ExpandedLayout
        }
    }
}
