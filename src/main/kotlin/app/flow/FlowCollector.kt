package app.flow

/** The collector of a flow, as the first-commit files name it. */
typealias FlowCollector<T> = kotlinx.coroutines.flow.FlowCollector<T>
