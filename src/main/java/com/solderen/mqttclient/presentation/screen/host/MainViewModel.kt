/*
 * Host view model that wires app-wide services. At construction it sends InitTask on the IO
 * dispatcher with itself and the billing repo. startWork launches StartWorkTask with the
 * background flag, and setAppSubscription starts or cancels an AppSubscriptionTask held in
 * subscriptionJob. handleFirstStart runs the steps after a restored backup.
 */
package com.solderen.mqttclient.presentation.screen.host

import analytics.Analytics

import android.content.Context
import android.content.SharedPreferences

import androidx.lifecycle.viewModelScope

import backup.BackupManager

import base.BaseViewModel

import billing.MqttAppBillingClient
import billing.MqttAppBillingClientImpl

import brokerlist.ViewModelActions

import com.solderen.mqttclient.R

import data.DataRepo

import hostscreen.AppSubscriptionTask
import hostscreen.InitTask
import hostscreen.StartWorkTask

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import app.logging.AppLogger as AppLog

import mqtt.InfoHandler
import mqtt.MqttClientManager

import kotlinx.coroutines.Dispatchers


import purchases.AppBillingRepo

import repo.AppConfig
import repo.SessionRepo

import settings.SettingsRepo

import settingsimpl.SettingsRepoImpl

import work.AppWorkScheduler

class MainViewModel(
    val infoHandler: InfoHandler,
    val context: Context,
    val dataRepo: DataRepo,
    val mqttClientManager: MqttClientManager,
    val settingsRepo: SettingsRepo,
    val analytics: Analytics,
    val backupManager: BackupManager,
    val appConfig: AppConfig,
    val sessionRepo: SessionRepo,
    val preferences: SharedPreferences,
    val workManager: AppWorkScheduler,
    billingClient: AppBillingRepo,
    mqttAppBillingClient: MqttAppBillingClient,
) : BaseViewModel() {

    val navigationHandler = ViewModelActions(2, this)
    /**
     * The cast requires the injected SettingsRepo to be a SettingsRepoImpl; any other
     * implementation makes construction fail with ClassCastException.
     */
    val settingsFlow = (settingsRepo as SettingsRepoImpl).settings
    /**
     * Job of the running AppSubscriptionTask, kept so that disabling the subscription or clearing
     * the view model can cancel it.
     */
    var subscriptionJob: Job? = null
    var workJob: Job? = null
    /**
     * Same requirement: mqttAppBillingClient must be a MqttAppBillingClientImpl, or construction
     * fails with ClassCastException.
     */
    val billingStatus = (mqttAppBillingClient as MqttAppBillingClientImpl).status
    var isSubscribed = false
    var backgroundJob: Job? = null

    fun startWork(backgroundEnabled: Boolean) {
        AppLog.tree.debug(message = "startWork(backgroundEnabled=$backgroundEnabled)")

        viewModelScope.launch(
            block = StartWorkTask(
                backgroundEnabled,
                this,
            ),
        )
    }

    fun setAppSubscription(
        enabled: Boolean,
    ) {
        AppLog.tree.debug(message = "appSubscription ${if (enabled) "start" else "stop"}")

        if (enabled) {
            // Runs on Dispatchers.IO; the new job replaces the stored reference.
            subscriptionJob = viewModelScope.launch(
                context = Dispatchers.IO,
                block = AppSubscriptionTask(
                    this,
                ),
            )
        } else {
            // Safe call, so disabling before any start does nothing.
            subscriptionJob?.cancel(null)
        }
    }

    override fun onCleared() {
        subscriptionJob?.cancel(null)
        super.onCleared()
    }

    suspend fun handleFirstStart() {
        AppLog.tree.debug(message = "There is First Start After Backup")

        appConfig.onBackupRestored()

        analytics.logEvent(
            event = "first_start_after_backup",
        )

        // apply updates the in-memory preferences at once and writes to disk asynchronously, so
        // the flag reads false right away.
        preferences.edit()
            .putBoolean(
                "is_first_start_after_backup",
                false,
            )
            .apply()

        // The notice is shown last, after the config, analytics and the flag have been updated.
        infoHandler.show(
            title = context.getString(
                R.string.data_was_restore,
            ),
            message = context.getString(
                R.string.after_backup_restore_message
            ),
        )
    }

    /**
     * Declared after all properties, so every field above is initialised by the time InitTask is
     * sent; billingClient is not stored and reaches other code only through InitTask.
     */
    init {
        AppLog.tree.debug(message = "init $this")

        send(
            context = Dispatchers.IO,
            block = InitTask(
                this,
                billingClient,
            )
        )
    }
}
