package F0

/** The Compose view that owns a node (internal in Compose). */
object f_2 {
    @JvmStatic
    fun w(node: Any): Any = (node as e1.l_2).owner
}
