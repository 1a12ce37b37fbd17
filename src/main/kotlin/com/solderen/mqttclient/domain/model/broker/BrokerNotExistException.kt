package com.solderen.mqttclient.domain.model.broker

/** A property can't be added: no broker is set. */
class BrokerNotExistException : Exception("no broker")
