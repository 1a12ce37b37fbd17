/*
 * Adapts a Boolean lambda to a lifecycle Observer whose equality and hash follow the wrapped
 * lambda, so two adapters around the same lambda compare equal.
 */
package app.startup

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class CallbackObserver(private val callback: (Boolean) -> Unit) : Observer<Boolean>, FunctionAdapter {
    override fun onChanged(value: Boolean) = callback(value)
    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
    override fun getFunctionDelegate(): Function<*> = callback
    override fun hashCode(): Int = callback.hashCode()
}
