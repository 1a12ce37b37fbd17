// Stand-in for a Mockito plugin-loader internal (not in the build) that R8 merged into app.support.TaskHandler; finds nothing.
package Gb

class c_2(@JvmField val switcher: b_2) {
    fun a(urls: List<java.net.URL>): String? = null
    fun b(urls: List<java.net.URL>): List<String> = emptyList()
}
