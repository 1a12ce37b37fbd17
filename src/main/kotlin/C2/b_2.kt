// Joins the obfuscated name of WorkManager's Configuration.
package C2

typealias b_2 = androidx.work.Configuration
