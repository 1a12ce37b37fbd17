package app.sync

import app.storage.WidgetPropertyRepository

/** The widget screen's sync use case: the widget properties' store. */
class SyncWidgetProperty(val store: WidgetPropertyRepository)
