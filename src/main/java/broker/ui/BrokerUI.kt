/*
 * Holds one broker's editable form fields as Compose states alongside its connection flows. It
 * exposes the name text as the item title, and isValid decides whether the current field values
 * can be accepted.
 */
package broker.ui

import androidx.compose.runtime.MutableState
import app.ui.content.ValidatedTextField
import app.flow.BrokerResult
import app.flow.ConnectedFlow
import d4.TitledItem

data class BrokerUI(
    val id: Long,
    val name: MutableState<ValidatedTextField>,
    val clientId: MutableState<ValidatedTextField>,
    val protocol: MutableState<ValidatedTextField>,
    val url: MutableState<ValidatedTextField>,
    val port: MutableState<ValidatedTextField>,
    val auth: MutableState<Boolean>,
    val login: MutableState<ValidatedTextField>,
    val pass: MutableState<ValidatedTextField>,
    val widgetCount: Int,
    val fullUrl: String,
    val connectionStateFlow: BrokerResult,
    val timerConnectStateFlow: ConnectedFlow,
    val autoConnect: MutableState<Boolean>,
    val selfSignedCert: MutableState<Boolean>,
    val showSelfSignedCertCheckBox: MutableState<Boolean>
) : TitledItem
{
    override val title: String
        get() = this.name.value.textFieldValue.text

    // Checks run in order and the first failing one returns false; when auth is off, login and
    // pass are not checked.
    fun isValid(): Boolean {
        return when {
            name.value.textFieldValue.text.isBlank() -> false
            // The host must match the IP pattern or be accepted as a domain by UrlUtil.
            url.value.textFieldValue.text.let { s ->
                !(UrlUtil.Host.Ip.ipPattern.matcher(s).matches() || UrlUtil.Host.Domain.isDomain(s))
            } -> false
            (port.value.textFieldValue.text.toIntOrNull() ?: 0).let {
                    // Port text that cannot be parsed becomes 0, so "abc", "0" and "70000" all
                    // reach the else branch and fail.
                    portInt ->
                if (portInt in 1..65535) {
                    url.value.textFieldValue.text.let { s ->
                        !(UrlUtil.Host.Ip.ipPattern.matcher(s).matches() || UrlUtil.Host.Domain.isDomain(s))
                    }
                } else {
                    true
                }
            } -> false
            // With auth on, both login and pass must be non-blank.
            auth.value -> {
                when {
                    login.value.textFieldValue.text.isBlank() -> false
                    pass.value.textFieldValue.text.isBlank() -> false
                    else -> true
                }
            }
            else -> true
        }
    }
}
