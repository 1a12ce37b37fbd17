package m0

import androidx.compose.ui.geometry.Size

/** The merged Compose geometry helpers for a Size. */
object SizeUtils {
    fun width(size: Size): Float = size.width

    fun height(size: Size): Float = size.height
}
