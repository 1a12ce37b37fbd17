package app.broker.lambdas

/** A dialog's result (kind 6: the confirmation's answer) handed on to [callback]. */
class DismissLambda(val callback: Function1<*, *>, val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: Any?) {
        (callback as (Any?) -> Any?)(result)
    }
}
