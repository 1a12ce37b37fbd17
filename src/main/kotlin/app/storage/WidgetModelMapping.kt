/*
 * Converts between Room rows and domain models for widgets, properties and notification
 * conditions. A widget row with its group becomes a WidgetModel holding its converted properties.
 * Each property item becomes the model class for its PropertyType, with its conditions built
 * numeric or text according to that type. The reverse functions write models back to rows. The
 * active flag is inverted in both directions: rows store isActive, models store disabled.
 */
package app.storage

import app.model.PropertyType
import app.model.Topic
import app.notification.NotificationByAction
import app.notification.NotificationByBlink
import app.notification.NotificationByPush
import app.notification.NotificationBySound
import app.notification.NotificationExecutionConditions
import app.notification.NumericNotification
import app.notification.TextNotification
import app.data.dao.WidgetRelationsLoader
import app.data.entity.WidgetGroup
import app.util.collections.LongSparseArray2
import app.widget.entity2.WidgetDB
import app.widget.entity2.WidgetPropertyDB
import app.widget.item.ExecutionConditionItem
import app.widget.item.WidgetPropertyItem
import app.widget.model.WidgetModel
import app.widget.property.BooleanWidgetProperty
import app.widget.property.ButtonWidgetProperty
import app.widget.property.NumericWidgetProperty2
import app.widget.property.RegulatorWidgetProperty
import app.widget.property.SwitchWidgetProperty
import app.widget.property.TextWidgetProperty
import app.widget.property.UrlImageWidgetProperty
import app.widget.property.WidgetProperty2

/**
 * disabled is the negation of isActive, and toEntity negates it back, so the flag survives a round
 * trip.
 */
fun WidgetWithProperties.toModel(group: WidgetGroup) = WidgetModel(widget.id, widget.name, group,
    properties.map { it.toModel() }, !widget.isActive, widget.position)

/**
 * The row's group id is taken from the model's group.
 */
fun WidgetModel.toEntity() = WidgetDB(id, group.id, name, !disabled, position)

/** The widget's group row, as the widget DAO fills it. */
fun WidgetRelationsLoader.findGroup(groupId: Long): WidgetGroup? =
    LongSparseArray2<WidgetGroup?>().apply { put(groupId, null) }.also { fillWidgetGroups(it) }.get(groupId)

/** The notification condition of a numeric property compares numbers; any other compares text. */
fun ExecutionConditionItem.toModel(numeric: Boolean): NotificationExecutionConditions {
    // Notifications are joined by kind in a fixed order: action, blink, push, then sound.
    val notifications = actionNotifications.map { NotificationByAction(it.id, it.uri, it.enabled) } +
        blinkNotifications.map { NotificationByBlink(it.id, it.color, it.enabled) } +
        eventNotifications.map { NotificationByPush(it.id, it.enabled) } +
        soundNotifications.map { NotificationBySound(it.id, it.soundPath, it.enabled) }
    return with(condition) {
        // A numeric condition keeps the less, more, equals and not-equals values. A text condition
        // keeps only equals and not-equals, so any less or more value is dropped.
        if (numeric) NumericNotification(id, widgetPropertyId, lessNotificationValue, moreNotificationValue,
            equalsNotificationValue, notEqualsNotificationValue, notifications)
        else TextNotification(id, widgetPropertyId, equalsNotificationValue, notEqualsNotificationValue, notifications)
    }
}

/** The property row with its brokers, topics and conditions as the property model of its type. */
fun WidgetPropertyItem.toModel(): WidgetProperty2 = with(property) {
    // Only NUMERIC and REGULATOR compare numbers. For example, a condition with more = 30 becomes
    // a NumericNotification holding 30 on a REGULATOR property, but a TextNotification without the
    // 30 on a TEXT property.
    val numeric = type == PropertyType.NUMERIC || type == PropertyType.REGULATOR
    val conditions = this@toModel.conditions.map { it.toModel(numeric) }
    // The broker must be loaded, or !! throws. The external broker may be null.
    val broker = this@toModel.broker!!.toDomain()
    val externalBroker = this@toModel.externalBroker?.toDomain()
    // A missing in or out topic becomes a default Topic().
    val topicIn = inTopic?.let { Topic(it.id, it.value) } ?: Topic()
    val topicOut = outTopic?.let { Topic(it.id, it.value) } ?: Topic()
    when (type) {
        PropertyType.TEXT -> TextWidgetProperty(id, widgetId, name, icon, qos, retained, isActive, inJsonPathEnabled,
            topicOutEnabled, outPostfix, timeJsonPathEnabled, inJsonPath, outPrefix, timeJsonPath, topicIn, topicOut,
            ArrayList(conditions), broker, externalBroker)
        PropertyType.BOOLEAN -> BooleanWidgetProperty(id, widgetId, name, qos, inJsonPathEnabled, topicOutEnabled,
            outPostfix, timeJsonPathEnabled, inJsonPath, outPrefix, timeJsonPath, topicIn, topicOut, retained, isActive,
            parseStateOn, parseStateOff, conditions, broker, externalBroker, icon)
        // A commandResSubId of 0 means no command result topic and gives null. Any other id gives
        // a Topic holding that id with an empty value, and toEntity writes a null topic back as 0.
        PropertyType.SWITCH -> SwitchWidgetProperty(id, widgetId, name, icon, broker, externalBroker, qos, retained,
            isActive, conditions, parseStateOn, parseStateOff, topicIn, topicOut, inJsonPathEnabled, topicOutEnabled,
            outPostfix, timeJsonPathEnabled, inJsonPath, outPrefix, timeJsonPath, timeOutCommand,
            if (commandResSubId == 0L) null else Topic(commandResSubId, ""))
        PropertyType.BUTTON -> ButtonWidgetProperty(id, widgetId, name, broker, externalBroker, qos, retained, isActive,
            inJsonPathEnabled, topicOutEnabled, outPostfix, timeJsonPathEnabled, inJsonPath, outPrefix, timeJsonPath,
            topicIn, topicOut, conditions, parseStateOn, parseStateOffEnabled, parseStateOff, icon)
        PropertyType.NUMERIC -> NumericWidgetProperty2(id, widgetId, name, qos, retained, isActive, inJsonPathEnabled,
            topicOutEnabled, outPostfix, timeJsonPathEnabled, inJsonPath, outPrefix, timeJsonPath, topicIn, topicOut,
            icon, conditions, broker, externalBroker, countOfCharsAfterDivider)
        PropertyType.REGULATOR -> RegulatorWidgetProperty(id, widgetId, name, qos, retained, isActive, inJsonPathEnabled,
            topicOutEnabled, outPostfix, timeJsonPathEnabled, inJsonPath, outPrefix, timeJsonPath, topicIn, topicOut,
            countOfCharsAfterDivider, icon, conditions, broker, externalBroker, minValue, maxValue)
        PropertyType.URL_IMAGE -> UrlImageWidgetProperty(id, widgetId, name, icon, qos, retained, isActive,
            inJsonPathEnabled, topicOutEnabled, outPostfix, timeJsonPathEnabled, inJsonPath, outPrefix, timeJsonPath,
            topicIn, topicOut, conditions, broker, externalBroker)
        // COORDINATE has no property model, so a stored row of that type throws here. The branch
        // also keeps the when exhaustive.
        PropertyType.COORDINATE -> throw IllegalStateException("No property model for $type")
    }
}

/** The widget_property row of the model; a property without an external broker points at its broker. */
fun WidgetProperty2.toEntity(): WidgetPropertyDB {
    // The base row is built as TEXT and each subclass below overrides the type. externalBrokerId
    // falls back to broker.id, so a property without an external broker is stored pointing at its
    // own broker.
    val base = WidgetPropertyDB(id = id, widgetId = widgetId, brokerId = broker.id,
        externalBrokerId = externalBroker?.id ?: broker.id, type = PropertyType.TEXT, icon = icon, name = name, qos = qos,
        retained = retained, topicOutEnabled = topicOutEnabled, inSubId = topicIn.id, outSubId = topicOut.id,
        inJsonPathEnabled = inJsonPathEnabled, outPostfix = outPostfix, timeJsonPathEnabled = timeJsonPathEnabled,
        inJsonPath = inJsonPath, outPrefix = outPrefix, timeJsonPath = timeJsonPath, isActive = isActive)
    // This when is an expression without an else, so each new WidgetProperty2 subclass must add a
    // branch here to compile. Numeric and regulator properties store their precision in
    // countOfCharsAfterDivider.
    return when (this) {
        is TextWidgetProperty -> base
        is BooleanWidgetProperty -> base.copy(type = PropertyType.BOOLEAN, parseStateOn = parseStateOn, parseStateOff = parseStateOff)
        is SwitchWidgetProperty -> base.copy(type = PropertyType.SWITCH, parseStateOn = parseStateOn,
            parseStateOff = parseStateOff, timeOutCommand = timeOutCommand, commandResSubId = commandResTopic?.id ?: 0L)
        is ButtonWidgetProperty -> base.copy(type = PropertyType.BUTTON, parseStateOn = parseStateOn,
            parseStateOffEnabled = parseStateOffEnabled, parseStateOff = parseStateOff)
        is NumericWidgetProperty2 -> base.copy(type = PropertyType.NUMERIC, countOfCharsAfterDivider = precision)
        is RegulatorWidgetProperty -> base.copy(type = PropertyType.REGULATOR, countOfCharsAfterDivider = precision,
            minValue = minValue, maxValue = maxValue)
        is UrlImageWidgetProperty -> base.copy(type = PropertyType.URL_IMAGE)
    }
}
