// Joins the obfuscated name of navigation's NavBackStackEntry to the real class.
package a2

import androidx.navigation.NavBackStackEntry

typealias l_2 = NavBackStackEntry
