// Stand-in for an AppCompat internal (private in the library) that R8 merged into app.support.TaskHandler's action-mode callback; does nothing.
package o

object x_2 {
    @JvmStatic operator fun invoke(context: android.content.Context, menu: j): android.view.Menu? = null
}
