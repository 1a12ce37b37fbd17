package app.model

import app.widget.entity2.WidgetPropertyDB

/**
 * A stored value with its subscription and its widget property (with the widget's base topic),
 * as WidgetInfoMapper names them.
 */
data class TopicWithRelations(val record: WidgetPropertyData, val sub: Subscription?, val widgetProperty: Property?) {
    data class Subscription(val topic: String)
    data class Property(val widgetInfo: WidgetInfo, val dbProperty: WidgetPropertyDB)
    data class WidgetInfo(val baseTopic: String?)
}
