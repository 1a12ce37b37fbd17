/*
 * Shows the authentication switch with the credential fields below it, which appear and disappear
 * with the switch. Toggling the switch only sends AuthEnabledChanged to onEvent. The fields follow
 * brokerUi.authEnabled, so they change only once that state is updated. Every other parameter is
 * passed unchanged to BrokerFormAnimatedContent.
 */
package app.broker

import android.support.v4.media.session.f
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import broker.ui.BrokerUI
import app.mqtt4.R
import app.ui.animation.VerticalAnimatedVisibility

/** Authentication switch; the credential fields below it are only shown while it is on. */
@Composable
internal fun BrokerFormContent(
    spacing: Dp,
    showPassword: MutableState<Boolean>,
    loginFocusRequester: FocusRequester,
    passwordFocusRequester: FocusRequester,
    onEvent: (BrokerEvent) -> Unit,
    brokerUi: BrokerUI,
) {
    Column {
        // The Switch role in the semantics makes accessibility services announce this row as a
        // switch.
        f(
            Modifier.semantics { role = Role.Switch },
            stringResource(R.string.authentication),
            brokerUi.authEnabled.value,
            onCheckedChange = { onEvent(BrokerEvent.AuthEnabledChanged(it)) },
        )
        // BrokerFormAnimatedContent is an extension on AnimatedVisibilityScope, so it can only be
        // called inside this block, which supplies that receiver.
        VerticalAnimatedVisibility(brokerUi.authEnabled.value) {
            BrokerFormAnimatedContent(
                spacing,
                showPassword,
                loginFocusRequester,
                passwordFocusRequester,
                onEvent,
                brokerUi,
            )
        }
    }
}
