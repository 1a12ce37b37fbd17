package app.client

import org.eclipse.paho.client.mqttv3.IMqttAsyncClient

/** A broker's MQTT client, as the subscribing flow is given it. */
class MqttClientEntry(val brokerId: Long, val client: IMqttAsyncClient)
