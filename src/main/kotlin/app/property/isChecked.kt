package app.property

/** Whether the received value is the property's "on" value. */
fun isChecked(property: PropertySettingItem, data: String?): Boolean = data.equals("on", ignoreCase = true) || data == "1" || data == "true"
