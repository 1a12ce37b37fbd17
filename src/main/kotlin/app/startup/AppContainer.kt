package app.startup

import app.storage.SettingsRepository
import kotlinx.coroutines.flow.Flow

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
