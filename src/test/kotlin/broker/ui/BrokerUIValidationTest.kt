/*
 * Checks BrokerUI.isValid on forms built by broker(), whose defaults make a valid, named local
 * broker; each refused case changes one field from those defaults. It also checks that a
 * ServerConfig with port 65535, turned into a form by toBrokerUi, is valid.
 */
package broker.ui

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import app.broker.mapping.toBrokerUi
import app.connection.ServerConfig
import app.flow.BrokerResult
import app.flow.ConnectedFlow
import app.ui.content.ValidatedTextField
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The broker form's rules (BrokerUI.isValid): what a save is refused for. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BrokerUIValidationTest {
    private fun broker(name: String = "local", url: String = "127.0.0.1", port: String = "1883",
                       auth: Boolean = false, login: String = "", pass: String = ""): BrokerUI {
        fun field(text: String) = mutableStateOf(ValidatedTextField(TextFieldValue(text)))
        return BrokerUI(0, field(name), field("client"), field("TCP"), field(url), field(port), mutableStateOf(auth),
            field(login), field(pass), 0, "", BrokerResult(MutableStateFlow(null)), ConnectedFlow(emptyFlow()),
            mutableStateOf(false), mutableStateOf(false), mutableStateOf(false))
    }

    @Test
    fun aNamedBrokerOnAnAddressOrDomainWithAPortIsValid() {
        assertEquals(true, broker().isValid())
        assertEquals(true, broker(url = "broker.example.com", port = "8883").isValid())
        assertEquals(true, broker(auth = true, login = "user", pass = "secret").isValid())
    }

    @Test
    fun theHighestPortIsValid() {
        // 65535 is the highest 16-bit port, the upper bound of what is accepted.
        assertEquals(true, broker(port = "65535").isValid())
        // the editor's port field marks it valid too
        assertEquals(true, ServerConfig(port = 65535, name = "local").toBrokerUi().port.value.isValid)
    }

    @Test
    fun blankNameBadHostBadPortOrMissingCredentialsAreRefused() {
        val refused = mapOf(
            "blank name" to broker(name = " "),
            "bad host" to broker(url = "not a host"),
            "no port" to broker(port = ""),
            "port 0" to broker(port = "0"),
            "port above 65535" to broker(port = "70000"),
            "auth without login" to broker(auth = true, pass = "secret"),
            "auth without password" to broker(auth = true, login = "user"),
        )
        // filterValues keeps the cases that were accepted, so an empty list means every case was
        // refused, and a failure names the cases that got through.
        assertEquals(emptyList<String>(), refused.filterValues { it.isValid() }.keys.toList())
    }
}
