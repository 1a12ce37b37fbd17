package mqtt

import app.broker3.DialogMessageBus

/** Shows a titled message to the user through the app's dialog bus. */
class InfoHandler(private val bus: DialogMessageBus) {
    fun show(title: String, message: String) = bus.postDialog(title, message)
}

