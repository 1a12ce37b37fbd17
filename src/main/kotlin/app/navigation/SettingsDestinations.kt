package app.navigation

/** The settings entries' destinations, by the routes that the screen content registers. */
object BackupScreen : NavigationCommand("Backup")

object RestoreScreen : NavigationCommand("Restore")

object BrokersScreen : NavigationCommand("Brokers")

object GroupsScreen : NavigationCommand("Groups")

object PayScreen : NavigationCommand("Pay")

object DataAndStorageScreen : NavigationCommand("DataAndStorage")

object PrivacyPolicyScreen : NavigationCommand("PrivacyPolicy")

object SizeOfWidgetScreen : NavigationCommand("SizeOfWidget")
