/*
 * Sends Firebase Analytics events and user properties; screen views reuse one name for both class
 * and name.
 */
package app.analytics2

import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics

class ScreenAnalytics(val analytics: FirebaseAnalytics) {
  fun trackScreen(screen: String) {
    val bundle = bundleOf("screen_class" to screen, "screen_name" to screen)
    analytics.logEvent("screen_view", bundle)
  }

  fun logEvent(name: String, value: String) {
    val bundle = Bundle()
    // A blank value is left out, so the event goes out with an empty bundle.
    if (!value.isBlank()) {
      bundle.putString("value", value)
    }
    analytics.logEvent(name, bundle)
  }

  fun setUserProperty(name: String, value: String) {
    analytics.setUserProperty(name, value)
  }
}
