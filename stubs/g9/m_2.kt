// Stand-in: DivKit's evaluable value types (not served), named by app.compose2.AppHelpers, whose evaluation-error
// helpers nothing in the app calls. b is the type's name in messages.
package g9

enum class m_2(val b: String) {
    INTEGER("Integer"),
    NUMBER("Number"),
    BOOLEAN("Boolean"),
    STRING("String"),
    DATETIME("DateTime"),
    COLOR("Color"),
    URL("Url"),
    DICT("Dict"),
    ARRAY("Array"),
}
