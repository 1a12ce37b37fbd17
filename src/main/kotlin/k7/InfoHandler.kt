package k7

import app.broker3.DialogMessageBus

/** The messages the widget screens show in a dialog. */
class InfoHandler(val messages: DialogMessageBus)
