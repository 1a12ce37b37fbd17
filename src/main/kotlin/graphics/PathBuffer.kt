package graphics

/** A buffer of path values that a vector parser fills. */
class PathBuffer(val capacity: Int, val closed: Boolean) {
    var values: FloatArray = FloatArray(capacity)
}
