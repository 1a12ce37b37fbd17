package app.shared

/** A callback that does nothing with its argument (kind 17: an empty semantics block). */
class NoopCallback(val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) = Unit
}
