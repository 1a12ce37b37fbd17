// Stand-in for a Mockito plugin-loader internal (not in the build) that R8 merged into app.support.TaskHandler; finds nothing.
package Gb

object a_2 {
    @JvmField val a: Map<String, String> = emptyMap()
}
