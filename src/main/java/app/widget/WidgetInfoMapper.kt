/*
 * Turns a topic row with relations into one of two display models. A zero widgetPropertyId yields
 * WidgetPropertyData built from the record and its subscription. Any other id yields a
 * LogConnectingBroker carrying the connection state looked up by that id.
 */
package app.widget

import app.core.ComponentHelper
import app.core.connectionRepository
import app.storage.getStateOfConnection
import app.model.PropertyModel as Item
import app.model.LogConnectingBroker
import app.model.TopicWithRelations
import app.model.WidgetPropertyData
import javax.inject.Inject

/**
 * Маппинг информации о топике для виджета
 */
class WidgetInfoMapper @Inject constructor(private val infoRepo: ComponentHelper) {

    suspend operator fun invoke(m: TopicWithRelations): Item {

        return if (m.record.widgetPropertyId == 0L) {// объекть WidgetPropertyData

            val s = m.sub
            WidgetPropertyData(
                subId = m.record.subId,
                brokerId = m.record.brokerId,
                rawTopic = m.record.rawTopic ?: s?.topic ?: "",
                value = m.record.value,
                typeSub = m.record.typeSub,
                sub = s?.topic ?: "",

                // определяем имя
                name = m.widgetProperty
                    ?.let {
                        // A missing base topic still leaves the slash, so baseTopic "home" and
                        // property "temp" give "home/temp", while a null base topic gives "/temp".
                        // With no widget property the name is "".
                        val baseTopic = it.widgetInfo.baseTopic ?: ""
                        "$baseTopic/${it.dbProperty.name}"
                    }
                    ?.toString() ?: "",

                unixTime = m.record.unixTime,
                unixTimeOfData = m.record.unixTimeOfData
            )
        } else { // объект LogConnectingBroker

            // The same widgetPropertyId is the key for looking up the connection state.
            val stateOfConnect = infoRepo.connectionRepository.getStateOfConnection(m.record.widgetPropertyId)

            LogConnectingBroker(
                unixTime = m.record.unixTime,
                stateOfConnect = stateOfConnect

            )
        }
    }
}
