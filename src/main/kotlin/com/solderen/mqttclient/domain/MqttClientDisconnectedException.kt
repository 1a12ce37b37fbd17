package com.solderen.mqttclient.domain

/**
 * A publish was refused because the broker is not connected.
 */
class MqttClientDisconnectedException : Exception("Broker is not connected")
