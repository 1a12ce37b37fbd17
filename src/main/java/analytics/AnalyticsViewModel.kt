/*
 * Hilt-provided ViewModel whose only job is to expose the injected ScreenAnalytics instance to its
 * users.
 */
package analytics

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.analytics2.ScreenAnalytics

@HiltViewModel
class AnalyticsViewModel @Inject constructor(
    val appAnalytics: ScreenAnalytics
) : ViewModel()
