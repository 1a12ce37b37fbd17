package app.ui.topics

import androidx.compose.runtime.MutableState
import app.model.Topic

/** A click on a topic of the list: it becomes the selected one. */
class SelectTopicAction(private val topic: Topic, private val selected: MutableState<Topic>) : () -> Unit {
    override fun invoke() {
        selected.value = topic
    }
}
