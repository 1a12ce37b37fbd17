package app.broker

import androidx.compose.ui.text.input.TextFieldValue

/** An event of the other broker form version's credentials part (BrokerFormContent). */
sealed class BrokerEvent {
    data class AuthEnabledChanged(val enabled: Boolean) : BrokerEvent()
    data class LoginChanged(val value: TextFieldValue) : BrokerEvent()
    data class PasswordChanged(val value: TextFieldValue) : BrokerEvent()
}
