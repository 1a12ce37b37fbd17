// Stand-in for a Play Billing library internal (not served) that R8 merged into app.support.TaskHandler's billing logger; keeps nothing and sends nothing.
package N8

/** The billing event transport: c is the DataTransport transport, b marks that it could not be made. */
class r_2 {
    @JvmField var c: Any? = null
    @JvmField var b: Boolean = false
    fun p(event: Any?) {}
}
