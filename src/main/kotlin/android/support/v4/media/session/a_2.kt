package android.support.v4.media.session

import app.onboarding.start.StartOnboardingScreen
import app.groups.LocalNavController
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Obfuscated composable of the property list: [m] shows [text] while the list is empty. */
object a_2 {
    @Composable
    fun m(visible: Boolean, text: String) {
        if (visible) Text(text, Modifier.padding(16.dp))
    }

    /** The first onboarding step in compiled form (ComposableBlock index 0), on LocalNavController's controller. */
    @JvmStatic
    @Composable
    fun q(modifier: Modifier?) {
        LocalNavController.current?.let { StartOnboardingScreen(it) }
    }
}
