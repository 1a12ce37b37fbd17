package app.widget5

import android.content.SharedPreferences
import app.model2.SortMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/** The dashboard's sort choice, kept in the app's preferences (GROUP_NAME until one is chosen). */
class WidgetSortSetting(val preferences: SharedPreferences) {
    val mode = MutableStateFlow(
        SortMode.entries.firstOrNull { it.name == preferences.getString(KEY, null) } ?: SortMode.GROUP_NAME
    )

    fun flowWrapper(): Flow<SortMode> = mode

    fun select(sortMode: SortMode) {
        preferences.edit().putString(KEY, sortMode.name).apply()
        mode.value = sortMode
    }

    companion object {
        const val KEY = "widget_sort_mode"
    }
}
