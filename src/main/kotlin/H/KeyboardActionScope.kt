/*
 * Names foundation text's KeyboardActionScope, the receiver of keyboard action callbacks.
 */
package H

typealias KeyboardActionScope = androidx.compose.foundation.text.KeyboardActionScope
