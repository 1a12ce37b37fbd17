package app.data.entity

/** A row of `state_of_connect`: one connection state of a broker. */
data class BrokerSettingsRecord(
    @JvmField val id: Long,
    @JvmField val brokerId: Long,
    @JvmField val processing: Boolean,
    @JvmField val isConnected: Boolean,
    @JvmField val time: Long,
    @JvmField val cause: String?
)
