package app.startup

import androidx.datastore.preferences.core.Preferences
import app.storage.SettingsRepository
import app.support.TaskHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The start coroutines of another version name the start view model AppContainer: the same
 * members (settingsRepo, workManager, the billing results) under the view model's own names.
 */
typealias AppContainer = StartViewModel

/** Billing's consumed purchases, which WorkActionLambda kind 1 answers. */
val AppContainer.refreshWorkEvent get() = billingStateFlow

/** The background_sync setting, which WorkActionLambda kind 2 logs. */
val SettingsRepository.preferenceFlow: Flow<Any> get() = backgroundSync

/** The theme setting, which WorkActionLambda kind 3 logs. */
val SettingsRepository.syncStatusFlow get() = themeMode

/** The kept-data period as BackgroundSyncStarter reads it (each value a SaveDataCount name). */
val StartViewModel.workJob get() = SaveDataJob(settingsRepo.saveDataPeriod)

/** The kept-data period's flow under the name BackgroundSyncStarter reads. */
class SaveDataJob(val flow: Flow<Any>)

/** The stored flag asking once for all work to be cancelled, as CancelWorkCoroutine reads it. */
val SettingsRepository.connectedFlow: Flow<Boolean> get() = needCancelAllWork.map { it as Boolean }

/** Stores one preference, as CancelWorkCoroutine names it. */
suspend fun <T> SettingsRepository.savePreference(key: Preferences.Key<T>, value: T) = setPreference(key, value)

/**
 * The one-time start work that the view model's TaskHandler does, behind the first-start flag
 * "28396": seeding the default widget groups when there are none.
 */
suspend fun TaskHandler.cleanUp() = initDefaultData()
