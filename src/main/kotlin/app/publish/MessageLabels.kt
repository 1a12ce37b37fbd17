package app.publish

import app.model.WidgetPropertyData
import app.util.DateFormats

/** The name of the property a message belongs to, blank when it has none. */
internal val WidgetPropertyData.header: String
    get() = name

/** The time the message was stored, as the message cards end with it. */
internal val WidgetPropertyData.footer: String
    get() = DateFormats.formatTime(unixTime)
