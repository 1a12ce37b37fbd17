// Joins the name of a route's back-stack entry to navigation's NavBackStackEntry.
package navigation

typealias NavigationEntry = androidx.navigation.NavBackStackEntry
