/*
 * Backs the publish screen by holding Compose state for the topic, message, retain flag, QoS,
 * broker choice and loading, and exposes that state through public aliases of the private states.
 * On creation it reads a widget property id from saved state, and a nonzero id also triggers
 * loadMessage for that id. Publishing takes the topic text, requires a selected broker and hands
 * the work to publishMessage on the IO dispatcher.
 */
package app.publish

import app.logging.AppLogger

import android.content.res.Resources
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.broker2.BrokerClientController
import app.broker2.PublisherClient
import app.broker3.DialogMessageBus
import app.runtime.UpsertAdapter
import app.model.Qos
import app.ui.actions.PublishActions
import app.ui.content.BaseViewModel
import app.ui.content.ValidatedTextField
import app.storage.SubscriptionRepository
import broker.ui.BrokerUI
import com.google.android.gms.internal.measurement.M1_2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class PublishViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val publisher: PublisherClient,
    val infoHandler: DialogMessageBus,
    val subscriptionRepository: SubscriptionRepository,
    val widgetRepository: UpsertAdapter,
    resourses: Resources,
    val analytics: M1_2,
    val brokerController: BrokerClientController,
) : BaseViewModel(), PublishActions {

    val resources: Resources = resourses
    /**
     * A missing saved value reads as 0, which marks a new, default widget; assigning this later
     * does not update isNew or isDefault.
     */
    var widgetPropertyId: Long = savedStateHandle.get<Long>("widget_property_id") ?: 0L
    private val retainState = mutableStateOf(false)
    private val loading = mutableStateOf(false)
    /**
     * QoS starts at QOS3, while qosOptions lists every Qos value.
     */
    private val qosSelection = mutableStateOf(Qos.QOS3)
    val qosOptions = mutableStateOf(Qos.values().toList())
    private val messageCopy = mutableStateOf(TextFieldValue())
    private val publishCopy = mutableStateOf(ValidatedTextField(TextFieldValue(text = "")))
    private val _broker = mutableStateOf<BrokerUI?>(null)
    val brokers = mutableStateOf<List<BrokerUI>>(emptyList())
    private val topicCopy = mutableStateOf<List<Any>>(emptyList())
    private val recentState = mutableStateOf<List<Any>>(emptyList())

    // Publicly exposed views of the private states
    val selectedQos = qosSelection
    val isLoading = loading
    val retainCopy = retainState
    val message = messageCopy
    val topicField = publishCopy
    val broker = _broker
    val topics = topicCopy
    val recentTopics = recentState

    val isNew: Boolean
    val isDefault: Boolean

    init {
        // Both flags come from the same zero check and are fixed at construction.
        isNew = widgetPropertyId == 0L
        isDefault = widgetPropertyId == 0L
        launchIn { loadPending(this@PublishViewModel) }
        val id = widgetPropertyId
        // Only a nonzero id triggers loadMessage; id 0 skips it.
        if (id != 0L) {
            this.widgetPropertyId = id
            launchIn { loadMessage(this@PublishViewModel, id) }
        }
    }

    override fun setRetain(retain: Boolean) {
        app.log.AppLogger.logger.log("onRetainCheckBox(retain=$retain)")
        this.retainState.value = retain
    }

    override fun publishCurrent() {
        val topicValidatedTextField = topicField.value
        // The topic is the plain text of the validated topic field, without its annotations.
        this.publish(topicValidatedTextField.textFieldValue.annotatedString.text)
    }

    override fun setMessage(textFieldValue: TextFieldValue) {
        app.log.AppLogger.logger.log("onMessageStateChange(textFieldValue=$textFieldValue)")
        this.messageCopy.value = textFieldValue
    }

    override fun getMessageState(): MutableState<TextFieldValue> {
        return message
    }

    override fun getRetainState(): MutableState<Boolean> {
        return retainCopy
    }

    fun publish(topic: String) {
        app.log.AppLogger.logger.log("onPublishClick(topic=$topic)")
        val broker1 = _broker.value
        // Without a selected broker the publish is dropped after logging, and the loading flag
        // stays untouched.
        if (broker1 == null) {
            app.log.AppLogger.logger.log("onPublishClick() broker was null")
            return
        }
        // Loading is set before the coroutine starts; nothing in this method clears it.
        this.loading.value = true
        // broker1 is captured here, so changing the selected broker while the publish runs does
        // not redirect it.
        viewModelScope.launch(Dispatchers.IO) {
            publishMessage(this@PublishViewModel, broker1, topic)
        }
    }
}
