package widget.property

import app.model.PropertyType

/** The type's name string, as the form holders' literals give it (0 where no holder names one). */
val PropertyType.layoutId: Int
    get() = when (this) {
        PropertyType.TEXT -> 2131755390
        PropertyType.SWITCH -> 2131755395
        PropertyType.URL_IMAGE -> 2131755401
        else -> 0
    }
