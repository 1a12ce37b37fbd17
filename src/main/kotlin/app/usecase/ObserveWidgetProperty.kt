package app.usecase

import app.storage.WidgetPropertyRepository

/** The widget screen's use case that watches one widget property in its repository. */
class ObserveWidgetProperty(val repository: WidgetPropertyRepository)
