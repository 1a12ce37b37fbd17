package navigation

import androidx.navigation.NavController

/** Where the other version's scenes list leads: the scene editor, through the app's navigation. */
class ScenesNavigator(val navController: NavController)

/** The other version's scenes list's way back, through the app's navigation. */
class ScenesRouter(val navController: NavController)
