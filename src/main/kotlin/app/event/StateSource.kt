package app.event

/** Gives a store's first state (ConditionRepository's createStateHolder). */
fun interface StateSource {
    fun initialState(): Any?
}
