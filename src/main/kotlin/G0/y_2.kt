package G0

import android.content.Context
import android.view.View

/** The Android view hosting Compose (internal in Compose), with its focus owner. */
open class y_2(context: Context) : View(context) {
    open val focusOwner: Any? = null
}
