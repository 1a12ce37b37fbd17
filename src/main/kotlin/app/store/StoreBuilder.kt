package app.store

/** What a store is made of, set by the configuration block of AppHelpers.createStore. */
class StoreBuilder {
    var initialState: Any? = null
    var reducer: Any? = null
    var config: Any? = null
}
