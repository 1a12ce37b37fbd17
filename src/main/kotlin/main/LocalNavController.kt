package main

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

/** The main screen's navigation, as the dashboard provides it (app.groups.LocalNavController). */
object LocalNavController {
    val current: NavHostController
        @Composable get() = app.groups.LocalNavController.current ?: error("No NavHostController provided")
}
