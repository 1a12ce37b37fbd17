package app.onboarding.start

import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * Whether the start onboarding is done (skipped, or finished by connecting a broker): kept in the
 * app's shared preferences, so only a start before that shows it.
 */
class OnboardingSettings(private val preferences: SharedPreferences) {
    val isShown: Boolean get() = preferences.getBoolean(SHOWN_KEY, false)

    fun markShown() = preferences.edit { putBoolean(SHOWN_KEY, true) }

    companion object {
        const val SHOWN_KEY = "start_onboarding_shown"
    }
}
