package e1

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

/** Helpers of Compose's View focus interop (internal in Compose). */
object i_2 {
    /** Whether [view] is [host] or lies inside it. */
    @JvmStatic
    fun a(host: View, view: View): Boolean {
        var current: Any? = view
        while (current is View) {
            if (current === host) return true
            current = current.parent
        }
        return false
    }

    /** The focused view's rect in [owner]'s coordinates, else [host]'s. */
    @JvmStatic
    fun b(focusOwner: Any?, owner: View, host: View): Rect {
        val focused = owner.findFocus() ?: host
        val rect = Rect()
        focused.getDrawingRect(rect)
        if (owner is ViewGroup && focused !== owner) owner.offsetDescendantRectToMyCoords(focused, rect)
        return rect
    }

    @JvmStatic
    fun c(node: l_2): View = node.host
}
