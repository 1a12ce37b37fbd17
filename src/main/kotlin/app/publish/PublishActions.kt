package app.publish

/** A screen that publishes a text for a widget property. */
interface PublishActions {
    fun publish(widgetId: Long, topicAndPayload: String)
}
