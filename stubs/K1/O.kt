// Stand-in for a Firebase internal (not served) that R8 merged into app.support.TaskHandler; does nothing.
package K1

class O : T6.b_2 {
    override fun e(params: android.os.Bundle, name: String) {}
}
