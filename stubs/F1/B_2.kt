// Stand-in for an AppCompat internal (private in the library) that R8 merged into app.support.TaskHandler's action-mode callback; does nothing.
package F1

object B_2 {
    @JvmStatic fun c(view: android.view.View?) {}
}
