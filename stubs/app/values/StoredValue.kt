// Stand-in for DivKit's stored value (DivKit is not served): a named value of one declared type.
package app.values

abstract class StoredValue(val name: String) {
    abstract val value: Any
}
