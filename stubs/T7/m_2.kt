// Stand-in for a json-path filter internal that R8 merged into app.support.TaskHandler (the option itself is json-path's, see K7.c_2).
package T7

interface m_2 {
    fun h(model: Any?): Boolean
}
