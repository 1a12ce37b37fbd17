/*
 * Size-change callback that takes width from the upper 32 bits and height from the lower 32 bits
 * of the packed size. It stores both, the midpoint as center, and a radius that fits inside the
 * smaller side.
 */
package d4

import D0.SizeEvent
import D0.packedSize
import U.MutableStateHolder
import Y6.UiUtils
import m0.Offset
import kotlin.math.min

private class SizeTracker(
    private val padding: Float,
    private val strokeWidth: Float,
    private val width: MutableStateHolder<Int>,
    private val height: MutableStateHolder<Int>,
    private val center: MutableStateHolder<Offset>,
    private val radius: MutableStateHolder<Float>
) : (SizeEvent) -> Unit {
    override fun invoke(size: SizeEvent) {
        this.width.value = (size.packedSize shr 32).toInt()
        this.height.value = (size.packedSize and 0xFFFFFFFFL).toInt()
        this.center.value = Offset(
            UiUtils.packFloatsToLong(
                this.width.value / 2f,
                this.height.value / 2f
            )
        )
        // Half the smaller side minus padding and half the stroke keeps the stroke's outer edge
        // padding inside the bounds. For example, 400 by 300 with padding 8 and stroke 12 gives
        // 150 - 8 - 6 = 136.
        this.radius.value =
            min(this.width.value.toFloat(), this.height.value.toFloat()) / 2 - this.padding - this.strokeWidth / 2
    }
}
