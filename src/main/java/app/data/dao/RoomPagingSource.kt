/*
 * Turns cursor rows of topic records into TopicWithRelations objects, batch-loading each row's Sub
 * and WidgetProperty, and tracks whether this paging source has been invalidated. observer is
 * built from the watched table names together with invalidate. invalidate sets a one-way flag
 * under a lock and runs the pending callbacks once. initialLoad wraps nonInitialLoad in a database
 * transaction. nonInitialLoad runs the page query through m2.a_2.a with convertRows, then replaces
 * the result if invalidation happened before its final check. The three variant branches of
 * convertRows perform identical conversions.
 */
package app.data.dao

import android.database.Cursor
import android.os.Build
import android.util.Log
import androidx.room.withTransaction
import c2.J0_2
import c2.N0_2
import com.solderen.mqttclient.data.db.AppDatabase_Impl
import app.data.entity.Sub
import app.data.entity.BrokerRecord as Topic
import relation.TopicWithRelations
import app.widget.model.WidgetProperty
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.ReentrantLock
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Paging source over topic rows with their sub and widget property relations.
 * [variant] distinguishes the queries sharing this class; all of them convert rows the same way.
 */
class RoomPagingSource(
  @JvmField val relationLoader: WidgetDao2,
  @JvmField val sourceQuery: j2.z_2,
  @JvmField val db: AppDatabase_Impl,
  tableNames: Array<String>,
  @JvmField val variant: Int,
) {
  /**
   * As invalidate uses it, b is the invalidated flag, c is the ReentrantLock guarding it and d is
   * the list of pending callbacks.
   */
  @JvmField val invalidationState: A6.p_2 = A6.p_2(3)

  @JvmField val lastKeyIndex: AtomicInteger = AtomicInteger(-1)

  /**
   * Watches the given table names and is linked to invalidate, so changes to those tables can mark
   * this source stale.
   */
  @JvmField val observer: j2.q_2 = j2.q_2(tableNames, ::invalidate)

  /**
   * Makes two passes over the cursor. The first collects every sub_id and widget_property_id. The
   * loader then fills those ids with one call per relation type. The second pass builds one
   * TopicWithRelations per row. The cursor is expected to sit before its first row. Otherwise the
   * first pass skips earlier rows and their relations come back null.
   */
  fun convertRows(cursor: Cursor): ArrayList<TopicWithRelations> {
    return when (variant) {
      0 -> {
        // Each column index is looked up by name once and reused for every row in both passes.
        val id = d3.a_2.u(cursor, "id")
        val subId = d3.a_2.u(cursor, "sub_id")
        val stateOfConnectId = d3.a_2.u(cursor, "state_of_connect_id")
        val rawTopic = d3.a_2.u(cursor, "raw_topic")
        val data = d3.a_2.u(cursor, "data")
        val typeSub = d3.a_2.u(cursor, "type_sub")
        val time = d3.a_2.u(cursor, "time")
        val timeOfData = d3.a_2.u(cursor, "time_of_data")
        val brokerId = d3.a_2.u(cursor, "broker_id")
        val widgetPropertyId = d3.a_2.u(cursor, "widget_property_id")
        // Each id is registered with a null value so the loader calls below know which related
        // rows to fetch.
        val _collectionSub = r.o_2<Any?>(null)
        val _collectionWidgetProperty = r.o_2<Any?>(null)
        while (cursor.moveToNext()) {
          _collectionSub.j(null, cursor.getLong(subId))
          _collectionWidgetProperty.j(null, cursor.getLong(widgetPropertyId))
        }
        // Rewinds to before the first row so the second pass sees every row again. Without this
        // step the second loop would read nothing and the result would be empty.
        cursor.moveToPosition(-1)
        val loader = relationLoader
        // Relations are loaded before any row is built so the lookups in the second pass find
        // them.
        loader.loadSubsByIds(_collectionSub)
        loader.loadWidgetPropertiesByIds(_collectionWidgetProperty)
        // Sized to the cursor's row count, because exactly one result is added per row.
        val _result = ArrayList<TopicWithRelations>(cursor.count)
        while (cursor.moveToNext()) {
          val _tmpId = cursor.getLong(id)
          val _tmpSubId = cursor.getLong(subId)
          val _tmpStateOfConnectId = cursor.getLong(stateOfConnectId)
          // raw_topic is the only column checked for SQL NULL. The other columns are read
          // directly.
          val _tmpRawTopic: String? = if (cursor.isNull(rawTopic)) null else cursor.getString(rawTopic)
          val _tmpData = cursor.getString(data)
          // The stored type_sub text is converted to its direction value by
          // WidgetDao2.stringToDirection.
          val _tmpTypeSub = WidgetDao2.stringToDirection(cursor.getString(typeSub))
          val _tmpTime = cursor.getLong(time)
          val _tmpTimeOfData = cursor.getLong(timeOfData)
          val _tmpBrokerId = cursor.getLong(brokerId)
          val _tmpWidgetPropertyId = cursor.getLong(widgetPropertyId)
          val _tmpTopic = Topic(_tmpId, _tmpSubId, _tmpStateOfConnectId,
          _tmpRawTopic, _tmpData, _tmpTypeSub, _tmpTime, _tmpTimeOfData, _tmpBrokerId, _tmpWidgetPropertyId)
          // Looks up relations by the row's own ids. An id with no loaded match leaves that
          // relation null, so a row with sub_id 7 and no loaded sub 7 gets a null Sub.
          val _tmpSub = _collectionSub.e(cursor.getLong(subId)) as Sub?
          val _tmpWidgetProperty = _collectionWidgetProperty.e(cursor.getLong(widgetPropertyId)) as WidgetProperty?
          _result.add(TopicWithRelations(_tmpTopic, _tmpSub, _tmpWidgetProperty))
        }
        _result
      }
      // Same conversion as variant 0.
      1 -> {
        val id = d3.a_2.u(cursor, "id")
        val subId = d3.a_2.u(cursor, "sub_id")
        val stateOfConnectId = d3.a_2.u(cursor, "state_of_connect_id")
        val rawTopic = d3.a_2.u(cursor, "raw_topic")
        val data = d3.a_2.u(cursor, "data")
        val typeSub = d3.a_2.u(cursor, "type_sub")
        val time = d3.a_2.u(cursor, "time")
        val timeOfData = d3.a_2.u(cursor, "time_of_data")
        val brokerId = d3.a_2.u(cursor, "broker_id")
        val widgetPropertyId = d3.a_2.u(cursor, "widget_property_id")
        val _collectionSub = r.o_2<Any?>(null)
        val _collectionWidgetProperty = r.o_2<Any?>(null)
        while (cursor.moveToNext()) {
          _collectionSub.j(null, cursor.getLong(subId))
          _collectionWidgetProperty.j(null, cursor.getLong(widgetPropertyId))
        }
        cursor.moveToPosition(-1)
        val loader = relationLoader
        loader.loadSubsByIds(_collectionSub)
        loader.loadWidgetPropertiesByIds(_collectionWidgetProperty)
        val _result = ArrayList<TopicWithRelations>(cursor.count)
        while (cursor.moveToNext()) {
          val _tmpId = cursor.getLong(id)
          val _tmpSubId = cursor.getLong(subId)
          val _tmpStateOfConnectId = cursor.getLong(stateOfConnectId)
          val _tmpRawTopic: String? = if (cursor.isNull(rawTopic)) null else cursor.getString(rawTopic)
          val _tmpData = cursor.getString(data)
          val _tmpTypeSub = WidgetDao2.stringToDirection(cursor.getString(typeSub))
          val _tmpTime = cursor.getLong(time)
          val _tmpTimeOfData = cursor.getLong(timeOfData)
          val _tmpBrokerId = cursor.getLong(brokerId)
          val _tmpWidgetPropertyId = cursor.getLong(widgetPropertyId)
          val _tmpTopic = Topic(_tmpId, _tmpSubId, _tmpStateOfConnectId,
          _tmpRawTopic, _tmpData, _tmpTypeSub, _tmpTime, _tmpTimeOfData, _tmpBrokerId, _tmpWidgetPropertyId)
          val _tmpSub = _collectionSub.e(cursor.getLong(subId)) as Sub?
          val _tmpWidgetProperty = _collectionWidgetProperty.e(cursor.getLong(widgetPropertyId)) as WidgetProperty?
          _result.add(TopicWithRelations(_tmpTopic, _tmpSub, _tmpWidgetProperty))
        }
        _result
      }
      else -> {
        val id = d3.a_2.u(cursor, "id")
        val subId = d3.a_2.u(cursor, "sub_id")
        val stateOfConnectId = d3.a_2.u(cursor, "state_of_connect_id")
        val rawTopic = d3.a_2.u(cursor, "raw_topic")
        val data = d3.a_2.u(cursor, "data")
        val typeSub = d3.a_2.u(cursor, "type_sub")
        val time = d3.a_2.u(cursor, "time")
        val timeOfData = d3.a_2.u(cursor, "time_of_data")
        val brokerId = d3.a_2.u(cursor, "broker_id")
        val widgetPropertyId = d3.a_2.u(cursor, "widget_property_id")
        val _collectionSub = r.o_2<Any?>(null)
        val _collectionWidgetProperty = r.o_2<Any?>(null)
        while (cursor.moveToNext()) {
          _collectionSub.j(null, cursor.getLong(subId))
          _collectionWidgetProperty.j(null, cursor.getLong(widgetPropertyId))
        }
        cursor.moveToPosition(-1)
        val loader = relationLoader
        loader.loadSubsByIds(_collectionSub)
        loader.loadWidgetPropertiesByIds(_collectionWidgetProperty)
        val _result = ArrayList<TopicWithRelations>(cursor.count)
        while (cursor.moveToNext()) {
          val _tmpId = cursor.getLong(id)
          val _tmpSubId = cursor.getLong(subId)
          val _tmpStateOfConnectId = cursor.getLong(stateOfConnectId)
          val _tmpRawTopic: String? = if (cursor.isNull(rawTopic)) null else cursor.getString(rawTopic)
          val _tmpData = cursor.getString(data)
          val _tmpTypeSub = WidgetDao2.stringToDirection(cursor.getString(typeSub))
          val _tmpTime = cursor.getLong(time)
          val _tmpTimeOfData = cursor.getLong(timeOfData)
          val _tmpBrokerId = cursor.getLong(brokerId)
          val _tmpWidgetPropertyId = cursor.getLong(widgetPropertyId)
          val _tmpTopic = Topic(_tmpId, _tmpSubId, _tmpStateOfConnectId,
          _tmpRawTopic, _tmpData, _tmpTypeSub, _tmpTime, _tmpTimeOfData, _tmpBrokerId, _tmpWidgetPropertyId)
          val _tmpSub = _collectionSub.e(cursor.getLong(subId)) as Sub?
          val _tmpWidgetProperty = _collectionWidgetProperty.e(cursor.getLong(widgetPropertyId)) as WidgetProperty?
          _result.add(TopicWithRelations(_tmpTopic, _tmpSub, _tmpWidgetProperty))
        }
        _result
      }
    }
  }

  /**
   * Uses a double check. The flag is read once without the lock to skip work when invalidation has
   * already happened, then read again under the lock so only one caller sets it and takes the
   * callbacks. Later calls do nothing, so invalidation cannot be undone.
   */
  fun invalidate() {
    var invoke = false
    val _finalState = invalidationState
    if (!_finalState.b) {
      val _this = _finalState.c as ReentrantLock
      var callbacks: List<() -> Unit>? = null
      _this.lock()
      try {
        if (!_finalState.b) {
          invoke = true
          _finalState.b = true
          @Suppress("UNCHECKED_CAST")
          val pending = _finalState.d as ArrayList<() -> Unit>
          // Snapshot the callbacks so they run outside the lock
          callbacks = pending.toList()
          // Clearing the list ensures that each registered callback runs at most once.
          pending.clear()
        }
      } finally {
        _this.unlock()
      }
      callbacks?.forEach { callback -> callback.invoke() }
    }
    // Logs only when this call performed the invalidation and the Paging tag is enabled at DEBUG
    // level.
    if (invoke && Build.ID != null && Log.isLoggable("Paging", Log.DEBUG)) {
      val _message = "Invalidated PagingSource $this"
      Log.d("Paging", _message, null)
    }
  }

  companion object {
    /** Runs the first load inside a database transaction, reusing the caller's transaction if there is one. */
    @JvmStatic
    fun initialLoad(source: RoomPagingSource, params: J0_2, continuation: l2.b_2): Any? {
      // Counts and loads the first page in one Room transaction (Room's own withTransaction).
      val load: suspend () -> Any? = {
        source.db.withTransaction { nonInitialLoad(source, params, m2.a_2.b(source.sourceQuery, source.db)) }
      }
      // Starts the suspend block on the caller's continuation without dispatching. It returns the
      // result directly if the block never suspends, and otherwise the suspension marker, with the
      // result delivered later through continuation.
      return load.startCoroutineUninterceptedOrReturn(continuation)
    }

    /** Loads a following page and reports it as invalid if the source was invalidated meanwhile. */
    @JvmStatic
    fun nonInitialLoad(source: RoomPagingSource, params: J0_2, itemCount: Int): N0_2 {
      val convertRows = source::convertRows
      val sourceQuery = source.sourceQuery
      val db = source.db
      // Runs the page query for params, passing itemCount and converting rows with this source's
      // convertRows.
      val loadResult = m2.a_2.a(params, sourceQuery, db, itemCount, convertRows)
      val invalidationTracker = db.e
      // These tracker calls run before the invalidation flag is read below, so their order
      // relative to that check is kept.
      invalidationTracker.e()
      invalidationTracker.m.run()
      // If invalidate has set the flag by this point, the loaded page is discarded in favour of
      // m2.a_2.a, so rows read from stale tables are not returned as valid.
      return if (source.invalidationState.b) m2.a_2.a else loadResult
    }
  }
}
