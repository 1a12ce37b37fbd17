package app.data.cache

/** What a BrokerDao load yields; GuardedFetcher hands it on as it is. */
interface BrokerConverters
