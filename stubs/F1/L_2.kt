// Stand-in for an AppCompat internal (private in the library) that R8 merged into app.support.TaskHandler's action-mode callback; does nothing.
package F1

class L_2 {
    fun a(alpha: Float) {}
    fun b() {}
    fun d(listener: Any?) {}

    companion object {
        @JvmStatic fun a(view: android.view.View?): L_2 = L_2()
    }
}
