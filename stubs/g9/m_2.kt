// Stand-in for DivKit's expression value types (DivKit not served): b is the type's name.
package g9

enum class m_2(val b: String) {
    INTEGER("Integer"), NUMBER("Number"), BOOLEAN("Boolean"), STRING("String"), DICT("Dict"), ARRAY("Array"),
}
