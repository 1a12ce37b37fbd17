/*
 * Background worker created through Hilt assisted injection that runs the injected
 * OldDataCleaner's deleteOutdatedData once per run. Both outcomes cancel the notification with ID
 * 507 before returning. A thrown error is logged and returns t_2(); a normal finish returns
 * Result.success().
 */
package com.solderen.mqttclient.data.service

import C2.t_2
import Ob.b_2
import android.app.NotificationManager
import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import app.widget.OldDataCleaner

@HiltWorker
class CleanWorker
@AssistedInject
constructor(
    @Assisted appContext: Context,
    @Assisted private val workerParams: WorkerParameters,
    private val deleteOldDataOfSubUseCase: OldDataCleaner,
) : CoroutineWorker(appContext, workerParams) {
    // Looked up once when the worker is constructed, so both return paths of doWork share the same
    // manager.
    private val notificationManager: NotificationManager =
        appContext.getSystemService(
            Context.NOTIFICATION_SERVICE
        ) as NotificationManager

    override suspend fun doWork(): Result {
        b_2.a.a("doWork()")
        // Catching Throwable sends every error or exception from the cleaner into the t_2()
        // branch, so doWork itself does not throw.
        try {
            b_2.a.a("run deleteOldDataOfSub")
            deleteOldDataOfSubUseCase.deleteOutdatedData()
        } catch (throwable: Throwable) {
            b_2.a.c("onFailure deleteOldDataOfSub", throwable)
            notificationManager.cancel(507)
            return t_2()
        }
        b_2.a.a("onSuccess deleteOldDataOfSub")
        notificationManager.cancel(507)
        return Result.success()
    }
}
