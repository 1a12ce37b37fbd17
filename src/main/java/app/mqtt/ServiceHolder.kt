package app.mqtt

import android.content.Context

class ServiceHolder(
    private val context: Context,
) {
    /**
     * Built once on first read. The default lazy lock makes concurrent readers share one instance.
     */
    val value by lazy {
        SettingsLazyInit(context, this)
    }
}
