// Joins the obfuscated name of WorkManager's serial task executor (an Executor).
package M2

typealias h_2 = java.util.concurrent.Executor
