/*
 * Touch handler for a ring control. A down event near the radius starts a drag and records the
 * angle. Moves update the angle only while dragging. An up event stops dragging and reports
 * velocity divided by 300. Center and radius are only read here, so they must already hold layout
 * values when a down event arrives.
 */
package d4

import Y6.UiUtils
import android.view.MotionEvent
import kotlin.math.atan2
import kotlin.math.sqrt

private class DragGestureHandler(
    private val touchSlop: Float,
    private val onDragEnd: (Float) -> Unit,
    private val center: U.MutableStateHolder<m0.Offset>,
    private val radius: U.MutableStateHolder<Float>,
    private val dragging: U.MutableStateHolder<Boolean>,
    private val angle: U.MutableStateHolder<Float>,
    private val velocity: U.MutableStateHolder<Float>
) : (android.view.MotionEvent) -> Boolean {
    override fun invoke(event: android.view.MotionEvent): Boolean {
        val p = UiUtils.packFloatsToLong(event.x, event.y)
        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val C = this.center.value.packedValue
                val dxC = m0.Offset.unpackX(p) - m0.Offset.unpackX(C)
                val dyC = m0.Offset.unpackY(p) - m0.Offset.unpackY(C)
                // This distance feeds the ring band check below. With radius 100 and touchSlop 8,
                // only a down event at distance 92 to 108 can start a drag.
                val distFromCenter = sqrt(dyC * dyC + dxC * dxC)

                val P = this.center.value.packedValue
                val dxP = m0.Offset.unpackX(P) - m0.Offset.unpackX(p)
                val dyP = m0.Offset.unpackY(P) - m0.Offset.unpackY(p)
                // The angle vector is center minus touch, the reverse of the distance vector, and
                // atan2 gives -180 to 180. For example, a touch 10 px right of center yields 180.
                val angleDeg = Math.toDegrees(atan2(dyP, dxP).toDouble()).toFloat()

                // Drag starts only on the ring, outside the gap between -100 and -80 degrees
                if (distFromCenter < this.radius.value - this.touchSlop || distFromCenter > this.radius.value + this.touchSlop || angleDeg in -100f..-80f) {
                    this.dragging.value = false
                } else {
                    this.dragging.value = true
                    this.angle.value = angleDeg
                }
                true
            }

            MotionEvent.ACTION_UP -> {
                this.dragging.value = false
                // This handler never writes velocity; a value of 150 reports 0.5. An up event
                // clears dragging even when no drag began.
                val progress = this.velocity.value / 300f
                onDragEnd(progress)
                true
            }

            // Moves skip the band and gap checks, so a drag that started on the ring keeps
            // updating the angle wherever the finger goes.
            MotionEvent.ACTION_MOVE -> if (!this.dragging.value) true else {
                val P = this.center.value.packedValue
                val dxP = m0.Offset.unpackX(P) - m0.Offset.unpackX(p)
                val dyP = m0.Offset.unpackY(P) - m0.Offset.unpackY(p)
                this.angle.value = Math.toDegrees(atan2(dyP, dxP).toDouble()).toFloat()
                true
            }

            else -> false
        }
    }
}
