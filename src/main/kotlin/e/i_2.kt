// Joins the obfuscated name of activity-compose's result launcher.
package e

typealias i_2 = androidx.activity.result.ActivityResultLauncher<String>
