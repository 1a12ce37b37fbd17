package widget.property

import androidx.compose.runtime.mutableStateOf
import app.model.Icon2
import app.model.Qos
import app.ui.content.ValidatedTextField
import broker.ui.BrokerUI
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * A widget property as the dashboard edits and drives it (the base of the *WidgetPropertyUI
 * classes): its fields, its received values, and whether a sent command still waits for its
 * confirmation.
 */
abstract class WidgetProperty {
    abstract val id: Long
    abstract val widgetId: Long
    abstract val nameTextFieldState: ValidatedTextField
    abstract val icon: Icon2
    abstract val broker: BrokerUI
    abstract val externalBroker: BrokerUI?
    abstract val qos: Qos
    abstract val topicInTextFieldState: ValidatedTextField
    abstract val topicOutTextFieldState: ValidatedTextField
    abstract val outPostfixTextState: ValidatedTextField
    abstract val timeJsonPathEnabled: Boolean
    abstract val inJsonPathTextFieldState: ValidatedTextField
    abstract val outPrefixTextState: ValidatedTextField
    abstract val timeJsonPathTextFieldState: ValidatedTextField
    abstract val notifications: List<PropertyUINotification>?
    abstract val parseStateOnTextFieldState: ValidatedTextField
    abstract val parseStateOffTextFieldState: ValidatedTextField
    abstract val inJsonPathEnabled: Boolean
    abstract val topicOutEnabled: Boolean
    abstract val retained: Boolean
    abstract val isActive: Boolean
    abstract val showLoader: Boolean
    abstract val blinkColorFlow: Flow<*>
    abstract val dataFlow: Flow<*>
    abstract val connectionStateFlow: StateFlow<*>
    abstract var timeOutTextFieldState: ValidatedTextField
    abstract val layoutRes: Int

    /** True while a sent command waits for its confirming value. */
    val isLoading = mutableStateOf(false)
}
