// Stand-in for a library predicate interface that R8 merged into app.support.TaskHandler.
package q9

interface g_2 {
    fun m(value: Any): Boolean
}
