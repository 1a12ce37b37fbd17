/*
 * Runs the start screen's setup and background plumbing. Creation hands two IO tasks to launchIn;
 * runStartupSequence handles a first start after a backup and then validates destinations.
 * Lifecycle start and stop launch and cancel the app subscription job, and startWork ties the MQTT
 * service to whether the unique worker chain is running. Navigation commands go to whichever nav
 * controller is attached, and emitEmitNotificationStatus publishes a WorkChannelRequirement when
 * background work or notifications are unavailable.
 */
package app.startup

import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.edit
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.R
import app.broker2.BrokerClientController
import app.broker2.BrokerWidgetStore
import app.broker3.BrokerSessionManager
import app.broker3.DialogMessageBus
import app.broker3.startMqttService
import app.broker3.stopMqttService
import app.core.ProjectContext
import app.donate.DonationBillingManager
import app.analytics2.ScreenAnalytics
import app.context.ContextHolder
import app.storage.SettingsRepository
import app.support.TaskHandler
import app.runtime.UpsertAdapter
import app.ui.content.BaseViewModel
import app.widget.OldDataCleaner
import app.widget.notification.ExecutionConditionsQuery
import app.widget2.StartToSubsFlowUseCase
import background.BackgroundWorkChecks
import com.google.android.gms.internal.measurement.M1_2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging.AppLogger
import app.model.ThemeMode
import notifications.NotificationChannels

@HiltViewModel
class StartViewModel @Inject constructor(
    val infoHandler: DialogMessageBus,
    private val context: Context,
    internal val settingsStore: StartToSubsFlowUseCase,
    internal val mqttClientManager: BrokerSessionManager,
    internal val settingsRepo: SettingsRepository,
    internal val appAnalytics: ScreenAnalytics,
    internal val resourceProvider: TaskHandler,
    private val backupRepository: BrokerWidgetStore,
    val dataManager: BrokerClientController,
    internal val preferences: SharedPreferences,
    private val analytics: M1_2,
    oldDataCleaner: OldDataCleaner,
    internal val subscriptionRepo: ExecutionConditionsQuery,
    private val appConfig: UpsertAdapter,
    private val userSession: ProjectContext,
    internal val workManager: WorkManager,
    mqttAppBillingClient: DonationBillingManager,
    private val devicePermissionManager: ContextHolder
) : BaseViewModel(), DefaultLifecycleObserver {
    // Start screen state: startup sequence, background work, app subscription and notification checks.

    private val notificationEvents = MutableSharedFlow<WorkChannelRequirement>()
    /**
     * Exposes the same MutableSharedFlow, not a read-only view; with no replay, values emitted
     * while nobody collects are lost.
     */
    val sharedNotificationEvents = notificationEvents

    private var started = false
    private var workJob: Job? = null
    private var subscriptionJob: Job? = null
    private var backupJob: Job? = null
    /**
     * Collector feeding navigation commands to the attached controller; at most one exists at a
     * time.
     */
    private var navigationJob: Job? = null
    private val serviceCallback: (Boolean) -> Unit = { toggleAppSubscription(it) }

    val settingsFlow: Flow<ThemeMode> = settingsRepo.themeMode.map { it as ThemeMode }
    val billingStateFlow = mqttAppBillingClient.consumeResultsFlow

    init {
        AppLogger.d("init $this")
        // oldDataCleaner is not kept as a property; this task is the only place it is passed.
        launchIn(this, Dispatchers.IO, coroutine = CancelWorkCoroutine(this, oldDataCleaner)::invoke)
        launchIn(this, Dispatchers.IO, coroutine = FirstStartBackupCheck(this)::invoke)
    }

    /**
     * Both steps run on IO and in order, so backup handling finishes before destinations are
     * validated.
     */
    suspend fun runStartupSequence() {
        withContext(Dispatchers.IO) {
            val isFirst = preferences.getBoolean("is_first_start_after_backup", false)
            if (isFirst) handleFirstStartAfterBackup()
        }
        withContext(Dispatchers.IO) {
            // toList takes a snapshot of the current session keys for validation.
            backupRepository.validateSocUntypedDestinations(mqttClientManager.sessions.keys.toList())
        }
    }

    fun toggleAppSubscription(isEnabled: Boolean) {
        AppLogger.d("appSubscription ".plus(if (isEnabled) "start" else "stop"))

        if (isEnabled) {
            // Each true call launches a new job and overwrites the reference, so a later false
            // call cancels only the most recently launched job.
            subscriptionJob = viewModelScope.launch(Dispatchers.IO, block = AppSubscriptionCoroutine(this))

        } else {
            subscriptionJob?.cancel()

        }

    }

    /**
     * Restarts the observer that ties the MQTT service to the unique worker chain, or cancels that
     * chain when background work is off.
     */
    fun startWork(backgroundEnabled: Boolean) {
        AppLogger.d("startWork(backgroundEnabled=$backgroundEnabled)")


        // The old observer is cancelled first, so two observers never drive the service at once.
        viewModelScope.launch {
            // Cancel ONLY the "running" observer
            workJob?.cancel()
            workJob = null

            // The lookup and the cancel both use this unique work name.
            val name = "SubscriptionWorker";
            // If disabled, the unique chain is cancelled; the observer was already cancelled
            // above, so no service call happens in that branch.
            if (backgroundEnabled) {
                // ---- Observe ONLY the specific chain ----
                workJob = launch {
                    workManager
                        .getWorkInfosForUniqueWorkFlow(name)
                        .distinctUntilChanged()
                        .collect { list ->
                            val hasRunning = list.any { it.state == WorkInfo.State.RUNNING }
                            // Service calls run on the main thread; each distinct list with a
                            // running item starts the service, and one without stops it.
                            withContext(Dispatchers.Main) {
                                if (hasRunning) {
                                    mqttClientManager.startMqttService(false)
                                } else {
                                    mqttClientManager.stopMqttService()
                                }
                            }
                            // Once any item runs, observing ends, so later state changes no longer
                            // stop the service.
                            if (hasRunning) {
                                // Got what we need for this chain - stop observing
                                workJob?.cancel()
                                workJob = null
                            }
                        }
                }
            } else {
                // Ensure no service/workers run when background sync is disabled
                workManager.cancelUniqueWork(name)
            }
        }



    }

    /**
     * If assignDefaultNames or the log call throws, the flag is not reset and the whole step
     * repeats on the next startup.
     */
    suspend fun handleFirstStartAfterBackup() {
        AppLogger.d("There is First Start After Backup")

        backupRepository.assignDefaultNames()

        appAnalytics.logEvent(
            "first_start_after_backup",
            ""
        )

        // Reset flag
        preferences.edit { putBoolean("is_first_start_after_backup", false) }

        infoHandler.postDialog(
            context.getString(R.string.first_start_after_backup_name),
            context.getString(R.string.first_start_after_backup)
        )
    }



    /**
     * The root screen's nav controller receives the view model's navigation commands while it is
     * attached.
     */
    fun attachNavController(navController: NavHostController) {
        // Cancelling first keeps a single collector, so commands reach only the newest controller.
        navigationJob?.cancel()
        navigationJob = viewModelScope.launch { sharedEvents.collect(NavCommandCollector(navController)) }
    }

    /**
     * The argument is not used; whichever controller is attached stops receiving commands.
     */
    fun detachNavController(navController: NavHostController) {
        navigationJob?.cancel()
        navigationJob = null
    }

    // The app's own subscription runs while the root screen is started.
    override fun onStart(owner: LifecycleOwner) = serviceCallback(true)

    /**
     * Cancels the subscription job; the next onStart launches a fresh one.
     */
    override fun onStop(owner: LifecycleOwner) = serviceCallback(false)

    override fun onCleared() {
        subscriptionJob?.cancel()
        super.onCleared()

    }

    /**
     * Emits nothing when background work is allowed and notifications are usable; otherwise it
     * emits exactly one requirement per call.
     */
    suspend fun emitEmitNotificationStatus() {
        val pm = devicePermissionManager
        val backgroundAllowed = BackgroundWorkChecks.isAllowed(pm.context)

        val manager = pm.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // notifications enabled and the worker channel not blocked
        val systemEnabled =
            NotificationManagerCompat.from(pm.context).areNotificationsEnabled() &&
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On Android 8 and later a missing channel counts as usable; only an existing
                // channel at IMPORTANCE_NONE blocks.
                val ch = NotificationChannels.findChannel(manager)
                ch == null || ch.importance != NotificationManager.IMPORTANCE_NONE
            } else true)

        // Background checks take priority: if background work is not allowed, a null-channel
        // requirement is sent even when notifications are also off.
        if (!backgroundAllowed) {
            notificationEvents.emit(WorkChannelRequirement(null))
        } else if (!systemEnabled) {
            // Example: background allowed, notifications on and the worker channel at
            // IMPORTANCE_NONE give systemEnabled false and this requirement with the worker
            // channel id.
            notificationEvents.emit(
                WorkChannelRequirement("com.example.mqttclient.data.service.SubsWorker")
            )
        }
    }
}
