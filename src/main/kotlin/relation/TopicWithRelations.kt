package relation

import app.data.entity.BrokerRecord
import app.data.entity.Sub
import app.widget.model.WidgetProperty

/** A stored data_of_widget row with its subscription and its widget property. */
data class TopicWithRelations(val topic: BrokerRecord, val sub: Sub?, val widgetProperty: WidgetProperty?)
