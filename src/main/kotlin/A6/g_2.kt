// Joins the obfuscated name of play-services-tasks' Task.
package A6

typealias g_2 = com.google.android.gms.tasks.Task<Any?>
