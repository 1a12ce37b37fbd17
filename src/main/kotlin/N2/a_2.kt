// Joins the obfuscated name of WorkManager's TaskExecutor.
package N2

typealias a_2 = androidx.work.impl.utils.taskexecutor.TaskExecutor
