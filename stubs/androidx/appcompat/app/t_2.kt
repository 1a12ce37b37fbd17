// Stand-in for an AppCompat internal (private in the library) that R8 merged into app.support.TaskHandler's action-mode callback; does nothing.
package androidx.appcompat.app

/** The delegate: g window, n action mode, o mode view, p mode popup, q show-popup runnable, r fade animation, u sub-decor. */
class t_2(@JvmField val g: android.view.Window) {
    @JvmField var n: Any? = null
    @JvmField var o: android.view.View? = null
    @JvmField var p: Any? = null
    @JvmField var q: Runnable? = null
    @JvmField var r: F1.L_2? = null
    @JvmField var u: android.view.View? = null
    fun y() {}
}
