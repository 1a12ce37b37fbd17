/*
 * Turns a widget property that was edited in the UI back into a domain WidgetProperty2 record, and
 * builds suspendable actions that offer topic suggestions. An update uses selectedItem as its
 * baseline, so setSelectedItem must be called with a non-null item before updatePropertyState
 * runs. An in or out topic whose text has not changed keeps its existing Topic object; any other
 * text is loaded as a new subscription through topicSource. Notifications are saved on the IO
 * dispatcher before the record is built. The suggestion builders wrap their work in SuspendAction
 * objects, so nothing runs until the store executes them.
 */
package app.event2

import android.content.Context
import app.brokers2.SemanticsLambda
import app.compose2.AppHelpers
import app.model.Topic
import app.mqtt.core.ServerConfigMapper
import app.storage.subscriptionBlock
import app.sync.BrokerSyncer
import app.ui.content.NotEqualsPredicate
import app.widget.notification.ExecutionConditionsHolder
import app.widget.notification.updateNotificationsBlock
import app.widget.property.BooleanWidgetProperty
import app.widget.property.ButtonWidgetProperty
import app.widget.property.NumericWidgetProperty2
import app.widget.property.SwitchWidgetProperty
import app.widget.property.TextWidgetProperty
import app.widget.property.UrlImageWidgetProperty
import app.widget.property.WidgetProperty2
import app.widget2.SubscriptionLoader
import app.widget2.WidgetPropertyMapper
import d4.RealBroker
import broker.ui.BrokerUI
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import app.logging.AppLogger
import store.StateStore
import store.SuspendAction
import widget.property.BooleanWidgetPropertyUI
import widget.property.ButtonWidgetPropertyUI
import widget.property.EventDispatcher
import widget.property.NumericWidgetPropertyUi
import widget.property.PropertyHolder
import widget.property.SwitchWidgetPropertyUI
import widget.property.TextWidgetPropertyUI
import widget.property.UrlImageWidgetPropertyUI

/**
 * The two SubscriptionLoader arguments have separate roles: topicSource creates the Topic objects
 * for edited properties, and propertySource supplies the repository that suggestions are read
 * from.
 */
class TopicRepository(
    private val topicSource: SubscriptionLoader,
    val context: Context,
    private val brokerCache: WidgetPropertyMapper,
    private val brokerStore: WidgetPropertyMapper,
    private val notificationRepository: ExecutionConditionsHolder,
    val cache: WidgetPropertyMapper,
    private val propertySource: SubscriptionLoader,
    val settings: BrokerSyncer
)
{
    /**
     * Holds the property as it was before editing, and it is the baseline that changed topics are
     * detected against; it stays null until setSelectedItem is called.
     */
    private var selectedItem: WidgetProperty2? = null
    /**
     * A MutableSharedFlow() built with defaults has no replay and no extra buffer, so an emit
     * reaches only collectors that are already active at that moment.
     */
    private val eventChannel: MutableSharedFlow<Any> = MutableSharedFlow()
    /**
     * The store gets an EventDispatcher that holds a reference to this repository, so actions the
     * store dispatches can call back into these methods.
     */
    private val holder: StateStore = AppHelpers.createStore(
        EventDispatcher(22, this)
    )
    /**
     * This is an unchecked cast; if the store's container state is not a StateFlow, construction
     * fails with ClassCastException.
     */
    private val stateFlow: StateFlow<*> = holder.container.state as StateFlow<*>
    /**
     * inbox is the same instance as eventChannel, so an event emitted through either name reaches
     * the collectors of both.
     */
    private val inbox: MutableSharedFlow<Any> = eventChannel

    // --- observeProperties ---

    fun observeProperties(): SuspendAction = SuspendAction(observePropertiesBlock(this))

    // --- findBrokerById ---

    fun findBrokerById(state: BrokerState, id: Long): BrokerUI? {
        // Only RealBroker entries are searched, matched on brokerUI.brokerId. If several share an
        // id, the first one in list order wins.
        val found = state.brokers
            .filterIsInstance<RealBroker>()
            .firstOrNull { it.brokerUI.brokerId == id }
            ?.brokerUI
        // A miss is not an exception: it logs the id together with the whole broker list and
        // returns null, which callers have to handle.
        if (found == null) {
            // The log message embeds state.brokers through its toString, so it can be long when
            // many brokers are configured.
            AppLogger.error(
                "Not found broker with id=$id, brokers:${state.brokers}"
            )
        }
        // Returns the BrokerUI of the first match, or null when nothing matched.
        return found
    }

    // --- private: buildTopicRecord ---

    private suspend fun buildTopicRecord(
        props: PropertyHolder,
        topicIn: Topic,
        topicOut: Topic,
        current: WidgetProperty2
    ): WidgetProperty2 {
        // Dispatches on the runtime type of the UI holder. Every branch copies the text-field
        // values from their states and passes topicIn and topicOut through unchanged. The main
        // broker is always converted by ServerConfigMapper, while the external broker is converted
        // only when present and otherwise stays null. Any holder type not listed here throws
        // NoWhenBranchMatchedException.
        when (props) {
            is BooleanWidgetPropertyUI -> {
                // The on and off payloads come from the parse-state text fields, and active comes
                // from isActive.
                return BooleanWidgetProperty(
                    id = props.id,
                    widgetId = props.widgetId,
                    name = props.nameTextFieldState.state.topic.value,
                    qos = props.qos,
                    inJsonPathEnabled = props.inJsonPathEnabled,
                    topicOutEnabled = props.topicOutEnabled,
                    topicOutPostfix = props.outPostfixTextState.state.topic.value,
                    timeJsonPathEnabled = props.timeJsonPathEnabled,
                    jsonPath = props.inJsonPathTextFieldState.state.topic.value,
                    topicOutPrefix = props.outPrefixTextState.state.topic.value,
                    timeJsonPath = props.timeJsonPathTextFieldState.state.topic.value,
                    topic_in = topicIn,
                    topic_out = topicOut,
                    retained = props.retained,
                    active = props.isActive,
                    payload_on = props.parseStateOnTextFieldState.state.topic.value,
                    payload_off = props.parseStateOffTextFieldState.state.topic.value,
                    notifications = props.notifications,
                    brokerConfig = ServerConfigMapper.toServerConfig(props.broker),
                    externalBrokerConfig = props.externalBroker?.let { ServerConfigMapper.toServerConfig(it) },
                    icon = props.icon
                )
            }

            is widget.property.RegulatorWidgetProperty -> {
                // The UI type and the domain type share the simple name RegulatorWidgetProperty,
                // so both are written fully qualified. This branch adds the min and max values and
                // charsAfterDivider.
                return app.widget.property.RegulatorWidgetProperty(
                    id = props.id,
                    widgetId = props.widgetId,
                    name = props.nameTextFieldState.state.topic.value,
                    qos = props.qos,
                    retained = props.retained,
                    active = props.active,
                    inJsonPathEnabled = props.inJsonPathEnabled,
                    topicOutEnabled = props.topicOutEnabled,
                    topicOutPostfix = props.outPostfixTextState.state.topic.value,
                    timeJsonPathEnabled = props.timeJsonPathEnabled,
                    jsonPath = props.inJsonPathTextFieldState.state.topic.value,
                    topicOutPrefix = props.outPrefixTextState.state.topic.value,
                    timeJsonPath = props.timeJsonPathTextFieldState.state.topic.value,
                    topic_in = topicIn,
                    topic_out = topicOut,
                    charsAfterDivider = props.charsAfterDivider,
                    icon = props.icon,
                    notifications = props.notifications,
                    brokerConfig = ServerConfigMapper.toServerConfig(props.broker),
                    externalBrokerConfig = props.externalBroker?.let { ServerConfigMapper.toServerConfig(it) },
                    minValue = props.minValue,
                    maxValue = props.maxValue
                )
            }

            is ButtonWidgetPropertyUI -> {
                // The button stores its flags under different names: qos becomes publishQos and
                // retained becomes publishRetain. It also carries statePressedEnabled along with
                // the on and off payloads.
                return ButtonWidgetProperty(
                    id = props.id,
                    widgetId = props.widgetId,
                    name = props.nameTextFieldState.state.topic.value,
                    brokerConfig = ServerConfigMapper.toServerConfig(props.broker),
                    externalBrokerConfig = props.externalBroker?.let { ServerConfigMapper.toServerConfig(it) },
                    publishQos = props.qos,
                    publishRetain = props.retained,
                    active = props.isActive,
                    inJsonPathEnabled = props.inJsonPathEnabled,
                    topicOutEnabled = props.topicOutEnabled,
                    topicOutPostfix = props.outPostfixTextState.state.topic.value,
                    timeJsonPathEnabled = props.timeJsonPathEnabled,
                    jsonPath = props.inJsonPathTextFieldState.state.topic.value,
                    topicOutPrefix = props.outPrefixTextState.state.topic.value,
                    timeJsonPath = props.timeJsonPathTextFieldState.state.topic.value,
                    topic_in = topicIn,
                    topic_out = topicOut,
                    notifications = props.notifications,
                    payloadOn = props.parseStateOnTextFieldState.state.topic.value,
                    statePressedEnabled = props.statePressedEnabled,
                    payloadOff = props.parseStateOffTextFieldState.state.topic.value,
                    icon = props.icon
                )
            }

            is UrlImageWidgetPropertyUI -> {
                // The image property carries no payload fields, and its active flag is read from
                // props.active rather than isActive.
                return UrlImageWidgetProperty(
                    id = props.id,
                    widgetId = props.widgetId,
                    name = props.nameTextFieldState.state.topic.value,
                    icon = props.icon,
                    qos = props.qos,
                    retained = props.retained,
                    active = props.active,
                    inJsonPathEnabled = props.inJsonPathEnabled,
                    topicOutEnabled = props.topicOutEnabled,
                    topicOutPostfix = props.outPostfixTextState.state.topic.value,
                    timeJsonPathEnabled = props.timeJsonPathEnabled,
                    jsonPath = props.inJsonPathTextFieldState.state.topic.value,
                    topicOutPrefix = props.outPrefixTextState.state.topic.value,
                    timeJsonPath = props.timeJsonPathTextFieldState.state.topic.value,
                    topic_in = topicIn,
                    topic_out = topicOut,
                    notifications = props.notifications,
                    brokerConfig = ServerConfigMapper.toServerConfig(props.broker),
                    externalBrokerConfig = props.externalBroker?.let { ServerConfigMapper.toServerConfig(it) }
                )
            }

            is NumericWidgetPropertyUi -> {
                // The numeric branch copies charsAfterDivider alongside the common topic,
                // JSON-path and broker fields.
                return NumericWidgetProperty2(
                    id = props.id,
                    widgetId = props.widgetId,
                    name = props.nameTextFieldState.state.topic.value,
                    qos = props.qos,
                    retained = props.retained,
                    active = props.isActive,
                    inJsonPathEnabled = props.inJsonPathEnabled,
                    topicOutEnabled = props.topicOutEnabled,
                    topicOutPostfix = props.outPostfixTextState.state.topic.value,
                    timeJsonPathEnabled = props.timeJsonPathEnabled,
                    jsonPath = props.inJsonPathTextFieldState.state.topic.value,
                    topicOutPrefix = props.outPrefixTextState.state.topic.value,
                    timeJsonPath = props.timeJsonPathTextFieldState.state.topic.value,
                    topic_in = topicIn,
                    topic_out = topicOut,
                    icon = props.icon,
                    notifications = props.notifications,
                    brokerConfig = ServerConfigMapper.toServerConfig(props.broker),
                    externalBrokerConfig = props.externalBroker?.let { ServerConfigMapper.toServerConfig(it) },
                    charsAfterDivider = props.charsAfterDivider
                )
            }

            is TextWidgetPropertyUI -> {
                // The text branch passes only the shared fields. Like the image branch, it reads
                // active from props.active.
                return TextWidgetProperty(
                    id = props.id,
                    widgetId = props.widgetId,
                    name = props.nameTextFieldState.state.topic.value,
                    icon = props.icon,
                    qos = props.qos,
                    retained = props.retained,
                    active = props.active,
                    inJsonPathEnabled = props.inJsonPathEnabled,
                    topicOutEnabled = props.topicOutEnabled,
                    topicOutPostfix = props.outPostfixTextState.state.topic.value,
                    timeJsonPathEnabled = props.timeJsonPathEnabled,
                    jsonPath = props.inJsonPathTextFieldState.state.topic.value,
                    topicOutPrefix = props.outPrefixTextState.state.topic.value,
                    timeJsonPath = props.timeJsonPathTextFieldState.state.topic.value,
                    topic_in = topicIn,
                    topic_out = topicOut,
                    brokerConfig = ServerConfigMapper.toServerConfig(props.broker),
                    externalBrokerConfig = props.externalBroker?.let { ServerConfigMapper.toServerConfig(it) }
                )
            }

            is SwitchWidgetPropertyUI -> {
                // The timeout is kept only when the current out topic equals the new out topic.
                // For example, an out topic of "a/b" that stays "a/b" keeps
                // props.timeOutCommand, and any other out topic gives 5000.
                val outPrefixValue = props.outPrefixTextState.state.topic.value
                // The configured timeout only applies while the out topic is unchanged
                val timeOutCommand = if (current.getTopicOut().value == topicOut.value)
                    // The comparison uses current, which is the selectedItem snapshot passed in by
                    // updatePropertyState.
                    props.timeOutCommand
                else
                    5000

                // The command-response subscription is resolved the same way as the in and out
                // topics: unchanged text keeps the existing object.
                val commandResSub = props.commandResSubTextFieldState.state.topic.value
                // existing is null when current is not a SwitchWidgetProperty or has no
                // commandResSubscription, so in those cases a fresh subscription is always loaded.
                val existing = (current as? SwitchWidgetProperty)?.commandResSubscription
                // For example, when "dev/ack" is still entered and the current switch already
                // subscribes to "dev/ack", the same object is reused; entering "dev/ack2" loads a
                // new one.
                val commandResTopic = if (existing?.value == commandResSub)
                    existing
                else
                    topicSource.loadSubscription(commandResSub)

                // The switch maps topicIn to commandTopic and topicOut to commandResTopic, takes
                // its on and off payloads as the command payloads, and reads active from
                // isActiveFlag.
                return SwitchWidgetProperty(
                    id = props.id,
                    widgetId = props.widgetId,
                    name = props.nameTextFieldState.state.topic.value,
                    icon = props.icon,
                    brokerConfig = ServerConfigMapper.toServerConfig(props.broker),
                    externalBrokerConfig = props.externalBroker?.let { ServerConfigMapper.toServerConfig(it) },
                    qos = props.qos,
                    retained = props.retained,
                    active = props.isActiveFlag,
                    commandPayload = props.parseStateOnTextFieldState.state.topic.value,
                    commandExtPayload = props.parseStateOffTextFieldState.state.topic.value,
                    commandTopic = topicIn,
                    commandResTopic = topicOut,
                    inJsonPathEnabled = props.inJsonPathEnabled,
                    topicOutEnabled = props.topicOutEnabled,
                    topicOutPostfix = props.outPostfixTextState.state.topic.value,
                    timeJsonPathEnabled = props.timeJsonPathEnabled,
                    jsonPath = props.inJsonPathTextFieldState.state.topic.value,
                    topicOutPrefix = outPrefixValue,
                    timeJsonPath = props.timeJsonPathTextFieldState.state.topic.value,
                    timeOutCommand = timeOutCommand,
                    commandResSubscription = commandResTopic
                )
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    // --- private: updatePropertyState ---

    private suspend fun updatePropertyState(m: PropertyHolder): WidgetProperty2 {
        // Takes a local snapshot of selectedItem so that every comparison below uses one baseline.
        // The !! throws NullPointerException if no item has been selected.
        val n1 = selectedItem
        // When the in-topic text matches the baseline, for example "home/temp" against
        // "home/temp", the existing Topic is reused. Any other text loads a new subscription from
        // that text.
        val o1: Topic = if (n1!!.getTopicIn().value == m.getTopicInTextFieldState().state.topic.value)
            n1.getTopicIn()
        else
            topicSource.loadSubscription(m.getTopicInTextFieldState().state.topic.value)

        // The out topic is resolved only when it is enabled; otherwise the in topic is used for
        // both directions.
        val p: Topic = if (m.isTopicOutEnabled()) {
            val b1 = n1.getTopicOut().value
            val b2 = m.getTopicOutTextFieldState().state.topic.value
            // For example, a baseline out topic of "home/set" with "home/set2" entered loads a new
            // subscription, while identical text keeps the baseline Topic.
            if (b1 != b2)
                topicSource.loadSubscription(m.getTopicOutTextFieldState().state.topic.value)
            else
                n1.getTopicOut()
        } else {
            // With the out topic disabled, o1 serves as both the in and the out topic, so
            // buildTopicRecord receives the same object twice.
            o1
        }

        // A null notification list skips persistence entirely. A non-null list, even an empty one,
        // is written for this property id.
        val list = m.getNotifications()
        if (list != null) {
            val id = m.getId()
            AppLogger.debug("propertyId=$id, notifications:$list")
            // The notification update runs on Dispatchers.IO and finishes before the record is
            // built, so the stored notifications are current by the time the record is returned.
            withContext(Dispatchers.IO) {
                updateNotificationsBlock(notificationRepository, id, list)
            }
        }

        // The baseline is passed along so that the switch branch can make its own keep-or-reload
        // decisions for the timeout and the response subscription.
        return buildTopicRecord(m, o1, p, n1)
    }

    // --- observeTopicChanges ---

    fun observeTopicChanges(propertyHolder: PropertyHolder): SuspendAction =
        SuspendAction(observeTopicChangesBlock(this, propertyHolder))

    // --- setSelectedItem ---

    fun setSelectedItem(item: WidgetProperty2?) {
        // Sets the baseline for the next updatePropertyState call; passing null clears it, and a
        // later update would then throw.
        selectedItem = item
    }

    // --- controlCommandSuggestionFlow ---

    fun controlCommandSuggestionFlow(topic: String): SuspendAction {
        // Nothing runs until the returned SuspendAction is executed. The lambda's final value, a
        // TopicSuggestionUpdate, is the action's result.
        return SuspendAction {
            AppLogger.debug("updateTopicControlCommandSuggestion($topic)")
            // Subscriptions are read on the repository's own dispatcher rather than the caller's,
            // and the result is cast to List<*>, which throws ClassCastException for any other
            // type.
            val repo = propertySource.subRepo
            val list = withContext(repo.dispatcher) {
                subscriptionBlock(repo, topic)
            } as List<*>
            // Sequence.filter keeps only the entries for which a NotEqualsPredicate built from the
            // typed topic returns true. The filtered sequence then passes through the chained
            // helper calls, and only their final result is published.
            val filtered = aa.l_2.T0(
                ua.j.r(
                    ua.j.o(
                        list.asSequence().filter(NotEqualsPredicate(topic, 2)),
                        SemanticsLambda(12)
                    )
                )
            )
            // Logs both the unfiltered list and the filtered result, so the effect of the filter
            // can be compared in the logs.
            AppLogger.debug("TopicControlCommandSuggestions=$list, filteredSuggestions=$filtered")
            // Wraps the filtered result in the update object that the action yields.
            TopicSuggestionUpdate(filtered)
        }
    }

    // --- suggestionFlow ---

    fun suggestionFlow(topic: String): SuspendAction {
        // Follows the same steps as controlCommandSuggestionFlow: query on the repository
        // dispatcher, cast, filter, then publish. Only the arguments given to the predicate and
        // lambda and the log text differ.
        return SuspendAction {
            AppLogger.debug("updateTopicSuggestion($topic)")
            val repo = propertySource.subRepo
            // The lookup uses the same topic text that the debug line above records, so each log
            // entry pairs with one query.
            val list = withContext(repo.dispatcher) {
                subscriptionBlock(repo, topic)
            } as List<*>
            // Here the predicate and lambda are built with 3 and 13 instead of 2 and 12, so this
            // chain can produce a different suggestion list from the command-suggestion chain for
            // the same topic.
            val filtered = aa.l_2.T0(
                ua.j.r(
                    ua.j.o(
                        list.asSequence().filter(NotEqualsPredicate(topic, 3)),
                        SemanticsLambda(13)
                    )
                )
            )
            // Both lists are logged under the TopicSuggestions label, which tells these entries
            // apart from the command suggestions.
            AppLogger.debug("TopicSuggestions=$list, filteredSuggestions=$filtered")
            // Returns the filtered suggestions as this action's result.
            TopicSuggestionUpdate(filtered)
        }
    }
}
