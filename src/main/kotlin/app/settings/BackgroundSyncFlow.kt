package app.settings

import app.storage.SettingsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The background_sync setting as a Boolean flow. */
val SettingsRepository.backgroundSyncFlow: Flow<Boolean> get() = backgroundSync.map { it as Boolean }
