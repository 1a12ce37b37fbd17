package app.data.relation

import app.data.entity.BrokerEntity

/** A broker row with the count its query adds (BrokerQueryTask fills the fields after construction). */
class BrokerWithCount {
    @JvmField
    var broker: BrokerEntity? = null

    @JvmField
    var count: Int = 0
}
