package app.mqtt.core

/** The shared bounds that LambdaFactory kind 0 gives. */
object UnitBounds
