// Joins the name the notification collector gives a Compose state holder to the real MutableState.
package runtime

typealias MutableStateHolder = androidx.compose.runtime.MutableState<Any?>
