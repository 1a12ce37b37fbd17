/*
 * Outline shape whose path starts at the top-left corner, runs to the bottom center, then to the
 * top-right corner, and is returned as a generic outline. It has no explicit close call, and
 * layout direction and density play no part in the result.
 */
package d4

import b1.Density
import b1.LayoutDirection
import n0.nativePath

class TriangleOutline : n0.LogoutObserver {
    override fun createOutline(
        size: androidx.compose.ui.geometry.Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): n0.Outline {
        val triangle = n0.ColorUtils.createPath()
        triangle.nativePath.moveTo(0f, 0f)
        triangle.lineTo(m0.SizeUtils.width(size) / 2, m0.SizeUtils.height(size))
        triangle.lineTo(m0.SizeUtils.width(size), 0f)
        return n0.GenericOutline(triangle)
    }
}
