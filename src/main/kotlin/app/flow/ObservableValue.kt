/*
 * Aliases MutableStateFlow under the name ObservableValue and adds no behaviour.
 */
package app.flow

import kotlinx.coroutines.flow.MutableStateFlow

typealias ObservableValue<T> = MutableStateFlow<T>
