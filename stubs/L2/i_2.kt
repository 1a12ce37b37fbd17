// Stand-in for a Firebase internal (not served) that R8 merged into app.support.TaskHandler; does nothing.
package L2

class i_2 : T6.b_2 {
    override fun e(params: android.os.Bundle, name: String) {}
}
