package app.broker

/** The top bar's second action (kind 5, save): calls [callback] with no value. */
class ActionLambda(val callback: Function1<*, *>, val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (callback as (Any?) -> Any?)(Unit)
    }
}
