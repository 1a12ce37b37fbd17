// Joins the obfuscated name of WorkManager's TaskExecutor.
package N2

typealias b_2 = androidx.work.impl.utils.taskexecutor.TaskExecutor
