package app.core

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import app.connection.ServerConfig
import app.data.entity.BrokerEntity

/** Maps a stored broker row to the broker the app works with. */
object WidgetUtils {
    @JvmStatic
    fun fromCacheEntry(entity: BrokerEntity?): ServerConfig? = entity?.toDomain()

    /**
     * A section header's expand arrow in compiled form (BooleanPairContent redraws it): up while
     * expanded, down while collapsed, dimmed while not enabled.
     */
    @JvmStatic
    @Composable
    fun renderHeader(enabled: Boolean, expanded: Boolean) {
        Icon(
            if (expanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
            null,
            Modifier.alpha(if (enabled) 1f else 0.38f),
        )
    }
}
