package app.brokers

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object BrokerSingletons {
    private val addIcon: @Composable () -> Unit = { Icon(Icons.Filled.Add, null) }

    /** The content of the button that adds a broker: an add icon. */
    @Suppress("UNCHECKED_CAST")
    val fabContent: (Composer, Int) -> Unit = addIcon as (Composer, Int) -> Unit
}
