package com.solderen.mqttclient.data.service

import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.PowerManager

import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters

import com.solderen.mqttclient.presentation.screen.host.MainActivity

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

import app.logging.AppLogger
import app.broker3.BrokerSessionManager
import app.widget.notification.ExecutionConditionsQuery
import app.mqtt.ServiceHolder
import app.widget2.StartToSubsFlowUseCase

/**
 * Keeps the widgets' topic subscriptions running under a foreground notification. doWork returns
 * only after every subscription has ended, one has failed or the work is stopped.
 */
@HiltWorker
class SubscriptionWorker @AssistedInject constructor(
    @Assisted private val appContext: Context,
    @Assisted private val workerParams: WorkerParameters,
    val startToSubsFlowUseCase: StartToSubsFlowUseCase,
    val mqttClientManager: BrokerSessionManager,
    val flowPushNotificationUseCase: ExecutionConditionsQuery,
    private val notificationFactory: ServiceHolder,
) : CoroutineWorker(appContext, workerParams) {

    private val notificationManager =
        appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private val resultIntent = Intent(appContext, MainActivity::class.java)
    /**
     * Opens MainActivity with its parent back stack. FLAG_IMMUTABLE is required for PendingIntents
     * targeting Android 12 and later.
     */
    private val resultPendingIntent = TaskStackBuilder.create(appContext).run {
        addNextIntentWithParentStack(resultIntent)
        getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    private suspend fun setForeground() {
        // From API 34 a foreground service type must be declared, so data sync is passed there.
        // Earlier levels get 0.
        val info = ForegroundInfo(
            NOTIFICATION_SUB_ID,
            notificationFactory.foregroundNotification,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
                ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
            else 0
        )
        setForeground(info)
    }

    override suspend fun doWork(): Result {
        AppLogger.i("doWork()")

        // Called before the wake lock and the subscriptions, so the work is already promoted to
        // foreground while connecting.
        setForeground()

        // WakeLock to keep CPU running while connecting and subscribing
        val powerManager = appContext.getSystemService(Context.POWER_SERVICE) as PowerManager
        // The tag is prefixed with the package name. The lock is released on both the success and
        // the failure path below.
        val wakeLock = powerManager.newWakeLock(
            PowerManager.PARTIAL_WAKE_LOCK,
            "${appContext.packageName}::SubscriptionWorker"
        ).apply { acquire() }

        try {
            // Block only while connecting and running widgets' subscriptions
            withContext(Dispatchers.IO) {
                startSubscriptions()
            }
        } catch (e: Throwable) {
            AppLogger.e(e, "onFailure stopped")
            // Subscriptions finished with an error
            wakeLock.release()
            // The broker is disconnected only when a subscription failed, not when the work is
            // stopped. Both paths then report success, so WorkManager does not retry this work.
            if (e !is CancellationException) runBlocking(Dispatchers.IO) { stopSubscriptions() }
            notificationManager.cancel(NOTIFICATION_SUB_ID)
            return Result.success()
        }
        // Subscriptions finished without an error
        AppLogger.log("Just stopped")
        wakeLock.release()
        notificationManager.cancel(NOTIFICATION_SUB_ID)
        return Result.success()
    }

    // Subscribes to every topic of the widgets and waits until all subscriptions end
    private suspend fun startSubscriptions() = coroutineScope {
        // Only the first emission of the widget topic map is used, so topics added later are
        // picked up only by the next run. An empty map makes awaitAll return at once and the
        // worker finishes.
        startToSubsFlowUseCase()
            .first()
            .keys
            .map { topic ->
                async { mqttClientManager.subscribe(topic, flowPushNotificationUseCase()) }
            }
            .awaitAll()
    }

    private suspend fun stopSubscriptions() {
        mqttClientManager.manualDisconnect()
    }

    companion object {
        private const val NOTIFICATION_SUB_ID = 506
    }
}
