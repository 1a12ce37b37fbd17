package app.core

import app.connection.ServerConfig
import app.data.entity.BrokerEntity

/** Maps a stored broker row to the broker the app works with. */
object WidgetUtils {
    @JvmStatic
    fun fromCacheEntry(entity: BrokerEntity?): ServerConfig? = entity?.toDomain()
}
