// Joins the obfuscated name of WorkManager's WorkManagerImpl.
package D2

typealias v_2 = androidx.work.impl.WorkManagerImpl
