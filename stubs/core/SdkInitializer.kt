// Stand-in for the analytics SDKs' start-up (Firebase is not served): keeps the application
// context that the SDKs are started with.
package core

import android.content.Context

object SdkInitializer {
    @JvmStatic var context: Context? = null
        private set

    @JvmStatic fun initialize(context: Context) {
        this.context = context.applicationContext
    }
}
