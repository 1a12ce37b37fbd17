package app.broker.mapping

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import app.connection.ServerConfig
import app.flow.BrokerResult
import app.flow.ConnectedFlow
import app.mqtt.core.ProtocolUtils
import app.ui.content.ValidatedTextField
import broker.ui.BrokerUI
import broker.ui.UrlUtil
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow

/**
 * The broker as the editor's form: each text field with the check that BrokerUI.isValid makes of
 * it (name not blank, host an IP address or a domain, port 1 to 65535); a new broker (port 0) starts
 * with an empty port field. The self-signed certificate choice is offered for the TLS protocols.
 */
fun ServerConfig.toBrokerUi(): BrokerUI {
    fun field(text: String, validator: (String) -> Boolean = { true }) =
        mutableStateOf(ValidatedTextField(TextFieldValue(text), validator))
    return BrokerUI(
        id, field(name) { it.isNotBlank() }, field(clientId), field(protocol.toString()),
        field(url) { UrlUtil.Host.Ip.ipPattern.matcher(it).matches() || UrlUtil.Host.Domain.isDomain(it) },
        field(if (port == 0) "" else port.toString()) { (it.toIntOrNull() ?: 0) in 1..65535 },
        mutableStateOf(login.isNotEmpty()), field(login), field(pass), 0, address,
        BrokerResult(MutableStateFlow(null)), ConnectedFlow(emptyFlow()),
        mutableStateOf(autoConnect), mutableStateOf(tls), mutableStateOf(ProtocolUtils.requiresCertificate(protocol)),
    )
}
