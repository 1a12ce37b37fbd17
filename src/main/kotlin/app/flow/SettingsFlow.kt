package app.flow

/** A flow of values that a collector handles by kind (the start view model's notification events). */
typealias SettingsFlow = kotlinx.coroutines.flow.Flow<Any?>
