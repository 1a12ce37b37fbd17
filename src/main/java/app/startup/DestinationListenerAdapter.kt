/*
 * Wraps a function that takes a NavController, a destination and optional arguments behind
 * FunctionAdapter. It forwards invoke calls to that function and delegates equality and hashing to
 * it.
 */
package app.startup

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import kotlin.jvm.internal.FunctionAdapter

class DestinationListenerAdapter(
    private val function: Function3<NavController, NavDestination, Bundle?, Unit>,
    private val i: Int,
) : FunctionAdapter {
    /**
     * Adapters around the same function compare equal and hash alike, so a wrapped function can
     * still be matched when it is looked up or removed.
     */
    override fun equals(other: Any?): Boolean {
        return when (i) {
            0 -> other is DestinationListenerAdapter && function == other.getFunctionDelegate()
            else -> other is DestinationListenerAdapter && function == other.getFunctionDelegate()
        }
    }

    override fun getFunctionDelegate(): Function<*> {
        return when (i) {
            0 -> function
            else -> function
        }
    }

    override fun hashCode(): Int {
        return when (i) {
            0 -> function.hashCode()
            else -> function.hashCode()
        }
    }

    fun invoke(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        return when (i) {
            0 -> function.invoke(controller, destination, arguments)
            else -> function.invoke(controller, destination, arguments)
        }
    }

}
