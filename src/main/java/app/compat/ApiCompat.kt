/*
 * Gathers single Android framework calls into top-level functions so that callers reach newer
 * getters and setters through one place. None of them checks the running SDK level, so each caller
 * must do that before calling. The icon helpers take an untyped argument and cast it to Icon.
 */
package app.compat

import android.app.Application
import android.app.Notification
import android.app.job.JobParameters
import android.content.pm.PackageInfo
import android.graphics.drawable.Icon
import android.icu.text.DecimalFormatSymbols
import android.net.Network
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.PrecomputedText
import android.view.DisplayCutout
import android.view.ViewConfiguration
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView as c0_2
import java.lang.Runnable as DeleteAdapter

/** Contains wrapper methods around APIs that have been added in later versions of Android. */

fun createAsyncCompat(looper: Looper): Handler = Handler.createAsync(looper)

/**
 * Creates a Handler on the given looper whose messages are not held back by synchronization
 * barriers, the same result as createAsyncCompat above.
 */
fun createAsync(looper: Looper): Handler = Handler.createAsync(looper)

fun getDigitStrings(symbols: DecimalFormatSymbols): Array<String>? = symbols.digitStrings

fun getLongVersionCode(info: PackageInfo): Long = info.longVersionCode

fun getNetwork(parameters: JobParameters): Network? = parameters.network

/**
 * The process name is read again on every access and is not cached.
 */
val processName2: String
    get() = Application.getProcessName()

/**
 * The cast throws ClassCastException when the argument is not an Icon, and the other icon helpers
 * below behave the same way.
 */
fun getIconResId(icon: Any): Int = (icon as Icon).resId

fun getIconResPackage(icon: Any): String? = (icon as Icon).resPackage

/**
 * The cutout reports its safe insets in pixels.
 */
fun getSafeInsetBottom(cutout: DisplayCutout): Int = cutout.safeInsetBottom

fun getSafeInsetLeft(cutout: DisplayCutout): Int = cutout.safeInsetLeft

fun getSafeInsetRight(cutout: DisplayCutout): Int = cutout.safeInsetRight

fun getSafeInsetTop(cutout: DisplayCutout): Int = cutout.safeInsetTop

fun getScaledHoverSlop(configuration: ViewConfiguration): Int = configuration.scaledHoverSlop

fun getTextMetricsParams(view: c0_2): PrecomputedText.Params = view.textMetricsParams

fun getIconType(icon: Any): Int = (icon as Icon).type

fun getIconUri(icon: Any): Uri? = (icon as Icon).uri

/**
 * The map serves only as the message token, so the runnable can later be cancelled with
 * removeCallbacksAndMessages(token). The call returns false when the message could not be queued.
 */
fun postDelayedWithToken(handler: Handler, runnable: DeleteAdapter, token: Map<*, *>, delayMillis: Long): Boolean =
    handler.postDelayed(runnable, token, delayMillis)

fun setFirstBaselineToTopHeight(view: TextView, height: Int) {
    view.setFirstBaselineToTopHeight(height)
}

fun setSemanticActionNone(builder: Notification.Action.Builder) {
    builder.setSemanticAction(Notification.Action.SEMANTIC_ACTION_NONE)
}

fun shouldShowMenuShortcutsWhenKeyboardPresentCompat(configuration: ViewConfiguration): Boolean =
    configuration.shouldShowMenuShortcutsWhenKeyboardPresent()
