/*
 * Runs as a foreground WorkManager job that holds a partial wake lock while three concurrent
 * coroutines work. The first drains the flow from startToSubsFlowUseCase. The second connects each
 * broker that the broker repository emits. The third turns repository values into notifications
 * posted through NotificationManagerCompat. doWork first sets the foreground notification, then
 * takes the wake lock and runs the collectors, and last releases the lock and cancels notification
 * 506. Anything thrown inside the try block is logged, and the job still reports success.
 */
package com.solderen.mqttclient.data.service

import android.Manifest
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.PowerManager
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.solderen.mqttclient.R
import com.solderen.mqttclient.presentation.screen.host.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mqtt.Broker
import mqtt.ConnectBrokersCollector
import mqtt.MqttClientManager
import notification.NotificationHelper
import push.FlowPushNotificationUseCase
import app.widget2.StartToSubsFlowUseCase
import timber.log.Timber

/**
 * The constructor takes use cases and a client manager beyond Context and WorkerParameters, so the
 * worker must be built by a factory that supplies them.
 */
class SubscribtionWorker(
    private val appContext: Context,
    workerParams: WorkerParameters,
    private val startToSubsFlowUseCase: StartToSubsFlowUseCase,
    private val mqttClientManager: MqttClientManager,
    private val flowPushNotificationUseCase: FlowPushNotificationUseCase) :
    CoroutineWorker(appContext, workerParams) {

    /**
     * Used only at the end, to cancel the foreground notification with id 506.
     */
    private val notificationManager: NotificationManager =
        appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Built once per worker and attached to every value notification, so tapping one opens
     * MainActivity on top of its parent stack. FLAG_IMMUTABLE is added only from API 23, the first
     * level that defines it.
     */
    private val contentIntent: PendingIntent = Intent(appContext, MainActivity::class.java).let {
        TaskStackBuilder.create(appContext).run {
            addNextIntentWithParentStack(it)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            } else {
                getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT)
            }
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    override suspend fun doWork(): Result {
        Timber.d("doWork()")

        val pendingIntent = Intent(appContext, MainActivity::class.java).let {
            TaskStackBuilder.create(appContext).run {
                addNextIntentWithParentStack(it)
                getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            }
        }

        // The id 506 set here must match the cancel call after the try block, or the foreground
        // notification would stay posted.
        val foregroundInfo = NotificationHelper.createForegroundInfo(
            context = applicationContext,
            title = applicationContext.getString(R.string.mqtt_client_is_working),
            notificationId = 506,
            channelId = "com.example.mqttclient.data.service.SubsWorker",
            channelName = applicationContext.getString(R.string.background_work_channel_name),
            pendingIntent = pendingIntent,
            importance = NotificationManagerCompat.IMPORTANCE_HIGH
        )

        // This promotes the worker before any long work starts. It sits outside the try, so if it
        // throws, the wake lock has not yet been taken.
        setForeground(foregroundInfo)

        val powerManager = appContext.getSystemService(Context.POWER_SERVICE) as PowerManager
        // The tag has the form "<package>::SubscribtionWorker". acquire() has no timeout, so the
        // lock is held until the release after the try block.
        val wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
            "${appContext.packageName}::${SubscribtionWorker::class.simpleName}").apply {
            acquire()
        }

        try {
            // withContext returns only after every child coroutine finishes, and is cancelled
            // together with the worker. A failure in one child cancels the others and is
            // rethrown into the catch below.
            withContext(Dispatchers.IO) {
                launch {
                    // This collection exists only for its side effects; each element is just
                    // logged.
                    startToSubsFlowUseCase()
                        .collect {
                            Timber.d("startToSubsFlowUseCase collected")
                        }
                }
                launch {
                    // The broker list flow is collected through ConnectBrokersCollector, which
                    // gets both the per-list lambda and mqttClientManager.
                    mqttClientManager.connectBrokersUseCase.repository.getBrokers()
                        .collect(ConnectBrokersCollector(FlowCollector<List<Broker>> { brokers ->
                            brokers.forEach {
                                // Each broker connects in its own coroutine, so one slow connect
                                // does not delay the others. These children also keep withContext
                                // from returning.
                                launch(Dispatchers.IO) {
                                    // This launch uses the scope of the coroutine started by the
                                    // enclosing launch, so the connects are its children.
                                    it.connect()
                                }
                            }

                            Timber.d("collected connectBrokersUseCase")
                        }, mqttClientManager))
                }
                launch {
                    // mapLatest cancels a toPushNotification call still in progress when a newer
                    // value arrives, so only the newest value becomes a notification.
                    flowPushNotificationUseCase.repository.getValues()
                        .mapLatest { flowPushNotificationUseCase.toPushNotification(it) }
                        .collect { pushNotification ->
                            Timber.d("collected notification:$pushNotification")
                            // create notification
                            val notification = NotificationHelper.createNotification(
                                context = appContext,
                                text = pushNotification.text,
                                bigPicture = null,
                                id = pushNotification.channel,
                                notificationGroupName = appContext.getString(R.string.data_value_notification_group_name),
                                channelName = pushNotification.channel,
                                isGroup = true,
                                descriptionId = R.string.data_value_notification_description,
                                color = pushNotification.color,
                                pendingIntent = contentIntent,
                                importance = NotificationManagerCompat.IMPORTANCE_HIGH
                            )

                            NotificationManagerCompat.from(appContext).let { notificationManager ->
                                if (ContextCompat.checkSelfPermission(appContext, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                                    // The notification id comes from the value's id, and the
                                    // channel string serves as both channel id and channel name.
                                    val notificationId = pushNotification.id
                                    // A null tag with the same id replaces the earlier
                                    // notification for that id.
                                    notificationManager.notify(
                                        null,
                                        notificationId,
                                        notification
                                    )
                                } else {
                                    // Without the permission, this value is logged and dropped,
                                    // and collection goes on with the next one.
                                    Timber.e(RuntimeException("Not granted POST_NOTIFICATIONS!"))
                                }
                            }
                        }
                }
            }

            // This is reached only after all three collectors and every broker connect have
            // finished.
            delay(10_000)
        } catch (t: Throwable) {
            // Because Throwable is caught, cancellation of the worker also lands here, so the
            // cleanup below still runs.
            Timber.e(t)
        }

        // This pairs with the acquire above and runs on both the normal and the caught path.
        wakeLock.release()
        notificationManager.cancel(506)

        // Success is returned even when the try block failed, so WorkManager does not retry.
        return Result.success()
    }
}
