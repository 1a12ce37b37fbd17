/*
 * Collects stateless helpers for a widget-dashboard app, all reached through static members of the
 * UiUtils companion. Several helpers pack two 32-bit values, floats or ints, into one Long, with
 * the first value in the high half and the second in the low half, and read them back. toWidgets,
 * toWidget and toDivItem turn persisted widget items into Widget and typed property models,
 * choosing the property class by the enum ordinal of its type. The composable functions each build
 * a bitmask from changed and defaults, skip their body when the mask and composerImpl.x() allow,
 * otherwise emit their content, and finally store their original arguments in an object on the
 * scope that composerImpl.r() returns, when it returns one. The remaining members cover view reuse
 * during rebinds, a cached ColorStateList lookup, a view-holder tag, TLS name mapping and
 * image-loader assembly.
 */
package app.util2

import Q.A1_2
import Q.J1_2
import Q.U1_2
import Q.Y2_2
import Q.g3_2
import Q.h3_2
import Q.p2_2
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Looper
import android.util.Log
import android.util.SparseArray
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.P0_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.hilt.navigation.compose.HiltViewModelKt
import app.mapping.ServerMappers
import app.model.ModelMappers
import app.model.Qos
import app.model.Topic
import app.model.WidgetIcon
import app.model.server.ServerAction
import app.model.widget.Widget
import app.ui.colorpicker.GradientStrip
import app.ui.colorpicker.PickerArea
import app.ui.colorpicker.PickerState
import app.ui.colorpicker.PlainStrip
import app.ui.content.DialogContent
import app.ui.content.StateUpdater
import app.ui.dialog.DialogRestart
import app.ui.effect.DialogVisibilityEffect
import app.ui.events.CollectEvents
import app.ui.level.Level
import app.ui.level.LevelSaveCallback
import app.ui.level.LevelScreenContent
import app.ui.level.LevelViewModel
import app.ui.loader.LoaderColor
import app.ui.loader.LoaderDefaults
import app.ui.loader.LoaderDrawer
import app.ui.loader.LoaderOverlayContent
import app.ui.loader.LoaderRestart
import app.ui.loader.LoaderTrackColor
import app.ui.locals.Locals
import app.ui.navigation.NavigationBarContent
import app.ui.overlay.OverlayRestart
import app.ui.screen.ScreenRestart
import app.ui.selector.SelectorContent
import app.ui.selector.SelectorRestart
import app.ui.selector.model.SelectorState
import app.ui.slider.SliderRestart
import app.util.Helpers
import app.widget.property.BooleanWidgetProperty
import app.widget.property.ButtonWidgetProperty
import app.widget.property.NumericWidgetProperty
import app.widget.property.RegulatorWidgetProperty
import app.widget.property.SwitchWidgetProperty
import app.widget.property.TextWidgetProperty
import app.widget.property.UrlImageWidgetProperty
import app.widget.property.WidgetProperty
import app.widget.relation.WidgetItem
import app.widget.relation.WidgetPropertyItem
import kotlinx.serialization.SerializationException
import javax.inject.Provider

/**
 * Subclasses supply accepts and resolve; buildClient must also be overridden when the
 * listener-based client path is used.
 */
abstract class UiUtils {

    /**
     * Both listener arguments are cast to U5.l_2 before delegating, so a listener that does not
     * implement that type fails with ClassCastException here rather than inside buildClient.
     */
    open fun buildClientWithListeners(
        context: Context,
        looper: Looper,
        clientSettings: f3.B0_2,
        options: Any?,
        connectionCallbacks: T5.g_2,
        connectionFailedListener: T5.h_2,
    ): T5.c_2 {
        return buildClient(
            context,
            looper,
            clientSettings,
            options,
            connectionCallbacks as U5.l_2,
            connectionFailedListener as U5.l_2,
        )
    }

    /**
     * The base implementation always throws, so buildClientWithListeners only succeeds on
     * subclasses that override this method.
     */
    open fun buildClient(
        context: Context,
        looper: Looper,
        clientSettings: f3.B0_2,
        options: Any?,
        connectionCallbacks: U5.l_2,
        connectionFailedListener: U5.l_2,
    ): T5.c_2 {
        throw UnsupportedOperationException("buildClient must be implemented")
    }

    /**
     * Declared but not called anywhere in this class; its meaning is set by each subclass together
     * with resolve.
     */
    abstract fun accepts(target: E0.h_2): Boolean

    abstract fun resolve(target: E0.h_2): Any?

    companion object {
        // @JvmField makes this a plain static field for Java callers, with no getter and no
        // synchronization. It starts as null.
        @JvmField
        var cachedImageVector: t0.f_2? = null

        // Same kind of static slot as cachedImageVector, held separately and also starting as
        // null.
        @JvmField
        var cachedImageVectorSecondary: t0.f_2? = null

        // Both arguments use the packed layout: the float bits of x sit in the high 32 bits and
        // the float bits of y in the low 32 bits. Each half is unpacked and interpolated with
        // Helpers.lerp on its own, so x and y never mix.
        @JvmStatic
        fun lerpPacked(start: Long, stop: Long, fraction: Float): Long {
            val x = Helpers.lerp(
                Float.fromBits((start shr 32).toInt()),
                Float.fromBits((stop shr 32).toInt()),
                fraction,
            )
            // The low half is masked before toInt, so only the 32 bits of y reach Float.fromBits.
            val y = Helpers.lerp(
                Float.fromBits((start and 0xffffffffL).toInt()),
                Float.fromBits((stop and 0xffffffffL).toInt()),
                fraction,
            )
            // y is masked after toLong because a negative float sign-extends. The bits of -1f
            // (0xBF800000) would otherwise become 0xFFFFFFFFBF800000 and overwrite the x half with
            // ones.
            return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        }

        // Builds a new property from the same fixed constants on every call. Ids are 0, retain is
        // false, showName is true, notify, JSON and template are off, text fields are empty
        // strings, output is null and precision is 2.
        @JvmStatic
        fun createNumericWidgetProperty(): NumericWidgetProperty {
            val qos = Qos.QOS1
            // The state and command topics are separate instances built with identical arguments,
            // so changing one does not touch the other.
            val stateTopic = Topic("", 1)
            val commandTopic = Topic("", 1)
            val labels = aa.t_2.b
            val serverInput = ServerAction(0L, null, null, false, null, 0, "", false, null, null, false, 0, 8127)
            val icon = WidgetIcon.HUMIDITY
            return NumericWidgetProperty(
                0L, 0L, "Widget Property Numeric type", qos, false, true, false, false, "", false, "", "", "",
                stateTopic, commandTopic, icon, labels, serverInput, null, 2,
            )
        }

        // Rounds the two values that m0.b_2.e and m0.b_2.f read from offset and repacks them as
        // ints, the first in the high half. Math.round rounds halves upward, so 2.5 becomes 3 and
        // -2.5 becomes -2.
        @JvmStatic
        fun roundToIntOffset(offset: Long): Long {
            val roundedX = Math.round(m0.b_2.e(offset))
            // The low int is masked for the same reason as in lerpPacked: a negative result such
            // as -2 would otherwise fill the high half with ones.
            return (Math.round(m0.b_2.f(offset)).toLong() and 0xffffffffL) or (roundedX.toLong() shl 32)
        }

        // Never returns normally. It is declared as returning Unit, so callers that need a value
        // must still supply one after the call.
        @JvmStatic
        fun throwUnknownFieldIndex(index: Int) {
            throw SerializationException("An unknown field for index $index")
        }

        // Keeps the widget's id, pageId, order and span as they are, converts the config through
        // Helpers.toWidgetConfig, and maps every property item through toDivItem in iteration
        // order.
        @JvmStatic
        fun toWidget(item: WidgetItem): Widget {
            val widget = item.widget
            val id = widget.id
            val config = Helpers.toWidgetConfig(item.config)
            val sourceProperties = aa.l_2.w0(item.properties as Iterable<*>)
            val properties = ArrayList<WidgetProperty>(aa.n_2.e0(sourceProperties, 10))
            // The cast requires aa.l_2.w0 to hand back an ArrayList. Any other List implementation
            // makes this line throw ClassCastException.
            for (property in sourceProperties as ArrayList<WidgetPropertyItem>) {
                properties.add(toDivItem(property))
            }
            return Widget(id, widget.pageId, config, properties, widget.order, widget.span)
        }

        // Picks the property class by the ordinal of entity.type. If constants in that enum are
        // reordered or inserted, every branch below shifts and maps to the wrong class.
        @JvmStatic
        fun toDivItem(item: WidgetPropertyItem): WidgetProperty {
            val entity = item.property
            val ordinal = entity.type.ordinal
            val labels = item.labels
            val commandTopic = item.commandTopic
            val stateTopic = item.stateTopic
            val serverOutput = item.serverOutput
            val serverInput = item.serverInput
            val result: WidgetProperty
            // Each branch repeats the same preparation steps. The server input is always mapped,
            // while a null serverOutput stays null and a null commandTopic becomes Topic(null, 3).
            // Only the constructor call differs, and each constructor takes the entity fields in
            // its own order, so match argument order per class when editing.
            when (ordinal) {
                0 -> {
                    val input = ServerMappers.toServerAction(serverInput)
                    val output = if (serverOutput != null) ServerMappers.toServerAction(serverOutput) else null
                    val stateTopicModel = ModelMappers.toTopic(stateTopic)
                    val commandTopicModel = if (commandTopic != null) ModelMappers.toTopic(commandTopic) else Topic(null, 3)
                    val labelList = ModelMappers.toLabels(labels)
                    // Ordinal 0 builds a text property. It carries prefix, suffix and template
                    // fields but no on or off payloads.
                    result = TextWidgetProperty(
                        entity.id, entity.widgetId, entity.name, entity.icon, entity.qos, entity.retain,
                        entity.showName, entity.notifyEnabled, entity.jsonEnabled, entity.jsonPath,
                        entity.templateEnabled, entity.template, entity.prefix, entity.suffix,
                        stateTopicModel, commandTopicModel, labelList, input, output,
                    )
                }

                1 -> {
                    val input = ServerMappers.toServerAction(serverInput)
                    val output = if (serverOutput != null) ServerMappers.toServerAction(serverOutput) else null
                    val stateTopicModel = ModelMappers.toTopic(stateTopic)
                    val commandTopicModel = if (commandTopic != null) ModelMappers.toTopic(commandTopic) else Topic(null, 3)
                    val labelList = ModelMappers.toLabels(labels)
                    // Ordinal 1 takes onPayload and offPayload. Unlike the text branch, the icon
                    // is passed last.
                    result = BooleanWidgetProperty(
                        entity.id, entity.widgetId, entity.name, entity.qos, entity.notifyEnabled,
                        entity.jsonEnabled, entity.jsonPath, entity.templateEnabled, entity.template,
                        entity.prefix, entity.suffix, stateTopicModel, commandTopicModel, entity.retain,
                        entity.showName, entity.onPayload, entity.offPayload, labelList, input, output, entity.icon,
                    )
                }

                2 -> {
                    val input = ServerMappers.toServerAction(serverInput)
                    val output = if (serverOutput != null) ServerMappers.toServerAction(serverOutput) else null
                    val stateTopicModel = ModelMappers.toTopic(stateTopic)
                    val commandTopicModel = if (commandTopic != null) ModelMappers.toTopic(commandTopic) else Topic(null, 3)
                    val labelList = ModelMappers.toLabels(labels)
                    // Ordinal 2 adds entity.switchMode. The trailing null and integer are passed
                    // through unchanged from this call site.
                    result = SwitchWidgetProperty(
                        entity.id, entity.widgetId, entity.name, entity.icon, input, output, entity.qos,
                        entity.retain, entity.showName, labelList, entity.onPayload, entity.offPayload,
                        stateTopicModel, commandTopicModel, entity.notifyEnabled, entity.jsonEnabled,
                        entity.jsonPath, entity.templateEnabled, entity.template, entity.prefix, entity.suffix,
                        entity.switchMode, null, 12582912,
                    )
                }

                3 -> {
                    val input = ServerMappers.toServerAction(serverInput)
                    val output = if (serverOutput != null) ServerMappers.toServerAction(serverOutput) else null
                    val stateTopicModel = ModelMappers.toTopic(stateTopic)
                    val commandTopicModel = if (commandTopic != null) ModelMappers.toTopic(commandTopic) else Topic(null, 3)
                    val labelList = ModelMappers.toLabels(labels)
                    // Ordinal 3 is the only branch that passes entity.confirm, placed between
                    // onPayload and offPayload.
                    result = ButtonWidgetProperty(
                        entity.id, entity.widgetId, entity.name, input, output, entity.qos, entity.retain,
                        entity.showName, entity.notifyEnabled, entity.jsonEnabled, entity.jsonPath,
                        entity.templateEnabled, entity.template, entity.prefix, entity.suffix,
                        stateTopicModel, commandTopicModel, labelList, entity.onPayload, entity.confirm,
                        entity.offPayload, entity.icon,
                    )
                }

                4 -> {
                    val input = ServerMappers.toServerAction(serverInput)
                    val output = if (serverOutput != null) ServerMappers.toServerAction(serverOutput) else null
                    val stateTopicModel = ModelMappers.toTopic(stateTopic)
                    val commandTopicModel = if (commandTopic != null) ModelMappers.toTopic(commandTopic) else Topic(null, 3)
                    val labelList = ModelMappers.toLabels(labels)
                    // Ordinal 4 passes entity.precision last. It uses the same argument layout as
                    // createNumericWidgetProperty.
                    result = NumericWidgetProperty(
                        entity.id, entity.widgetId, entity.name, entity.qos, entity.retain, entity.showName,
                        entity.notifyEnabled, entity.jsonEnabled, entity.jsonPath, entity.templateEnabled,
                        entity.template, entity.prefix, entity.suffix, stateTopicModel, commandTopicModel,
                        entity.icon, labelList, input, output, entity.precision,
                    )
                }

                5 -> {
                    val input = ServerMappers.toServerAction(serverInput)
                    val output = if (serverOutput != null) ServerMappers.toServerAction(serverOutput) else null
                    val stateTopicModel = ModelMappers.toTopic(stateTopic)
                    val commandTopicModel = if (commandTopic != null) ModelMappers.toTopic(commandTopic) else Topic(null, 3)
                    val labelList = ModelMappers.toLabels(labels)
                    // Ordinal 5 adds minValue and maxValue after the server actions, and precision
                    // comes before the icon in this class.
                    result = RegulatorWidgetProperty(
                        entity.id, entity.widgetId, entity.name, entity.qos, entity.retain, entity.showName,
                        entity.notifyEnabled, entity.jsonEnabled, entity.jsonPath, entity.templateEnabled,
                        entity.template, entity.prefix, entity.suffix, stateTopicModel, commandTopicModel,
                        entity.precision, entity.icon, labelList, input, output, entity.minValue, entity.maxValue,
                    )
                }

                6 -> {
                    val input = ServerMappers.toServerAction(serverInput)
                    val output = if (serverOutput != null) ServerMappers.toServerAction(serverOutput) else null
                    val stateTopicModel = ModelMappers.toTopic(stateTopic)
                    val commandTopicModel = if (commandTopic != null) ModelMappers.toTopic(commandTopic) else Topic(null, 3)
                    val labelList = ModelMappers.toLabels(labels)
                    result = UrlImageWidgetProperty(
                        entity.id, entity.widgetId, entity.name, entity.icon, entity.qos, entity.retain,
                        entity.showName, entity.notifyEnabled, entity.jsonEnabled, entity.jsonPath,
                        entity.templateEnabled, entity.template, entity.prefix, entity.suffix,
                        stateTopicModel, commandTopicModel, labelList, input, output,
                    )
                }

                // Ordinal 7 is rejected by throwing Z9.i_2. Any ordinal above 7 reaches
                // NoWhenBranchMatchedException, so adding a type needs a new branch here.
                7 -> throw Z9.i_2()
                else -> throw NoWhenBranchMatchedException()
            }
            return result
        }

        // Every element is cast to WidgetItem, so a null or any other element makes the cast throw
        // partway through and discards the partial result.
        @JvmStatic
        fun toWidgets(list: List<*>): ArrayList<Widget> {
            val result = ArrayList<Widget>(aa.n_2.e0(list, 10))
            for (item in list) {
                result.add(toWidget(item as WidgetItem))
            }
            return result
        }

        // Rebuilds the children of group from items, preferring views from the current rebind
        // reusable list. If that list is null, the method returns before touching group.
        @JvmStatic
        fun rebindViews(group: ViewGroup, divView: N8.p_2, items: List<*>, viewBuilder: Provider<*>) {
            val reusableList = divView.`getCurrentRebindReusableList$div_release`() ?: return
            // Children are removed before any addView. A reused view that is still a child of
            // group would otherwise make addView throw, because a View may have only one parent.
            group.removeAllViews()
            for (entry in items) {
                val item = entry as o9.b_2
                // When the reusable list has no view for item.a, a new one comes from
                // viewBuilder.get().q with item.a and item.b. A provider whose result is not
                // N8.z_2 makes the cast throw.
                var view = reusableList.a(item.a)
                if (view == null) {
                    view = (viewBuilder.get() as N8.z_2).q(item.a, item.b)
                }
                group.addView(view)
            }
        }

        // Returns true only when the reusable list exists and yields a view for div, which is then
        // added to container. On false, container is unchanged and the caller must create the view
        // itself.
        @JvmStatic
        fun tryReuseView(container: w9.i_2, div2View: N8.p_2, div: Q9.M): Boolean {
            val reusableList = div2View.`getCurrentRebindReusableList$div_release`()
            if (reusableList != null) {
                val view = reusableList.a(div)
                if (view != null) {
                    container.addView(view)
                    return true
                }
            }
            return false
        }

        // changed has a 3-bit slot per parameter: bits 1-2 for visible, 0x30 for onDismissRequest
        // and 0x180 for content. A slot the caller left at zero gets the higher value (4, 32 or
        // 256) when the composer check returns true, and the lower value (2, 16 or 128) when it
        // returns false.
        @JvmStatic
        fun AnimatedDialog(visible: Boolean, onDismissRequest: ma.a_2, content: c0.a_2, composer: U.l_2, changed: Int) {
            val composerImpl = composer as U.p_2
            composerImpl.S(-80309004)
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.g(visible)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.h(onDismissRequest)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.h(content)) 256 else 128)
            }
            // 0x93 tests bit 0 and the low bit of each slot. A result of 0x92 means bit 0 is clear
            // and every slot holds its lower value, so the body is skipped only then and only if
            // composerImpl.x() also returns true.
            if ((dirty and 0x93) == 146 && composerImpl.x()) {
                composerImpl.K()
            } else {
                composerImpl.Q(516966917)
                // The Boolean holder is created once, starting at false, and is reused on later
                // passes because a new one is built only when G() returns the U.k_2.a sentinel.
                var remembered = composerImpl.G()
                val empty = U.k_2.a
                if (remembered === empty) {
                    remembered = U.d_2.O(false, U.Q_2.g)
                    composerImpl.a0(remembered)
                }
                val showDialog = remembered as U.W_2
                composerImpl.p(false)
                composerImpl.Q(516969052)
                // A visible slot equal to 4 means the visible check returned true. In that case
                // DialogVisibilityEffect is rebuilt with the new visible value, so the effect
                // never keeps a stale flag.
                val visibleChanged = (dirty and 0xe) == 4
                var effect = composerImpl.G()
                if (visibleChanged || effect === empty) {
                    effect = DialogVisibilityEffect(visible, showDialog, null)
                    composerImpl.a0(effect)
                }
                val effectBlock = effect as ma.e_2
                composerImpl.p(false)
                U.d_2.g(composerImpl, visible, effectBlock)
                // Drawing depends on the remembered showDialog value, not on visible itself.
                // showDialog starts false and is passed only to the effect and to DialogContent,
                // so those decide when the dialog appears and when it goes away.
                if (showDialog.value as Boolean) {
                    // The onDismissRequest slot is shifted into the callee's first slot: 0x20 in
                    // dirty becomes ((0x20 shr 3) and 0xe) = 0x4. The 0x1b0 is ORed in unchanged.
                    m3.a_2.b(
                        onDismissRequest,
                        f1.o_2(1, false, false),
                        c0.f_2.b(1346565414, DialogContent(onDismissRequest, visible, content, showDialog), composerImpl),
                        composerImpl,
                        ((dirty shr 3) and 0xe) or 0x1b0,
                    )
                }
            }
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = DialogRestart(visible, onDismissRequest, content, changed, 2)
            }
        }

        // The state check depends on bit 8 of changed, choosing between composerImpl.f and
        // composerImpl.h. The other five parameters get the usual slots at 0x30, 0x180, 0xc00,
        // 0x6000 and 0x30000.
        @JvmStatic
        fun Selector(
            state: SelectorState,
            entries: ArrayList<*>,
            values: ArrayList<*>,
            labels: ArrayList<*>,
            onNewValue: ma.e_2,
            onClick: ma.c_2,
            composer: U.l_2,
            changed: Int,
        ) {
            val composerImpl = composer as U.p_2
            composerImpl.S(625255678)
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composerImpl.f(state) else composerImpl.h(state)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.h(entries)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.h(values)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.h(labels)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.h(onNewValue)) 16384 else 8192)
            }
            val finalDirty = if ((0x30000 and changed) == 0) {
                dirty or (if (composerImpl.h(onClick)) 131072 else 65536)
            } else {
                dirty
            }
            // 0x12493 tests bit 0 and the low bit of all six slots. Only 74898 (0x12492), meaning
            // every slot holds its lower value, together with composerImpl.x(), skips the call.
            if ((finalDirty and 0x12493) == 74898 && composerImpl.x()) {
                composerImpl.K()
            } else {
                // All six arguments are handed to SelectorContent inside the lambda, while the
                // outer call itself receives only fixed values and the lambda.
                aa.C_2.r(
                    0L, null, 0.0f, 0.0f, null,
                    c0.f_2.b(1956788647, SelectorContent(entries, values, labels, state, onClick, onNewValue), composerImpl),
                    composerImpl, 196608, 31,
                )
            }
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = SelectorRestart(state, entries, values, labels, onNewValue, onClick, changed)
            }
        }

        // Only the low two slots are tested: (changed and 0x13) == 0x12 means bit 0 is clear and
        // both slots hold their lower value.
        @JvmStatic
        fun PickerColumn(modifier: g0.r_2, onValueChange: ma.c_2, composer: U.l_2, changed: Int) {
            val composerImpl = composer as U.p_2
            composerImpl.S(-354474444)
            if ((changed and 0x13) == 18 && composerImpl.x()) {
                composerImpl.K()
            } else {
                val companion = g0.o_2.a
                composerImpl.Q(1112320511)
                // One PickerState is created on the first pass and then passed to PickerArea,
                // GradientStrip and PlainStrip, so all three act on the same picker state
                // instance.
                var remembered = composerImpl.G()
                if (remembered === U.k_2.a) {
                    remembered = PickerState()
                    composerImpl.a0(remembered)
                }
                val pickerState = remembered as PickerState
                composerImpl.p(false)
                val fillMaxWidth = androidx.compose.foundation.layout.c_2.a
                val columnSource = modifier.k(fillMaxWidth)
                val columnPolicy = A.s_2.a(A.i_2.c, g0.b_2.n, composerImpl, 0)
                val columnHash = composerImpl.P
                val columnLocals = composerImpl.m()
                val columnModifier = g0.a_2.d(composerImpl, columnSource)
                val nodeFactory = F0.j.b
                // This node sequence is the same one used in CircularLoader and LevelSlider: U,
                // then l or d0 depending on O, then the W setters with a hash check between them.
                // It is closed by the p(true) at the end of the block, so keep the calls paired
                // and in this order.
                composerImpl.U()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.d0()
                }
                U.d_2.W(composerImpl, columnPolicy, F0.j.g)
                U.d_2.W(composerImpl, columnLocals, F0.j.f)
                val setHash = F0.j.j
                if (composerImpl.O || composerImpl.G() != columnHash) {
                    o8.h_2.C(columnHash, composerImpl, columnHash, setHash)
                }
                U.d_2.W(composerImpl, columnModifier, F0.j.d)
                // The picker column is stacked in order: an area 240 high, a 16 gap, a gradient
                // strip 24 high, another 16 gap, and a plain strip 24 high, each filling the
                // width.
                PickerArea(androidx.compose.foundation.layout.c_2.c(fillMaxWidth, 240f), pickerState, onValueChange, composerImpl, 3142)
                val spacing = 16f
                A.b_2.a(composerImpl, androidx.compose.foundation.layout.c_2.c(companion, spacing))
                val stripHeight = 24f
                GradientStrip(
                    androidx.compose.foundation.layout.c_2.c(fillMaxWidth, stripHeight),
                    pickerState,
                    n0.t_2.e,
                    n0.t_2.b,
                    composerImpl,
                    805306438,
                )
                A.b_2.a(composerImpl, androidx.compose.foundation.layout.c_2.c(companion, spacing))
                PlainStrip(androidx.compose.foundation.layout.c_2.c(fillMaxWidth, stripHeight), pickerState, composerImpl, 70)
                composerImpl.p(true)
            }
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = ScreenRestart(changed, 17, modifier, onValueChange)
            }
        }

        // Puts first in the high 32 bits and second in the low 32 bits. second is masked, so
        // packInts(1, -1) gives 0x00000001FFFFFFFF rather than all ones.
        @JvmStatic
        fun packInts(first: Int, second: Int): Long {
            return (second.toLong() and 0xffffffffL) or (first.toLong() shl 32)
        }

        // Bits 2, 4, 8, 0x10 and 0x20 of defaults mark state, contentPadding, reverseLayout,
        // verticalArrangement and horizontalAlignment as defaulted. For those, the slot is filled
        // without asking the composer, and the default value is substituted further down.
        @JvmStatic
        fun LazyColumn(
            modifier: g0.r_2,
            state: B.G_2?,
            contentPadding: A.j0_2?,
            reverseLayout: Boolean,
            verticalArrangement: A.g_2?,
            horizontalAlignment: g0.g_2?,
            flingBehavior: x.o_2?,
            userScrollEnabled: Boolean,
            content: ma.c_2,
            composer: U.l_2,
            changed: Int,
            defaults: Int,
        ) {
            val composerImpl = composer as U.p_2
            composerImpl.S(-740714857)
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.f(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            var listState = state
            if ((changed and 0x30) == 0) {
                val stateBits = if ((defaults and 2) == 0) {
                    if (composerImpl.f(state)) 32 else 16
                } else {
                    16
                }
                dirty = dirty or stateBits
            }
            val paddingDefault = defaults and 4
            var padding = contentPadding
            if (paddingDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.f(contentPadding)) 256 else 128)
            }
            val reverseDefault = defaults and 8
            var reverse = reverseLayout
            if (reverseDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.g(reverseLayout)) 2048 else 1024)
            }
            var arrangement = verticalArrangement
            if ((changed and 0x6000) == 0) {
                val arrangementBits = if ((defaults and 0x10) == 0) {
                    if (composerImpl.f(verticalArrangement)) 16384 else 8192
                } else {
                    8192
                }
                dirty = dirty or arrangementBits
            }
            val alignmentDefault = defaults and 0x20
            var alignment = horizontalAlignment
            if (alignmentDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.f(horizontalAlignment)) 131072 else 65536)
            }
            // The fling slot always gets 0x80000 and the 0xc00000 bits are always set, so
            // flingBehavior and userScrollEnabled are never checked against the composer in this
            // method.
            var flags = (if ((0x180000 and changed) == 0) dirty or 0x80000 else dirty) or 0xc00000
            if ((0x6000000 and changed) == 0) {
                flags = flags or (if (composerImpl.h(content)) 67108864 else 33554432)
            }
            var scrollEnabled = userScrollEnabled
            val fling: x.o_2?
            if ((0x2492493 and flags) == 38347922 && composerImpl.x()) {
                composerImpl.K()
                fling = flingBehavior
            } else {
                composerImpl.M()
                val finalFlags: Int
                // If bit 0 of changed is set and composerImpl.w() returns false, no defaults are
                // computed. The state and arrangement slot bits are cleared instead of being
                // recomputed.
                if ((changed and 1) != 0 && !composerImpl.w()) {
                    composerImpl.K()
                    if ((defaults and 2) != 0) {
                        flags = flags and 0x70.inv()
                    }
                    finalFlags = (if ((defaults and 0x10) != 0) flags and 0xe000.inv() else flags) and 0x380000.inv()
                    fling = flingBehavior
                } else {
                    // In this path a defaulted state comes from B.J_2.a, padding becomes zero on
                    // all four sides, reverse becomes false and alignment becomes g0.b_2.n.
                    if ((defaults and 2) != 0) {
                        listState = B.J_2.a(composerImpl)
                        flags = flags and 0x70.inv()
                    }
                    if (paddingDefault != 0) {
                        val zero = 0f
                        padding = A.j0_2(zero, zero, zero, zero)
                    }
                    if (reverseDefault != 0) {
                        reverse = false
                    }
                    if ((defaults and 0x10) != 0) {
                        // The default arrangement follows reverse, so a reversed list gets A.i_2.d
                        // instead of A.i_2.c.
                        arrangement = if (!reverse) A.i_2.c else A.i_2.d
                        flags = flags and 0xe000.inv()
                    }
                    if (alignmentDefault != 0) {
                        alignment = g0.b_2.n
                    }
                    // The fling object is remembered and rebuilt only when the decay spec reports
                    // a change. In this path the flingBehavior argument is replaced by it, and
                    // scrollEnabled is set to true whatever userScrollEnabled held.
                    val decaySpec = t.U_2.a(composerImpl)
                    val decayChanged = composerImpl.f(decaySpec)
                    var remembered = composerImpl.G()
                    if (decayChanged || remembered === U.k_2.a) {
                        remembered = x.o_2(decaySpec)
                        composerImpl.a0(remembered)
                    }
                    fling = remembered as x.o_2
                    finalFlags = flags and 0x380000.inv()
                    scrollEnabled = true
                }
                composerImpl.q()
                // The slots are re-packed to fit the callee's argument order. For example,
                // arrangement bits 0xe000 shifted left by 15 land in 0x70000000, and content bits
                // 0xe000000 shifted right by 18 land in 0x380 of the second mask. 0x6000 covers
                // the literal true passed as the fifth argument.
                a.a_2.K(
                    modifier, listState, padding, reverse, true, fling, scrollEnabled, alignment, arrangement,
                    null, null, content, composerImpl,
                    (finalFlags and 0xe) or 0x6000 or (finalFlags and 0x70) or (finalFlags and 0x380) or
                        (finalFlags and 0x1c00) or ((finalFlags shr 3) and 0x380000) or
                        ((finalFlags shl 9) and 0xe000000) or ((finalFlags shl 15) and 0x70000000),
                    (finalFlags shr 18) and 0x380,
                    3200,
                )
            }
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = B.b_2(
                    modifier, listState, padding, reverse, arrangement, alignment, fling, scrollEnabled, content,
                    changed, defaults,
                )
            }
        }

        // Bits 2, 4, 8, 0x10 and 0x20 of defaults select PRIMARY, SURFACE, no label,
        // LoaderDefaults.size and LoaderDefaults.strokeWidth in place of the arguments. The
        // modifier slot is always forced to 6.
        @JvmStatic
        fun CircularLoader(
            modifier: g0.r_2?,
            colorRole: LoaderColor?,
            trackRole: LoaderTrackColor?,
            text: String?,
            size: Float,
            strokeWidth: Float,
            composer: U.l_2,
            changed: Int,
            defaults: Int,
        ) {
            var loaderSize = size
            var loaderStroke = strokeWidth
            val composerImpl = composer as U.p_2
            composerImpl.S(-1664422349)
            var dirty = changed or 6
            val colorDefault = defaults and 2
            var color = colorRole
            if (colorDefault != 0) {
                // Here dirty is rebuilt from changed instead of ORed, but 0x36 already includes
                // the forced 6, so no bits are lost.
                dirty = changed or 0x36
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.f(colorRole)) 32 else 16)
            }
            val trackDefault = defaults and 4
            var track = trackRole
            if (trackDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.f(trackRole)) 256 else 128)
            }
            val textDefault = defaults and 8
            var label = text
            // Unlike the other slots, the text slot ignores the caller's bits in changed and
            // queries composerImpl.f(text) every time unless text is defaulted.
            dirty = if (textDefault != 0) {
                dirty or 0xc00
            } else {
                dirty or (if (composerImpl.f(text)) 2048 else 1024)
            }
            val sizeDefault = defaults and 0x10
            if (sizeDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.c(size)) 16384 else 8192)
            }
            val strokeDefault = defaults and 0x20
            if (strokeDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.c(strokeWidth)) 131072 else 65536)
            }
            val restartModifier: g0.r_2?
            if ((0x12493 and dirty) == 74898 && composerImpl.x()) {
                composerImpl.K()
                restartModifier = modifier
            } else {
                val companion = g0.o_2.a
                if (colorDefault != 0) {
                    color = LoaderColor.PRIMARY
                }
                if (trackDefault != 0) {
                    track = LoaderTrackColor.SURFACE
                }
                if (textDefault != 0) {
                    label = null
                }
                if (sizeDefault != 0) {
                    loaderSize = LoaderDefaults.size
                }
                loaderStroke = if (strokeDefault != 0) LoaderDefaults.strokeWidth else loaderStroke
                // Endless 0..360 rotation driving the arc
                val rotation = u.d_2.j(
                    u.d_2.p(null, composerImpl, 1), 0f, 360f, u.D0_2.b,
                    u.d_2.o(u.d_2.r(1332, 0, u.A_2.d, 2), 0, 0L, 6),
                    null, composerImpl, 33208, 16,
                )
                val density = composerImpl.k(G0.v0_2.f) as b1.b_2
                val stroke = p0.h_2(0, 0, density.P(loaderStroke), 0.0f, 26)
                val centerAlignment = g0.b_2.o
                val columnPolicy = A.s_2.a(A.i_2.c, centerAlignment, composerImpl, 48)
                val columnHash = composerImpl.P
                val columnLocals = composerImpl.m()
                val columnModifier = g0.a_2.d(composerImpl, companion)
                val nodeFactory = F0.j.b
                composerImpl.U()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.d0()
                }
                U.d_2.W(composerImpl, columnPolicy, F0.j.g)
                U.d_2.W(composerImpl, columnLocals, F0.j.f)
                val setHash = F0.j.j
                if (composerImpl.O || composerImpl.G() != columnHash) {
                    o8.h_2.C(columnHash, composerImpl, columnHash, setHash)
                }
                U.d_2.W(composerImpl, columnModifier, F0.j.d)
                composerImpl.Q(-1192906952)
                // The color must be non-null at this point, so a null colorRole passed without bit
                // 2 of defaults throws. Ordinals 0, 1 and 2 read fields a, o and n of the Q.S_2
                // local, and any other ordinal throws through o8.h_2.y.
                val colorOrdinal = color!!.ordinal
                val arcColor: Long
                if (colorOrdinal != 0) {
                    if (colorOrdinal != 1) {
                        if (colorOrdinal != 2) {
                            throw o8.h_2.y(-1663358165, composerImpl, false)
                        }
                        composerImpl.Q(-1663352990)
                        arcColor = (composerImpl.k(Q.U_2.a) as Q.S_2).n
                        composerImpl.p(false)
                    } else {
                        composerImpl.Q(-1663354812)
                        arcColor = (composerImpl.k(Q.U_2.a) as Q.S_2).o
                        composerImpl.p(false)
                    }
                } else {
                    composerImpl.Q(-1663356577)
                    arcColor = (composerImpl.k(Q.U_2.a) as Q.S_2).a
                    composerImpl.p(false)
                }
                composerImpl.p(false)
                composerImpl.Q(-311458492)
                // Track ordinal 0 uses n0.t_2.h, 1 uses field p, and 2 passes field n through
                // n0.t_2.b with 0.5. As with the color, a null track without its default bit
                // throws.
                val trackOrdinal = track!!.ordinal
                val trackColor: Long
                if (trackOrdinal != 0) {
                    if (trackOrdinal != 1) {
                        if (trackOrdinal != 2) {
                            throw o8.h_2.y(-1663350358, composerImpl, false)
                        }
                        composerImpl.Q(-1663346294)
                        trackColor = n0.t_2.b(0.5f, (composerImpl.k(Q.U_2.a) as Q.S_2).n)
                        composerImpl.p(false)
                    } else {
                        composerImpl.Q(-1663348801)
                        trackColor = (composerImpl.k(Q.U_2.a) as Q.S_2).p
                        composerImpl.p(false)
                    }
                } else {
                    composerImpl.Q(-1663344253)
                    composerImpl.p(false)
                    trackColor = n0.t_2.h
                }
                composerImpl.p(false)
                val canvasModifier = androidx.compose.foundation.layout.c_2.i(M0.l_2.a(companion, true, v.r_2.k), loaderSize)
                composerImpl.Q(1602075499)
                // LoaderDrawer is rebuilt when any of rotation, arcColor, trackColor or stroke
                // reports a change. Otherwise the same draw lambda is reused.
                val drawerChanged = composerImpl.f(rotation) or composerImpl.e(arcColor) or
                    composerImpl.e(trackColor) or composerImpl.h(stroke)
                var remembered = composerImpl.G()
                if (drawerChanged || remembered === U.k_2.a) {
                    remembered = LoaderDrawer(arcColor, trackColor, stroke, rotation)
                    composerImpl.a0(remembered)
                }
                val onDraw = remembered as ma.c_2
                composerImpl.p(false)
                v.w_2.a(canvasModifier, onDraw, composerImpl, 0)
                composerImpl.Q(1602084303)
                // The label is drawn below the arc with a top padding of 8, in the arc color. The
                // text slot is moved into the callee's first slot: 0x800 becomes ((0x800 shr 9)
                // and 0xe) = 0x4.
                if (label != null) {
                    Y2_2.b(
                        label,
                        androidx.compose.foundation.layout.b_2.m(companion, 0.0f, 8f, 0.0f, 0.0f, 13),
                        arcColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        (composerImpl.k(h3_2.a) as g3_2).i,
                        composerImpl,
                        ((dirty shr 9) and 0xe) or 0x30,
                        0,
                        65528,
                    )
                }
                composerImpl.p(false)
                composerImpl.p(true)
                restartModifier = companion
            }
            val scope = composerImpl.r()
            if (scope != null) {
                // The size and stroke passed here are the resolved values, so the next call sees
                // the default values substituted above rather than the original arguments.
                scope.d = LoaderRestart(restartModifier, color, track, label, loaderSize, loaderStroke, changed, defaults)
            }
        }

        // Uses the same layout as lerpPacked, x in the high half and y masked into the low half.
        // drawQuarterArc uses it to pass (offset, offset).
        @JvmStatic
        fun packFloatsToLong(x: Float, y: Float): Long {
            val xBits = x.toRawBits().toLong()
            return (y.toRawBits().toLong() and 0xffffffffL) or (xBits shl 32)
        }

        // Wires onBack into the back-press dispatcher found through the composition, tied to the
        // current lifecycle owner. It throws IllegalStateException when no dispatcher owner is
        // available.
        @JvmStatic
        fun PredictiveBackHandler(enabled: Boolean, onBack: ma.e_2, composer: U.l_2, changed: Int) {
            val composerImpl = composer as U.p_2
            composerImpl.S(-642000585)
            // onBack is wrapped through U.d_2.S, and the callback below keeps that wrapper rather
            // than the raw lambda.
            val currentOnBack = U.d_2.S(onBack, composerImpl)
            composerImpl.R(-723524056)
            composerImpl.R(-3687241)
            val remembered = composerImpl.G()
            val empty = U.k_2.a
            // The coroutine scope holder is created only when nothing is stored yet, and its b
            // field supplies the scope given to the callback.
            val scopeHolder = if (remembered === empty) a2.G_2.q(U.d_2.B(composerImpl), composerImpl) else remembered
            composerImpl.p(false)
            val coroutineScope = (scopeHolder as U.w_2).b
            composerImpl.p(false)
            composerImpl.R(-3687241)
            // The callback is built once, from the first enabled value. Later values of enabled
            // reach it only through the e.k_2 effect keyed on enabled on the next line.
            var callback = composerImpl.G()
            if (callback === empty) {
                callback = e.l_2(enabled, coroutineScope, currentOnBack)
                composerImpl.a0(callback)
            }
            composerImpl.p(false)
            val backCallback = callback as e.l_2
            U.d_2.g(composerImpl, enabled, e.k_2(backCallback, enabled, null))
            val dispatcherOwner = e.h_2.a(composerImpl)
                ?: throw IllegalStateException("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner")
            val dispatcher = dispatcherOwner.a()
            val lifecycleOwner = composerImpl.k(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner()) as V1.q_2
            // Registration is keyed on the lifecycle owner and the dispatcher, so a new owner or
            // dispatcher triggers a new e.d_2 registration for the same backCallback.
            U.d_2.d(lifecycleOwner, dispatcher, e.d_2(dispatcher, lifecycleOwner, backCallback, 1), composerImpl)
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = J1_2(enabled, onBack, changed, 2)
            }
        }

        // Shows one label per Level constant above a stepped slider and reports the chosen value
        // through onSaveDataChanged. Both the level and callback slots are checked on every call,
        // whatever changed already holds.
        @JvmStatic
        fun LevelSlider(modifier: g0.r_2, level: Level, onSaveDataChanged: ma.c_2, composer: U.l_2, changed: Int) {
            val composerImpl = composer as U.p_2
            composerImpl.S(-1190493539)
            val dirty = changed or (if (composerImpl.f(level)) 32 else 16) or
                (if (composerImpl.h(onSaveDataChanged)) 256 else 128)
            if ((dirty and 0x93) == 146 && composerImpl.x()) {
                composerImpl.K()
            } else {
                val companion = g0.o_2.a
                composerImpl.Q(992615618)
                var remembered = composerImpl.G()
                val empty = U.k_2.a
                // The slider value is seeded from level.value only when nothing is stored yet. A
                // later level argument does not reset a slider that has already been created.
                if (remembered === empty) {
                    remembered = U.d_2.O(level.value.toFloat(), U.Q_2.g)
                    composerImpl.a0(remembered)
                }
                val sliderValue = remembered as U.W_2
                composerImpl.p(false)
                val levels = Level.values()
                val levelCount = levels.size.toFloat()
                val columnPolicy = A.s_2.a(A.i_2.c, g0.b_2.n, composerImpl, 0)
                val columnHash = composerImpl.P
                val columnLocals = composerImpl.m()
                val columnModifier = g0.a_2.d(composerImpl, modifier)
                val nodeFactory = F0.j.b
                composerImpl.U()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.d0()
                }
                val setMeasurePolicy = F0.j.g
                U.d_2.W(composerImpl, columnPolicy, setMeasurePolicy)
                val setLocals = F0.j.f
                U.d_2.W(composerImpl, columnLocals, setLocals)
                val setHash = F0.j.j
                if (composerImpl.O || composerImpl.G() != columnHash) {
                    o8.h_2.C(columnHash, composerImpl, columnHash, setHash)
                }
                val setModifier = F0.j.d
                U.d_2.W(composerImpl, columnModifier, setModifier)
                val rowSource = androidx.compose.foundation.layout.b_2.g(
                    androidx.compose.foundation.layout.b_2.i(companion, 8f),
                    0.0f,
                    16f,
                    1,
                )
                val rowPolicy = A.n0_2.b(A.i_2.a, g0.b_2.k, composerImpl, 0)
                val rowHash = composerImpl.P
                val rowLocals = composerImpl.m()
                val rowModifier = g0.a_2.d(composerImpl, rowSource)
                composerImpl.U()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.d0()
                }
                U.d_2.W(composerImpl, rowPolicy, setMeasurePolicy)
                U.d_2.W(composerImpl, rowLocals, setLocals)
                if (composerImpl.O || composerImpl.G() != rowHash) {
                    o8.h_2.C(rowHash, composerImpl, rowHash, setHash)
                }
                U.d_2.W(composerImpl, rowModifier, setModifier)
                val rowScope = A.r0_2.a
                composerImpl.Q(1896319179)
                for ((index, entry) in levels.withIndex()) {
                    // Outer labels hug the edges, inner ones are centered
                    val textAlign = if (index == 0) 5 else if (index == levels.size - 1) 6 else 3
                    // Edge labels get weight 0.5 and inner labels get 1.0, so with n levels the
                    // weights add up to n - 1, the number of gaps between stops. For 5 levels that
                    // is 0.5 + 1 + 1 + 1 + 0.5 = 4.
                    val labelModifier = if (index == 0) {
                        rowScope.a(companion, 0.5f)
                    } else if (index == levels.size - 1) {
                        rowScope.a(companion, 0.5f)
                    } else {
                        rowScope.a(companion, 1.0f)
                    }
                    Y2_2.b(
                        d3.a_2.H(entry.labelRes, composerImpl),
                        labelModifier,
                        n0.t_2.b(0.5f, (composerImpl.k(Q.U_2.a) as Q.S_2).q),
                        0L, null, null, 0L, Z0.i_2(textAlign), 0L, 0, false, 0, 0, null, null,
                        composerImpl, 0, 0, 130552,
                    )
                }
                composerImpl.p(false)
                composerImpl.p(true)
                // The slider reads the remembered value, not level.value, so dragging shows up
                // without waiting for the caller.
                val currentValue = (sliderValue.value as Number).toFloat()
                val fillMaxWidth = androidx.compose.foundation.layout.c_2.a
                // With 5 levels the range is 1.0..5.0 and steps is 3, giving stops at 1, 2, 3, 4
                // and 5. This assumes Level.value runs from 1 up to the number of constants.
                val steps = levels.size - 2
                val valueRange = sa.e_2(1.0f, levelCount)
                composerImpl.Q(-678251502)
                var updater = composerImpl.G()
                val valueState = sliderValue
                if (updater === empty) {
                    // The StateUpdater is created once and writes into the same state that seeded
                    // the slider.
                    updater = StateUpdater(11, valueState)
                    composerImpl.a0(updater)
                }
                val onValueChange = updater as ma.c_2
                composerImpl.p(false)
                composerImpl.Q(-678249590)
                // (dirty and 0x380) == 256 means the callback check returned true, so
                // LevelSaveCallback is rebuilt around the new onSaveDataChanged. Otherwise the
                // stored callback is reused.
                val saveChanged = (dirty and 0x380) == 256
                var saveCallback = composerImpl.G()
                if (saveChanged || saveCallback === empty) {
                    saveCallback = LevelSaveCallback(valueState, onSaveDataChanged)
                    composerImpl.a0(saveCallback)
                }
                val onValueChangeFinished = saveCallback as ma.a_2
                composerImpl.p(false)
                U1_2.b(
                    currentValue, onValueChange, fillMaxWidth, false, valueRange, steps, onValueChangeFinished,
                    null, null, composerImpl, 432, 392,
                )
                composerImpl.p(true)
            }
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = SliderRestart(changed, 7, modifier, level, onSaveDataChanged)
            }
        }

        // Fills the area with a background derived from field n of the Q.S_2 local and 0.7, and
        // places LoaderOverlayContent on it. The text argument is not passed to that content.
        @JvmStatic
        fun LoadingOverlay(text: String, composer: U.l_2, changed: Int) {
            var message = text
            val composerImpl = composer as U.p_2
            composerImpl.S(-596683118)
            // Bits 1-2 are forced to 6, so the test reduces to bit 0 of changed being clear. For
            // example, changed = 0 gives (6 and 3) = 2.
            if (((changed or 6) and 3) == 2 && composerImpl.x()) {
                composerImpl.K()
            } else {
                p2_2.a(
                    null, null,
                    n0.t_2.b(0.7f, (composerImpl.k(Q.U_2.a) as Q.S_2).n),
                    0L, 0.0f, 0.0f,
                    c0.f_2.b(-522876563, LoaderOverlayContent(), composerImpl),
                    composerImpl, 12582912, 123,
                )
                message = ""
            }
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = OverlayRestart(message, changed, 2)
            }
        }

        // When bit 0 of changed is clear, or composerImpl.w() returns true, the passed viewModel
        // and navController are replaced by a Hilt-created LevelViewModel and the controller from
        // Locals.localNavController.
        @JvmStatic
        fun LevelScreen(viewModel: LevelViewModel?, navController: a2.B_2?, composer: U.l_2, changed: Int) {
            val composerImpl = composer as U.p_2
            composerImpl.S(1765729478)
            var screenViewModel = viewModel
            var controller = navController
            // With bits 0x12 forced on, only bit 0 of changed decides the skip.
            if (((changed or 0x12) and 0x13) == 18 && composerImpl.x()) {
                composerImpl.K()
            } else {
                composerImpl.M()
                if ((changed and 1) != 0 && !composerImpl.w()) {
                    composerImpl.K()
                } else {
                    composerImpl.R(1890788296)
                    // Without a ViewModelStoreOwner in the composition this throws. The extras
                    // come from the owner only when it is a V1.i_2, and otherwise fall back to
                    // X1.a_2.b.
                    val owner = Y1.b_2.a(composerImpl)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = HiltViewModelKt.createHiltViewModelFactory(owner, composerImpl, 0)
                    composerImpl.R(1729797275)
                    val extras: X1.c_2 = if (owner is V1.i_2) owner.c() else X1.a_2.b
                    val created = ModelMappers.viewModel(LevelViewModel::class.java, owner, factory, extras, composerImpl)
                    composerImpl.p(false)
                    composerImpl.p(false)
                    screenViewModel = created as LevelViewModel
                    controller = composerImpl.k(Locals.localNavController) as a2.B_2
                }
                composerImpl.q()
                // The view model must be non-null at this point. A caller that sets bit 0 of
                // changed must pass one, or this line throws.
                val uiState = U.d_2.x(screenViewModel!!.uiState, composerImpl)
                CollectEvents(screenViewModel.events, null, null, composerImpl, 0)
                A1_2.a(
                    null,
                    c0.f_2.b(-196074614, NavigationBarContent(controller, 3), composerImpl),
                    null, null, null, 0, 0L, 0L, null,
                    c0.f_2.b(-671072811, LevelScreenContent(uiState, screenViewModel, 1), composerImpl),
                    composerImpl, 805306416, 509,
                )
            }
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = ScreenRestart(changed, 13, screenViewModel, controller)
            }
        }

        // Returns true only for a URI whose authority is exactly "download", that carries a url
        // query parameter, and when the facade is an N8.p_2. Every other case, including a null
        // uri, returns false.
        @JvmStatic
        fun canHandleDownload(uri: Uri?, divViewFacade: q8.y_2): Boolean {
            if (uri != null) {
                val authority = uri.authority
                if (authority != null && "download" == authority) {
                    if (uri.getQueryParameter("url") == null) {
                        return false
                    }
                    if (divViewFacade !is N8.p_2) {
                        return false
                    }
                    return true
                }
            }
            return false
        }

        // Reads context, defaults and options back from the L2.y_2 builder and combines them with
        // the two P2.d_2 values, the P2.e_2.g factory and five aa.t_2.b lists into a P2.k_2.
        @JvmStatic
        fun createImageLoader(context: Context): P2.k_2 {
            val builder = L2.y_2(context)
            val memoryCache = x0.c_2.F0(P2.d_2(builder, 0))
            val diskCache = x0.c_2.F0(P2.d_2(builder, 1))
            val callFactory = x0.c_2.F0(P2.e_2.g)
            val emptyList = aa.t_2.b
            val components = P2.b_2(emptyList, emptyList, emptyList, emptyList, emptyList)
            val options = builder.e as c3.h_2
            val applicationContext = builder.c as Context
            val defaults = builder.d as Z2.b_2
            return P2.k_2(applicationContext, defaults, memoryCache, diskCache, callFactory, components, options)
        }

        // Draws a 90-degree sweep starting at startAngle. Because the top-left is packed as
        // (offset, offset) and both size values are size, the arc's bounds are a square inset
        // equally on both axes.
        @JvmStatic
        fun drawQuarterArc(drawScope: p0.d_2, startAngle: Float, color: Long, stroke: p0.h_2, offset: Float, size: Float) {
            drawScope.e0(
                color,
                startAngle,
                90.0f,
                packFloatsToLong(offset, offset),
                android.support.v4.media.session.a_2.r(size, size),
                stroke,
            )
        }

        // The match is exact and case-sensitive, and "TLSv1" maps to TLS_1_0. Any other name,
        // including a lower-case one, throws IllegalArgumentException.
        @JvmStatic
        fun tlsVersionForJavaName(javaName: String): gb.w_2 {
            return when (javaName) {
                "TLSv1.3" -> gb.w_2.TLS_1_3
                "TLSv1.2" -> gb.w_2.TLS_1_2
                "TLSv1.1" -> gb.w_2.TLS_1_1
                "TLSv1" -> gb.w_2.TLS_1_0
                "SSLv3" -> gb.w_2.SSL_3_0
                else -> throw IllegalArgumentException("Unexpected TLS version: $javaName")
            }
        }

        // The key holds only request.a and request.t, so two requests that differ in other fields
        // produce equal-input keys.
        @JvmStatic
        fun toKey(request: L2.q_2): L2.j {
            return L2.j(request.a, request.t)
        }

        // Checks a per-resources-and-theme cache first, under the w1.j.c lock. On a miss it
        // inflates the XML list itself and falls back to the framework when that is not possible.
        @JvmStatic
        fun getColorStateList(context: Context, id: Int): ColorStateList {
            val resources = context.resources
            val theme: Resources.Theme? = context.theme
            val cacheKey = w1.i_2(resources, theme)
            var inflated: ColorStateList? = null
            var result: ColorStateList? = null
            synchronized(w1.j.c) {
                val cache = w1.j.b.get(cacheKey) as SparseArray<*>?
                if (cache != null && cache.size() > 0) {
                    val entry = cache.get(id) as w1.h_2?
                    if (entry != null) {
                        // A cached entry counts only if its configuration equals the current one
                        // and its theme hash matches, with 0 standing for a null theme. A
                        // mismatched entry is removed so it cannot be returned later.
                        if (entry.b.equals(resources.configuration) &&
                            (theme == null && entry.c == 0 || theme != null && entry.c == theme.hashCode())
                        ) {
                            result = entry.a
                        } else {
                            cache.remove(id)
                        }
                    }
                }
            }
            if (result == null) {
                // One TypedValue is kept per thread and refilled by getValue, so no new object is
                // allocated on each lookup.
                val typedValueHolder = w1.j.a as ThreadLocal<TypedValue>
                var value = typedValueHolder.get()
                if (value == null) {
                    value = TypedValue()
                    typedValueHolder.set(value)
                }
                resources.getValue(id, value, true)
                val type = value.type
                // Plain color values are left to the framework, only XML lists are inflated here
                if (type < 28 || type > 31) {
                    val parser = resources.getXml(id)
                    try {
                        // If inflation fails, a warning is logged and inflated stays null, so the
                        // framework's getColorStateList handles the id instead.
                        inflated = w1.c_2.a(resources, parser, theme)
                    } catch (e: Exception) {
                        Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", e)
                    }
                }
                // Only lists inflated here are put in the cache. Results from the framework path
                // are fetched again on every cache miss.
                if (inflated != null) {
                    w1.j.a(cacheKey, id, inflated, theme)
                    result = inflated
                } else {
                    result = resources.getColorStateList(id, theme)
                }
            }
            return result!!
        }

        @JvmStatic
        fun getDrawable(context: Context, id: Int): Drawable? {
            return P0_2.d().f(context, id)
        }

        // A view that already implements o9.d_2 is returned as it is. Otherwise the holder lives
        // in slot 0 of an r.K_2 stored under a fixed tag key, so repeated calls on one view return
        // the same holder.
        @JvmStatic
        fun getOrCreateViewHolder(view: View): o9.d_2 {
            if (view is o9.d_2) {
                return view
            }
            val tag = view.getTag(2131361913)
            var holder: o9.d_2? = null
            // A tag under this key that is not an r.K_2 is overwritten by the new container.
            var container: r.K_2? = if (tag is r.K_2) tag else null
            if (container == null) {
                container = r.K_2(0)
                view.setTag(2131361913, container)
            }
            val existing = container.c(0)
            if (existing is o9.d_2) {
                holder = existing
            }
            // When slot 0 is empty or holds another type, a J8.g_2 holder is created and stored
            // there.
            if (holder == null) {
                holder = J8.g_2()
                container.e(0, holder)
            }
            return holder
        }

        // Tests both packed float halves at once. Masking and XORing with the exponent bits turns
        // a half into zero exactly when its exponent is all ones, meaning infinity or NaN.
        @JvmStatic
        fun isFinite(value: Long): Boolean {
            val masked = (value and 0x7f8000007f800000L) xor 0x7f8000007f800000L
            // Each half's bit 31 is clear after masking, so subtracting 1 sets it only in a half
            // that was zero. For example, x = +Infinity (0x7f800000) gives a zero high half and
            // returns false, while x = 1f (0x3f800000) leaves 0x40000000 and does not flag that
            // half.
            return (masked.inv() and (masked - 4294967297L) and -0x7fffffff80000000L) == 0L
        }

        @JvmStatic
        fun isSpecified(value: Long): Boolean {
            // Sign bits of both halves are masked off before comparing, so values that differ from
            // the constant only in their sign bits count as the same. isSpecified always returns
            // the negation of isUnspecified.
            return (value and 0x7fffffff7fffffffL) != 9205357640488583168L
        }

        @JvmStatic
        fun isUnspecified(value: Long): Boolean {
            return (value and 0x7fffffff7fffffffL) == 9205357640488583168L
        }
    }
}
