package app.model

/** The MQTT QoS level: QOS1, QOS2 and QOS3 are 0, 1 and 2. */
val Qos.value: Int
    get() = ordinal
