/*
 * Gives BrokerUI's form states the names BrokerViewModel uses. Each getter returns the same
 * MutableState, so a write through an alias changes the form itself, and copy swaps a field's text
 * while keeping its validator.
 */
package app.broker

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.ui.content.ValidatedTextField
import broker.ui.BrokerUI

// The names BrokerViewModel gives BrokerUI's fields.
internal val BrokerUI.authEnabled: MutableState<Boolean> get() = auth
internal val BrokerUI.selfSigned: MutableState<Boolean> get() = selfSignedCert
/**
 * usesSTcpProtocol reads the state that decides whether the self-signed certificate switch is
 * shown.
 */
internal val BrokerUI.usesSTcpProtocol: MutableState<Boolean> get() = showSelfSignedCertCheckBox
internal val BrokerUI.controlClient: MutableState<ValidatedTextField> get() = clientId
internal val BrokerUI.theme: MutableState<ValidatedTextField> get() = name
internal val BrokerUI.username: MutableState<ValidatedTextField> get() = login
internal val BrokerUI.password: MutableState<ValidatedTextField> get() = pass

/** The field with new text, keeping its validator. */
internal fun ValidatedTextField.copy(value: TextFieldValue): ValidatedTextField = ValidatedTextField.copyWithText(this, value)
