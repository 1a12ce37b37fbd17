// Joins the obfuscated name of navigation's NavHostController to the real class.
package a2

import androidx.navigation.NavHostController

typealias B_2 = NavHostController
