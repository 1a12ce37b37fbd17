package main

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.navigation.NavHostController

/** The root nav controller, provided by ScreenContent around its NavHost. */
val LocalNavController = staticCompositionLocalOf<NavHostController> {
    error("No NavHostController was provided via LocalNavController")
}
