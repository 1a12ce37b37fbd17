// Stand-in for AppMetrica (not served): keeps the configuration it is activated with, sends nothing.
package io.appmetrica.analytics

import android.content.Context

object AppMetrica {
    @JvmStatic var activeConfig: AppMetricaConfig? = null
        private set

    @JvmStatic fun activate(context: Context, config: AppMetricaConfig) {
        activeConfig = config
    }
}
