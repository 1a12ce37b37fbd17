package propertypicker

import widget.property.PropertyHolder

/** A screen that reacts to a property picked from its list. */
interface PropertyPicker {
    fun onPropertyClick2(property: PropertyHolder)
}
