package app.property

/** Whether the received value is the property's "on" value. */
fun isChecked(property: PropertySettingItem, data: String?): Boolean = data == property.parseStateOn
