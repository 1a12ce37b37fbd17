/*
 * Worker that checks the unique work named SubscriptionWorker and enqueues it again through
 * SubscriptionWorkScheduler whenever it is not currently running. It reads one snapshot of
 * WorkInfo from WorkManager's flow and logs the state of the first entry. It returns success
 * unless something throws; in that case it logs the error and returns s_2().
 */
package com.solderen.mqttclient.data.service

import C2.s_2
import Ob.b_2
import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.first
import app.mqtt.SubscriptionWorkScheduler

@HiltWorker
class StarterWorker
@AssistedInject
constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    val workManager: WorkManager,
) : CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result {
        b_2.a.a("doWork()")
        try {
            b_2.a.a("run starter")
            val workInfosFlow = workManager.getWorkInfosForUniqueWorkFlow("SubscriptionWorker")
            // first() takes the current emission and stops collecting, so the worker does not keep
            // watching the flow.
            val workInfos = workInfosFlow.first()
            val workInfo = workInfos.firstOrNull()
            // When no work has that name, the list is empty and the state is null. Null is not
            // RUNNING, so the work gets enqueued.
            val info = workInfo?.state
            val workerIsRunning = info == WorkInfo.State.RUNNING
            val string =
                "Got workInfo State about SubscriptionWorker : " +
                        info
            b_2.a.a(string)
            // Any state other than RUNNING, such as ENQUEUED, SUCCEEDED or FAILED, leads to an
            // enqueue.
            if (!workerIsRunning) {
                b_2.a.a("It is not workerRunning, trying scheduleSubsWork")
                SubscriptionWorkScheduler.enqueueSubscriptionWork(
                    workManager
                )
            }
        } catch (throwable: Throwable) {
            b_2.a.d(throwable)
            return s_2()
        }
        b_2.a.a("onSuccess starter")
        return Result.success()
    }
}
