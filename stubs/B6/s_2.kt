// Stand-in for a play-services-tasks internal that R8 merged into app.support.TaskHandler; does nothing.
package B6

class s_2 {
    @JvmField val f: Any = Any()
    @JvmField val e: MutableCollection<Any?> = HashSet()
}
