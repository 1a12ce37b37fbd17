// Stand-in for a merged library internal that app.support.TaskHandler names (measurement builder and AppCompat action-mode callback wrapper); does nothing.
package x7

/** Fields b (the wrapped callback), c (the context), e (menus by item) as TaskHandler reads them. */
class n_2 {
    @JvmField var b: Any? = null
    @JvmField var c: Any? = null
    @JvmField var e: Any? = r.J_2<Any?, Any?>()
    fun D(name: String, o: Any?) {}
    fun q(mode: n.a_2): android.view.ActionMode? = null
}
