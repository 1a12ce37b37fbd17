/*
 * The topics and nullable payload of a received message, tagged with the broker, widget property
 * and subscription ids it is stored under.
 */
package app.broker3

data class SubscriptionRecord(
    val targetTopic:String,
    val rawTopic:String,
    val data:String?,
    val brokerId:Long,
    val widgetPropertyId:Long,
    val subId:Long,
){
    override fun toString(): String =
        "DataOfSub(targetTopic=$targetTopic, rawTopic=$rawTopic, data=$data, brokerId=$brokerId, widgetPropertyId=$widgetPropertyId, subId=$subId)"
}
