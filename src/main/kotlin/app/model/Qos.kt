package app.model

/** MQTT quality of service; stored by name (QOS1, QOS2, QOS3), see WidgetDao.qosToString. */
enum class Qos { QOS1, QOS2, QOS3 }
