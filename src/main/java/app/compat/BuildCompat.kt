package app.compat

import android.os.Build
import java.util.Locale

/**
 * Helper for accessing features in [Build].
 */
object BuildCompat {
    /**
     * True if and only if the platform is at least at API level 35, Android V,
     * or is a pre-release codename which alphabetically follows "VanillaIceCream".
     */
    @JvmStatic
    val isAtLeastVanillaIceCream: Boolean
        get() =
            if (Build.VERSION.SDK_INT >= 35) {
                // API level 35 or higher always counts, whatever the codename.
                true
            } else if (Build.VERSION.SDK_INT >= 34 && Build.VERSION.CODENAME != "REL") {
                // Both sides are uppercased with the root locale so a device locale cannot change
                // the letters. For example, "UPSIDEDOWNCAKE" sorts before "VANILLAICECREAM", so
                // this gives false.
                Build.VERSION.CODENAME.uppercase(Locale.ROOT) >= "VanillaIceCream".uppercase(Locale.ROOT)
            } else {
                false
            }

    // Looks up the extension versions when running on API 30 or later.
    init {
        // Runs once, the first time this object is touched. Each lookup is skipped below API 30.
        if (Build.VERSION.SDK_INT >= 30) {
            SdkExtensionVersions.lookup(Build.VERSION_CODES.R)
        }
        if (Build.VERSION.SDK_INT >= 30) {
            SdkExtensionVersions.lookup(Build.VERSION_CODES.S)
        }
        if (Build.VERSION.SDK_INT >= 30) {
            SdkExtensionVersions.lookup(Build.VERSION_CODES.TIRAMISU)
        }
        if (Build.VERSION.SDK_INT >= 30) {
            SdkExtensionVersions.lookup(1000000)
        }
    }
}
