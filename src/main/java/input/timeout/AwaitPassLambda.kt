package input.timeout

// Runs the node's input handler with the node itself as receiver.
suspend fun awaitPassLambda(node: ConditionRequest){
    node.inputHandler(node)
}
