package setup

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.navigation.NavHostController

/** The onboarding's own navigation; null outside the onboarding. */
val LocalOnboardingNavController = staticCompositionLocalOf<NavHostController?> { null }
