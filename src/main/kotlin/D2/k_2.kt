// Joins the obfuscated name of WorkManager's StartStopToken.
package D2

typealias k_2 = androidx.work.impl.StartStopToken
