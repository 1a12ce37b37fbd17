package app.brokers

/** Hands the id a list row reports on to the list's click handler (kind tells the row's action). */
class IndexLambda(val onItemClick: (Int) -> Unit, val kind: Int) : (Int) -> Unit {
    override fun invoke(id: Int) = onItemClick(id)
}
