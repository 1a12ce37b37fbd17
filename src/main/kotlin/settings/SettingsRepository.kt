package settings

/** The older widget list's auto-refresh setting. */
interface SettingsRepository {
    suspend fun isAutoRefresh(): Boolean
    fun setAutoRefresh(enabled: Boolean)
}
