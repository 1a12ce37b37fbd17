package input.timeout

/** A pointer input node: the handler it runs with itself as receiver. */
interface ConditionRequest {
    val inputHandler: suspend ConditionRequest.() -> Unit
}
