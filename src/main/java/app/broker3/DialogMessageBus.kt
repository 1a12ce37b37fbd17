package app.broker3

import kotlinx.coroutines.channels.Channel

class DialogMessageBus {
    /**
     * Rendezvous channels: trySend delivers only to an already waiting receiver, otherwise the
     * item is dropped; paramsChannel alone is unlimited and keeps each dialog until the root screen
     * receives it.
     */
    val messageChannel=Channel<String>()
    val paramsChannel=Channel<DialogMessageParams>(Channel.UNLIMITED)
    val dialogChannel=Channel<app.ui.content.DialogType>()
    fun postDialog(title:String,description:String){
        paramsChannel.trySend(DialogMessageParams(title, description))
    }
    fun postMessageText(message:String){
        messageChannel.trySend(message)
    }
    companion object{
        /**
         * Goes to paramsChannel, not messageChannel.
         */
        fun postMessage(bus:DialogMessageBus, message:String){
            bus.postDialog("",message)
        }
    }
}
