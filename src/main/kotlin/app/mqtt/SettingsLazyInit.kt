package app.mqtt

import android.content.Context

/**
 * What ServiceHolder builds once, on first read, for the context it was made with.
 */
class SettingsLazyInit(val context: Context, val holder: ServiceHolder)
