/*
 * Renders the login and password fields for broker authentication inside an animated visibility
 * scope. The fields read their values from brokerUi's login and password states and report each
 * edit to onEvent as a BrokerEvent, so the text changes only once whoever handles the event
 * updates those states. The caller owns showPassword and both FocusRequesters. The toggle flips
 * showPassword, which controls whether the password is masked and which eye icon shows. Pressing
 * Next on the keyboard in the login field sends focus to the password field.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.broker

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconToggleButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.semantics.contentType
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import broker.ui.BrokerUI
import app.mqtt4.R
import app.ui.content.ValidatedTextField

/** Login and password fields shown while authentication is enabled. */
@Composable
internal fun AnimatedVisibilityScope.BrokerFormAnimatedContent(
    spacing: Dp,
    showPassword: MutableState<Boolean>,
    loginFocusRequester: FocusRequester,
    passwordFocusRequester: FocusRequester,
    onEvent: (BrokerEvent) -> Unit,
    brokerUi: BrokerUI,
) {
    // Gaps between the fields come from the caller's spacing value, and the whole block is inset
    // 8dp on both sides.
    Column(
        modifier = Modifier.padding(horizontal = 8.dp),
        verticalArrangement = Arrangement.spacedBy(spacing),
    ) {
        // The Username content type lets autofill services recognise this field and fill it
        // together with the password field below.
        ValidatedTextField(
            modifier = Modifier
                .focusRequester(loginFocusRequester)
                .semantics { contentType = ContentType.Username },
            state = brokerUi.login.value,
            label = R.string.login,
            onValueChange = { onEvent(BrokerEvent.LoginChanged(it)) },
            // "Next" moves the focus on to the password field
            keyboardActions = KeyboardActions(onNext = { passwordFocusRequester.requestFocus() }),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
        )
        // The 8dp bottom padding separates this last field from whatever follows the animated
        // block. No keyboardActions are passed here, so Done has no extra handler in this code.
        ValidatedTextField(
            modifier = Modifier
                .padding(bottom = 8.dp)
                .focusRequester(passwordFocusRequester)
                .semantics { contentType = ContentType.Password },
            state = brokerUi.password.value,
            label = R.string.password,
            onValueChange = { onEvent(BrokerEvent.PasswordChanged(it)) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
            visualTransformation = if (showPassword.value) VisualTransformation.None else PasswordVisualTransformation(),
            trailingIcon = {
                IconToggleButton(
                    checked = showPassword.value,
                    onCheckedChange = { showPassword.value = it },
                ) {
                    // The icon shows the opposite state: VisibilityOff while the password is
                    // readable, Visibility while it is masked. With a null contentDescription,
                    // screen readers get no label for the toggle.
                    Icon(
                        imageVector = if (showPassword.value) Icons.Filled.VisibilityOff else Icons.Filled.Visibility,
                        contentDescription = null,
                    )
                }
            },
        )
    }
}
