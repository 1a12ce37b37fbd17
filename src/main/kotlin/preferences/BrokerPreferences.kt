package preferences

/** The broker preferences that UpsertAdapter kind 6 holds beside the broker repository. */
class BrokerPreferences
