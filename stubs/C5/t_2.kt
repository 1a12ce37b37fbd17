// Stand-in for a DataTransport internal (not served) that R8 merged into app.support.TaskHandler's billing logger; makes no transport.
package C5

class t_2 {
    fun c(destination: Any?): t_2 = this
    fun a(name: String, encoding: Any?, transformer: Any?): Any? = null

    companion object {
        @JvmStatic fun b(context: android.content.Context) {}
        @JvmStatic fun a(): t_2 = t_2()
    }
}
