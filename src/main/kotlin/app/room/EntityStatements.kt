/*
 * Describes each table once: its name, its ordered columns, its key column and a function that
 * turns an entity into its column values. From that description it derives the INSERT, UPDATE and
 * DELETE text. Each Statement's bind lambda casts the entity to its table's class, so passing the
 * wrong entity type throws ClassCastException. bindAll then binds the values by position, so a
 * table's column list and value list must match in length and order.
 */
package app.room

import androidx.sqlite.db.SupportSQLiteStatement
import app.data.entity.BrokerEntity
import app.data.entity.BrokerRecord
import app.data.entity.BrokerSettingsRecord
import app.data.entity.SceneActionValue
import app.data.entity.SceneEntity
import app.data.entity.Sub
import app.data.entity.WidgetGroup
import app.data.entity.WidgetRecord
import app.widget.entity.BlinkNotification
import app.widget.entity.EventNotification
import app.widget.entity.NotificationByActionDB
import app.widget.entity.NotificationBySoundDB
import app.widget.entity.NotificationExecutionConditionsDB
import app.widget.entity2.WidgetDB
import app.widget.entity2.WidgetPropertyDB

/**
 * The INSERT, UPDATE and DELETE statements of each table, as Room generates them for its entity
 * adapters (the merged adapter classes pick one by kind). Enums are stored by name, booleans as 1/0.
 */
class EntityStatements private constructor(
    private val table: String,
    private val columns: List<String>,
    private val key: String = "id",
    private val values: (Any?) -> List<Any?>,
) {
    /**
     * Only tables keyed by id get nullif(?, 0) on the key, so an entity with id 0 is inserted with
     * a NULL key. settings, keyed by settingKey, binds its key as given.
     */
    private val autoId = key == "id"

    /**
     * conflict is pasted in front of INTO unchanged, so a non-empty value needs its trailing
     * space, as in "OR REPLACE ".
     */
    fun insert(conflict: String = "OR ABORT "): Statement {
        val placeholders = columns.joinToString(",") { if (autoId && it == key) "nullif(?, 0)" else "?" }
        // Example for sub: INSERT OR ABORT INTO `sub` (`id`,`value`) VALUES (nullif(?, 0),?).
        val sql = "INSERT ${conflict}INTO `$table` (${columns.joinToString(",") { "`$it`" }}) VALUES ($placeholders)"
        return Statement(sql) { statement, entity -> bindAll(statement, values(entity)) }
    }

    /**
     * Here conflict follows UPDATE directly and also needs a trailing space; the default gives a
     * plain UPDATE.
     */
    fun update(conflict: String = ""): Statement {
        val sql = "UPDATE ${conflict}`$table` SET ${columns.joinToString(",") { "`$it` = ?" }} WHERE `$key` = ?"
        return Statement(sql) { statement, entity ->
            val row = values(entity)
            // The key's value is appended to fill the WHERE placeholder: a Sub with id 5 and value
            // "x" binds 5, "x", 5.
            bindAll(statement, row + listOf(row[columns.indexOf(key)]))
        }
    }

    /**
     * Only the key's value is bound, as parameter 1, so the entity's other fields do not matter to
     * a delete.
     */
    fun delete(): Statement = Statement("DELETE FROM `$table` WHERE `$key` = ?") { statement, entity ->
        bindAll(statement, listOf(values(entity)[columns.indexOf(key)]))
    }

    /** One SQL text and how an entity is bound to it. */
    class Statement(val sql: String, val bind: (SupportSQLiteStatement, Any?) -> Unit)

    companion object {
        /**
         * Placeholders count from 1, hence i + 1. The when picks the first matching type, so a
         * Boolean becomes 1 or 0, an Int widens to Long, a Float to Double, an enum binds its name
         * and any other object its toString().
         */
        fun bindAll(statement: SupportSQLiteStatement, row: List<Any?>) = row.forEachIndexed { i, value ->
            when (value) {
                // Checked first so that a null field binds SQL NULL instead of falling into the
                // else branch as the text "null".
                null -> statement.bindNull(i + 1)
                is Boolean -> statement.bindLong(i + 1, if (value) 1L else 0L)
                is Long -> statement.bindLong(i + 1, value)
                is Int -> statement.bindLong(i + 1, value.toLong())
                is Float -> statement.bindDouble(i + 1, value.toDouble())
                is Double -> statement.bindDouble(i + 1, value)
                is Enum<*> -> statement.bindString(i + 1, value.name)
                else -> statement.bindString(i + 1, value.toString())
            }
        }

        /**
         * Every table below must keep its column names and its value list in the same order;
         * adding a field means adding it to both at the same position.
         */
        val broker = EntityStatements("broker", listOf("id", "client_id", "protocol", "self_signed_cert", "url", "auth",
            "port", "name", "login", "pass", "auto_connect")) {
            (it as BrokerEntity).run { listOf(id, clientId, protocol, selfSignedCert, url, auth, port, name, login, pass, autoConnect) }
        }
        /**
         * The record's type property fills the type_sub column.
         */
        val dataOfWidget = EntityStatements("data_of_widget", listOf("id", "sub_id", "state_of_connect_id", "raw_topic",
            "data", "type_sub", "time", "time_of_data", "broker_id", "widget_property_id")) {
            (it as BrokerRecord).run {
                listOf(id, subId, stateOfConnectId, rawTopic, data, type, time, timeOfData, brokerId, widgetPropertyId)
            }
        }
        val stateOfConnect = EntityStatements("state_of_connect", listOf("id", "broker_id", "processing", "is_connected",
            "time", "cause")) {
            (it as BrokerSettingsRecord).run { listOf(id, brokerId, processing, isConnected, time, cause) }
        }
        val sub = EntityStatements("sub", listOf("id", "value")) { (it as Sub).run { listOf(id, value) } }
        /**
         * The key here is settingKey, so inserts bind it with a plain ? and updates and deletes
         * match on it.
         */
        val settings = EntityStatements("settings", listOf("settingKey", "value"), "settingKey") {
            (it as WidgetRecord).run { listOf(settingKey, value) }
        }
        val widgetGroup = EntityStatements("widget_group", listOf("id", "name", "position")) {
            (it as WidgetGroup).run { listOf(id, name, position) }
        }
        val widget = EntityStatements("widget", listOf("id", "group_id", "name", "is_active", "position")) {
            (it as WidgetDB).run { listOf(id, groupId, name, isActive, position) }
        }
        val widgetProperty = EntityStatements("widget_property", listOf("id", "widget_id", "broker_id", "external_broker_id",
            "type", "icon", "parse_state_on", "parse_state_off_enabled", "parse_state_off", "name", "qos", "retained",
            "time_out_command", "topic_out_enabled", "in_sub_id", "out_sub_id", "command_res_sub_id", "in_json_path_enabled",
            "out_postfix", "time_json_path_enabled", "in_json_path", "out_prefix", "time_json_path", "min_value", "max_value",
            "count_of_zero", "is_active")) {
            (it as WidgetPropertyDB).run {
                // count_of_zero is filled from countOfCharsAfterDivider; there are 27 columns and
                // 27 values, in matching order.
                listOf(id, widgetId, brokerId, externalBrokerId, type, icon, parseStateOn, parseStateOffEnabled, parseStateOff,
                    name, qos, retained, timeOutCommand, topicOutEnabled, inSubId, outSubId, commandResSubId, inJsonPathEnabled,
                    outPostfix, timeJsonPathEnabled, inJsonPath, outPrefix, timeJsonPath, minValue, maxValue,
                    countOfCharsAfterDivider, isActive)
            }
        }
        val scene = EntityStatements("scene", listOf("id", "name", "enabled_icon", "disabled_icon", "argb_enabled_color",
            "argb_disabled_color", "group_id", "is_active")) {
            (it as SceneEntity).run {
                listOf(id, name, enabledIcon, disabledIcon, argbEnabledColor, argbDisabledColor, groupId, isActive)
            }
        }
        val sceneAction = EntityStatements("scene_action", listOf("id", "scene_id", "widget_property_id", "value",
            "activate_state")) {
            (it as SceneActionValue).run { listOf(id, sceneId, widgetPropertyId, value, activateState) }
        }
        val conditions = EntityStatements("notification_execution_conditions", listOf("id", "widget_property_id", "enabled",
            "not_equals_notification_value", "equals_notification_value", "less_notification_value",
            "more_notification_value")) {
            (it as NotificationExecutionConditionsDB).run {
                listOf(id, widgetPropertyId, enabled, notEqualsNotificationValue, equalsNotificationValue,
                    lessNotificationValue, moreNotificationValue)
            }
        }
        /**
         * These four notification tables each refer to a conditions row by execution_conditions_id
         * and carry their own enabled column.
         */
        val byAction = EntityStatements("notification_by_action", listOf("id", "execution_conditions_id", "uri", "enabled")) {
            (it as NotificationByActionDB).run { listOf(id, executionConditionsId, uri, enabled) }
        }
        val byBlink = EntityStatements("notification_by_blink", listOf("id", "execution_conditions_id", "color", "enabled")) {
            (it as BlinkNotification).run { listOf(id, executionConditionsId, color, enabled) }
        }
        val byEvent = EntityStatements("notification_by_event", listOf("id", "execution_conditions_id", "enabled")) {
            (it as EventNotification).run { listOf(id, executionConditionsId, enabled) }
        }
        val bySound = EntityStatements("notification_by_sound", listOf("id", "execution_conditions_id", "sound_path",
            "enabled")) {
            (it as NotificationBySoundDB).run { listOf(id, executionConditionsId, soundPath, enabled) }
        }
    }
}
