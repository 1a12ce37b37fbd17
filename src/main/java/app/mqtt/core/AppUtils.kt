/*
 * Gathers top-level helpers: a Compose image that paints a Painter over a Layout with no children,
 * reading a whole stream into chunks held in an ArrayDeque that concatChunks then joins, posting
 * of push notifications, and conversion of parsed JSON values into typed properties. The helpers
 * share no state. Only readAllBytes depends on another helper: it passes its chunk deque and byte
 * count to concatChunks when the stream ends or the size limit is reached.
 */
package app.mqtt.core

import android.Manifest
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.mqtt.NotificationHelper
import app.notification.PushNotificationData
import com.solderen.mqttclient.R
import com.solderen.mqttclient.presentation.screen.host.MainActivity
import java.io.IOException
import java.util.ArrayDeque
import kotlin.math.min
import app.logging.AppLogger
import payload.ArrayJsonValue
import payload.BoolJsonValue
import payload.DoubleJsonValue
import payload.IntJsonValue
import payload.JsonValue
import payload.LongJsonValue
import payload.ObjectJsonValue
import payload.StringJsonValue
import payload.UriJsonValue
import property.ArrayProperty
import property.BoolProperty
import property.DoubleProperty
import property.IntProperty
import property.LongProperty
import property.ObjectProperty
import property.Property
import property.StringProperty
import property.UriProperty
import streams.ReadableStream

/**
 * Paints the painter through the paint modifier over a Layout that has no children, so the size
 * comes from ImageMeasurePolicy and the incoming constraints alone.
 */
@Composable
fun AsyncImage(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1.0f
) {
    // Accessibility semantics are added only when a description is given; with null, the image has
    // neither a description nor the Image role.
    val semantics = if (contentDescription != null) {
        Modifier.semantics {
            this.contentDescription = contentDescription
            this.role = Role.Image
        }
    } else Modifier

    // The passed modifier comes first; alignment, scale and alpha are applied when painting.
    Layout(
        modifier = modifier
            .then(semantics)
            .clipToBounds()
            .paint(
                painter,
                alignment = alignment,
                contentScale = contentScale,
                alpha = alpha,
            ),
        measurePolicy = ImageMeasurePolicy
    )
}


/**
 * Joins the first totalLength bytes spread across the deque's chunks into one array, removing each
 * chunk it reads. The chunks together must hold at least totalLength bytes, or remove() throws
 * NoSuchElementException. Example: chunks of 128 and 512 bytes with totalLength 300 copy all 128
 * bytes, then 172 bytes of the second chunk at offset 128.
 */
fun ArrayDeque<ByteArray>.concatChunks(totalLength: Int): ByteArray {
    if (isEmpty()) {
        return ByteArray(0)
    }

    val firstChunk = remove()
    // A first chunk of exactly the requested size is returned as is, without copying.
    if (firstChunk.size == totalLength) {
        return firstChunk
    }
    var remaining = totalLength - firstChunk.size
    // copyOf pads with zeros or truncates; when the first chunk is longer than totalLength,
    // remaining goes negative and the loop is skipped, e.g. totalLength 0 with one 128-byte chunk
    // gives an empty array.
    val result = firstChunk.copyOf(totalLength)
    while (remaining > 0) {
        val chunk = remove()
        val chunkLength = min(remaining, chunk.size)
        chunk.copyInto(result, destinationOffset = totalLength - remaining, endIndex = chunkLength)
        remaining -= chunkLength
    }
    return result
}

/**
 * Reads the stream to its end into chunks of growing size and joins them, accepting at most
 * Int.MAX_VALUE - 8 bytes. The first chunk is 128 bytes, because highestOneBit(0) * 2 is 0 and is
 * raised to the lower bound. Later chunks grow 4x below 4096 and 2x from there: 128, 512, 2048,
 * 8192, 16384. Each buffer is queued before it is filled, so the last one may be only partly used;
 * len counts only bytes actually read.
 */
@Throws(IOException::class)
fun ReadableStream.readAllBytes(): ByteArray {
    // Upper bound for the size of a single chunk.
    val bufSize = 8 shl 10

    // A place to accumulate bytes.
    val chunks = ArrayDeque<ByteArray>(20)

    // The size of the next chunk to allocate.
    var lastAllocatedBytes = (Integer.highestOneBit(0) * 2).coerceIn(
        128,
        bufSize
    )

    // The number of read bytes.
    var len = 0

    while (len < Int.MAX_VALUE - 8) {
        // Clamping each buffer keeps len from ever passing Int.MAX_VALUE - 8.
        val readLen = min(lastAllocatedBytes, Int.MAX_VALUE - 8 - len)
        val buf = ByteArray(readLen)
        chunks.add(buf)

        var j = 0
        while (j < readLen) {
            val bytesRead = read(buf, j, readLen - j)
            if (bytesRead == -1) {
                // At end of stream only the len bytes read so far are joined, which drops the
                // unused tail of the current buffer.
                return chunks.concatChunks(len)
            }
            j += bytesRead
            len += bytesRead
        }

        // Grow the next chunk, saturating at the Int range.
        val grown = lastAllocatedBytes.toLong() * (if (lastAllocatedBytes < 4096) 4 else 2)
        lastAllocatedBytes = grown.coerceIn(Int.MIN_VALUE.toLong(), Int.MAX_VALUE.toLong()).toInt()
    }

    // Verify this slow way, just one more byte.
    if (read() != -1) {
        // Reached only after Int.MAX_VALUE - 8 bytes were read; any further byte means the data
        // cannot fit in one array.
        throw OutOfMemoryError("input is too large to fit in a byte array")
    }
    // The stream ended exactly at the limit, so all of those bytes are returned.
    return chunks.concatChunks(Int.MAX_VALUE - 8)
}


/**
 * Posts a push notification that disappears when tapped; tapping opens MainActivity with the
 * notification's URI as intent data. Posting needs the POST_NOTIFICATIONS grant. Without the
 * grant, or if notify throws, the failure is only logged and never reaches the caller.
 */
fun Context.showNotification(notification: PushNotificationData) {
    val uri = notification.uri.toString()
    val intent = Intent("action", Uri.parse(uri), this, MainActivity::class.java)
    // From Android 12 a PendingIntent must declare its mutability, so FLAG_MUTABLE is added there;
    // FLAG_UPDATE_CURRENT makes a matching existing PendingIntent take the new intent's extras.
    val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
        PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    } else {
        PendingIntent.FLAG_UPDATE_CURRENT
    }

    // addNextIntentWithParentStack puts MainActivity's declared parent activities, if any, ahead
    // of it, so Back from the opened screen goes to the parent.
    val pendingIntent: PendingIntent? = TaskStackBuilder.create(this).run {
        addNextIntentWithParentStack(intent)
        getPendingIntent(0, flags)
    }

    val contentTitle = getString(R.string.push_title)
    val smallIcon = notification.smallIcon
    val notificationText = notification.notificationText
    val notificationChannelName = notification.notificationChannelName

    val notificationBuilder: NotificationCompat.Builder = NotificationHelper.buildNotification(
        this,
        notificationText,
        notificationChannelName,
        contentTitle,
        notificationChannelName,
        R.string.push_channel_description,
        smallIcon,
        pendingIntent,
        0x10
    ).apply {
        setAutoCancel(true)
        // PRIORITY_MAX orders the notification on versions without channels; from Android 8 the
        // channel's importance applies instead.
        setPriority(NotificationCompat.PRIORITY_MAX)
    }

    val notificaton = notificationBuilder.build()

    val manager = NotificationManagerCompat.from(this)
    val notifyPermission = Manifest.permission.POST_NOTIFICATIONS

    if (
        ContextCompat.checkSelfPermission(
            this,
            notifyPermission
        ) == PackageManager.PERMISSION_GRANTED
    ) {
        // Posting again with the same id replaces the notification already shown under that id.
        val id = notification.id
        AppLogger.logger.debug("notify notification.id=$id, n=$notificaton")
        runCatching {
            manager.notify(id, notificaton)
        }.exceptionOrNull()?.let {
            AppLogger.logger.error(it)
        }
    } else
        AppLogger.logger.error(RuntimeException("Not granted POST_NOTIFICATIONS!"))
}

/**
 * Maps each JSON value kind to the Property of the same kind, carrying over its key and value. The
 * when has no else branch, so any new JsonValue subtype needs its own case here before this
 * compiles.
 */
fun JsonValue.toProperty(): Property<*> {
    return when(this) {
        is BoolJsonValue -> {
            val key = data.key
            val value = data.value
            BoolProperty(key, value)
        }
        is IntJsonValue -> {
            val key = data.key
            val value = data.value
            IntProperty(key, value)
        }
        is LongJsonValue -> {
            val key = data.key
            val value = data.value
            LongProperty(key, value)
        }
        is DoubleJsonValue -> {
            val key = data.key
            val value = data.value
            DoubleProperty(key, value)
        }
        is StringJsonValue -> {
            val key = data.key
            val value = data.value
            StringProperty(key, value)
        }
        is UriJsonValue -> {
            val key = data.key
            val uri = data.value
            // Unlike the other cases, UriProperty receives the value first and the key second.
            UriProperty(uri, key)
        }
        is ObjectJsonValue -> {
            val key = data.key
            val value = data.value
            ObjectProperty(key, value)
        }
        is ArrayJsonValue -> {
            val key = data.key
            val value = data.value
            ArrayProperty(key, value)
        }
    }

}
