/*
 * Gathers static helpers behind the companion of an abstract base class whose subclasses write a
 * byte buffer at a position: Parcel field writers, index and range checks, a billing bundle check,
 * JSON dict path lookups, Compose UI pieces, a polynomial fit and number-format builders. The
 * variable-size Parcel writers share one protocol. writeHeader emits the field id with a 0xffff
 * marker and a zero size, then returns the payload start. finishWrite rewinds four bytes from that
 * start to patch in the byte count. The dict helpers read a key path out of an argument list and
 * report failures through throwDictError.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package app.util

import Q.s1_2
import S7.b
import Q9.Y_2
import Y6.u0_2
import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.c
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.m
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.util.addPointerInputChange
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.work.impl.WorkDatabase
import androidx.work.impl.background.systemjob.SystemJobService
import com.google.android.gms.internal.play_billing.*
import connection.Connected
import connection.ConnectionState
import connection.Disconnected
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.Flow
import org.json.JSONArray
import org.json.JSONObject
import scene.SceneUi
import session.ConnectionViewModel
import terminal.TerminalItem
import java.io.IOException
import java.math.BigDecimal
import java.util.concurrent.ExecutorService
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.math.min
import kotlin.math.sqrt

/**
 * kind picks how hashCode and toString behave; only the value 14 changes them, and every other
 * value keeps the inherited Object behavior.
 */
abstract class SharedHelpers(val kind: Int) {
    @Throws(IOException::class)
    abstract fun writeData(position: Int, count: Int, buffer: ByteArray)

    /**
     * For kind 14 the hash comes from the simple class name, so all kind-14 instances of one
     * subclass hash alike, in step with toString.
     */
    override fun hashCode(): Int {
        return when (kind) {
            14 -> this.toString().hashCode()

            else -> super.hashCode()
        }
    }

    /**
     * The !! throws for anonymous subclasses, whose KClass.simpleName is null.
     */
    override fun toString(): String {
        return when (kind) {
            14 -> this::class.simpleName!!

            else -> super.toString()
        }
    }

    companion object {
        const val DEFAULT_CODE_B: Int = 0

        const val DEFAULT_CODE_C: Int = 0

        @JvmField
        var cachedHolder: t0.f_2? = null

        const val DEFAULT_LEVEL: Int = 0

        /**
         * Calls block at once on the current thread with the arguments in swapped order, receiver
         * first and coroutine second, and returns its result unchanged.
         */
        @JvmStatic
        fun runUndispatched(coroutine: Fa.o_2, receiver: Fa.o_2, block: (Fa.o_2, Fa.o_2) -> Any?): Any? {
            return block(receiver, coroutine)
        }

        /**
         * The first argument is always printed as <dict>, and each later one goes through the
         * transform joined by ", ". The return type Nothing means the final call never returns
         * normally.
         */
        @JvmStatic
        fun throwDictError(name: String, message: String, args: List<Any?>): Nothing {
            val parameterNames =
                args.subList(1, args.size).joinToString(
                    prefix = "$name(<dict>, ",
                    postfix = ")",
                    transform = h9.c_2.m,
                )
            ob.l_2.M(parameterNames, message, null)
        }

        /**
         * Only a Result holding a failure rethrows; a successful Result or any non-Result value
         * passes silently. Pairs with createFailure.
         */
        @JvmStatic
        fun throwIfFailed(value: Any?) {
            if (value is Result<*>) {
                value.exceptionOrNull()?.let { throw it }
            }
        }

        /**
         * A null value writes nothing, not even a header, so the field is simply absent. Header,
         * payload and then finishWrite must run in this order, because finishWrite measures from
         * the position writeHeader returned.
         */
        @JvmStatic
        fun writeOptionalBundle(parcel: Parcel, fieldId: Int, value: Bundle?) {
            if (value != null) {
                val headerPosition = writeHeader(parcel, fieldId)
                parcel.writeBundle(value)
                finishWrite(parcel, headerPosition)
            }
        }

        @JvmStatic
        fun writeOptionalBinder(parcel: Parcel, fieldId: Int, value: IBinder?) {
            if (value != null) {
                val headerPosition = writeHeader(parcel, fieldId)
                parcel.writeStrongBinder(value)
                finishWrite(parcel, headerPosition)
            }
        }

        /**
         * Fixed-size field: the 8-byte length travels in the header int itself, so no placeholder
         * or finishWrite is needed.
         */
        @JvmStatic
        fun writeOptionalLong(parcel: Parcel, fieldId: Int, value: Long?) {
            if (value != null) {
                writeSizedHeader(parcel, fieldId, 8)
                parcel.writeLong(value)
            }
        }

        /**
         * flags is forwarded to the value's own writeToParcel unchanged.
         */
        @JvmStatic
        fun writeOptionalParcelable(
            parcel: Parcel,
            fieldId: Int,
            value: Parcelable?,
            flags: Int,
        ) {
            if (value != null) {
                val headerPosition = writeHeader(parcel, fieldId)
                value.writeToParcel(parcel, flags)
                finishWrite(parcel, headerPosition)
            }
        }

        @JvmStatic
        fun writeOptionalString(parcel: Parcel, fieldId: Int, value: String?) {
            if (value != null) {
                val headerPosition = writeHeader(parcel, fieldId)
                parcel.writeString(value)
                finishWrite(parcel, headerPosition)
            }
        }

        @JvmStatic
        fun writeOptionalStringList(parcel: Parcel, fieldId: Int, value: List<String>?) {
            if (value != null) {
                val headerPosition = writeHeader(parcel, fieldId)
                parcel.writeStringList(value)
                finishWrite(parcel, headerPosition)
            }
        }

        /**
         * Layout: the element count, then for each element either a 0 int for null or a size int
         * followed by that element's bytes.
         */
        @JvmStatic
        fun writeParcelableArray(
            parcel: Parcel,
            fieldId: Int,
            array: Array<Parcelable?>?,
            flags: Int,
        ) {
            if (array != null) {
                val headerPosition = writeHeader(parcel, fieldId)
                val arrayLength = array.size
                parcel.writeInt(arrayLength)

                for (i in 0 until arrayLength) {
                    val item = array[i]
                    if (item == null) {
                        parcel.writeInt(0)
                    } else {
                        // The slot is first written as 1, then after the element is written the
                        // code rewinds and overwrites it with the element's byte length. An
                        // element of 12 bytes therefore ends up as the int 12 followed by its 12
                        // bytes.
                        val startDataPosition = parcel.dataPosition()
                        parcel.writeInt(1)
                        val startContentPosition = parcel.dataPosition()
                        item.writeToParcel(parcel, flags)
                        val endPosition = parcel.dataPosition()
                        parcel.setDataPosition(startDataPosition)
                        parcel.writeInt(endPosition - startContentPosition)
                        // Restores the end position so the next element appends after this one
                        // rather than overwriting it.
                        parcel.setDataPosition(endPosition)
                    }
                }

                finishWrite(parcel, headerPosition)
            }
        }

        /**
         * Same element layout as writeParcelableArray, except that every element is written with
         * flags 0.
         */
        @JvmStatic
        fun writeParcelableList(parcel: Parcel, fieldId: Int, list: List<Parcelable?>?) {
            if (list != null) {
                val headerPosition = writeHeader(parcel, fieldId)
                val listSize = list.size
                parcel.writeInt(listSize)

                for (i in 0 until listSize) {
                    val item = list[i]
                    if (item == null) {
                        parcel.writeInt(0)
                    } else {
                        val startDataPosition = parcel.dataPosition()
                        parcel.writeInt(1)
                        val startContentPosition = parcel.dataPosition()
                        item.writeToParcel(parcel, 0)
                        val endPosition = parcel.dataPosition()
                        parcel.setDataPosition(startDataPosition)
                        parcel.writeInt(endPosition - startContentPosition)
                        parcel.setDataPosition(endPosition)
                    }
                }

                finishWrite(parcel, headerPosition)
            }
        }

        // Writes the field header with a size placeholder that finishWrite fills in later.
        @JvmStatic
        fun writeHeader(parcel: Parcel, fieldId: Int): Int {
            // The upper 16 bits set to 0xffff distinguish this from writeSizedHeader. fieldId must
            // fit in 16 bits, since any higher bits merge into the marker.
            parcel.writeInt(fieldId or 0xffff0000.toInt())
            parcel.writeInt(0)
            // The returned payload start lies exactly 4 bytes after the placeholder, which
            // finishWrite depends on.
            return parcel.dataPosition()
        }

        /**
         * Checks run in a fixed order: null bundle, non-zero response code, missing keys, then
         * each of the three lists being null. Each failure returns its own int code, and 1 with
         * C_2.h comes back only when all checks pass. Only the response-code failure carries the
         * built BillingResult; the other failures carry C_2.g.
         */
        @JvmStatic
        fun parseBillingResult(bundle: Bundle?, tag: String): com.android.billingclient.api.v_2 {
            val placeholder = com.android.billingclient.api.C_2.g

            if (bundle == null) {
                q0_2.g("BillingClient", tag + " got null owned items list")
                return com.android.billingclient.api.v_2(54, placeholder)
            }

            val response = q0_2.a(bundle, "BillingClient")
            val debugMessage = q0_2.e(bundle, "BillingClient")
            val resultBuilder =
                com.android.billingclient.api.BillingResult.newBuilder()
                    .setResponseCode(response)
                    .setDebugMessage(debugMessage)
            val result = resultBuilder.build()

            // Any non-zero response stops here, before the keys or lists are looked at.
            if (response != 0) {
                q0_2.g("BillingClient", tag + " failed. Response code: " + response)
                return com.android.billingclient.api.v_2(23, result)
            }

            // containsKey is checked separately because getStringArrayList returns null both for
            // an absent key and for a stored null. The checks below catch keys that are present
            // but null.
            if (!bundle.containsKey("INAPP_PURCHASE_ITEM_LIST")
                || !bundle.containsKey("INAPP_PURCHASE_DATA_LIST")
                || !bundle.containsKey("INAPP_DATA_SIGNATURE_LIST")
            ) {
                q0_2.g("BillingClient", "Bundle returned from $tag doesn't contain required fields.")
                return com.android.billingclient.api.v_2(55, placeholder)
            }

            // The list contents are never examined; only their presence affects the result.
            val list1 = bundle.getStringArrayList("INAPP_PURCHASE_ITEM_LIST")
            val list2 = bundle.getStringArrayList("INAPP_PURCHASE_DATA_LIST")
            val list3 = bundle.getStringArrayList("INAPP_DATA_SIGNATURE_LIST")

            if (list1 == null) {
                q0_2.g("BillingClient", "Bundle returned from $tag contains null SKUs list.")
                return com.android.billingclient.api.v_2(56, placeholder)
            }

            if (list2 == null) {
                q0_2.g("BillingClient", "Bundle returned from $tag contains null purchases list.")
                return com.android.billingclient.api.v_2(57, placeholder)
            }

            if (list3 == null) {
                q0_2.g(
                    "BillingClient",
                    "Bundle returned from $tag contains null signatures list.",
                )
                return com.android.billingclient.api.v_2(58, placeholder)
            }

            return com.android.billingclient.api.v_2(1, com.android.billingclient.api.C_2.h)
        }

        /**
         * Valid only for 0 <= index < size; for example, index 3 with size 3 reports "must be less
         * than size (3)". A negative size is noticed only when the index falls outside the range.
         * A non-negative index with size -1 then throws IllegalArgumentException instead of
         * IndexOutOfBoundsException.
         */
        @JvmStatic
        fun checkIndex(index: Int, size: Int) {
            if (index !in 0..<size) {
                val message =
                    if (index < 0) {
                        "index ($index) must not be negative"
                    } else if (size < 0) {
                        throw IllegalArgumentException("negative size: $size")
                    } else {
                        "index ($index) must be less than size ($size)"
                    }
                throw java.lang.IndexOutOfBoundsException(message)
            }
        }

        /**
         * Steps back to the placeholder 4 bytes before headerPosition, stores the payload length
         * and restores the end position. For example, a payload starting at 20 and ending at 52
         * writes 32 at position 16.
         */
        @JvmStatic
        fun finishWrite(parcel: Parcel, headerPosition: Int) {
            val endPosition = parcel.dataPosition()
            parcel.setDataPosition(headerPosition - 4)
            parcel.writeInt(endPosition - headerPosition)
            parcel.setDataPosition(endPosition)
        }

        /**
         * Valid when 0 <= start <= end <= size, so start == end passes as an empty range. For
         * start 2, end 1 and size 5, both indices lie in 0..5, so the message reports end less
         * than start.
         */
        @JvmStatic
        fun checkRange(startIndex: Int, endIndex: Int, size: Int) {
            if (startIndex < 0 || endIndex < startIndex || endIndex > size) {
                val message =
                    when {
                        startIndex !in 0..size -> formatIndexError(startIndex, size, "start index")
                        endIndex !in 0..size -> formatIndexError(endIndex, size, "end index")
                        else -> "end index ($endIndex) must not be less than start index ($startIndex)"
                    }
                throw java.lang.IndexOutOfBoundsException(message)
            }
        }

        /**
         * Packs dataSize into the upper 16 bits beside fieldId, so sizes must stay below 65536. A
         * size of 0xffff would give the same upper half as writeHeader's marker.
         */
        @JvmStatic
        fun writeSizedHeader(parcel: Parcel, fieldId: Int, dataSize: Int) {
            parcel.writeInt(fieldId or (dataSize shl 16))
        }

        /**
         * Used for range endpoints, which may equal size, hence "greater than" here where
         * checkIndex says "less than".
         */
        @JvmStatic
        fun formatIndexError(index: Int, size: Int, label: String): String {
            return when {
                index < 0 -> "$label ($index) must not be negative"
                size < 0 -> throw IllegalArgumentException("negative size: $size")
                else -> "$label ($index) must not be greater than size ($size)"
            }
        }

        /**
         * Draws nothing for a null state. When connected, Close sits at the start and Disconnect
         * at the end; otherwise Reconnect sits at the start and Close at the end. The close_button
         * tag stays the same in both layouts, so UI tests find it either way.
         */
        @JvmStatic
        @Composable
        fun ConnectionActionsRow(
            modifier: Modifier,
            connectionState: ConnectionState?,
            onClose: () -> Unit,
            onReconnect: () -> Unit,
            onDisconnect: () -> Unit,
        ) {
            if (connectionState != null) {
                Row(modifier) {
                    if (connectionState.isConnected) {
                        s1_2.i(onClose, Modifier.semantics { testTag = "close_button" }) {
                            Text("Close")
                        }
                        // The weighted Spacer takes all leftover width and pushes the second
                        // button to the row's end.
                        Spacer(Modifier.weight(1.0f))
                        s1_2.b(onDisconnect, Modifier.semantics { testTag = "disconnect_button" }) {
                            Text("Disconnect")
                        }
                    } else {
                        s1_2.i(onReconnect, Modifier.semantics { testTag = "reconnect_button" }) {
                            Text("Reconnect")
                        }
                        Spacer(Modifier.weight(1.0f))
                        s1_2.i(onClose, Modifier.semantics { testTag = "close_button" }) {
                            Text("Close")
                        }
                    }
                }
            }
        }

        @JvmStatic
        @Composable
        fun TerminalItemRow(terminalItem: TerminalItem) {
            Row(Modifier.padding(horizontal = 8.dp)) {
                // Splits the formatted time at its last colon into the part through the colon, the
                // next two characters and the remainder. A text such as "12:34:56.789" gives
                // "12:34:", "56" and ".789", and the last two parts get bodyMedium's font size.
                // With no colon the head is empty. If fewer than two characters follow the split
                // point, substring throws StringIndexOutOfBoundsException.
                val timeText =
                    buildAnnotatedString {
                        val color = MaterialTheme.colorScheme.onBackground
                        val text = vb.n_2.e(terminalItem.time)
                        val separatorIndex = text.lastIndexOf(':')
                        val secondsStart = separatorIndex + 1
                        val head = text.substring(0, secondsStart)
                        val secondsEnd = separatorIndex + 3
                        val seconds = text.substring(secondsStart, secondsEnd)
                        val rest = text.substring(secondsEnd, text.length)
                        withStyle(SpanStyle(color = color)) {
                            append(head)
                        }
                        withStyle(SpanStyle(color = color, fontSize = MaterialTheme.typography.bodyMedium.fontSize)) {
                            append(seconds)
                            append(rest)
                        }
                    }
                Text(timeText)
                Spacer(c_2.m(Modifier, 8.dp))
                // weight(1f) lets the data text fill the width left after the time and the spacer.
                val textModifier = Modifier.weight(1.0f)
                Text(
                    buildAnnotatedString {
                        append(terminalItem.data)
                        Spacer(c_2.c(Modifier, 8.dp))
                    },
                    textModifier,
                )
            }
        }

        /**
         * Every emission of eventFlow triggers a check. If notifications are already enabled,
         * onGranted runs at once. From Android 13 (TIRAMISU, API 33), where POST_NOTIFICATIONS is
         * a runtime permission, an in-app dialog is shown before the system request. On older
         * versions a settings dialog appears instead.
         */
        @JvmStatic
        @Composable
        fun NotificationPermissionEffect(
            eventFlow: Flow<Any?>,
            onDenied: () -> Unit = {},
            onGranted: () -> Unit,
        ) {
            val context = LocalContext.current
            // Only a grant calls onGranted; a denial does nothing here, so onDenied fires only
            // from the settings dialog's Cancel.
            val permissionLauncher =
                rememberLauncherForActivityResult(h.a_2(2)) { granted: Boolean ->
                    if (granted) {
                        onGranted()
                    }
                }
            val settingsDialogVisible = remember { mutableStateOf(false) }
            val hideSettingsDialog = { settingsDialogVisible.value = false }
            val showSettingsDialog = { settingsDialogVisible.value = true }
            val permissionDialogVisible = remember { mutableStateOf(false) }
            // Remembered so the system service is looked up once for this composition rather than
            // on every recomposition.
            val manager = remember { context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager }
            // Keyed on eventFlow, so passing a new flow instance cancels the old collector and
            // starts a new one.
            LaunchedEffect(eventFlow) {
                eventFlow.collect {
                    when {
                        manager.areNotificationsEnabled() -> onGranted()
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> permissionDialogVisible.value = true
                        else -> showSettingsDialog()
                    }
                }
            }
            // Allow hides this dialog before launching the request, so it is not left open behind
            // the system prompt.
            u0_2.a(permissionDialogVisible.value, { permissionDialogVisible.value = false }) {
                s1_2.i({
                    permissionDialogVisible.value = false
                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }) {
                    Text("Allow")
                }
            }
            ob.d_2.j(Da.l_2(9, O2.i_2(eventFlow, 2)), null, null)
            u0_2.a(settingsDialogVisible.value, hideSettingsDialog) {
                s1_2.i({
                    hideSettingsDialog()
                    onDenied()
                }) {
                    Text("Cancel")
                }
            }
        }

        /**
         * Shows one button per count, with the entry at dividerIndex in brackets. For example,
         * counts [3, 5] with dividerIndex 1 show "3" and "[5]". A click reports the index, not the
         * count, and the caller owns dividerIndex and must pass the new value back for the
         * brackets to move.
         */
        @JvmStatic
        @Composable
        fun AfterDividerCharsSurface(
            dividerIndex: Int,
            onDividerIndexChange: (Int) -> Unit,
            afterDividerCharsCounts: List<Int>,
        ) {
            Surface {
                Row {
                    afterDividerCharsCounts.forEachIndexed { index, count ->
                        s1_2.i({ onDividerIndexChange(index) }) {
                            Text(if (index == dividerIndex) "[$count]" else count.toString())
                        }
                    }
                }
            }
        }

        /**
         * State, timestamp and status text are read during composition, so changes to them
         * recompose this screen. The actions row reads connectionState.value again inside its
         * slot.
         */
        @JvmStatic
        @Composable
        fun ConnectionScreen(viewModel: ConnectionViewModel = hiltViewModel()) {
            S7.b_2.b(false, { viewModel.onCloseClick() })
            ob.d_2.j(viewModel.events, null, null)
            val connectionState = viewModel.connectionState
            val state = connectionState.value
            val timestamp = viewModel.timestamp.value
            val statusText = viewModel.statusText.value
            j6.f_2.d(state, statusText, timestamp, viewModel::onReconnectClick) {
                ConnectionActionsRow(
                    Modifier,
                    connectionState.value,
                    viewModel::onCloseClick,
                    viewModel::onReconnectClick,
                    viewModel::onDisconnectClick,
                )
            }
        }

        /**
         * Each value collected from viewModel.r sets the dialog visible; further values while it
         * is open keep it open. OK or dismissal hides it.
         */
        @JvmStatic
        @Composable
        fun EventDialog(viewModel: j5.v_2) {
            val dialogVisible = remember { mutableStateOf(false) }
            u0_2.a(dialogVisible.value, { dialogVisible.value = false }) {
                s1_2.i({ dialogVisible.value = false }) {
                    Text("OK")
                }
            }
            // Keyed on viewModel.r, so collection restarts only when that object changes.
            LaunchedEffect(viewModel.r) {
                viewModel.r.collect {
                    dialogVisible.value = true
                }
            }
        }

        /**
         * isConnected and isOn start as false until their flows emit, so the switch first shows
         * off and disabled. Toggles go straight to onStateChange, and the checked state follows
         * isOn rather than the tap itself.
         */
        @JvmStatic
        @Composable
        fun SceneItem(
            modifier: Modifier = Modifier,
            sceneUI: SceneUi,
            selected: Boolean,
            onSelect: () -> Unit,
            onClick: () -> Unit,
            onStateChange: (Boolean) -> Unit,
        ) {
            val itemHeight = K4.L_2.d.current.value.a
            val isConnected = sceneUI.isConnected.collectAsState(false)
            val isOn = sceneUI.isOn.collectAsState(false)
            val itemModifier = c_2.i(modifier, itemHeight)
            val isActive = sceneUI.isActive.value
            // Disconnected is built with null each time the scene is not connected.
            val connectionState = if (isConnected.value) Connected else Disconnected(null)
            D4.S_2.k(
                itemModifier,
                isActive,
                selected,
                connectionState = connectionState,
                onSelect = onSelect,
                onClick = onClick,
            ) {
                Switch(
                    checked = isOn.value,
                    onCheckedChange = onStateChange,
                    enabled = isConnected.value,
                )
            }
        }

        @JvmStatic
        @Composable
        fun NavigationTopBar(title: String, onNavigationClick: () -> Unit) {
            x0.c_2.a(
                title,
                { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) },
                null,
                onNavigationClick,
            )
        }

        /**
         * args[0] is the dict, args[1] up to the second-to-last element are nested keys, and the
         * last element is the property name. A step whose value is not a JSONObject silently
         * becomes null, and the next step's !! then fails. For example, with [obj, "a", "b"] where
         * obj.a is a number, the error names "b", not "a".
         */
        @JvmStatic
        fun getDictValue(name: String, args: List<Any?>): Any {
            var dict = args.first() as JSONObject?
            for (i in 1 until args.size - 1) {
                val key = args[i] as String
                runCatching {
                    dict = dict!!.opt(key) as? JSONObject
                }.onFailure {
                    throwDictError(name, "Missing property \"$key\" in the dict.", args)
                }
            }
            val propName = args.last() as String
            // JSONObject.get throws JSONException for a missing key. That exception and a null
            // dict's NullPointerException both turn into a dict error, while a key holding
            // JSONObject.NULL is returned as is.
            return runCatching { dict!!.get(propName) }.getOrElse {
                throwDictError(name, "Missing property \"$propName\" in the dict.", args)
            }
        }

        /**
         * Does nothing unless view is an o9.d_2 and items is non-null. The cast to List<Y_2> is
         * unchecked, so a wrong element type fails only when that element is used.
         */
        @JvmStatic
        fun observeItems(view: View, items: List<*>?, resolver: F9.h_2, callback: (Any?) -> Unit) {
            if (view is o9.d_2 && items != null) {
                for (item in items as List<Y_2>) {
                    item.b.c(resolver, callback)
                }
            }
        }

        /**
         * A null list gives an empty list, and a non-Boolean result from the predicate call throws
         * ClassCastException.
         */
        @JvmStatic
        fun filterItems(items: List<*>?, resolver: F9.h_2): List<*> {
            return items?.filter { (it as Y_2).b.a(resolver) as Boolean } ?: emptyList<Any?>()
        }

        /**
         * Int, Double and BigDecimal all report as "Number". Other types fall back to the Java
         * simple name, so a Long value reports "Long".
         */
        @JvmStatic
        fun throwIncorrectValueType(name: String, args: List<Any?>, expectedType: g9.m_2, value: Any): Nothing {
            val actualType =
                if (value is Int || value is Double || value is BigDecimal) {
                    "Number"
                } else if (value is JSONObject) {
                    "Dict"
                } else if (value is JSONArray) {
                    "Array"
                } else {
                    value.javaClass.simpleName
                }
            throwDictError(name, "Incorrect value type: expected " + expectedType.b + ", got " + actualType + ".", args)
        }

        @JvmStatic
        fun addPointerInputChange(tracker: A0.c_2, event: z0.o_2) {
            tracker.addPointerInputChange(event)
        }

        /**
         * Returns the failed Result boxed as Any, in the shape that throwIfFailed recognizes and
         * rethrows.
         */
        @JvmStatic
        fun createFailure(exception: Throwable): Any {
            return Result.failure<Any?>(exception)
        }

        /**
         * Each call constructs a new WorkManagerImpl from the given context and configuration.
         */
        @JvmStatic
        fun createWorkManager(context: Context, configuration: C2.b_2): D2.v_2 {
            return androidx.work.impl.WorkManagerImpl(context, configuration)
        }

        /**
         * Only Ma.M formats contribute, and any other subtype is ignored.
         */
        @JvmStatic
        fun appendFormat(builder: Ma.d_2, format: Ma.a_2) {
            if (format is Ma.M) {
                builder.v(format.a)
            }
        }

        /**
         * Loops over first.size, so second must be at least as long or an
         * ArrayIndexOutOfBoundsException follows; any extra elements of second are ignored.
         */
        @JvmStatic
        fun dot(first: FloatArray, second: FloatArray): Float {
            val length = first.size
            var result = 0.0f
            for (i in 0 until length) {
                result += first[i] * second[i]
            }
            return result
        }

        /**
         * Uses the same path layout as getDictValue. When dictFirst is false the dict is args[1]
         * and the keys start at args[2]. A missing or non-object intermediate step returns
         * fallback instead of throwing. If only the final key is absent, opt returns null rather
         * than fallback.
         */
        @JvmStatic
        fun findOptionalValue(args: List<Any?>, fallback: Any?, dictFirst: Boolean): Any? {
            var index = if (!dictFirst) 1 else 0
            var dict = args[index] as? JSONObject ?: return fallback
            index++
            val lastIndex = args.size - 1
            while (index < lastIndex) {
                dict = dict.optJSONObject(args[index] as String) ?: return fallback
                index++
            }
            return dict.opt(args.last() as String)
        }

        @JvmStatic
        fun M2.h_2.executeAsync(debugTag: String, block: () -> Any?): g1.k_2 {
            return O7.a_2.I(A7.c_2(this, debugTag, block, 3))
        }

        // Maps weight and style to the Typeface style constants (NORMAL, BOLD, ITALIC, BOLD_ITALIC).
        @JvmStatic
        fun getTypefaceStyle(fontWeight: T0.z_2, fontStyle: Int): Int {
            // W600 and heavier count as bold, so W500 stays regular. W700 with italic gives 3.
            val isBold = fontWeight >= androidx.compose.ui.text.font.FontWeight.W600
            val isItalic = T0.v_2.a(fontStyle, 1)
            var style = 0
            if (isItalic && isBold) {
                style = 3
            } else if (isBold) {
                style = 1
            } else if (isItalic) {
                style = 2
            }
            return style
        }

        @JvmStatic
        fun R8.c_2.getBitmap(cacheKeyNamespace: j6.h_2, vararg keys: Any?): Bitmap {
            // ARGB_8888 uses 4 bytes per pixel, so a 1080x1920 canvas costs about 8.3 MB per call,
            // and the new bitmap starts blank.
            val bitmap = Bitmap.createBitmap((d as Canvas).width, (d as Canvas).height, Bitmap.Config.ARGB_8888)
            return bitmap
        }

        /**
         * CoroutineStart.DEFAULT schedules the block right away on the context's dispatcher.
         */
        @JvmStatic
        fun launchFuture(context: CoroutineContext, block: suspend CoroutineScope.() -> Any?): g1.k_2 {
            val start = CoroutineStart.DEFAULT
            return O7.a_2.I(A7.c_2(context, start, block))
        }

        /**
         * Only ancestors are checked, never the view itself, and the walk stops at the first
         * parent that is not a ViewGroup. It returns true as soon as an ancestor holds Boolean
         * true under the tag id; a tag of another type counts as false.
         */
        @JvmStatic
        fun hasFlaggedParent(view: View): Boolean {
            val parent = view.parent as? ViewGroup ?: return false
            val flag = parent.getTag(2131361912) as? Boolean
            return (flag ?: false) || hasFlaggedParent(parent)
        }

        // Least-squares polynomial fit (degree at most 2) using a QR decomposition.
        @JvmStatic
        fun polyFitLeastSquares(x: FloatArray, y: FloatArray, sampleCount: Int, coefficients: FloatArray) {
            // If this call returns with sampleCount 0, degree becomes -1, every array is empty and
            // no coefficient is written.
            if (sampleCount == 0) {
                ob.d_2.J("At least one point must be provided")
            }
            // Capping the degree at sampleCount - 1 means 1 point fits a constant, 2 points a
            // line, and 3 or more a parabola.
            var degree = 2
            if (2 >= sampleCount) {
                degree = sampleCount - 1
            }
            val termCount = degree + 1
            // Row i of a holds x to the power i for every sample, so x = 2 contributes 1, 2 and 4
            // across rows 0 to 2.
            val a = Array(termCount) { FloatArray(sampleCount) }
            for (h in 0 until sampleCount) {
                a[0][h] = 1.0f
                for (i in 1 until termCount) {
                    a[i][h] = a[i - 1][h] * x[h]
                }
            }
            val q = Array(termCount) { FloatArray(sampleCount) }
            val r = Array(termCount) { FloatArray(termCount) }
            // Gram-Schmidt: each row copied from a loses its projection onto every earlier
            // normalized row, and each projection is taken from the already-reduced row.
            for (j in 0 until termCount) {
                val qRow = q[j]
                a[j].copyInto(qRow, 0, 0, sampleCount)
                for (i in 0 until j) {
                    val previousRow = q[i]
                    val projection = dot(qRow, previousRow)
                    for (h in 0 until sampleCount) {
                        qRow[h] -= previousRow[h] * projection
                    }
                }
                var norm = sqrt(dot(qRow, qRow))
                // The 1e-6 floor avoids dividing by zero when columns are dependent. For example,
                // identical x values make row 1 a multiple of row 0 and leave a near-zero
                // residual.
                if (norm < 1e-06f) {
                    norm = 1e-06f
                }
                val inverseNorm = 1.0f / norm
                for (h in 0 until sampleCount) {
                    qRow[h] *= inverseNorm
                }
                val rRow = r[j]
                for (i in 0 until termCount) {
                    // r is upper triangular, with r[j][i] = q_j · a_i for i >= j and zero below
                    // the diagonal.
                    rRow[i] = if (i < j) 0.0f else dot(qRow, a[i])
                }
            }
            // Back substitution from the highest degree down solves R c = Q^T y. coefficients
            // needs degree + 1 slots, and any slots above that are left untouched. Points (0,1)
            // and (1,3) give 1 and 2, i.e. y = 1 + 2x.
            for (i in degree downTo 0) {
                var value = dot(q[i], y)
                val rRow = r[i]
                var j = degree
                while (j > i) {
                    value -= rRow[j] * coefficients[j]
                    j--
                }
                coefficients[i] = value / rRow[i]
            }
        }

        @JvmStatic
        fun spacePaddedNumberFormat(
            minDigits: Int?,
            maxDigits: Int?,
            spacePadding: Int?,
            setter: Qa.a_2,
            name: String,
            withMinus: Boolean,
        ): Qa.q_2 {
            // All lengths here include the minus sign when withMinus is set, and a missing
            // maxDigits means no upper limit.
            var minLength = (minDigits ?: 1) + (if (withMinus) 1 else 0)
            val maxLength =
                if (maxDigits != null) {
                    if (withMinus) maxDigits + 1 else maxDigits
                } else {
                    Int.MAX_VALUE
                }
            val padding = spacePadding ?: 0
            val paddedLength = min(maxLength, padding)
            // Returns the unpadded format when the minimum width already reaches the padding and
            // the padding does not exceed the maximum.
            if (minLength >= paddedLength && padding <= maxLength) {
                return numberFormat(withMinus, setter, name, minLength, maxLength)
            }
            // Starts from exactly minLength characters. Each loop step pairs a number one
            // character longer with a single space followed by the previous format. For minDigits
            // 1, padding 3 and no minus, the loop runs for lengths 2 and 3.
            var format = numberFormat(withMinus, setter, name, minLength, minLength)
            while (minLength < paddedLength) {
                minLength++
                val longer = numberFormat(withMinus, setter, name, minLength, minLength)
                val space = listOf(Qa.s_2(" "))
                val alternatives = listOf(longer, x0.c_2.Q(listOf(Qa.q_2(space, emptyList<Any>()), format)))
                format = Qa.q_2(emptyList<Any>(), alternatives)
            }
            // Padding beyond the maximum length is covered by a fixed run of padding - maxLength
            // spaces placed in front.
            if (padding > maxLength) {
                val spaces = va.p_2.n(padding - maxLength, " ")
                val spacing = listOf(Qa.s_2(spaces))
                format = x0.c_2.Q(listOf(Qa.q_2(spacing, emptyList<Any>()), format))
            } else if (padding != maxLength) {
                val alternatives = listOf(numberFormat(withMinus, setter, name, padding + 1, maxLength), format)
                format = Qa.q_2(emptyList<Any>(), alternatives)
            }
            return format
        }

        @JvmStatic
        fun numberFormat(withMinus: Boolean, setter: Qa.a_2, name: String, minLength: Int, maxLength: Int): Qa.q_2 {
            // check throws IllegalStateException unless at least one digit fits after the optional
            // minus.
            check(maxLength >= (if (withMinus) 1 else 0) + 1)
            val structures =
                buildList<Any> {
                    if (withMinus) {
                        add(Qa.s_2("-"))
                    }
                    // The digit structure gets both lengths minus one when a minus is present. For
                    // example, withMinus with lengths 3..5 gives "-" followed by 2 to 4 digits.
                    add(
                        Qa.j(
                            listOf(
                                Qa.z_2(
                                    minLength - (if (withMinus) 1 else 0),
                                    maxLength - (if (withMinus) 1 else 0),
                                    setter,
                                    name,
                                    withMinus,
                                ),
                            ),
                        ),
                    )
                }
            return Qa.q_2(structures, emptyList<Any>())
        }
    }
}
