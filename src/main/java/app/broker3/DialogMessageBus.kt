package app.broker3

import kotlinx.coroutines.channels.Channel

class DialogMessageBus {
    /**
     * Rendezvous channels: trySend delivers only to an already waiting receiver, otherwise the
     * item is dropped.
     */
    val messageChannel=Channel<String>()
    val paramsChannel=Channel<DialogMessageParams>()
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
