/*
 * Bundles many unrelated behaviours into one class whose whole state is a kind tag, set once by
 * the constructor, and two untyped slots, primary and secondary, whose meaning depends on which
 * constructor filled them. Each method casts those slots to the types it needs, so a method works
 * only on an instance built by its matching constructor; on any other instance the casts throw
 * ClassCastException. The work ranges from Room reads and writes of widget groups and widget data,
 * through billing event logging and reflective class loading, to action-mode handling and drawing
 * chart lines onto a canvas. Only toString reads the kind tag, and only to handle kind 11.
 */
package app.support

import D0.K_2

import D2.x_2

import Da.X_2

import F0.F_2

import F1.L_2

import K1.O

import L2.i_2

import T7.k_2

import U.Q_2

import Wa.N
import Wa.c0_2

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Canvas
import android.graphics.RectF
import android.os.Bundle
import android.util.Log
import android.view.ActionMode
import android.view.Menu

import androidx.compose.runtime.MutableState as ParcelableSnapshotMutableState

import app.model.ChartInterval

import com.solderen.mqttclient.data.db.AppDatabase
import com.google.android.gms.internal.measurement.o_2
import com.google.android.gms.internal.play_billing.T1_2
import com.google.android.gms.internal.play_billing.V1_2
import com.google.android.gms.internal.play_billing.Z1_2
import com.google.android.gms.internal.play_billing.d2_2
import com.google.android.gms.internal.play_billing.k2_2
import com.google.android.gms.internal.play_billing.n2_2
import com.google.android.gms.internal.play_billing.o2_2
import com.google.android.gms.internal.play_billing.q0_2

import entity.WidgetGroupEntity

import h8.q_2
import h8.v_2

import java.io.IOException
import java.net.URL
import java.util.Calendar
import java.util.Date
import java.util.Enumeration
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Ref

import r.J_2

import app.storage.WidgetDataRepository
import app.storage.WidgetPropertyRepository

import u5.h_2

import x7.n_2

/**
 * Implements several single-method interfaces at once. Which overrides are meaningful depends on
 * the constructor used, since each override reads primary and secondary as one fixed type.
 */
class TaskHandler : A6.c_2, T7.m_2, Wa.d0_2, com.android.billingclient.api.B_2,
    com.google.android.gms.internal.measurement.C_2, f8.b_2, q9.g_2 {



    /**
     * Holds the first dependency of the current role. It stays null when the Int-only constructor
     * gets 8, and in the f8.e_2 owner constructor, because neither assigns it.
     */
    var primary: Any? = null

    /**
     * Holds the second dependency. Kind 19 makes it the same object as primary, and kind 11 keeps
     * the described instance here while primary holds the parameter list.
     */
    var secondary: Any? = null

    /**
     * Fixed at construction. Some constructors hard-code it and others take it from the caller, so
     * the same number can come from either route.
     */
    val kind : Int



    /**
     * Kind 0: primary keeps the context and secondary a single-thread executor. The scheduled
     * executor created here is not stored in any field.
     */
    constructor(context: Context)  {
        kind = 0
        val service = Executors.newSingleThreadScheduledExecutor()
        secondary = Executors.newSingleThreadExecutor()
        // The first run starts with zero delay and then repeats every 86400 seconds (24 hours),
        // timed from each start at a fixed rate rather than from the end of the previous run.
        this.primary = context
        // Runs the scheduled task once a day
        service.scheduleAtFixedRate(A6.m_2(23, this), 0L, 86400L, TimeUnit.SECONDS)

    }
    /**
     * flag is ignored, and the arguments land crosswise: first goes into primary and second into
     * secondary.
     */
    constructor(kind: Int, second: Any?, first: Any?, flag: Boolean) {
        this.kind = kind
        this.primary = first
        this.secondary = second
    }
    constructor(
        context: Context,
        a: d2_2
    ) {
        // Kind 14 serves the billing log methods: primary keeps the d2_2 value each of them
        // attaches to its event, and secondary keeps the N8.r_2 they send events to.
        kind = 14
        val teaGoogle = N8.r_2()

        // If the transport setup throws, the logger gets b = true and construction still completes
        // instead of failing.
        try {
            C5.t_2.b(context)
            teaGoogle.c = C5.t_2.a().c(A5.a_2.e).a("PLAY_BILLING_LIBRARY", z5.c_2("proto"), a7.a_2(18))
        } catch (t: Throwable) {
            teaGoogle.b = true
        }
        secondary = teaGoogle
        this.primary = a
    }

    /**
     * Stores both values as given, under a kind chosen by the caller.
     */
    constructor(first: Any?, kind: Int, second: Any?){
        this.kind = kind
        primary = first
        secondary = second
    }

    constructor(instance: Any?){
        // Kind 11: addParameter collects name=value strings in primary, and toString prints them
        // after the simple class name of instance.
        kind = 11
        this.secondary = instance
        this.primary = ArrayList<String>()
    }
    constructor(kind: Int) {
        this.kind = kind
        // For kind 8 both slots stay null. Any other kind gets two empty LinkedHashMaps, which
        // keep insertion order.
        if (kind != 8) {
            primary = LinkedHashMap<Any?, Any?>()
            secondary = LinkedHashMap<Any?, Any?>()
        }
    }

    /**
     * third is accepted but never stored.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.primary = first
        this.secondary = second
    }


    constructor(initialState: u5.e_2) {
        // Kind 19 puts the result of Da.p_2.c in both slots, and collectState reads it back as a
        // Da.t0_2.
        kind = 19
        this.primary = Da.p_2.c(initialState)
        this.secondary = primary
    }

    constructor(
        context: Context,
        appDatabase: AppDatabase,
    ) {
        // Kind 5 serves initDefaultData, which needs the context for string resources and the
        // database for the widget_group table.
        kind = 5
        this.primary = context
        this.secondary = appDatabase
    }

    constructor(
        widgetPropertyDataRepo: WidgetDataRepository, widgetPropertyRepo: WidgetPropertyRepository
    ) {
        // Kind 7 serves buildWidgetDataQuery: primary supplies the data DAO and secondary the
        // property observer.
        kind = 7
        this.primary = widgetPropertyDataRepo
        this.secondary = widgetPropertyRepo
    }

    constructor(interactor: F_2, view: K_2) {
        // Kind 3 keeps the value U.d_2.O builds from view in secondary, and getState reads it back
        // as a mutable state holding a K_2.
        kind = 3
        primary = interactor
        secondary = U.d_2.O(view, Q_2.g)
    }

    constructor(processor: D2.e_2, workTaskExecutor: N2.a_2){
        // Kind 2 serves enqueueWork, which pairs the processor with the task executor.
        kind = 2
        this.primary = processor
        this.secondary = workTaskExecutor
    }

    constructor(i : Int, a: l1.f_2) {
        // Kind 17 resolves the anchor name once here, so applyAnchorConstraint can use the stored
        // tag as its key. For example, i = 1 stores right, while i = 5 logs an error and stores
        // start.
        kind = 17
        primary = a
        val tag = when(i) {
            -1 -> "end"
            1 -> "right"
            0 -> "left"
            -2 -> "start"
            else -> {
                Log.e("CCL", "verticalAnchorIndexToAnchorName: Unknown vertical index")
                "start"
            }
        }
        secondary = tag
    }

    constructor(owner: f8.e_2) {
        // Kind 16 leaves primary null, so f throws UninitializedPropertyAccessException until
        // primary is assigned. f merges the layer entries into this owner's l map.
        kind = 16
        this.secondary = owner
    }

    constructor(
        filterFunc: Function2<*, *, *>,
    ) {
        // Kind 12 memoizes filterFunc inside d. secondary maps a key derived from the first
        // argument to a per-key cache.
        kind = 12
        primary = filterFunc
        secondary = ConcurrentHashMap<Any?, Any?>()
    }

    /**
     * Appends one entry in the form value=elem; for example, addParameter(5, "id") adds id=5.
     * Needs the kind-11 list in primary.
     */
    @Suppress("UNCHECKED_CAST")
    fun addParameter(elem: Any?, value: String) {
        (primary as ArrayList<Any?>).add("$value=$elem")
    }


    /**
     * Delegates the test to the function in secondary and casts its answer to Boolean, so a
     * non-Boolean result throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun m(value: Any): Boolean {
        return (secondary as Function1<Any?, Any?>).invoke(value) as Boolean
    }

    /**
     * Returns primary without a cast, so it works for every kind.
     */
    override fun b(): Any? {
        return primary
    }
    /**
     * Sends one constraint to the l1.f_2 in primary, stored under the tag in secondary. The array
     * holds four items: constraints.a as a string and the anchor name, each passed through
     * l1.g_2.k, then guideIndent and respIndex, each wrapped in l1.e_2.
     */
    fun applyAnchorConstraint(
        constraints: h1.f_2,
        guideIndent: Float, respIndex: Float
    ) {
        // Only -1, 1, 0 and -2 have names here. Every other value logs and falls back
        // to start.
        val anchor = when(constraints.b) {
            -1 -> "end"
            1 -> "right"
            0 -> "left"
            -2 -> "start"
            else -> {
                Log.e("CCL", "verticalAnchorIndexToAnchorName: Unknown vertical index")
                "start"
            }
        }

        // Starts from an empty char array; the order of the four k calls below fixes the element
        // order.
        val anchorArray: l1.b_2 = l1.a_2(CharArray(0))
        anchorArray.k(l1.g_2.k(constraints.a.toString()))
        anchorArray.k(l1.g_2.k(anchor))
        anchorArray.k(l1.e_2(guideIndent))
        anchorArray.k(l1.e_2(respIndex))
        (primary as l1.f_2).A(secondary as String, anchorArray)
    }

    /**
     * Routes a named event: params whose _o origin equals clx go to the i_2 in primary, and all
     * others go to the O in secondary. A bundle without a name is only logged. The log text is
     * built on every call but written only when TAG is loggable at VERBOSE.
     */
    fun onAnalyticsMessage(messageType: Int,data: Bundle){
        Locale.US.run {
            "Analytics listener received message. ID: $messageType, Extras: $data"
        }.also { message ->
            if (Log.isLoggable(TAG, Log.VERBOSE)) {
                Log.v(TAG, message, null)
            }
        }

        val name = data.getString("name")
        if (name != null) {
            // A missing params bundle becomes an empty one, so origin is null and the event goes
            // to secondary.
            val params = data.getBundle("params") ?: Bundle()
            val origin = params.getString("_o")
            val receiver: T6.b_2? = if ("clx" == origin) {
                primary as i_2?
            } else {
                secondary as O?
            }
            // A null receiver skips delivery without any error.
            receiver?.e(params, name)
        }
    }

    companion object {
        private const val TAG: String = "FirebaseCrashlytics"
        @JvmField
        var sharedInstance: TaskHandler? = null

        /**
         * Opens the private app_set_id_storage preferences file that storeLastUsedTime writes.
         */
        @JvmStatic
        fun getAppSetPreferences(context: Context): SharedPreferences {
            return context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE)
        }

        /**
         * Writes the current wall-clock millis under app_set_id_last_used_time. commit is
         * synchronous, so a failed write is known at once; it is then logged with the package name
         * and surfaced as AppSetStorageException.
         */
        @JvmStatic
        @Throws(AppSetStorageException::class)
        fun storeLastUsedTime(context: Context) {
            val appSetSharedPrefs =
                getAppSetPreferences(context)
            val lastUsedTime = System.currentTimeMillis()
            if (!appSetSharedPrefs.edit().putLong(
                    "app_set_id_last_used_time", lastUsedTime).commit()) {
                // When the package name is empty, the logged text simply ends after "App ".
                val pn = "${context.packageName}"
                Log.e("AppSet",
                    if (pn.length != 0) "Failed to store app set ID last used time for App ".plus(pn)
                    else "Failed to store app set ID last used time for App ")
                throw AppSetStorageException("Failed to store the app set ID last used time.")
            }

        }
    }

    /**
     * Applies o to the n_2 in primary, under the name in secondary, through D. It then returns
     * that same n_2, so repeated calls keep updating one object.
     */
    override fun c(o: o_2?): n_2 {
        val name = secondary as String
        val f: n_2 = primary as n_2
        f.D(name, o)
        return f
    }

    /**
     * Two-level memo: the outer map is keyed by Nb.d_2.P(s), and the inner map by the list of args
     * each wrapped in N. On a miss, the function in primary runs, and its outcome is stored as a
     * Result, whether it returned a value or threw. Later equal keys get that Result back without
     * another call, so failures are cached too.
     */
    @Suppress("UNCHECKED_CAST")
    override fun d(
        s: ta.c_2,
        args: ArrayList<*>
    ): Result<Any?> {
        val map = secondary as ConcurrentHashMap<Any?, Any?>
        val k = Nb.d_2.P(s)
        var p1 = map[k]
        if(p1 == null) {
            p1 = c0_2()
            // Another thread may insert between the get and putIfAbsent. putIfAbsent then returns
            // the winner's value, so every caller shares one inner map.
            p1 = map.putIfAbsent(k, p1) ?: p1
        }
        p1 as c0_2
        // Every arg must be a ta.l_2, or the cast throws before any lookup. A later hit needs N
        // values that compare equal element by element.
        val relevantArgs = args.map { arg -> N(arg as ta.l_2) }
        val entries = p1.a as ConcurrentHashMap<Any?, Any?>
        var p2 = entries[relevantArgs]
        if(p2 == null) {
            val computed = runCatching {
                (primary as Function2<Any?, Any?, Any?>).invoke(s, args) as Sa.a_2<*>?
            }
            // Concurrent misses may each compute a value, but only the first stored Result is kept
            // and returned to all of them.
            p2 = entries.putIfAbsent(relevantArgs, computed) ?: computed
        }

        return p2 as Result<Any?>
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun collectState(h: h_2) {
        val state = primary as Da.t0_2<Any?>
        val next = h.invoke(state.value)
        state.emit(next)
    }

    /**
     * Seeds widget_group only when the table is empty: it reads every row, and only if none exist
     * writes 17 default groups named from string resources. The read is a blocking Room query,
     * guarded by assertNotSuspendingTransaction.
     */
    suspend fun initDefaultData(): Unit {
        val db = secondary as AppDatabase
        val groupDao = db.widgetGroupDao()
        val query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM widget_group", 0)
        val roomDatabase = groupDao.database
        roomDatabase.assertNotSuspendingTransaction()
        val cursor = androidx.room.util.query(roomDatabase, query, false, null)
        // The finally block closes the cursor and releases the pooled query even when
        // getColumnIndexOrThrow throws for a missing column.
        val groups = try {
            val idIndex = androidx.room.util.getColumnIndexOrThrow(cursor, "id")
            val nameIndex = androidx.room.util.getColumnIndexOrThrow(cursor, "name")
            val positionIndex = androidx.room.util.getColumnIndexOrThrow(cursor, "position")
            val list = ArrayList<WidgetGroupEntity>(cursor.count)
            while (cursor.moveToNext()) {
                val id = cursor.getLong(idIndex)
                val name = cursor.getString(nameIndex)
                val position = cursor.getInt(positionIndex)
                // The constructor order is position, id, name.
                list.add(WidgetGroupEntity(position, id, name))
            }
            list
        } finally {
            cursor.close()
            query.release()
        }
        // A single existing row is enough to skip seeding entirely; nothing is merged.
        if(groups.isEmpty()) {
            Ob.b_2.a.a("InitData start write")

            // Each resource id becomes one group whose position is its index and whose id is index
            // + 1. The first entry gets position 0 and id 1, and the last gets position 16 and id
            // 17.
            val data = (primary as Context).resources.let {
                listOf(
                    2131755217,
                    2131755070,
                    2131755331,
                    2131755269,
                    2131755067,
                    2131755085,
                    2131755454,
                    2131755229,
                    2131755085,
                    2131755262,
                    2131755424,
                    2131755215,
                    2131755069,
                    2131755068,
                    2131755071,
                    2131755168,
                    2131755058
                ).mapIndexed { index, id ->
                    WidgetGroupEntity(index, index + 1L, it.getString(id))
                }
            }

            val writeDao = db.widgetGroupDao()
            // The second argument true runs the write inside a Room transaction; the callable is
            // built from writeDao, 3 and data.
            androidx.room.CoroutinesRoom.execute(writeDao.database, true, m3.e_2(writeDao, 3, data))

            Ob.b_2.a.i("InitData finish write")

        }

    }

    /**
     * Removes source from context.e while holding the lock on context.f, so the removal cannot
     * interleave with other blocks synchronized on that object.
     */
    override fun onComplete(task: A6.g_2) {
        val context = primary as B6.s_2
        val source = secondary as A6.h_2

        synchronized(context.f) {
            context.e.remove(source)

        }
    }
    /**
     * Resolves one implementation of serviceType from every resource found under the extensions
     * path named after the class. Gb.c_2's a picks one class name from the URLs, and loadClass
     * plus the no-argument constructor creates the instance. It returns null when no name is
     * picked. Any failure while loading, building or casting is rethrown as IllegalStateException.
     */
    fun loadServiceImplementation(serviceType: Class<*>): Any? {
        // Falls back to the system class loader when the thread has no context loader.
        var loader = Thread.currentThread().contextClassLoader
        if (loader == null) {
            loader = ClassLoader.getSystemClassLoader()
        }
        val impls: Enumeration<URL>
        impls = try {
            loader.getResources("mockito-extensions/" + serviceType.name)
        } catch (e: IOException) {
            throw IllegalStateException("Failed to load $serviceType", e)
        }
        try {
            val finder = Gb.c_2(primary as Gb.b_2)
            val urls = ArrayList<URL>()
            while (impls.hasMoreElements()) {
                urls.add(impls.nextElement())
            }
            val eren = finder.a(urls)
            if (eren != null) {
                val implClass: Class<*>
                // A name found in the set in secondary is replaced by its entry in Gb.a_2.a before
                // loading. If that map has no entry, loadClass gets null and the catch wraps the
                // resulting failure.
                implClass = loader.loadClass(if ((secondary as Set<*>).contains(eren)) Gb.a_2.a[eren] as String? else eren)
                return serviceType.cast(implClass.getDeclaredConstructor().newInstance())
            }
            return null
        } catch (e: Exception) {
            throw IllegalStateException("Failed to load $serviceType implementation declared in $impls", e)

        }
    }

    /**
     * Runs the same lookup for Jb.f_2, but finder.b yields every declared name, and each is
     * instantiated in order. One failing class aborts the whole list with IllegalStateException;
     * no names give an empty list.
     */
    fun loadAllServices(): ArrayList<Jb.f_2> {
        val serviceType = Jb.f_2::class.java
        var loader = Thread.currentThread().contextClassLoader
        if (loader == null) {
            loader = ClassLoader.getSystemClassLoader()
        }

        val impls: Enumeration<URL>
        impls = try {
            loader.getResources("mockito-extensions/" + serviceType.name)
        } catch (e: IOException) {
            throw IllegalStateException("Failed to load $serviceType", e)
        }
        try {
            val finder = Gb.c_2(primary as Gb.b_2)
            val urls = ArrayList<URL>()
            while (impls.hasMoreElements()) {
                urls.add(impls.nextElement())
            }
            val k = finder.b(urls)
            val loadedExtens = ArrayList<Jb.f_2>()
            for (name in k) {
                var eren = name as String?
                if ((secondary as Set<*>).contains(eren)) {
                    eren = Gb.a_2.a.get(eren) as String?
                }
                loadedExtens.add(serviceType.cast(loader.loadClass(eren).getDeclaredConstructor().newInstance()))
            }
            return loadedExtens
        } catch (e: Exception) {
            throw IllegalStateException("Failed to load $serviceType implementation declared in $impls", e)
        }

    }


    /**
     * Builds live data for one widget property: a Room flow of data_of_widget rows newer than a
     * start time, the property's own observation, and a Q3.e_2 holding now and the start. Ordinals
     * 0 to 4 move the start back 1 hour, 4 hours, 1 day, 7 days or 30 days; ordinal 3 at now gives
     * a start 7 days earlier. Any other ordinal throws.
     */
    fun buildWidgetDataQuery(params: Long, interval: ChartInterval): X_2 {
        val currentDate = System.currentTimeMillis()
        val currentCalendar = Calendar.getInstance()
        currentCalendar.time = Date()
        currentCalendar.time.time = currentDate
        when(interval.ordinal) {
            0 ->
                currentCalendar.add(Calendar.HOUR, -1)
            1 ->
                currentCalendar.add(Calendar.HOUR, -4)
            2 ->
                currentCalendar.add(Calendar.DAY_OF_YEAR, -1)
            3 ->
                currentCalendar.add(Calendar.DAY_OF_YEAR, -7)
            4 ->
                currentCalendar.add(Calendar.DAY_OF_YEAR, -30)
            else ->
                throw NoWhenBranchMatchedException()
        }
        val startDate = currentCalendar.time.time
        val dao = (primary as WidgetDataRepository).dataOfWidgetDao
        // The property id is bound to placeholder 1 and the start millis to placeholder 2; the
        // count 2 matches the two placeholders.
        val query = androidx.room.RoomSQLiteQuery.acquire(
            "SELECT data.data AS value, data.time_of_data AS unixTime FROM data_of_widget AS data\n                WHERE widget_property_id = ? AND time_of_data >= ? \n                ORDER BY time DESC",
            2
        )
        query.bindLong(1, params)
        query.bindLong(2, startDate)
        // The flow re-runs the query inside a transaction whenever data_of_widget changes.
        // startDate is captured once, so later emissions still use the window computed here.
        val dataFlow = androidx.room.CoroutinesRoom.createFlow(dao.database, true, arrayOf("data_of_widget"), m3.e_2(dao, 2, query))

        val propertiesDao = (secondary as WidgetPropertyRepository).observeWidgetProperty(params)

        return X_2(
            dataFlow,
            propertiesDao,
            Q3.e_2(currentDate, startDate, null)
        )
    }


    /**
     * Rejects anything that is not a Map. It accepts every map when the filter in secondary
     * reports g() false, or when e() is true and the options include DEFAULT_PATH_LEAF_TO_NULL.
     * Otherwise, the keys returned by filterProperty.a.a(model) must contain every key in the
     * filter's f.
     */
    override fun h(model: Any?): Boolean {

        val filterProperty = (primary as T7.f_2).a
        //Condition 1: Shape must be Map
        if(model !is Map<*, *>)
            return false

        val distinctiveFilter = secondary as k_2
        if(distinctiveFilter.g().not()) {
            return true
        }
        if((distinctiveFilter.e() && filterProperty.c.contains(K7.c_2.DEFAULT_PATH_LEAF_TO_NULL))) {
            return true
        }

        //Now judge model keys with filter's keys
        val keySetOfModel = filterProperty.a.a(model)
        return keySetOfModel.containsAll(distinctiveFilter.f)
    }

    /**
     * Draws each series in guide onto the canvas in ui, clipped to bounds widened by the insets.
     * It then appends the layer's m entries to the owner's l map. Each series makes three layer.c
     * calls with the same points and a different callback: the first before the line and fill
     * bitmaps are composed, the other two after.
     */
    @Suppress("UNCHECKED_CAST")
    override fun f(
        guide: v_2?,
        layer: i8.m_2
    ) {
        val ui = primary as R8.c_2?
            ?: throw UninitializedPropertyAccessException("lateinit property context has not been initialized")
        // A null guide returns before anything is drawn or merged, but only after the null check
        // on primary has passed.
        if(guide == null) {
            return
        }

        val insets = layer.a
        // Resets all four insets to 0 before layer.a receives them, so values from an earlier draw
        // don't carry over.
        insets.b = 0f
        insets.c = 0f
        insets.d = 0f
        insets.e = 0f

        val m = ui.e as i8.n_2
        layer.a(ui, insets, m, guide)

        val d = ui.d as Canvas
        val bounds = ui.c as RectF
        val horizontal = ui.b as f8.g_2
        val isLtr = horizontal.e
        // With isLtr true, the clip grows left by insets.b and right by insets.d; false swaps
        // them. For example, bounds 10..110 with b = 4 and d = 6 give 6..116, or 4..114 when isLtr
        // is false.
        val l = bounds.left - (if (isLtr) insets.b else insets.d)
        val t = bounds.top - insets.c
        val r = (if (isLtr) insets.d else insets.b) + bounds.right
        val b = bounds.bottom + insets.e

        // The save point lets restoreToCount undo the clip and any saves the loop leaves, in one
        // step.
        val checkPoint = d.save()
        d.clipRect(l, t, r, b)

        layer.g.clear()
        val path = layer.h
        path.rewind()
        val table = guide.h
        // Looks up the layer's model in guide.h.a by layer.f. When it is absent, stops stay null
        // and the alpha below uses 1.
        val model = table.a.get(layer.f) as q_2?


        guide.b.forEachIndexed { tickIndex, ticksRW ->
            val series = ticksRW as List<*>
            val stops = if(model != null)
                aa.l_2.A0(tickIndex, model) as Map<*, *>?
            else null

            // The shared path is rewound for each series, so points from the previous series are
            // not drawn again.
            path.rewind()

            val chartLine = layer.b.a(tickIndex, table)
            val previousX = Ref.FloatRef()
            // The two refs let the c_2 callback carry x and y across points. They start at
            // G6.b_2.E(bounds, horizontal.e) and at the bottom edge.
            previousX.element = G6.b_2.E(bounds, horizontal.e)
            val previousY = Ref.FloatRef()
            previousY.element = bounds.bottom

            val scale = horizontal.h()
            val offset = m.d() * scale
            // The midpoint is the start x plus m.d() times horizontal.h(), minus ui.a_5. For
            // example, start 10, d() 2, h() 3 and a_5 1 give 15.
            val horizontalMiddlePointOfBar =
                G6.b_2.E(bounds, horizontal.e) + offset - ui.a_5

            layer.c(
                ui,
                series,
                horizontalMiddlePointOfBar,
                stops,
                i8.c_2(layer, chartLine, ui, previousX, previousY)
            )

            run {
                val canvas = ui.d as Canvas
                // Opens an offscreen layer over the whole canvas with the alpha oa.a_2.C derives
                // from model.d × 255 (1 × 255 without a model). The restore at the end of this
                // block closes it.
                canvas.saveLayerAlpha(
                    0f,
                    0f,
                    canvas.width.toFloat(),
                    canvas.height.toFloat(), oa.a_2.C((model?.d ?: 1f) * 255f)
                )

                val cacheKey = layer.l
                // The line and fill bitmaps come from x_2.u, keyed by layer.l, the series index
                // and a name, and are attached to the canvases layer.i and layer.j.
                val alphaLine = x_2.u(ui, cacheKey, tickIndex, "line")
                layer.i.setBitmap(alphaLine)

                val alphaLineFill =
                    x_2.u(ui, cacheKey, tickIndex, "lineFill")
                layer.j.setBitmap(alphaLineFill)

                //Draw line
                run {
                    val lineColor = chartLine.d
                    val fillGradient = chartLine.b
                    lineColor.apply {
                        // The stroke width is twice horizontal.g(). pathEffect is cleared so none
                        // set by a prior use remains.
                        strokeWidth = horizontal.g() * 2f
                        strokeCap = fillGradient.a
                        pathEffect = null
                    }
                    layer.i.drawPath(path, lineColor)
                }

                run {
                    val di = ui.d as Canvas
                    // ui.d is pointed at the fill canvas so drawPaint lands in the fill bitmap. It
                    // must be restored before the next step reads ui.d.
                    ui.d = layer.j

                    chartLine.a.b.apply {
                        shader = null
                    }
                        .apply {
                            (ui.d as Canvas).drawPaint(this)
                        }

                    ui.d = di
                }
                // The fill bitmap is composed onto the line bitmap with layer.k, and the result is
                // then drawn onto the layered canvas.
                layer.i.drawBitmap(alphaLineFill, 0f, 0f, layer.k)

                (ui.d as Canvas).drawBitmap(alphaLine, 0f, 0f, null)

                layer.c(
                    ui,
                    series,
                    horizontalMiddlePointOfBar,
                    stops, i8.d_2(layer, ui, alphaLineFill)
                )

                layer.c(
                    ui,
                    series,
                    horizontalMiddlePointOfBar,
                    stops, i8.e_2(chartLine, tickIndex, ui, layer)
                )

                (ui.d as Canvas).restore()
            }

        }


        // Undoes the clip and everything saved since checkPoint before the point maps are merged.
        d.restoreToCount(checkPoint)
        (layer.m.entries as Set<Map.Entry<Any?, Any?>>).forEach { me ->
            val points = (secondary as f8.e_2).l as MutableMap<Any?, Any?>
            // Lists accumulate across calls: an existing key gets the new values appended, and a
            // new key starts from an empty ArrayList.
            val value = points.getOrPut(me.key) {
                ArrayList<Any?>()
            }

            (value as MutableCollection<Any?>).addAll(me.value as Iterable<Any?>)
        }

    }

    /**
     * Builds an M2.i_2 from the processor, the id, false and eventLog, and passes it to
     * executeOnTaskThread; this method does not wait for it.
     */
    fun enqueueWork(workSpecId: D2.k_2, eventLog : Int ) {
        val stopWork = M2.i_2(primary as D2.e_2, workSpecId, false, eventLog)
        (secondary as N2.b_2).executeOnTaskThread(stopWork)
    }

    /**
     * Reads the current value of the state in secondary; the cast throws if it is not a K_2.
     */
    fun getState(): K_2 = (secondary as ParcelableSnapshotMutableState<*>).value as K_2

    /**
     * Calls the callback's onDestroyActionMode with the mode q builds from unMark, then resets the
     * t_2 in secondary and ends by calling F1.B_2.c and s.y().
     */
    fun finishActionMode(unMark : n.a_2) {
        val callback = primary as n_2
        val actionMode = callback.q(unMark)
        (callback.b as ActionMode.Callback).onDestroyActionMode(actionMode)

        val s = secondary as androidx.appcompat.app.t_2
        // The decor-view callback s.q is removed only when s.p is set.
        if (s.p != null) {
            s.g.decorView.removeCallbacks(s.q)
        }

        // When s.o exists, any earlier animator in s.r gets b() before a new one from L_2.a(s.o),
        // set with a(0f), replaces it in s.r, with a listener built from this.
        if (s.o != null) {
            s.r?.b()
            val animator = L_2.a(s.o)
            animator.a(0f)
            s.r = animator
            animator.d(androidx.appcompat.app.j(2, this))
        }

        s.n = null
        F1.B_2.c(s.u)
        s.y()
    }

    @Suppress("UNCHECKED_CAST")
    fun prepareActionMode(unMark: n.a_2, errId : o.j): Boolean {
        F1.B_2.c((secondary as androidx.appcompat.app.t_2).u)

        val callback = primary as n_2
        val actionMode = callback.q(unMark)
        val map = callback.e as J_2<Any?, Any?>

        var menu: Menu? = map.get(errId) as Menu?
        if (menu == null) {
            val context: Context = callback.c as Context
            menu = o.x_2(context, errId)
            map.put(errId, menu)
        }

        return (callback.b as ActionMode.Callback).onPrepareActionMode(actionMode, menu)
    }

    /**
     * Every log method below follows one pattern: a new k2_2 builder gets the d2_2 from primary
     * through e, then d() and one setter specific to the response type. The built event goes to
     * the logger in secondary through p. Any throwable is logged under BillingLogger and is not
     * rethrown.
     */
    fun logBillingAttempt(response: o2_2?) {
        // A null response skips logging entirely.
        if (response == null) {
            return
        }
        try {
            val builder = k2_2.t()
            builder.e(primary as d2_2)
            builder.d()
            k2_2.s(builder.c as k2_2, response)
            (secondary as N8.r_2)
                .p(builder.b() as k2_2)
        } catch (t: Throwable) {
            q0_2.h("BillingLogger", "Unable to log.", t)
        }
    }
    /**
     * This version has no null check, so a null response still reaches k2_2.p and an event is
     * still sent.
     */
    fun logBillingResponse(response: Z1_2?) {
        try {

            val res = k2_2.t()
            res.e(primary as d2_2)
            res.d()
            k2_2.p(res.c as k2_2, response)
            val event = res.b() as k2_2

            (secondary as N8.r_2)
                .p(event)

        } catch (t: Throwable) {
            q0_2.h("BillingLogger", "Unable to log.", t)
        }
    }

    /**
     * Also passes a null response straight through, here to k2_2.r.
     */
    fun logBillingResponse(response: n2_2?) {
        try {
            val logger = secondary as N8.r_2
            val b = k2_2.t()
            b.e(primary as d2_2)
            b.d()
            k2_2.r(b.c as k2_2, response)
            logger.p(b.b() as k2_2)
        } catch (t: Throwable) {
            q0_2.h("BillingLogger", "Unable to log.", t)
        }
    }


    fun logBillingResponse(response: T1_2?) {
        // Returns early on null, like logBillingAttempt; the setter here is k2_2.n.
        if (response == null) {
            return
        }
        try {
            val m = k2_2.t()
            m.e(primary as d2_2)
            m.d()
            k2_2.n(m.c as k2_2, response)

            (secondary as N8.r_2)
                .p(m.b() as k2_2)
        } catch (t: Throwable) {
            q0_2.h("BillingLogger", "Unable to log.", t)
        }
    }

    fun logBillingResponse(response: V1_2?) {
        // Returns early on null; the setter here is k2_2.o.
        if (response == null) {
            return
        }
        try {
            val basePurchaseEvent = k2_2.t()
            basePurchaseEvent.e(primary as d2_2)
            basePurchaseEvent.d()
            k2_2.o(basePurchaseEvent.c as k2_2, response)
(secondary as N8.r_2 )                .p(basePurchaseEvent.b() as k2_2)
        } catch (t: Throwable) {
            q0_2.h("BillingLogger", "Unable to log.", t)
        }
    }

    /**
     * For kind 11, prints the simple class name of secondary followed by the collected parameters
     * in braces, for example Foo{a=1, b=2}. A null secondary throws through !!. Other kinds use
     * super.toString().
     */
    @Suppress("UNCHECKED_CAST")
    override fun toString(): String {
        return when(kind) {
            11 -> {
                val sb = StringBuilder(100)
                sb.append(secondary!!::class.java.simpleName)
                sb.append('{')
                val c = (primary as ArrayList<String>)
                val n = c.size
                var i = 0

                while (i < n) {
                    sb.append(c[i])
                    // The separator goes only between entries, so one entry prints as Foo{a=1} and
                    // none as Foo{}.
                    if (i < n - 1) {
                        sb.append(", ")
                    }
                    ++i
                }

                sb.append('}')
                sb.toString()
            }

            else -> super.toString()
        }

    }

}
