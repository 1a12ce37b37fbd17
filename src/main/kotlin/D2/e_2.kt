// Joins the obfuscated name of WorkManager's Processor.
package D2

typealias e_2 = androidx.work.impl.Processor
