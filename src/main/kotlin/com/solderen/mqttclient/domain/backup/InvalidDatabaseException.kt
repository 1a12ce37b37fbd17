package com.solderen.mqttclient.domain.backup

/** The file chosen for a restore is no database of this app. */
class InvalidDatabaseException(message: String, cause: Throwable? = null) : Exception(message, cause)
