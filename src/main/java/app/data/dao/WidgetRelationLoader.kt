/*
 * Fills maps supplied by the caller, keyed by row id, with rows from the broker, sub,
 * widget_group, widget_property, scene_action and notification_execution_conditions tables and the
 * four notification tables. Each load method builds one SELECT with an IN list of bound keys,
 * walks the cursor and either stores an entity under the row's key or appends it to that key's
 * list. The composite loaders read their cursor twice: the first pass collects foreign keys into
 * new side maps, nested loaders fill those maps, and the second pass builds the composite items
 * from them. So loadSceneActions calls loadWidgetProperties, which calls the broker, sub and
 * condition loaders, which call the notification loaders. Two companion functions convert Icon2
 * constants to and from text.
 */
package app.data.dao

import android.database.Cursor
import app.model.BrokerProtocol
import app.model.Icon2
import app.model.PropertyType
import app.model.Qos
import app.room.util.InQueryArgs
import app.room.util.QuerySupport
import app.util.Builders
import app.data.entity.BrokerEntity
import app.data.entity.Sub
import app.data.entity.SceneActionValue
import app.data.entity.WidgetGroup
import app.data.binder.EntityInsertBinder
import app.data.sql.DatabaseStatement
import app.widget.entity.NotificationByActionDB
import app.widget.entity.BlinkNotification
import app.widget.entity.EventNotification
import app.widget.entity.NotificationBySoundDB
import app.widget.entity.NotificationExecutionConditionsDB
import app.widget.item.ExecutionConditionItem
import app.widget.item.SceneActionEntry
import app.widget.item.WidgetPropertyItem
import app.widget.entity2.WidgetPropertyDb
import app.core.DatabaseHelperAdapter
import scene.model.ActivateState
import app.support.ProgressContent
import app.room.sql.RoomSqlQuery
import app.data.upsert.UpsertAdapter
import com.solderen.mqttclient.data.db.AppDatabase_Impl
import r.*

@Suppress(
    "LocalVariableName",
    "UNNECESSARY_SAFE_CALL",
    "REDUNDANT_ELSE_IN_WHEN",
    "DEPRECATION",
)
/**
 * Holds the database that every query below runs against. The methods keep no state between calls:
 * each one builds its own statement, cursor and side maps, and writes only into the map passed to
 * it.
 */
public class WidgetRelationLoader(@JvmField val database: AppDatabase_Impl) {
  // Set once in init from this loader and the same database.
  @JvmField val binder: StatementBinder

  // Set once in init from an EntityInsertBinder and a StatementBinder, both built over the same
  // database, plus the number 18.
  @JvmField val loader: UpsertAdapter

  // Builds binder and loader before any load method can run, so both fields are set for the whole
  // life of the instance.
  init {
    DatabaseStatement(database, 8)
    binder = StatementBinder(this, database, 0)
    loader = UpsertAdapter(EntityInsertBinder(this, database, 4), 18,
        StatementBinder(this, database, 1))
  }

  // Resolves broker ids to BrokerEntity values. For each row whose id is a key of brokersMap, it
  // builds a BrokerEntity and stores it under that id, so the caller reads results back out of the
  // same map.
  fun loadBrokers(brokersMap: o_2<BrokerEntity?>) {
    // When h() is true, the method returns with no query and leaves the map untouched.
    if (brokersMap.h()) {
      return
    }
    // When l() is above 999, the map goes to ProgressContent.recursiveFetch with a lambda that
    // calls this method again, and no query runs at this level. The 999 cutoff matches SQLite's
    // long-standing default limit on bound parameters in one statement. The false flag is the
    // value every single-value loader in this class passes; the list loaders pass true.
    if (brokersMap.l() > 999) {
      ProgressContent.recursiveFetch(brokersMap, false) { _brokersMap ->
        loadBrokers(_brokersMap)
      }
      return
    }
    // The IN list is left open here. appendPlaceholders adds the placeholders and the closing ")"
    // after them.
    val _stringBuilder: StringBuilder = Builders.newBuilder("SELECT `id`,`client_id`,`protocol`,`self_signed_cert`,`url`,`auth`,`port`,`name`,`login`,`pass`,`auto_connect` FROM `broker` WHERE `id` IN (")
    // The count that comes back sizes the statement. It must equal the number of keys bound in the
    // loop below, or the statement gets unbound or extra arguments.
    val _inputSize: Int = InQueryArgs.appendPlaceholders(brokersMap, _stringBuilder, ")")
    val _sql: String = _stringBuilder.toString()
    // There are no fixed arguments before the IN list, so the total count is just the number of
    // keys.
    val _argCount: Int = 0 + _inputSize
    val _stmt: RoomSqlQuery = QuerySupport.acquire(_argCount, _sql)
    // SQLite numbers its arguments from 1. Each bindKey call returns the index the next key should
    // use.
    var _argIndex: Int = 1
    for (i in 0 until brokersMap.l()) {
      // Runs once for each index below l(). With 3 keys, _argIndex goes from 1 and the keys fill
      // arguments 1, 2 and 3.
      _argIndex = InQueryArgs.bindKey(brokersMap, i, _stmt, _argIndex, _argIndex, 1)
    }
    // Runs the bound statement. The cursor is closed in the finally block on every path, including
    // the early return just below.
    val _cursor: Cursor = DatabaseHelperAdapter.query(database, _stmt, false)
    try {
      // The key column is found by name. If it is missing from the result, -1 comes back and the
      // method returns, leaving the map as it was.
      val _itemKeyIndex: Int = QuerySupport.findColumnIndex(_cursor, "id")
      if (_itemKeyIndex == -1) {
        return
      }
      // These fixed indexes follow the column order of the SELECT above. Adding, removing or
      // reordering a column in that string means renumbering them to match.
      val _cursorIndexOfId: Int = 0
      val _cursorIndexOfClientId: Int = 1
      val _cursorIndexOfProtocol: Int = 2
      val _cursorIndexOfSelfSignedCert: Int = 3
      val _cursorIndexOfUrl: Int = 4
      val _cursorIndexOfAuth: Int = 5
      val _cursorIndexOfPort: Int = 6
      val _cursorIndexOfName: Int = 7
      val _cursorIndexOfLogin: Int = 8
      val _cursorIndexOfPass: Int = 9
      val _cursorIndexOfAutoConnect: Int = 10
      while (_cursor.moveToNext()) {
        val _tmpKey: Long = _cursor.getLong(_itemKeyIndex)
        // Only rows whose id passes d() on the map are turned into entities. Any other row is
        // skipped.
        if (brokersMap.d(_tmpKey)) {
          val _item_1: BrokerEntity
          val _tmpId: Long
          _tmpId = _cursor.getLong(_cursorIndexOfId)
          val _tmpClientId: String?
          _tmpClientId = _cursor.getString(_cursorIndexOfClientId)
          val _tmpProtocol: BrokerProtocol
          val _tmp: String
          _tmp = _cursor.getString(_cursorIndexOfProtocol)
          // The protocol text must be exactly SSL, TCP, WS or WSS. Any other stored value, for
          // example "ssl" in lower case, throws IllegalArgumentException and stops the whole load.
          _tmpProtocol = when (_tmp) {
            "SSL" -> BrokerProtocol.SSL
            "TCP" -> BrokerProtocol.TCP
            "WS" -> BrokerProtocol.WS
            "WSS" -> BrokerProtocol.WSS
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $_tmp")
          }
          val _tmpSelfSignedCert: Boolean
          val _tmp_1: Int
          _tmp_1 = _cursor.getInt(_cursorIndexOfSelfSignedCert)
          // SQLite has no boolean type, so any nonzero integer reads as true: 1 or 2 gives true,
          // and 0 gives false.
          _tmpSelfSignedCert = _tmp_1 != 0
          val _tmpUrl: String?
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
          val _tmpAuth: Boolean
          val _tmp_2: Int
          _tmp_2 = _cursor.getInt(_cursorIndexOfAuth)
          _tmpAuth = _tmp_2 != 0
          val _tmpPort: Int
          _tmpPort = _cursor.getInt(_cursorIndexOfPort)
          val _tmpName: String?
          _tmpName = _cursor.getString(_cursorIndexOfName)
          val _tmpLogin: String?
          _tmpLogin = _cursor.getString(_cursorIndexOfLogin)
          val _tmpPass: String?
          _tmpPass = _cursor.getString(_cursorIndexOfPass)
          val _tmpAutoConnect: Boolean
          val _tmp_3: Int
          _tmp_3 = _cursor.getInt(_cursorIndexOfAutoConnect)
          _tmpAutoConnect = _tmp_3 != 0
          _item_1 = BrokerEntity(_tmpId, _tmpClientId, _tmpProtocol, _tmpSelfSignedCert, _tmpUrl,
              _tmpAuth, _tmpPort, _tmpName, _tmpLogin, _tmpPass, _tmpAutoConnect)
          // The finished entity is written back into the caller's map under the same key it was
          // read with.
          brokersMap.j(_item_1, _tmpKey)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  // Runs the same query and mapping as loadBrokers. loadWidgetProperties uses it for the
  // external_broker_id side map, while broker_id goes through loadBrokers.
  fun loadBrokersRetry(brokersMap: o_2<BrokerEntity?>) {
    if (brokersMap.h()) {
      return
    }
    // Splits oversized maps the same way loadBrokers does, and the lambda re-enters this method
    // rather than loadBrokers.
    if (brokersMap.l() > 999) {
      ProgressContent.recursiveFetch(brokersMap, false) { _brokersMap ->
        loadBrokersRetry(_brokersMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = Builders.newBuilder("SELECT `id`,`client_id`,`protocol`,`self_signed_cert`,`url`,`auth`,`port`,`name`,`login`,`pass`,`auto_connect` FROM `broker` WHERE `id` IN (")
    val _inputSize: Int = InQueryArgs.appendPlaceholders(brokersMap, _stringBuilder, ")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _stmt: RoomSqlQuery = QuerySupport.acquire(_argCount, _sql)
    var _argIndex: Int = 1
    for (i in 0 until brokersMap.l()) {
      _argIndex = InQueryArgs.bindKey(brokersMap, i, _stmt, _argIndex, _argIndex, 1)
    }
    val _cursor: Cursor = DatabaseHelperAdapter.query(database, _stmt, false)
    try {
      val _itemKeyIndex: Int = QuerySupport.findColumnIndex(_cursor, "id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _cursorIndexOfId: Int = 0
      val _cursorIndexOfClientId: Int = 1
      val _cursorIndexOfProtocol: Int = 2
      val _cursorIndexOfSelfSignedCert: Int = 3
      val _cursorIndexOfUrl: Int = 4
      val _cursorIndexOfAuth: Int = 5
      val _cursorIndexOfPort: Int = 6
      val _cursorIndexOfName: Int = 7
      val _cursorIndexOfLogin: Int = 8
      val _cursorIndexOfPass: Int = 9
      val _cursorIndexOfAutoConnect: Int = 10
      while (_cursor.moveToNext()) {
        val _tmpKey: Long = _cursor.getLong(_itemKeyIndex)
        if (brokersMap.d(_tmpKey)) {
          val _item_1: BrokerEntity
          val _tmpId: Long
          _tmpId = _cursor.getLong(_cursorIndexOfId)
          val _tmpClientId: String?
          _tmpClientId = _cursor.getString(_cursorIndexOfClientId)
          val _tmpProtocol: BrokerProtocol
          val _tmp: String
          _tmp = _cursor.getString(_cursorIndexOfProtocol)
          _tmpProtocol = when (_tmp) {
            "SSL" -> BrokerProtocol.SSL
            "TCP" -> BrokerProtocol.TCP
            "WS" -> BrokerProtocol.WS
            "WSS" -> BrokerProtocol.WSS
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $_tmp")
          }
          val _tmpSelfSignedCert: Boolean
          val _tmp_1: Int
          _tmp_1 = _cursor.getInt(_cursorIndexOfSelfSignedCert)
          _tmpSelfSignedCert = _tmp_1 != 0
          val _tmpUrl: String?
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
          val _tmpAuth: Boolean
          val _tmp_2: Int
          _tmp_2 = _cursor.getInt(_cursorIndexOfAuth)
          _tmpAuth = _tmp_2 != 0
          val _tmpPort: Int
          _tmpPort = _cursor.getInt(_cursorIndexOfPort)
          val _tmpName: String?
          _tmpName = _cursor.getString(_cursorIndexOfName)
          val _tmpLogin: String?
          _tmpLogin = _cursor.getString(_cursorIndexOfLogin)
          val _tmpPass: String?
          _tmpPass = _cursor.getString(_cursorIndexOfPass)
          val _tmpAutoConnect: Boolean
          val _tmp_3: Int
          _tmp_3 = _cursor.getInt(_cursorIndexOfAutoConnect)
          _tmpAutoConnect = _tmp_3 != 0
          _item_1 = BrokerEntity(_tmpId, _tmpClientId, _tmpProtocol, _tmpSelfSignedCert, _tmpUrl,
              _tmpAuth, _tmpPort, _tmpName, _tmpLogin, _tmpPass, _tmpAutoConnect)
          brokersMap.j(_item_1, _tmpKey)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  // Groups notification_by_action rows by execution_conditions_id. Each row is appended to the
  // list already held in entitesMap for its key, so one condition can collect any number of action
  // notifications.
  fun loadActionNotifications(entitesMap: o_2<ArrayList<NotificationByActionDB>>) {
    if (entitesMap.h()) {
      return
    }
    if (entitesMap.l() > 999) {
      // true is the flag each list-valued loader in this class passes to recursiveFetch.
      ProgressContent.recursiveFetch(entitesMap, true) { _entitesMap ->
        loadActionNotifications(_entitesMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = Builders.newBuilder("SELECT `id`,`execution_conditions_id`,`uri`,`enabled` FROM `notification_by_action` WHERE `execution_conditions_id` IN (")
    val _inputSize: Int = InQueryArgs.appendPlaceholders(entitesMap, _stringBuilder, ")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _stmt: RoomSqlQuery = QuerySupport.acquire(_argCount, _sql)
    var _argIndex: Int = 1
    for (i in 0 until entitesMap.l()) {
      _argIndex = InQueryArgs.bindKey(entitesMap, i, _stmt, _argIndex, _argIndex, 1)
    }
    val _cursor: Cursor = DatabaseHelperAdapter.query(database, _stmt, false)
    try {
      // The grouping key is the foreign key execution_conditions_id, not the row's own id.
      val _itemKeyIndex: Int = QuerySupport.findColumnIndex(_cursor, "execution_conditions_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _cursorIndexOfId: Int = 0
      val _cursorIndexOfExecutionConditionsId: Int = 1
      val _cursorIndexOfUri: Int = 2
      val _cursorIndexOfEnabled: Int = 3
      while (_cursor.moveToNext()) {
        val _tmpKey: Long
        _tmpKey = _cursor.getLong(_itemKeyIndex)
        // When e() gives no list for the key, the row is dropped. The caller must put a list under
        // each key beforehand, as loadExecutionConditions does.
        val _tmpRelation: ArrayList<NotificationByActionDB>? =
            entitesMap.e(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: NotificationByActionDB
          val _tmpId: Long
          _tmpId = _cursor.getLong(_cursorIndexOfId)
          val _tmpExecutionConditionsId: Long
          _tmpExecutionConditionsId = _cursor.getLong(_cursorIndexOfExecutionConditionsId)
          val _tmpUri: String?
          _tmpUri = _cursor.getString(_cursorIndexOfUri)
          val _tmpEnabled: Boolean
          val _tmp: Int
          _tmp = _cursor.getInt(_cursorIndexOfEnabled)
          _tmpEnabled = _tmp != 0
          _item_1 = NotificationByActionDB(_tmpId, _tmpExecutionConditionsId, _tmpUri, _tmpEnabled)
          // The method appends and never replaces, so rows sharing an execution_conditions_id end
          // up together in one list, in cursor order.
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  // Groups notification_by_blink rows by execution_conditions_id into the lists already held in
  // entitesMap, in the same way as loadActionNotifications.
  fun loadBlinkNotifications(entitesMap: o_2<ArrayList<BlinkNotification>>) {
    if (entitesMap.h()) {
      return
    }
    if (entitesMap.l() > 999) {
      ProgressContent.recursiveFetch(entitesMap, true) { _entitesMap ->
        loadBlinkNotifications(_entitesMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = Builders.newBuilder("SELECT `id`,`execution_conditions_id`,`color`,`enabled` FROM `notification_by_blink` WHERE `execution_conditions_id` IN (")
    val _inputSize: Int = InQueryArgs.appendPlaceholders(entitesMap, _stringBuilder, ")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _stmt: RoomSqlQuery = QuerySupport.acquire(_argCount, _sql)
    var _argIndex: Int = 1
    for (i in 0 until entitesMap.l()) {
      _argIndex = InQueryArgs.bindKey(entitesMap, i, _stmt, _argIndex, _argIndex, 1)
    }
    val _cursor: Cursor = DatabaseHelperAdapter.query(database, _stmt, false)
    try {
      val _itemKeyIndex: Int = QuerySupport.findColumnIndex(_cursor, "execution_conditions_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _cursorIndexOfId: Int = 0
      val _cursorIndexOfExecutionConditionsId: Int = 1
      val _cursorIndexOfColor: Int = 2
      val _cursorIndexOfEnabled: Int = 3
      while (_cursor.moveToNext()) {
        val _tmpKey: Long
        _tmpKey = _cursor.getLong(_itemKeyIndex)
        val _tmpRelation: ArrayList<BlinkNotification>? = entitesMap.e(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: BlinkNotification
          val _tmpId: Long
          _tmpId = _cursor.getLong(_cursorIndexOfId)
          val _tmpExecutionConditionsId: Long
          _tmpExecutionConditionsId = _cursor.getLong(_cursorIndexOfExecutionConditionsId)
          val _tmpColor: Int
          // The color is read as a plain stored integer, with no conversion.
          _tmpColor = _cursor.getInt(_cursorIndexOfColor)
          val _tmpEnabled: Boolean
          val _tmp: Int
          _tmp = _cursor.getInt(_cursorIndexOfEnabled)
          _tmpEnabled = _tmp != 0
          _item_1 = BlinkNotification(_tmpId, _tmpExecutionConditionsId, _tmpColor, _tmpEnabled)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  // Groups notification_by_event rows by execution_conditions_id. Each entity carries only its id,
  // its condition id and the enabled flag.
  fun loadEventNotifications(entitesMap: o_2<ArrayList<EventNotification>>) {
    if (entitesMap.h()) {
      return
    }
    if (entitesMap.l() > 999) {
      ProgressContent.recursiveFetch(entitesMap, true) { _entitesMap ->
        loadEventNotifications(_entitesMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = Builders.newBuilder("SELECT `id`,`execution_conditions_id`,`enabled` FROM `notification_by_event` WHERE `execution_conditions_id` IN (")
    val _inputSize: Int = InQueryArgs.appendPlaceholders(entitesMap, _stringBuilder, ")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _stmt: RoomSqlQuery = QuerySupport.acquire(_argCount, _sql)
    var _argIndex: Int = 1
    for (i in 0 until entitesMap.l()) {
      _argIndex = InQueryArgs.bindKey(entitesMap, i, _stmt, _argIndex, _argIndex, 1)
    }
    val _cursor: Cursor = DatabaseHelperAdapter.query(database, _stmt, false)
    try {
      val _itemKeyIndex: Int = QuerySupport.findColumnIndex(_cursor, "execution_conditions_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _cursorIndexOfId: Int = 0
      val _cursorIndexOfExecutionConditionsId: Int = 1
      val _cursorIndexOfEnabled: Int = 2
      while (_cursor.moveToNext()) {
        val _tmpKey: Long
        _tmpKey = _cursor.getLong(_itemKeyIndex)
        val _tmpRelation: ArrayList<EventNotification>? =
            entitesMap.e(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: EventNotification
          val _tmpId: Long
          _tmpId = _cursor.getLong(_cursorIndexOfId)
          val _tmpExecutionConditionsId: Long
          _tmpExecutionConditionsId = _cursor.getLong(_cursorIndexOfExecutionConditionsId)
          val _tmpEnabled: Boolean
          val _tmp: Int
          _tmp = _cursor.getInt(_cursorIndexOfEnabled)
          _tmpEnabled = _tmp != 0
          _item_1 = EventNotification(_tmpId, _tmpExecutionConditionsId, _tmpEnabled)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  // Groups notification_by_sound rows by execution_conditions_id into the lists already held in
  // entitesMap, with sound_path read as text.
  fun loadSoundNotifications(entitesMap: o_2<ArrayList<NotificationBySoundDB>>) {
    if (entitesMap.h()) {
      return
    }
    if (entitesMap.l() > 999) {
      ProgressContent.recursiveFetch(entitesMap, true) { _entitesMap ->
        loadSoundNotifications(_entitesMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = Builders.newBuilder("SELECT `id`,`execution_conditions_id`,`sound_path`,`enabled` FROM `notification_by_sound` WHERE `execution_conditions_id` IN (")
    val _inputSize: Int = InQueryArgs.appendPlaceholders(entitesMap, _stringBuilder, ")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _stmt: RoomSqlQuery = QuerySupport.acquire(_argCount, _sql)
    var _argIndex: Int = 1
    for (i in 0 until entitesMap.l()) {
      _argIndex = InQueryArgs.bindKey(entitesMap, i, _stmt, _argIndex, _argIndex, 1)
    }
    val _cursor: Cursor = DatabaseHelperAdapter.query(database, _stmt, false)
    try {
      val _itemKeyIndex: Int = QuerySupport.findColumnIndex(_cursor, "execution_conditions_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _cursorIndexOfId: Int = 0
      val _cursorIndexOfExecutionConditionsId: Int = 1
      val _cursorIndexOfSoundPath: Int = 2
      val _cursorIndexOfEnabled: Int = 3
      while (_cursor.moveToNext()) {
        val _tmpKey: Long
        _tmpKey = _cursor.getLong(_itemKeyIndex)
        val _tmpRelation: ArrayList<NotificationBySoundDB>? =
            entitesMap.e(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: NotificationBySoundDB
          val _tmpId: Long
          _tmpId = _cursor.getLong(_cursorIndexOfId)
          val _tmpExecutionConditionsId: Long
          _tmpExecutionConditionsId = _cursor.getLong(_cursorIndexOfExecutionConditionsId)
          val _tmpSoundPath: String?
          _tmpSoundPath = _cursor.getString(_cursorIndexOfSoundPath)
          val _tmpEnabled: Boolean
          val _tmp: Int
          _tmp = _cursor.getInt(_cursorIndexOfEnabled)
          _tmpEnabled = _tmp != 0
          _item_1 = NotificationBySoundDB(_tmpId, _tmpExecutionConditionsId, _tmpSoundPath,
              _tmpEnabled)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  // Builds ExecutionConditionItem lists keyed by widget_property_id. Each item joins one
  // notification_execution_conditions row with its sound, blink, event and action notifications,
  // and those four are loaded in one batch per kind, not one query per condition.
  fun loadExecutionConditions(entitesMap: o_2<ArrayList<ExecutionConditionItem>>) {
    if (entitesMap.h()) {
      return
    }
    if (entitesMap.l() > 999) {
      ProgressContent.recursiveFetch(entitesMap, true) { _entitesMap ->
        loadExecutionConditions(_entitesMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = Builders.newBuilder("SELECT `id`,`widget_property_id`,`enabled`,`not_equals_notification_value`,`equals_notification_value`,`less_notification_value`,`more_notification_value` FROM `notification_execution_conditions` WHERE `widget_property_id` IN (")
    val _inputSize: Int = InQueryArgs.appendPlaceholders(entitesMap, _stringBuilder, ")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _stmt: RoomSqlQuery = QuerySupport.acquire(_argCount, _sql)
    var _argIndex: Int = 1
    for (i in 0 until entitesMap.l()) {
      _argIndex = InQueryArgs.bindKey(entitesMap, i, _stmt, _argIndex, _argIndex, 1)
    }
    // Passes true here, like loadSceneActions and loadWidgetProperties, the two other loaders that
    // rewind their cursor for a second pass.
    val _cursor: Cursor = DatabaseHelperAdapter.query(database, _stmt, true)
    try {
      // widget_property_id is the column used to pick the caller's list in the second pass.
      val _itemKeyIndex: Int = QuerySupport.findColumnIndex(_cursor, "widget_property_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _cursorIndexOfId: Int = 0
      // These four side maps are created empty for this call only. They are filled in the first
      // pass and read in the second.
      val _collectionsoundNotification: o_2<ArrayList<NotificationBySoundDB>> =
          o_2<ArrayList<NotificationBySoundDB>>(null)
      val _collectionblinkNotification: o_2<ArrayList<BlinkNotification>> =
          o_2<ArrayList<BlinkNotification>>(null)
      val _collectioneventNotification: o_2<ArrayList<EventNotification>> =
          o_2<ArrayList<EventNotification>>(null)
      val _collectionactionNotification: o_2<ArrayList<NotificationByActionDB>> =
          o_2<ArrayList<NotificationByActionDB>>(null)
      while (_cursor.moveToNext()) {
        val `_tmpKey`: Long
        // The side maps are keyed by the condition's own id, column 0, because the notification
        // tables point back to it through execution_conditions_id.
        `_tmpKey` = _cursor.getLong(_cursorIndexOfId)
        // The d() guard means j() with a new list runs only when d() is false for that key, so a
        // key that shows up again does not replace a list that is already there.
        if (!_collectionsoundNotification.d(`_tmpKey`)) {
          _collectionsoundNotification.j(ArrayList<NotificationBySoundDB>(), `_tmpKey`)
        }
        val `_tmpKey_1`: Long
        `_tmpKey_1` = _cursor.getLong(_cursorIndexOfId)
        if (!_collectionblinkNotification.d(`_tmpKey_1`)) {
          _collectionblinkNotification.j(ArrayList<BlinkNotification>(), `_tmpKey_1`)
        }
        val `_tmpKey_2`: Long
        `_tmpKey_2` = _cursor.getLong(_cursorIndexOfId)
        if (!_collectioneventNotification.d(`_tmpKey_2`)) {
          _collectioneventNotification.j(ArrayList<EventNotification>(), `_tmpKey_2`)
        }
        val `_tmpKey_3`: Long
        `_tmpKey_3` = _cursor.getLong(_cursorIndexOfId)
        if (!_collectionactionNotification.d(`_tmpKey_3`)) {
          _collectionactionNotification.j(ArrayList<NotificationByActionDB>(), `_tmpKey_3`)
        }
      }
      // Rewinds to before the first row. Without this, the second while loop's first moveToNext
      // would return false and no items would be built.
      _cursor.moveToPosition(-1)
      // All four notification lists must be filled before the second pass, because that pass reads
      // them to assemble each item.
      loadSoundNotifications(_collectionsoundNotification)
      loadBlinkNotifications(_collectionblinkNotification)
      loadEventNotifications(_collectioneventNotification)
      loadActionNotifications(_collectionactionNotification)
      val _cursorIndexOfId_1: Int = 0
      val _cursorIndexOfWidgetPropertyId_1: Int = 1
      val _cursorIndexOfEnabled_1: Int = 2
      val _cursorIndexOfNotEqualsNotificationValue: Int = 3
      val _cursorIndexOfEqualsNotificationValue: Int = 4
      val _cursorIndexOfLessNotificationValue: Int = 5
      val _cursorIndexOfMoreNotificationValue: Int = 6
      // Second pass. Example: a row with id 7 and widget_property_id 3 is appended to entitesMap's
      // list for key 3, and it carries the notification lists stored under key 7.
      while (_cursor.moveToNext()) {
        val _tmpKey_4: Long
        // Grouping uses widget_property_id, through the index found by name, while the
        // notification lookups below use the id in column 0.
        _tmpKey_4 = _cursor.getLong(_itemKeyIndex)
        val _tmpRelation: ArrayList<ExecutionConditionItem>? =
            entitesMap.e(_tmpKey_4)
        if (_tmpRelation != null) {
          val _item_1: ExecutionConditionItem
          val _tmpConditionValue: NotificationExecutionConditionsDB
          val _tmpId: Long
          _tmpId = _cursor.getLong(_cursorIndexOfId_1)
          val _tmpWidgetPropertyId: Long
          _tmpWidgetPropertyId = _cursor.getLong(_cursorIndexOfWidgetPropertyId_1)
          val _tmpEnabled: Boolean
          val _tmp: Int
          _tmp = _cursor.getInt(_cursorIndexOfEnabled_1)
          _tmpEnabled = _tmp != 0
          val _tmpNotEqualsNotificationValue: String?
          if (_cursor.isNull(_cursorIndexOfNotEqualsNotificationValue)) {
            _tmpNotEqualsNotificationValue = null
          } else {
            _tmpNotEqualsNotificationValue = _cursor.getString(_cursorIndexOfNotEqualsNotificationValue)
          }
          val _tmpEqualsNotificationValue: String?
          if (_cursor.isNull(_cursorIndexOfEqualsNotificationValue)) {
            _tmpEqualsNotificationValue = null
          } else {
            _tmpEqualsNotificationValue = _cursor.getString(_cursorIndexOfEqualsNotificationValue)
          }
          val _tmpLessNotificationValue: Float?
          if (_cursor.isNull(_cursorIndexOfLessNotificationValue)) {
            _tmpLessNotificationValue = null
          } else {
            _tmpLessNotificationValue = _cursor.getFloat(_cursorIndexOfLessNotificationValue)
          }
          val _tmpMoreNotificationValue: Float?
          if (_cursor.isNull(_cursorIndexOfMoreNotificationValue)) {
            _tmpMoreNotificationValue = null
          } else {
            _tmpMoreNotificationValue = _cursor.getFloat(_cursorIndexOfMoreNotificationValue)
          }
          _tmpConditionValue = NotificationExecutionConditionsDB(_tmpId, _tmpWidgetPropertyId,
              _tmpEnabled, _tmpNotEqualsNotificationValue, _tmpEqualsNotificationValue,
              _tmpLessNotificationValue, _tmpMoreNotificationValue)
          // These lookups read column 0 again, the same key the first pass used when it created
          // these lists.
          val _tmpsoundNotificationsCollection: ArrayList<NotificationBySoundDB> =
              _collectionsoundNotification.e(_cursor.getLong(_cursorIndexOfId))
          val _tmpblinkNotificationsCollection: ArrayList<BlinkNotification> =
              _collectionblinkNotification.e(_cursor.getLong(_cursorIndexOfId))
          val _tmpeventNotificationsCollection: ArrayList<EventNotification> =
              _collectioneventNotification.e(_cursor.getLong(_cursorIndexOfId))
          val _tmpactionNotificationsCollection: ArrayList<NotificationByActionDB> =
              _collectionactionNotification.e(_cursor.getLong(_cursorIndexOfId))
          // Each item pairs the condition row with its four notification lists.
          _item_1 = ExecutionConditionItem(_tmpConditionValue, _tmpsoundNotificationsCollection,
              _tmpblinkNotificationsCollection, _tmpeventNotificationsCollection,
              _tmpactionNotificationsCollection)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  // Builds SceneActionEntry lists keyed by scene_id. Each entry joins a scene_action row with the
  // full WidgetPropertyItem for its widget_property_id, so one call can go down through widget
  // properties, brokers, subs and conditions.
  fun loadSceneActions(entitesMap: o_2<ArrayList<SceneActionEntry>>) {
    if (entitesMap.h()) {
      return
    }
    if (entitesMap.l() > 999) {
      ProgressContent.recursiveFetch(entitesMap, true) { _entitesMap ->
        loadSceneActions(_entitesMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = Builders.newBuilder("SELECT `id`,`scene_id`,`widget_property_id`,`activate_state`,`value` FROM `scene_action` WHERE `scene_id` IN (")
    val _inputSize: Int = InQueryArgs.appendPlaceholders(entitesMap, _stringBuilder, ")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _stmt: RoomSqlQuery = QuerySupport.acquire(_argCount, _sql)
    var _argIndex: Int = 1
    for (i in 0 until entitesMap.l()) {
      _argIndex = InQueryArgs.bindKey(entitesMap, i, _stmt, _argIndex, _argIndex, 1)
    }
    val _cursor: Cursor = DatabaseHelperAdapter.query(database, _stmt, true)
    try {
      // The scene_id column is found by name and used as the grouping key in the second pass. If
      // it is missing, the method returns before reading any row.
      val _cursorIndexOfSceneId: Int = QuerySupport.findColumnIndex(_cursor, "scene_id")
      if (_cursorIndexOfSceneId == -1) {
        return
      }
      // The widget property side map gets one key per action row and is filled in one batch by
      // loadWidgetProperties.
      val _collectionwidgetProperty: o_2<WidgetPropertyItem?> =
          o_2<WidgetPropertyItem?>(null)
      while (_cursor.moveToNext()) {
        val `_tmpKey`: Long
        // Column 2 is widget_property_id. Each action row writes its key with null, with no d()
        // guard.
        `_tmpKey` = _cursor.getLong(2)
        _collectionwidgetProperty.j(null, `_tmpKey`)
      }
      // Rewinds so that the second loop reads the rows again from the start.
      _cursor.moveToPosition(-1)
      // The properties must be loaded before the second pass, which attaches one to each action.
      loadWidgetProperties(_collectionwidgetProperty)
      val _cursorIndexOfId: Int = 0
      val _cursorIndexOfSceneId_1: Int = 1
      val _cursorIndexOfWidgetPropertyId: Int = 2
      val _cursorIndexOfActivateState: Int = 3
      val _cursorIndexOfValue: Int = 4
      while (_cursor.moveToNext()) {
        val _tmpKey: Long
        // The grouping key is read through the index found by name, while the fields below use
        // fixed indexes taken from the SELECT order.
        _tmpKey = _cursor.getLong(_cursorIndexOfSceneId)
        val _tmpRelation: ArrayList<SceneActionEntry>? = entitesMap.e(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: SceneActionEntry
          val _tmpActionValue: SceneActionValue
          val _tmpId: Long
          _tmpId = _cursor.getLong(_cursorIndexOfId)
          val _tmpSceneId: Long
          _tmpSceneId = _cursor.getLong(_cursorIndexOfSceneId_1)
          val _tmpWidgetPropertyId: Long
          _tmpWidgetPropertyId = _cursor.getLong(_cursorIndexOfWidgetPropertyId)
          val _tmpActivateState: ActivateState
          val _tmp: String
          _tmp = _cursor.getString(_cursorIndexOfActivateState)
          // activate_state must be exactly OFF or ON. Any other text throws
          // IllegalArgumentException.
          _tmpActivateState = when (_tmp) {
            "OFF" -> ActivateState.OFF
            "ON" -> ActivateState.ON
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $_tmp")
          }
          val _tmpValue: String?
          _tmpValue = _cursor.getString(_cursorIndexOfValue)
          _tmpActionValue = SceneActionValue(_tmpId, _tmpSceneId, _tmpWidgetPropertyId,
              _tmpActivateState, _tmpValue)
          // The property is looked up by the same widget_property_id column the first pass used as
          // its side-map key.
          val _tmpWidgetProperty: WidgetPropertyItem? =
              _collectionwidgetProperty.e(_cursor.getLong(_cursorIndexOfWidgetPropertyId))
          _item_1 = SceneActionEntry()
          _item_1.actionValue = _tmpActionValue
          // The !! throws NullPointerException when the lookup gives null, for example when no
          // widget_property row had that id.
          _item_1.widgetProperty = _tmpWidgetProperty!!
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  // Resolves sub ids to Sub values in subsMap, following the same steps as loadBrokers with a
  // two-column query.
  fun loadSubs(subsMap: o_2<Sub?>) {
    if (subsMap.h()) {
      return
    }
    if (subsMap.l() > 999) {
      ProgressContent.recursiveFetch(subsMap, false) { _subsMap ->
        loadSubs(_subsMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = Builders.newBuilder("SELECT `id`,`value` FROM `sub` WHERE `id` IN (")
    val _inputSize: Int = InQueryArgs.appendPlaceholders(subsMap, _stringBuilder, ")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _stmt: RoomSqlQuery = QuerySupport.acquire(_argCount, _sql)
    var _argIndex: Int = 1
    for (i in 0 until subsMap.l()) {
      _argIndex = InQueryArgs.bindKey(subsMap, i, _stmt, _argIndex, _argIndex, 1)
    }
    val _cursor: Cursor = DatabaseHelperAdapter.query(database, _stmt, false)
    try {
      val _itemKeyIndex: Int = QuerySupport.findColumnIndex(_cursor, "id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _cursorIndexOfId: Int = 0
      val _cursorIndexOfValue: Int = 1
      while (_cursor.moveToNext()) {
        val _tmpKey: Long = _cursor.getLong(_itemKeyIndex)
        if (subsMap.d(_tmpKey)) {
          val _item_1: Sub
          val _tmpId: Long
          _tmpId = _cursor.getLong(_cursorIndexOfId)
          val _tmpValue: String?
          _tmpValue = _cursor.getString(_cursorIndexOfValue)
          _item_1 = Sub(_tmpId, _tmpValue)
          subsMap.j(_item_1, _tmpKey)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  // Same query and mapping as loadSubs. loadWidgetProperties uses it for out_sub_id, while
  // in_sub_id goes through loadSubs.
  fun loadSubsRetry(subsMap: o_2<Sub?>) {
    if (subsMap.h()) {
      return
    }
    if (subsMap.l() > 999) {
      ProgressContent.recursiveFetch(subsMap, false) { _subsMap ->
        loadSubsRetry(_subsMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = Builders.newBuilder("SELECT `id`,`value` FROM `sub` WHERE `id` IN (")
    val _inputSize: Int = InQueryArgs.appendPlaceholders(subsMap, _stringBuilder, ")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _stmt: RoomSqlQuery = QuerySupport.acquire(_argCount, _sql)
    var _argIndex: Int = 1
    for (i in 0 until subsMap.l()) {
      _argIndex = InQueryArgs.bindKey(subsMap, i, _stmt, _argIndex, _argIndex, 1)
    }
    val _cursor: Cursor = DatabaseHelperAdapter.query(database, _stmt, false)
    try {
      val _itemKeyIndex: Int = QuerySupport.findColumnIndex(_cursor, "id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _cursorIndexOfId: Int = 0
      val _cursorIndexOfValue: Int = 1
      while (_cursor.moveToNext()) {
        val _tmpKey: Long = _cursor.getLong(_itemKeyIndex)
        if (subsMap.d(_tmpKey)) {
          val _item_1: Sub
          val _tmpId: Long
          _tmpId = _cursor.getLong(_cursorIndexOfId)
          val _tmpValue: String?
          _tmpValue = _cursor.getString(_cursorIndexOfValue)
          _item_1 = Sub(_tmpId, _tmpValue)
          subsMap.j(_item_1, _tmpKey)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  // Resolves widget_group ids to WidgetGroup values stored under each matching id in groupsMap.
  fun loadWidgetGroups(groupsMap: o_2<WidgetGroup?>) {
    if (groupsMap.h()) {
      return
    }
    if (groupsMap.l() > 999) {
      ProgressContent.recursiveFetch(groupsMap, false) { _groupsMap ->
        loadWidgetGroups(_groupsMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = Builders.newBuilder("SELECT `id`,`name`,`position` FROM `widget_group` WHERE `id` IN (")
    val _inputSize: Int = InQueryArgs.appendPlaceholders(groupsMap, _stringBuilder, ")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _stmt: RoomSqlQuery = QuerySupport.acquire(_argCount, _sql)
    var _argIndex: Int = 1
    for (i in 0 until groupsMap.l()) {
      _argIndex = InQueryArgs.bindKey(groupsMap, i, _stmt, _argIndex, _argIndex, 1)
    }
    val _cursor: Cursor = DatabaseHelperAdapter.query(database, _stmt, false)
    try {
      val _itemKeyIndex: Int = QuerySupport.findColumnIndex(_cursor, "id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _cursorIndexOfId: Int = 0
      val _cursorIndexOfName: Int = 1
      val _cursorIndexOfPosition: Int = 2
      while (_cursor.moveToNext()) {
        val _tmpKey: Long = _cursor.getLong(_itemKeyIndex)
        if (groupsMap.d(_tmpKey)) {
          val _item_1: WidgetGroup
          val _tmpId: Long
          _tmpId = _cursor.getLong(_cursorIndexOfId)
          val _tmpName: String?
          _tmpName = _cursor.getString(_cursorIndexOfName)
          val _tmpPosition: Int
          _tmpPosition = _cursor.getInt(_cursorIndexOfPosition)
          // The constructor takes position first and then id and name, which is not the SELECT
          // order.
          _item_1 = WidgetGroup(_tmpPosition, _tmpId, _tmpName)
          groupsMap.j(_item_1, _tmpKey)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  // Resolves widget_property ids to WidgetPropertyItem values. Each one joins a widget_property
  // row with its broker, external broker, in and out subs and its execution condition list, all
  // loaded in batches through side maps.
  fun loadWidgetProperties(propertiesMap: o_2<WidgetPropertyItem?>) {
    if (propertiesMap.h()) {
      return
    }
    if (propertiesMap.l() > 999) {
      ProgressContent.recursiveFetch(propertiesMap, false) { _propertiesMap ->
        loadWidgetProperties(_propertiesMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = Builders.newBuilder("SELECT `id`,`widget_id`,`broker_id`,`external_broker_id`,`type`,`icon`,`parse_state_on`,`parse_state_off_enabled`,`parse_state_off`,`name`,`qos`,`retained`,`time_out_command`,`topic_out_enabled`,`in_sub_id`,`out_sub_id`,`command_res_sub_id`,`in_json_path_enabled`,`out_postfix`,`time_json_path_enabled`,`in_json_path`,`out_prefix`,`time_json_path`,`min_value`,`max_value`,`count_of_zero`,`is_active` FROM `widget_property` WHERE `id` IN (")
    val _inputSize: Int = InQueryArgs.appendPlaceholders(propertiesMap, _stringBuilder, ")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _stmt: RoomSqlQuery = QuerySupport.acquire(_argCount, _sql)
    var _argIndex: Int = 1
    for (i in 0 until propertiesMap.l()) {
      _argIndex = InQueryArgs.bindKey(propertiesMap, i, _stmt, _argIndex, _argIndex, 1)
    }
    val _cursor: Cursor = DatabaseHelperAdapter.query(database, _stmt, true)
    try {
      val _itemKeyIndex: Int = QuerySupport.findColumnIndex(_cursor, "id")
      if (_itemKeyIndex == -1) {
        return
      }
      // These 27 fixed indexes follow the SELECT column list. Any change to that string must be
      // made here too, and in the raw getLong(n) calls of the first pass.
      val _cursorIndexOfId: Int = 0
      val _cursorIndexOfWidgetId: Int = 1
      val _cursorIndexOfBrokerId: Int = 2
      val _cursorIndexOfExternalBrokerId: Int = 3
      val _cursorIndexOfType: Int = 4
      // Index 5 is the `icon` column. Its text is decoded through widgetTypeFromString.
      val _cursorIndexOfWidgetType: Int = 5
      val _cursorIndexOfParseStateOn: Int = 6
      val _cursorIndexOfOffEnabled: Int = 7
      val _cursorIndexOfParseStateOff: Int = 8
      val _cursorIndexOfName: Int = 9
      val _cursorIndexOfQos: Int = 10
      val _cursorIndexOfRetained: Int = 11
      val _cursorIndexOfTimeOutResponse: Int = 12
      val _cursorIndexOfTopicOutEnabled: Int = 13
      val _cursorIndexOfInSubId: Int = 14
      val _cursorIndexOfOutSubId: Int = 15
      val _cursorIndexOfCommandResSubId: Int = 16
      val _cursorIndexOfInJsonPathEnabled: Int = 17
      val _cursorIndexOfOutPostfix: Int = 18
      val _cursorIndexOfTimeJsonPathEnabled: Int = 19
      val _cursorIndexOfInJsonPath: Int = 20
      val _cursorIndexOfOutPrefix: Int = 21
      val _cursorIndexOfTimeJsonPath: Int = 22
      val _cursorIndexOfMinValue: Int = 23
      val _cursorIndexOfMaxValue: Int = 24
      val _cursorIndexOfCountOfZero: Int = 25
      val _cursorIndexOfIsActive: Int = 26
      // There is one side map for each relation. Single-value relations use maps that hold a
      // nullable entity, and the condition relation uses a map that holds lists.
      val _collectionbroker: o_2<BrokerEntity?> =
          o_2<BrokerEntity?>(null)
      val _collectionexternalBroker: o_2<BrokerEntity?> =
          o_2<BrokerEntity?>(null)
      val _collectioninTopic: o_2<Sub?> = o_2<Sub?>(null)
      val _collectionoutTopic: o_2<Sub?> = o_2<Sub?>(null)
      val _collectionconditions: o_2<ArrayList<ExecutionConditionItem>> =
          o_2<ArrayList<ExecutionConditionItem>>(null)
      while (_cursor.moveToNext()) {
        val `_tmpKey`: Long
        // The first pass reads raw positions: 2 is broker_id, 3 is external_broker_id, 14 is
        // in_sub_id, 15 is out_sub_id and 0 is id. These must stay in step with the SELECT order.
        `_tmpKey` = _cursor.getLong(2)
        _collectionbroker.j(null, `_tmpKey`)
        val `_tmpKey_1`: Long
        `_tmpKey_1` = _cursor.getLong(3)
        _collectionexternalBroker.j(null, `_tmpKey_1`)
        val `_tmpKey_2`: Long
        `_tmpKey_2` = _cursor.getLong(14)
        _collectioninTopic.j(null, `_tmpKey_2`)
        val `_tmpKey_3`: Long
        `_tmpKey_3` = _cursor.getLong(15)
        _collectionoutTopic.j(null, `_tmpKey_3`)
        val `_tmpKey_4`: Long
        // Conditions are keyed by the property's own id, which notification_execution_conditions
        // stores in its widget_property_id column.
        `_tmpKey_4` = _cursor.getLong(0)
        if (!_collectionconditions.d(`_tmpKey_4`)) {
          _collectionconditions.j(ArrayList<ExecutionConditionItem>(), `_tmpKey_4`)
        }
      }
      // Rewinds so that the item-building loop starts again from the first row.
      _cursor.moveToPosition(-1)
      // Each nested load fills its own side map in place. All five must finish before the second
      // pass reads them.
      loadBrokers(_collectionbroker)
      loadBrokersRetry(_collectionexternalBroker)
      loadSubs(_collectioninTopic)
      loadSubsRetry(_collectionoutTopic)
      loadExecutionConditions(_collectionconditions)
      // Second pass. Only ids that pass d() on propertiesMap get an item built, and the item is
      // written back under that same id.
      while (_cursor.moveToNext()) {
        val `_tmpKey_5`: Long
        `_tmpKey_5` = _cursor.getLong(_itemKeyIndex)
        if (propertiesMap.d(`_tmpKey_5`)) {
          val _item_1: WidgetPropertyItem
          val _tmpProperty: WidgetPropertyDb
          val _tmpId: Long
          _tmpId = _cursor.getLong(_cursorIndexOfId)
          val _tmpWidgetId: Long
          _tmpWidgetId = _cursor.getLong(_cursorIndexOfWidgetId)
          val _tmpBrokerId: Long
          _tmpBrokerId = _cursor.getLong(_cursorIndexOfBrokerId)
          val _tmpExternalBrokerId: Long
          _tmpExternalBrokerId = _cursor.getLong(_cursorIndexOfExternalBrokerId)
          val _tmpType: PropertyType
          val _tmp: String
          _tmp = _cursor.getString(_cursorIndexOfType)
          // type must exactly match one of the eight PropertyType names listed. Any other text
          // throws IllegalArgumentException.
          _tmpType = when (_tmp) {
            "BOOLEAN" -> PropertyType.BOOLEAN
            "BUTTON" -> PropertyType.BUTTON
            "COORDINATE" -> PropertyType.COORDINATE
            "NUMERIC" -> PropertyType.NUMERIC
            "REGULATOR" -> PropertyType.REGULATOR
            "SWITCH" -> PropertyType.SWITCH
            "TEXT" -> PropertyType.TEXT
            "URL_IMAGE" -> PropertyType.URL_IMAGE
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $_tmp")
          }
          val _tmpIcon: Icon2
          val _tmp_1: String
          _tmp_1 = _cursor.getString(_cursorIndexOfWidgetType)
          _tmpIcon = widgetTypeFromString(_tmp_1)
          val _tmpOnValue: String?
          _tmpOnValue = _cursor.getString(_cursorIndexOfParseStateOn)
          val _tmpOffEnabled: Boolean
          val _tmp_2: Int
          _tmp_2 = _cursor.getInt(_cursorIndexOfOffEnabled)
          _tmpOffEnabled = _tmp_2 != 0
          val _tmpOffValue: String?
          _tmpOffValue = _cursor.getString(_cursorIndexOfParseStateOff)
          val _tmpName: String?
          _tmpName = _cursor.getString(_cursorIndexOfName)
          val _tmpQos: Qos
          val _tmp_3: String
          _tmp_3 = _cursor.getString(_cursorIndexOfQos)
          // qos must be exactly QOS1, QOS2 or QOS3. Any other text, for example "QOS0", throws
          // IllegalArgumentException.
          _tmpQos = when (_tmp_3) {
            "QOS1" -> Qos.QOS1
            "QOS2" -> Qos.QOS2
            "QOS3" -> Qos.QOS3
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $_tmp_3")
          }
          val _tmpRetained: Boolean
          val _tmp_4: Int
          _tmp_4 = _cursor.getInt(_cursorIndexOfRetained)
          _tmpRetained = _tmp_4 != 0
          val _tmpTimeOut: Int
          _tmpTimeOut = _cursor.getInt(_cursorIndexOfTimeOutResponse)
          val _tmpTopicOutEnabled: Boolean
          val _tmp_5: Int
          _tmp_5 = _cursor.getInt(_cursorIndexOfTopicOutEnabled)
          _tmpTopicOutEnabled = _tmp_5 != 0
          val _tmpInSubId: Long
          _tmpInSubId = _cursor.getLong(_cursorIndexOfInSubId)
          val _tmpOutSubId: Long
          _tmpOutSubId = _cursor.getLong(_cursorIndexOfOutSubId)
          val _tmpCommandResSubId: Long
          // command_res_sub_id is kept only as a raw id inside WidgetPropertyDb. No Sub is loaded
          // for it.
          _tmpCommandResSubId = _cursor.getLong(_cursorIndexOfCommandResSubId)
          val _tmpInPathReceiving: Boolean
          val _tmp_6: Int
          _tmp_6 = _cursor.getInt(_cursorIndexOfInJsonPathEnabled)
          _tmpInPathReceiving = _tmp_6 != 0
          val _tmpOutPostfix: String?
          _tmpOutPostfix = _cursor.getString(_cursorIndexOfOutPostfix)
          val _tmpTimingEnabled: Boolean
          val _tmp_7: Int
          _tmp_7 = _cursor.getInt(_cursorIndexOfTimeJsonPathEnabled)
          _tmpTimingEnabled = _tmp_7 != 0
          val _tmpInPath: String?
          _tmpInPath = _cursor.getString(_cursorIndexOfInJsonPath)
          val _tmpOutPrefix: String?
          _tmpOutPrefix = _cursor.getString(_cursorIndexOfOutPrefix)
          val _tmpTimingPath: String?
          _tmpTimingPath = _cursor.getString(_cursorIndexOfTimeJsonPath)
          val _tmpMinValue: Float
          _tmpMinValue = _cursor.getFloat(_cursorIndexOfMinValue)
          val _tmpMaxValue: Float
          _tmpMaxValue = _cursor.getFloat(_cursorIndexOfMaxValue)
          val _tmpCountOfZero: Int
          _tmpCountOfZero = _cursor.getInt(_cursorIndexOfCountOfZero)
          val _tmpIsActive: Boolean
          val _tmp_8: Int
          _tmp_8 = _cursor.getInt(_cursorIndexOfIsActive)
          _tmpIsActive = _tmp_8 != 0
          _tmpProperty = WidgetPropertyDb(_tmpId, _tmpWidgetId, _tmpBrokerId, _tmpExternalBrokerId,
              _tmpType, _tmpIcon, _tmpOnValue, _tmpOffEnabled, _tmpOffValue, _tmpName, _tmpQos,
              _tmpRetained, _tmpTimeOut, _tmpTopicOutEnabled, _tmpInSubId, _tmpOutSubId,
              _tmpCommandResSubId, _tmpInPathReceiving, _tmpOutPostfix, _tmpTimingEnabled,
              _tmpInPath, _tmpOutPrefix, _tmpTimingPath, _tmpMinValue, _tmpMaxValue, _tmpCountOfZero,
              _tmpIsActive)
          // Each lookup reads the same column the first pass used as its key, so the broker comes
          // from broker_id, the external broker from external_broker_id and the topics from
          // in_sub_id and out_sub_id.
          val _tmpBroker: BrokerEntity? =
              _collectionbroker.e(_cursor.getLong(_cursorIndexOfBrokerId))
          val _tmpExternalBroker: BrokerEntity? =
              _collectionexternalBroker.e(_cursor.getLong(_cursorIndexOfExternalBrokerId))
          val _tmpInTopic: Sub? =
              _collectioninTopic.e(_cursor.getLong(_cursorIndexOfInSubId))
          val _tmpOutTopic: Sub? =
              _collectionoutTopic.e(_cursor.getLong(_cursorIndexOfOutSubId))
          val _tmpConditionsCollection: ArrayList<ExecutionConditionItem> =
              _collectionconditions.e(_cursor.getLong(_cursorIndexOfId))
          // The item joins the row entity with the resolved related values. Any side-map lookup
          // that gave null is passed on as null.
          _item_1 = WidgetPropertyItem(_tmpProperty, _tmpBroker, _tmpExternalBroker, _tmpInTopic,
              _tmpOutTopic, _tmpConditionsCollection)
          // Writes the finished item under the key read from the id column found by name.
          propertiesMap.j(_item_1, `_tmpKey_5`)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  // These conversions are static, so they can be called without a WidgetRelationLoader instance.
  // loadWidgetProperties uses widgetTypeFromString to decode the icon column.
  companion object {
    /**
     * Maps each of the 26 listed Icon2 constants to a string spelled exactly like its constant
     * name, so widgetTypeFromString turns each result back into the same constant. The loader
     * argument is not read. The else branch throws for any Icon2 value not listed.
     */
    @JvmStatic
    public fun widgetTypeToString(loader: WidgetRelationLoader, `value`: Icon2): String = when (`value`) {
      Icon2.LIGHT -> "LIGHT"
      Icon2.LAMP -> "LAMP"
      Icon2.GAS -> "GAS"
      Icon2.FIRE -> "FIRE"
      Icon2.MOTION -> "MOTION"
      Icon2.WARNING -> "WARNING"
      Icon2.HUMIDITY -> "HUMIDITY"
      Icon2.TEMP -> "TEMP"
      Icon2.BATTERY -> "BATTERY"
      Icon2.FLOOR_HEATING -> "FLOOR_HEATING"
      Icon2.ELECTRIC -> "ELECTRIC"
      Icon2.VOLTAGE -> "VOLTAGE"
      Icon2.AMPERE -> "AMPERE"
      Icon2.CURTAINS_OPENED -> "CURTAINS_OPENED"
      Icon2.CURTAINS_CLOSED -> "CURTAINS_CLOSED"
      Icon2.IP_CAMERA -> "IP_CAMERA"
      Icon2.ROUTER -> "ROUTER"
      Icon2.TV -> "TV"
      Icon2.POWER -> "POWER"
      Icon2.COLD -> "COLD"
      Icon2.GARAGE -> "GARAGE"
      Icon2.PLANT -> "PLANT"
      Icon2.UPDATE -> "UPDATE"
      Icon2.VENTILATION -> "VENTILATION"
      Icon2.NONE -> "NONE"
      Icon2.UNKNOWN -> "UNKNOWN"
      else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: $value")
    }

    /**
     * Inverse of widgetTypeToString. Matching is exact and case-sensitive: "TV" gives Icon2.TV,
     * but "tv" or an empty string throws IllegalArgumentException. An unknown icon text therefore
     * stops loadWidgetProperties with that exception.
     */
    @JvmStatic
    public fun widgetTypeFromString(`value`: String): Icon2 = when (`value`) {
      "LIGHT" -> Icon2.LIGHT
      "LAMP" -> Icon2.LAMP
      "GAS" -> Icon2.GAS
      "FIRE" -> Icon2.FIRE
      "MOTION" -> Icon2.MOTION
      "WARNING" -> Icon2.WARNING
      "HUMIDITY" -> Icon2.HUMIDITY
      "TEMP" -> Icon2.TEMP
      "BATTERY" -> Icon2.BATTERY
      "FLOOR_HEATING" -> Icon2.FLOOR_HEATING
      "ELECTRIC" -> Icon2.ELECTRIC
      "VOLTAGE" -> Icon2.VOLTAGE
      "AMPERE" -> Icon2.AMPERE
      "CURTAINS_OPENED" -> Icon2.CURTAINS_OPENED
      "CURTAINS_CLOSED" -> Icon2.CURTAINS_CLOSED
      "IP_CAMERA" -> Icon2.IP_CAMERA
      "ROUTER" -> Icon2.ROUTER
      "TV" -> Icon2.TV
      "POWER" -> Icon2.POWER
      "COLD" -> Icon2.COLD
      "GARAGE" -> Icon2.GARAGE
      "PLANT" -> Icon2.PLANT
      "UPDATE" -> Icon2.UPDATE
      "VENTILATION" -> Icon2.VENTILATION
      "NONE" -> Icon2.NONE
      "UNKNOWN" -> Icon2.UNKNOWN
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $value")
    }
  }
}
