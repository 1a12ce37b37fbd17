/*
 * Links a widget property and its subscription id to the MQTT topic and qos subscribed for it.
 */
package app.broker3

import app.model.Qos

data class SubscriptionData(
    val widgetPropertyId:Long,
    val subId:Long,
    val topic:String,
    val qos: Qos,
){
    override fun toString(): String =
        "DataForSub(widgetPropertyId=$widgetPropertyId, subId=$subId, topic=$topic, qos=$qos)"
}
