package h8

import app.widget2.MessagePublisher

/** Publishes a widget property's text to its broker. */
class MqttRepository(val publisher: MessagePublisher)
