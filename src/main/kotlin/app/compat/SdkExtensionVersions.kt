package app.compat

import android.os.ext.SdkExtensions

/** The platform's SDK extension versions, as BuildCompat reads them. */
object SdkExtensionVersions {
    /** The extension version of [sdk] on this device (API 30 and later). */
    fun lookup(sdk: Int): Int = SdkExtensions.getExtensionVersion(sdk)
}
