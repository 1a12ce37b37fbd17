// Joins the obfuscated name of play-services-tasks' OnCompleteListener.
package A6

typealias c_2 = com.google.android.gms.tasks.OnCompleteListener<Any?>
