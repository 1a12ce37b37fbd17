// Stand-in for a Firebase internal (not served) that R8 merged into app.support.TaskHandler; does nothing.
package T6

/** An analytics event listener. */
interface b_2 {
    fun e(params: android.os.Bundle, name: String)
}
