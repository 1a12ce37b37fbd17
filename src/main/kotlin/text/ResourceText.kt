package text

import android.content.Context
import androidx.annotation.StringRes

/** A text from the app's resources, with optional format arguments, read when shown. */
class ResourceText(@StringRes val res: Int, val args: List<Any>?) {
    fun get(context: Context): String = if (args.isNullOrEmpty()) context.getString(res) else context.getString(res, *args.toTypedArray())

    companion object {
        /** The compiled call `fromRes(res, args, mask)`: mask bit 2 leaves the arguments out. */
        @JvmStatic fun fromRes(@StringRes res: Int, args: List<Any>?, mask: Int) = ResourceText(res, if (mask and 2 != 0) null else args)
    }
}
