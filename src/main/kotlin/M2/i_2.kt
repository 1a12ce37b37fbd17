// Joins the obfuscated name of WorkManager's StopWorkRunnable.
package M2

typealias i_2 = androidx.work.impl.utils.StopWorkRunnable
