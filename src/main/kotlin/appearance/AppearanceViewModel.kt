package appearance

import androidx.datastore.preferences.core.Preferences
import app.settings.launchInScope
import app.storage.SettingsRepository
import app.ui.content.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** The widget sizes and fonts of the dashboard's cards, as the settings keep them. */
@HiltViewModel
class AppearanceViewModel @Inject constructor(
    val settingsRepo: SettingsRepository,
) : BaseViewModel() {
    val sizeItemWidget = settingsRepo.sizeItemWidget
    val widgetNameFontSize = settingsRepo.widgetNameFontSize
    val valueFontSize = settingsRepo.valueFontSize

    /** Stores [size] under [key]; the flows above then hand it to the dashboard. */
    fun updateSize(key: Preferences.Key<Int>, size: Int) {
        launchInScope { settingsRepo.setPreference(key, size) }
    }
}
