package app.data.cache

/** The blocking source that GuardedFetcher loads from under its permit. */
fun interface BrokerDao {
    fun loadAll(): BrokerConverters
}
