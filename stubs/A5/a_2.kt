// Stand-in for a DataTransport internal (not served) that R8 merged into app.support.TaskHandler's billing logger; makes no transport.
package A5

object a_2 {
    @JvmField val e: Any? = null
}
