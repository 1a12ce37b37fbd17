// Stand-in for a play-services-tasks internal that R8 merged into app.support.TaskHandler; does nothing.
package A6

class m_2(@JvmField val kind: Int, @JvmField val target: Any?) : Runnable {
    override fun run() {}
}
