package app.common

import app.data.entity.BrokerRecord
import app.storage.toWidgetPropertyData

/** Maps a stored data_of_widget row to the widget property's value. */
object ClosingHelper {
    @JvmStatic
    fun toValue(record: BrokerRecord) = record.toWidgetPropertyData()
}
