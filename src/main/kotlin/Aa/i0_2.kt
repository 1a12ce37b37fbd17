// Joins the obfuscated name of kotlinx.coroutines' Job.
package Aa

typealias i0_2 = kotlinx.coroutines.Job
