/*
 * Packs many unrelated helpers into one class: the constructor that is chosen sets kind and fills
 * primary and secondary with the collaborators that role needs, and each method casts those two
 * fields back to the types it expects. The roles include a Room insert that falls back to an
 * update on unique-constraint failures, a size-bounded bitmap cache that spills large bitmaps to a
 * weak cache, Compose slot-reuse limits, stack-trace trimming, Crashlytics cached-report handling,
 * a cached content-resolver flag lookup, Remote Config rollout state, a persisted installation
 * JSON file and paged or mapped flows. Most methods fail at their first cast when called on an
 * instance built for another kind, so each method must be paired with its matching constructor.
 */
package app.runtime

import kotlinx.coroutines.Dispatchers

import androidx.compose.ui.layout.SubcomposeSlotReusePolicy.SlotIdsSet as i0_2
import androidx.compose.ui.layout.SubcomposeSlotReusePolicy as j0_2

import G0.x1_2

import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.database.sqlite.SQLiteConstraintException
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.paging.Pager
import androidx.paging.PagingConfig
import kotlinx.coroutines.flow.flowOn

import coil.memory.MemoryCache

import com.google.android.gms.internal.measurement.D1_2
import com.google.android.gms.internal.measurement.F1_2
import coil.memory.WeakMemoryCache
import com.google.android.gms.internal.measurement.j2_2
import com.google.android.gms.internal.measurement.zzhd
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException

import flows.MappedFlow

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap

import org.json.JSONException
import org.json.JSONObject

import preferences.BrokerPreferences

import app.storage.BrokerRepository
import repository.WidgetPropertyDataRepository

import source.PageSourceFactory

open class UpsertAdapter : vb.a_2, A6.f_2, X2.f_2, j0_2, e7.a_2, z8.h_2 {

    // Selects which of the merged behaviours this instance provides.
    @JvmField
    val kind: Int

    /**
     * Main collaborator for the current kind; with the kind 19 constructor it starts null and
     * getInstallationFile fills it lazily with the File.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second collaborator or per-kind working state, such as the slot counts of kind 13 or the
     * lazy InputMethodManager of kind 0.
     */
    @JvmField
    var secondary: Any? = null

    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(kind: Int, secondary: Any?, primary: Any?, flag: Boolean) {
        this.kind = kind
        this.secondary = secondary
        this.primary = primary
    }

    constructor(context: Context, kind: Int) {
        this.kind = kind
        when (kind) {
            // Kind 11 keeps the Resources plus the package name that owns a fixed resource id,
            // which lets getStringResource look up string identifiers within that package.
            11 -> {
                com.google.android.gms.common.internal.Preconditions.checkNotNull(context)
                val resources = context.resources
                primary = resources
                secondary = resources.getResourcePackageName(2131755118)
            }
            else -> {
                // Any other kind builds l6.g_2 from the context and shares one l6.e_2 held in a
                // static field.
                val availability = S5.d_2.b
                primary = l6.g_2(context, availability)
                // Creation is guarded by the class lock, so concurrent callers get the same
                // instance, and it is built from the application context rather than from the
                // context passed in.
                secondary = synchronized(l6.e_2::class.java) {
                    if (l6.e_2.e == null) {
                        l6.e_2.e = l6.e_2(context.applicationContext)
                    }
                    l6.e_2.e
                }
            }
        }
    }

    constructor(primary: Any?, kind: Int, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    constructor() {
        kind = 8
        primary = LinkedHashMap<Any?, Any?>()
        secondary = LinkedHashMap<Any?, Any?>()
    }

    constructor(brokerRepo: BrokerRepository, preferences: BrokerPreferences) {
        kind = 6
        primary = brokerRepo
        secondary = preferences
    }

    constructor(widgetPropertyDataRepo: WidgetPropertyDataRepository) {
        kind = 7
        primary = widgetPropertyDataRepo
        // Kind 7 keeps the ten digits and the decimal point next to the repository.
        secondary = arrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '.')
    }

    constructor(strategies: Array<e7.a_2>) {
        kind = 16
        primary = strategies
        // Fallback trimmer that b applies when the first strategy leaves more than 1024 frames.
        secondary = a7.a_2(23)
    }

    constructor(maxSize: Int, cache: WeakMemoryCache) {
        kind = 12
        primary = cache
        // Kind 12 keeps a strong cache bounded by maxSize in secondary and the weak cache in
        // primary; c decides which of the two receives a bitmap.
        secondary = X2.d_2(maxSize, this)
    }

    constructor(view: View) {
        kind = 0
        primary = view
        // NONE mode skips locking, so the service is resolved on the first getInputMethodManager
        // call from the view's context as it is at that moment.
        secondary = lazy(LazyThreadSafetyMode.NONE) {
            (primary as View).context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        }
    }

    constructor(app: H6.g_2) {
        kind = 19
        secondary = app
    }

    constructor(index: Int, state: androidx.constraintlayout.core.parser.CLObject) {
        kind = 17
        primary = state
        // Index 0 maps to "top" and 1 to "bottom"; any other index is logged and falls back to
        // "top". The resulting name becomes the key that addAnchor writes under.
        val yAnchor = when (index) {
            0 -> "top"
            1 -> "bottom"
            else -> {
                Log.e("CCL", "horizontalAnchorIndexToAnchorName: Unknown horizontal index")
                "top"
            }
        }
        secondary = yAnchor
    }

    constructor(owner: androidx.compose.foundation.lazy.layout.z_2) {
        kind = 13
        primary = owner
        // Per-key slot counts that getSlotsToRetain rebuilds on each call.
        secondary = LinkedHashMap<Any?, Int>()
    }

    /**
     * Stores the list [anchor.a, edge name, margin, goneMargin] under the key held in secondary.
     * The order of the k calls fixes the positions in that list.
     */
    fun addAnchor(anchor: h1.e_2, margin: Float, goneMargin: Float) {
        // Same index-to-name mapping as the kind 17 constructor, so anchor.b = 1 gives "bottom"
        // and 5 logs an error and gives "top".
        val yAnchor = when (anchor.b) {
            0 -> "top"
            1 -> "bottom"
            else -> {
                Log.e("CCL", "horizontalAnchorIndexToAnchorName: Unknown horizontal index")
                "top"
            }
        }
        val attributes = androidx.constraintlayout.core.parser.CLArray(CharArray(0))
        attributes.add(androidx.constraintlayout.core.parser.CLString.from(anchor.a.toString()))
        attributes.add(androidx.constraintlayout.core.parser.CLString.from(yAnchor))
        attributes.add(androidx.constraintlayout.core.parser.CLNumber(margin))
        attributes.add(androidx.constraintlayout.core.parser.CLNumber(goneMargin))
        (this.primary as androidx.constraintlayout.core.parser.CLObject).put(this.secondary as String, attributes)
    }

    /**
     * Trim level 40 or higher calls p(-1); levels 10 through 19 call p with half of the cache's c
     * value, e.g. c = 6000 gives p(3000); every other level leaves the cache alone.
     */
    override fun o(extra: Int) {
        if (extra >= 40) {
            (this.secondary as X2.d_2).p(-1)
        } else if (extra in 10 until 20) {
            val cache1 = this.secondary as X2.d_2
            // c is read under the lock held in g, the same lock c uses when it reads b.
            val trimMaxSize = synchronized(cache1.g as j6.h_2) { cache1.c }
            cache1.p(trimMaxSize / 2)
        }
    }

    /**
     * Stores a bitmap strongly only when its allocationByteCount fits within the cache's b value,
     * read under its lock. A larger bitmap first has any strong entry for the key removed and then
     * goes to the weak cache, so a lookup cannot return the older strong value. With b =
     * 1,000,000, a 4,000,000-byte bitmap therefore ends up only in the weak cache.
     */
    override fun c(
        key: MemoryCache.Key,
        event: Bitmap,
        bundle: Map<String, Any>,
    ) {
        val byteCount = event.allocationByteCount
        val cache = this.secondary as X2.d_2
        val maxSize = synchronized(cache.g as j6.h_2) { cache.b }
        if (byteCount <= maxSize) {
            (this.secondary as X2.d_2).l(key, X2.c_2(event, bundle, byteCount))
        } else {
            (this.secondary as X2.d_2).m(key)
            (this.primary as WeakMemoryCache).set(key, event, bundle, byteCount)
        }
    }

    /**
     * Reads only the strong cache and repackages the hit's a and b fields; a miss returns null.
     */
    override fun m(key: MemoryCache.Key): X2.a_2? {
        val value = (this.secondary as X2.d_2).h(key) as X2.c_2?
        return if (value != null) X2.a_2(value.a, value.b) else null
    }

    /**
     * g, h, n, f and l delegate unchanged to the z8.h_2 held in primary.
     */
    override fun g() {
        (this.primary as z8.h_2).g()
    }

    override fun h() {
        (this.primary as z8.h_2).h()
    }

    override fun n(io: (Any?) -> Unit) {
        (this.primary as z8.h_2).n(io)
    }

    /**
     * Names found in secondary win; primary is asked only when secondary returns null.
     */
    override fun a(name: String): f9.q_2? =
        (this.secondary as z8.e_2).a(name) ?: (this.primary as z8.h_2).a(name)

    override fun f(name: String, item: W8.c_2, key0: j2.g_2): q8.c_2 =
        (this.primary as z8.h_2).f(name, item, key0)

    override fun l(key: f9.q_2) {
        (this.primary as z8.h_2).l(key)
    }

    /**
     * Two slots count as compatible when the z_2 key function maps them to the same value.
     */
    override fun areCompatible(first: Any?, second: Any?): Boolean {
        val keys = this.primary as androidx.compose.foundation.lazy.layout.z_2
        return keys.b(first) == keys.b(second)
    }

    /**
     * Arrays of 1024 frames or fewer are returned as they are. For a longer array, the first
     * strategy runs, and if its result is still over 1024 the a7.a_2 fallback trims it further.
     * For example, 3000 frames that the strategy cuts to 1500 are then passed to the fallback.
     */
    override fun b(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        if (elements.size <= 1024) {
            return elements
        }
        @Suppress("UNCHECKED_CAST")
        val strategies = this.primary as Array<e7.a_2>
        var trimmed = elements
        // The range 0 until 1 visits only strategies[0].
        for (i in 0 until 1) {
            val strategy = strategies[i]
            if (trimmed.size <= 1024) {
                break
            }
            trimmed = strategy.b(elements)
        }
        return if (trimmed.size > 1024) (this.secondary as a7.a_2).b(trimmed) else trimmed
    }

    /**
     * getIdentifier returns 0 when no string with that name exists in the package, which becomes
     * null here instead of a Resources.NotFoundException from getString.
     */
    fun getStringResource(key: String): String? {
        val identifier = (this.primary as Resources).getIdentifier(key, "string", this.secondary as String)
        return if (identifier == 0) {
            null
        } else {
            (this.primary as Resources).getString(identifier)
        }
    }

    fun getInputMethodManager(): InputMethodManager =
        (this.secondary as Lazy<*>).value as InputMethodManager

    /**
     * Returns one id per input in input order: the row id of a new insert, or -1 when a unique
     * violation sent the item to the update in secondary. Any other constraint error propagates
     * and ends the loop, and rows inserted before that point stay inserted.
     */
    fun insertAll(values: ArrayList<*>): List<Long> {
        return buildList {
            for (item in values) {
                try {
                    add((primary as app.room.RoomAdapter).insertAndReturnId(item))
                } catch (e: SQLiteConstraintException) {
                    ignoreUniqueViolation(e)
                    (secondary as app.room.RoomAdapter).e(item)
                    add(-1L)
                }
            }
        }
    }

    /**
     * Single-item form of insertAll: the insert id, or -1 after a unique violation is handled by
     * updating through secondary.
     */
    fun upsert(item: Any?): Long {
        return try {
            (this.primary as app.room.RoomAdapter).insertAndReturnId(item)
        } catch (e: SQLiteConstraintException) {
            ignoreUniqueViolation(e)
            (this.secondary as app.room.RoomAdapter).e(item)
            -1L
        }
    }

    override fun getSlotsToRetain(key: i0_2) {
        @Suppress("UNCHECKED_CAST")
        val exemplar = this.secondary as LinkedHashMap<Any?, Int>
        // Counts start from zero on each call, so earlier calls do not limit the current set.
        exemplar.clear()
        val cursor = key.iterator()
        while (cursor.hasNext()) {
            val item = cursor.next()
            val key0 = (this.primary as androidx.compose.foundation.lazy.layout.z_2).b(item)
            val bucketCount = exemplar[key0] ?: 0
            // Keeps the first seven slots of each key in iteration order and removes later ones
            // from the set; ten slots with one key leave seven retained and three removed.
            if (bucketCount == 7) {
                cursor.remove()
                continue
            }
            exemplar[key0] = bucketCount + 1
        }
    }

    /**
     * A false flag deletes the cached crash reports matched by V6.n_2.s, clears the files in three
     * report directories, passes null to q, and returns an already-completed task. A true flag
     * passes null to the arbiter's c and continues primary on controller.e.a with U8.a_2(4, this).
     */
    override fun j(requestResponse: Any?): A6.s_2 {
        val enabled = requestResponse as Boolean
        val controller = this.secondary as V6.n_2
        return if (!enabled) {
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null)
            }
            val filter = V6.n_2.s
            @Suppress("UNCHECKED_CAST")
            for (file in b7.c_2.n((controller.g.c as File).listFiles(filter)) as List<File>) {
                file.delete()
            }
            val file0 = (controller.m.b as b7.a_2).b
            b7.a_2.a(b7.c_2.n((file0.e as File).listFiles()))
            b7.a_2.a(b7.c_2.n((file0.f as File).listFiles()))
            b7.a_2.a(b7.c_2.n((file0.g as File).listFiles()))
            controller.q.c(null)
            A6.s_2(null)
        } else {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null)
            }
            val arbiter = controller.b
            if (!enabled) {
                throw IllegalStateException("An invalid data collection token was used.")
            }
            (arbiter.h as A6.h_2).c(null)
            val async0 = controller.e.a
            (this.primary as A6.s_2).l(async0, U8.a_2(4, this))
        }
    }

    /**
     * Looks up secondary as a key in a process-wide cache. On first use it creates the cache and
     * registers a content observer. When the flag in a has been set since the last call, every map
     * is cleared and a new generation object replaces g. A cached key is answered from b.
     */
    fun lookupFlag(): String? {
        val source = this.primary as Context
        val key = this.secondary as String
        val contentResolver: ContentResolver? = source.contentResolver
        val cache = D1_2.a
        if (contentResolver == null) {
            throw IllegalStateException("ContentResolver needed with GservicesDelegateSupplier.init()")
        }
        val generation: Any?
        synchronized(cache) {
            if (cache.b == null) {
                cache.a.set(false)
                cache.b = HashMap(16, 1.0f)
                cache.g = Any()
                // Registered once, when the map is first created; the observer is built from the
                // cache itself.
                contentResolver.registerContentObserver(F1_2.a, true, x1_2(1, cache))
            } else if (cache.a.getAndSet(false)) {
                cache.b.clear()
                cache.c.clear()
                cache.d.clear()
                cache.e.clear()
                cache.f.clear()
                cache.g = Any()
                cache.h = false
            }
            generation = cache.g
            if (cache.b.containsKey(key)) {
                return cache.b[key] as String?
            }
            // A key that starts with any listed prefix never uses a single query. Every key for
            // those prefixes is bulk-loaded once per generation, tracked by h. Keys already
            // present in the maps c through f are dropped from the loaded set, the rest are merged
            // into b, and a prefix key missing from b yields null.
            for (prefix in cache.i) {
                if (key.startsWith(prefix)) {
                    if (!cache.h) {
                        val prefixes = cache.i
                        val loaded = try {
                            j2_2.e(contentResolver, prefixes, j2_2(2))
                        } catch (e: zzhd) {
                            null
                        }
                        if (loaded != null) {
                            if (loaded.isNotEmpty()) {
                                val keys = loaded.keys
                                keys.removeAll(cache.c.keys)
                                keys.removeAll(cache.d.keys)
                                keys.removeAll(cache.e.keys)
                                keys.removeAll(cache.f.keys)
                            }
                            if (loaded.isNotEmpty()) {
                                if (cache.b.isEmpty()) {
                                    cache.b = loaded
                                } else {
                                    cache.b.putAll(loaded)
                                }
                            }
                            cache.h = true
                        }
                        if (cache.b.containsKey(key)) {
                            return cache.b[key] as String?
                        }
                    }
                    return null
                }
            }
        }
        // The single query runs outside the lock; if it throws zzhd, null is returned and nothing
        // is cached.
        var value: String? = try {
            j2_2.d(contentResolver, key)
        } catch (e: zzhd) {
            return null
        }
        if (value != null && value.equals(null)) {
            value = null
        }
        synchronized(cache) {
            // Caches only when no invalidation occurred during the query, so a value read before a
            // content change is not stored under the newer generation.
            if (generation === cache.g) {
                cache.b[key] = value
            }
        }
        return value
    }

    override fun i(
        key: vb.d_2,
        message: Throwable?,
    ) {
        // Records the failure's localized message and the throwable in the bundle and reports
        // ERROR for task.e; d reports OK with the same bundle.
        val message0 = message?.localizedMessage
        val source = this.primary as Bundle
        source.putString(".errorMessage", message0)
        source.putSerializable(".exception", message)
        val task = this.secondary as T9.k_2
        task.a.a(task.e, T9.t_2.ERROR, source)
    }

    override fun d(key: vb.d_2) {
        val task = this.secondary as T9.k_2
        task.a.a(task.e, T9.t_2.OK, this.primary as Bundle)
    }

    /**
     * Resolves through a, so secondary takes precedence, and returns null when neither source
     * knows the name.
     */
    override fun get(name: String): Any? = a(name)?.b()

    override fun toString(): String {
        when (this.kind) {
            4 -> {
                // Kind 4 holds a lower and upper bound in primary and secondary.
                return "Bounds{lower=" + this.primary + " upper=" + this.secondary + "}"
            }
            else -> {
                return super.toString()
            }
        }
    }

    /**
     * Builds one rollout state per entry of container.g, tagged with container.f as the template
     * version. A parameter's value comes from the active config in primary, then from the defaults
     * in secondary, and otherwise is ""; a key absent from both therefore gets "". Any
     * JSONException aborts the whole call as a FirebaseRemoteConfigClientException.
     */
    @Throws(FirebaseRemoteConfigClientException::class)
    fun createRolloutsState(container: B7.f_2): E7.d_2 {
        val rollouts = container.g
        val templateVersion = container.f
        val states = HashSet<Any?>()
        var index = 0
        while (index < rollouts.length()) {
            try {
                val rollout = rollouts.getJSONObject(index)
                val rolloutId = rollout.getString("rolloutId")
                val parameterKeys = rollout.getJSONArray("affectedParameterKeys")
                if (parameterKeys.length() > 1) {
                    Log.w(
                        "FirebaseRemoteConfig",
                        String.format(
                            "Rollout has multiple affected parameter keys.Only the first key will be included in RolloutsState. rolloutId: %s, affectedParameterKeys: %s",
                            rolloutId, parameterKeys,
                        ),
                    )
                }
                // Only the first affected key is used, and an empty array yields "".
                val parameterKey = parameterKeys.optString(0, "")
                val active = (this.primary as B7.d_2).c()
                var value: String? = if (active != null) {
                    try {
                        active.b.getString(parameterKey)
                    } catch (e: JSONException) {
                        null
                    }
                } else {
                    null
                }
                if (value == null) {
                    val defaults = (this.secondary as B7.d_2).c()
                    var defaultValue: String? = null
                    if (defaults != null) {
                        try {
                            defaultValue = defaults.b.getString(parameterKey)
                        } catch (e: JSONException) {
                        }
                    }
                    value = defaultValue ?: ""
                }
                E7.e_2.a
                val builder = E7.b_2()
                if (rolloutId == null) {
                    throw NullPointerException("Null rolloutId")
                }
                builder.a = rolloutId
                val variantId = rollout.getString("variantId") ?: throw NullPointerException("Null variantId")
                builder.b = variantId
                if (parameterKey == null) {
                    throw NullPointerException("Null parameterKey")
                }
                builder.c = parameterKey
                builder.d = value
                builder.e = templateVersion
                builder.f = builder.f or 1
                states.add(builder.a())
                index++
            } catch (e: JSONException) {
                throw FirebaseRemoteConfigClientException(
                    "Exception parsing rollouts metadata to create RolloutsState.",
                    e,
                )
            }
        }
        return E7.d_2(states)
    }

    /**
     * Wraps the broker stream in MappedFlow with mode 12, passing this adapter to the mapping.
     */
    fun createFlowRequest(): MappedFlow {
        val flowTemplate = (this.primary as BrokerRepository).observeBrokers()
        return MappedFlow(flowTemplate, 12, this)
    }

    /**
     * Serializes the state to JSON, writes it to a temp file in filesDir, and then renames that
     * file onto the installation file instead of writing the target in place. JSON and IO errors
     * are swallowed, so the caller is not told whether the write succeeded.
     */
    fun writePersistedState(context: s7.a_2) {
        try {
            val state = JSONObject()
            state.put("Fid", context.a)
            state.put("Status", u.i_2.d(context.b))
            state.put("AuthToken", context.c)
            state.put("RefreshToken", context.d)
            state.put("TokenCreationEpochInSecs", context.f)
            state.put("ExpiresInSecs", context.e)
            state.put("FisError", context.g)
            val app = this.secondary as H6.g_2
            app.a()
            val tmpFile = File.createTempFile("PersistedInstallation", "tmp", app.a.filesDir)
            val fos = FileOutputStream(tmpFile)
            fos.use { it.write(state.toString().toByteArray(Charsets.UTF_8)) }
            if (!tmpFile.renameTo(getInstallationFile())) {
                throw IOException("unable to rename the tmpfile to PersistedInstallation")
            }
        } catch (_: JSONException) {
        } catch (_: IOException) {
        }
    }

    /**
     * Reads the installation file in 16 KB chunks. A missing or unreadable file and malformed JSON
     * both give an empty object, so every field falls back to its default: null strings, 0 numbers
     * and stored status 0.
     */
    fun readPersistedState(): s7.a_2 {
        val baos = ByteArrayOutputStream()
        val buffer = ByteArray(16384)
        val persistedState = try {
            FileInputStream(getInstallationFile()).use { inputStream ->
                while (true) {
                    val len = inputStream.read(buffer, 0, 16384)
                    if (len < 0) {
                        break
                    }
                    baos.write(buffer, 0, len)
                }
                JSONObject(baos.toString())
            }
        } catch (_: IOException) {
            JSONObject()
        } catch (_: JSONException) {
            JSONObject()
        }
        val fid = persistedState.optString("Fid", null)
        val status = persistedState.optInt("Status", 0)
        val authToken = persistedState.optString("AuthToken", null)
        val refreshToken = persistedState.optString("RefreshToken", null)
        val tokenCreationEpochInSecs = persistedState.optLong("TokenCreationEpochInSecs", 0L)
        val expiresInSecs = persistedState.optLong("ExpiresInSecs", 0L)
        val fisError = persistedState.optString("FisError", null)
        // The stored ordinal is mapped through u.i_2.e(5), the counterpart of the u.i_2.d
        // conversion used when writing, and a mapping that yields 0 is rejected with
        // NullPointerException.
        val registrationStatus = u.i_2.e(5)[status]
        if (registrationStatus == 0) {
            throw NullPointerException("Null registrationStatus")
        }
        val missing = if (registrationStatus == 0) " registrationStatus" else ""
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return s7.a_2(fid, registrationStatus, authToken, refreshToken, expiresInSecs, tokenCreationEpochInSecs, fisError)
    }

    /**
     * Computes the path once under this object's lock, with a second null check inside the lock so
     * that racing callers build it only once. The name embeds the app's d() value, so each app
     * value gets its own file.
     */
    fun getInstallationFile(): File {
        if (this.primary == null) {
            synchronized(this) {
                if (this.primary == null) {
                    val app = this.secondary as H6.g_2
                    app.a()
                    val filesDir = app.a.filesDir
                    this.primary = File(filesDir, "PersistedInstallation." + (this.secondary as H6.g_2).d() + ".json")
                }
            }
        }
        return this.primary as File
    }

    companion object {
        // Rethrows the exception unless it reports a unique-constraint violation.
        @JvmStatic
        fun ignoreUniqueViolation(source: SQLiteConstraintException) {
            // A null message cannot be checked for the markers, so the exception is rethrown.
            val message = source.message ?: throw source
            if (!message.contains("unique", ignoreCase = true) &&
                !message.contains("2067") &&
                !message.contains("1555")
            ) {
                throw source
            }
        }

        @JvmStatic
        fun observeFlow(adapter: UpsertAdapter, propertyId: Long): kotlinx.coroutines.flow.Flow<Any?> {
            // Loads pages of 1000 items without placeholders from a source built for propertyId,
            // and maps the results with mode 13.
            val config = PagingConfig(1000, enablePlaceholders = false)
            val pagingSourceFactory = PageSourceFactory(adapter, propertyId)
            val pager = Pager(config, null, pagingSourceFactory)
            val mapped = MappedFlow(pager.flow, 13, adapter)
            // flowOn moves the paging and mapping upstream onto the IO dispatcher while collection
            // stays on the caller's context.
            return mapped.flowOn(Dispatchers.IO)
        }
    }
}
