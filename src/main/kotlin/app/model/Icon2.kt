package app.model

/** Icon of a widget property; stored by name in ordinal order, see WidgetDao.iconToString. */
enum class Icon2 {
    NONE, UNKNOWN, LIGHT, LAMP, GAS, FIRE, MOTION, WARNING, HUMIDITY, TEMP, BATTERY, FLOOR_HEATING, ELECTRIC,
    VOLTAGE, AMPERE, CURTAINS_OPENED, CURTAINS_CLOSED, IP_CAMERA, ROUTER, TV, POWER, COLD, GARAGE, PLANT, UPDATE,
    VENTILATION
}
