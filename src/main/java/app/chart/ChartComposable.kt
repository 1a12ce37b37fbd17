/*
 * Builds one line chart on every non-skipped call and hands it, with dataSet, to Z7.i_2.a. Each
 * piece (line, line layer, start axis, bottom time axis, marker, scroll saver and state, and the
 * chart itself) follows the same pattern: the value read back through composer.G is reused unless
 * one of its compared inputs reports a change or the read returns the empty marker, in which case
 * it is rebuilt and passed to composer.a0. Later pieces are built from earlier ones: the line
 * feeds the layer, the tick spacing feeds the bottom item placer, and the layer, both axes and the
 * marker become the chart's keys. Two holders, layerHolder and chartHolder, keep the last built
 * layer and chart so that a rebuild can carry their fields forward.
 */
package app.chart

import Aa.v_2
import B4.x_2
import Q.S_2
import Q.U_2
import Q9.p9_2
import U.N0_2
import U.Q_2
import U.p_2
import Z7.B_2
import Z7.D_2
import Z7.E_2
import Z9.z_2
import a2.G_2
import aa.t_2
import android.graphics.Paint
import android.text.Layout
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import g0.r_2
import g8.q_2
import io.appmetrica.analytics.impl.io_2
import java.text.DecimalFormat
import java.util.Arrays
import java.util.LinkedHashMap
import java.util.UUID
import n0.L_2
import u.h0_2

/**
 * isExpanded picks the range provider, the start-axis item placer and the start-axis formatter,
 * but each is chosen only when its slot reads back empty, because none of their change checks
 * include isExpanded. labelColor is passed on as the start value of TimeLabelFormatter and
 * TickOffset.
 */
class ChartComposable(
    @JvmField val chartModel: b1.b_2,
    @JvmField val lineColor: Long,
    @JvmField val axisColor: Long,
    @JvmField val isExpanded: Boolean,
    @JvmField val labelColor: Long,
    @JvmField val interval: B3.a_2,
    @JvmField val xCount: Int,
    @JvmField val dataSet: h8.i_2,
    @JvmField val chartWidth: ParcelableSnapshotMutableIntState
) : ma.e_2 {

    /**
     * Everything after the skip branch runs on each non-skipped call; cached pieces are still read
     * back and compared, so the order of these steps should stay the same from call to call.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        // Each read-back value is compared with this marker by identity (===). A match means
        // nothing is stored yet, so the piece is built fresh.
        val empty: Q_2 = U.k_2.a
        val composer = composerArg as p_2
        // Skip when nothing changed and the composer allows skipping
        if (((changedArg as Number).toInt() and 3) == 2 && composer.x()) {
            composer.K()
        } else {
            val baseModifier = g0.o_2.a
            val horizontalPadding = 8f
            // horizontalPadding (8) is also reused as the left and right insets of the marker
            // label.
            val paddedModifier: r_2 = androidx.compose.foundation.layout.b_2.k(baseModifier, horizontalPadding, 0.0f, 2)
                .k(androidx.compose.foundation.layout.c_2.a)
            composer.Q(-1310549147)
            val modelChanged = composer.f(chartModel)
            var sizeCallbackValue = composer.G()
            // chartWidth is captured in the new object but isn't compared here; only a change in
            // chartModel, or an empty slot, rebuilds the callback.
            if (modelChanged || sizeCallbackValue === empty) {
                sizeCallbackValue = Ba.e_2(chartModel, 15, chartWidth)
                composer.a0(sizeCallbackValue)
            }
            val sizeCallback = sizeCallbackValue as ma.c_2
            composer.p(false)
            val chartModifier: r_2 = androidx.compose.ui.layout.a_2.d(paddedModifier, sizeCallback)
            val lineColorComponent: k8.b_2 = H6.b_2.l(lineColor)
            val lineFill = i8.o_2(lineColorComponent)
            val axisColorComponent: k8.b_2 = H6.b_2.l(axisColor)
            val shape: n8.e_2 = n8.e_2.f
            val lineComponent: l8.d_2 = h6.a_2.S(axisColorComponent, shape, null, composer, 60)
            val lineComponentSpec = i8.i_2(lineComponent, 3)
            val lineComponentProvider = i8.k_2(lineComponentSpec)
            composer.Q(179093783)
            val cap: Paint.Cap
            // The checks run in the order the exception text names them; the first that passes
            // picks the Paint cap. If none passes, an IllegalArgumentException is thrown.
            if (L_2.v(0, 0)) {
                cap = Paint.Cap.BUTT
            } else if (L_2.v(0, 1)) {
                cap = Paint.Cap.ROUND
            } else {
                if (!L_2.v(0, 2)) {
                    throw IllegalArgumentException("Not `StrokeCap.Butt`, `StrokeCap.Round`, or `StrokeCap.Square`.")
                }
                cap = Paint.Cap.SQUARE
            }
            val stroke = i8.h_2(cap)
            val pointConnector: io_2 = i8.j.a
            val dataLabelPosition = k8.h_2.Top
            composer.Q(-1530866840)
            var dataLabelFormatterValue = composer.G()
            // Only the empty check gates this, so a single DecimalFormat is built on the first
            // call and reused afterwards. The pattern keeps at most two decimals and prints
            // negatives with the Unicode minus sign: 3.14159 becomes "3.14", 2.0 becomes "2" and
            // -2.5 becomes "−2.5".
            if (dataLabelFormatterValue === empty) {
                val format = DecimalFormat("#.##;\u2212#.##")
                val decimalFormatter = h8.n_2(format)
                composer.a0(decimalFormatter)
                dataLabelFormatterValue = decimalFormatter
            }
            val dataLabelFormatter = dataLabelFormatterValue as h8.o_2
            composer.p(false)
            composer.Q(-1530862661)
            // Uses or, not ||, so every comparison is evaluated on each call rather than stopping
            // at the first change. dataLabelFormatter isn't compared; it stays fixed once it is
            // built.
            val lineChanged = composer.f(lineFill) or composer.f(stroke) or composer.f(null) or
                composer.f(lineComponentProvider) or composer.f(pointConnector) or composer.f(null) or
                composer.f(dataLabelPosition) or composer.c(0.0f) or composer.c(0.0f)
            var lineValue = composer.G()
            if (lineChanged || lineValue === empty) {
                lineValue = i8.f_2(lineFill, stroke, lineComponentProvider, dataLabelFormatter)
                composer.a0(lineValue)
            }
            val line = lineValue as i8.f_2
            composer.p(false)
            composer.p(false)
            val lines = aa.k_2.r0(arrayOf(line))
            val lineProvider = i8.g_2(lines)
            composer.Q(450999771)
            composer.Q(-2131729548)
            var rangeProviderValue = composer.G()
            if (rangeProviderValue === empty) {
                // Fixed at the first fill: h8.l_2.a when expanded, otherwise
                // ChartAxisSupport.rangeProvider. Toggling isExpanded later leaves the stored
                // provider in place.
                if (isExpanded) {
                    rangeProviderValue = h8.l_2.a
                } else {
                    rangeProviderValue = ChartAxisSupport.rangeProvider
                }
                composer.a0(rangeProviderValue)
            }
            val rangeProvider = rangeProviderValue as h8.m_2
            composer.p(false)
            composer.p(false)
            composer.Q(-1305543794)
            composer.Q(484718730)
            var interpolatorValue = composer.G()
            val emptyValue = t_2.b
            if (interpolatorValue === empty) {
                val newInterpolator = m8.c_2()
                interpolatorValue = newInterpolator
                // The same t_2.b value is later passed as a chart key and as a chart argument, so
                // the interpolator and the chart share it.
                newInterpolator.a = emptyValue
                composer.a0(interpolatorValue)
            }
            val interpolator = interpolatorValue as m8.c_2
            var layerHolderValue = G_2.r(484722935, composer, false)
            if (layerHolderValue === empty) {
                layerHolderValue = k8.i_2(null)
                composer.a0(layerHolderValue)
            }
            val layerHolder = layerHolderValue as k8.i_2
            composer.p(false)
            composer.Q(484725472)
            val layerChanged = composer.f(lineProvider) or composer.c(32.0f) or composer.f(rangeProvider) or
                composer.f(null) or composer.f(interpolator)
            var layerValue = composer.G()
            if (layerChanged || layerValue === empty) {
                // layerHolder sits outside the change check, so a rebuild can find the last layer
                // even though its slot was just invalidated. Only the first build, with no
                // previous layer, starts from j6.h_2(10).
                val previousLayer = layerHolder.a as i8.m_2?
                val newLayer: i8.m_2
                if (previousLayer != null) {
                    // Reuse the cache of the previous layer
                    val cache = previousLayer.f
                    newLayer = i8.m_2(lineProvider, rangeProvider, interpolator, cache)
                } else {
                    val cache = j6.h_2(10)
                    newLayer = i8.m_2(lineProvider, rangeProvider, interpolator, cache)
                }
                // The holder must be updated before the layer is handed on; otherwise the next
                // rebuild would see a stale previous layer.
                layerHolder.a = newLayer
                composer.a0(newLayer)
                layerValue = newLayer
            }
            val lineLayer = layerValue as i8.m_2
            composer.p(false)
            composer.p(false)
            val layers = arrayOf(lineLayer)
            composer.Q(-1740360290)
            composer.Q(-195389626)
            var startItemPlacerValue = composer.G()
            if (startItemPlacerValue === empty) {
                // Expanded charts use a step built from M4.d_2(27) with argument 2; otherwise the
                // step comes from q_2.b with 0. Both are chosen only on the first fill.
                if (isExpanded) {
                    val stepFunction = M4.d_2(27)
                    val step = g8.m_2(stepFunction, 2)
                    startItemPlacerValue = g8.n_2(step, false)
                } else {
                    val defaultStep = q_2.b
                    val step = g8.m_2(defaultStep, 0)
                    startItemPlacerValue = g8.n_2(step, false)
                }
                composer.a0(startItemPlacerValue)
            }
            val startItemPlacer = startItemPlacerValue as g8.n_2
            composer.p(false)
            composer.Q(1566562026)
            // Both strings are read on every call, but ExpandedLabelFormatter keeps only those
            // from the call that first filled the slot. secondLabel is passed first.
            val firstLabel = d3.a_2.H(2131755426, composer)
            val secondLabel = d3.a_2.H(2131755423, composer)
            composer.Q(725891627)
            var startFormatterValue = composer.G()
            if (startFormatterValue === empty) {
                if (isExpanded) {
                    startFormatterValue = ExpandedLabelFormatter(secondLabel, firstLabel)
                } else {
                    startFormatterValue = CompactLabelFormatter()
                }
                composer.a0(startFormatterValue)
            }
            val startFormatter = startFormatterValue as h8.o_2
            composer.p(false)
            composer.p(false)
            composer.Q(1746447670)
            val startLabel: l8.g_2 = S7.a_2.O(null, composer, 0, 2047)
            val startLabelPosition = g8.p_2.Outside
            val startLabelAlignment = k8.h_2.Center
            composer.Q(-753125832)
            // The guideline colour comes from d8.c_2.b(composer).d, and the guideline is drawn
            // with a thickness of zero.
            val guidelineColor: k8.b_2 = H6.b_2.l(d8.c_2.b(composer).d)
            val guidelineShape: io_2 = n8.k_2.a
            val zeroDp = 0f
            val guideline: l8.b_2 = h6.a_2.R(guidelineColor, guidelineShape, zeroDp, composer)
            composer.p(false)
            val startTick: l8.b_2 = S7.a_2.N(composer)
            val startAxisOptions: g8.i_2 = S7.b_2.g()
            composer.Q(335692191)
            // The start axis is rebuilt when any of its label, position, alignment, formatter,
            // guideline, tick, item placer or options compares as changed.
            val startAxisChanged = composer.f(startLabel) or composer.c(0.0f) or composer.f(startLabelPosition) or
                composer.f(startLabelAlignment) or composer.f(startFormatter) or composer.f(guideline) or
                composer.c(4.0f) or composer.f(startTick) or composer.f(startItemPlacer) or
                composer.f(startAxisOptions) or composer.f(null) or composer.f(null)
            var startAxisValue = composer.G()
            if (startAxisChanged || startAxisValue === empty) {
                startAxisValue = g8.r_2(
                    startLabel, startLabelPosition, startLabelAlignment, startFormatter, guideline, startTick,
                    startItemPlacer, startAxisOptions
                )
                composer.a0(startAxisValue)
            }
            val startAxis = startAxisValue as g8.r_2
            composer.p(false)
            composer.p(false)
            composer.p(false)
            val widthDp = chartWidth.i()
            composer.Q(-564611265)
            composer.Q(-1905421528)
            val intervalChanged = composer.f(interval)
            val spacingChanged = intervalChanged or composer.d(xCount) or composer.d(widthDp)
            var tickSpacingValue = composer.G()
            // Recomputed only when interval, xCount or the width read from chartWidth changes.
            // Otherwise the stored spacing is reused.
            if (spacingChanged || tickSpacingValue === empty) {
                // Integer division, floored at 1 below: with 30 points and a label count of 6 the
                // spacing is 5; with 4 points and 6 labels the division gives 0, which is raised
                // to 1. The log line runs only when the spacing is recomputed.
                val titleCountXInterval = xCount / ChartAxisSupport.labelCount(interval, widthDp)
                Ob.b_2.a.a(
                    "Chart xTickSpacing interval:" + interval + " countX:" + xCount + " chartWithDp:" + widthDp +
                        ", titleCountXInterval=" + titleCountXInterval
                )
                tickSpacingValue = Math.max(1, titleCountXInterval)
                composer.a0(tickSpacingValue)
            }
            val tickSpacing = (tickSpacingValue as Number).toInt()
            composer.p(false)
            composer.p(false)
            // The width is read again so the item placer and TickOffset see the current value.
            val currentWidthDp = chartWidth.i()
            composer.Q(1230351689)
            val alignment = Layout.Alignment.ALIGN_CENTER
            val bottomLabel: l8.g_2 = S7.a_2.O(alignment, composer, 3072, 2039)
            composer.Q(-2029487815)
            val bottomIntervalChanged = composer.f(interval)
            // labelColor is passed on under the name startTime. It is compared with composer.e,
            // and a change rebuilds both the bottom formatter and the item placer.
            val startTime = labelColor
            val bottomFormatterChanged = bottomIntervalChanged or composer.e(startTime)
            var bottomFormatterValue = composer.G()
            if (bottomFormatterChanged || bottomFormatterValue === empty) {
                bottomFormatterValue = TimeLabelFormatter(startTime, interval)
                composer.a0(bottomFormatterValue)
            }
            val bottomFormatter = bottomFormatterValue as h8.o_2
            composer.p(false)
            composer.Q(-2029479317)
            // Keyed on tickSpacing, interval, start time and width, so the placer is rebuilt
            // whenever any of them changes.
            val bottomItemPlacerChanged = composer.d(tickSpacing) or composer.f(interval) or
                composer.e(startTime) or composer.d(currentWidthDp)
            var bottomItemPlacerValue = composer.G()
            if (bottomItemPlacerChanged || bottomItemPlacerValue === empty) {
                Ob.b_2.a.a(f3.r_2.n(tickSpacing, "tickSpacing="))
                // FixedTickSpacing takes the computed spacing and 0. The placer pairs it with a
                // TickOffset built from interval, the start value and the current width.
                val spacing = FixedTickSpacing(tickSpacing, 0)
                val offset = TickOffset(interval, startTime, currentWidthDp)
                bottomItemPlacerValue = g8.a_2(spacing, offset, false)
                composer.a0(bottomItemPlacerValue)
            }
            val bottomItemPlacer = bottomItemPlacerValue as g8.a_2
            composer.p(false)
            composer.Q(-1510239349)
            val bottomAxisOptions: g8.i_2 = S7.b_2.g()
            composer.Q(349530661)
            val bottomAxisChanged = composer.f(bottomLabel) or composer.c(0.0f) or composer.f(bottomFormatter) or
                composer.c(4.0f) or composer.f(bottomItemPlacer) or composer.f(bottomAxisOptions) or
                composer.f(null) or composer.f(null)
            var bottomAxisValue = composer.G()
            if (bottomAxisChanged || bottomAxisValue === empty) {
                // The bottom axis is rebuilt when its label, formatter, item placer or options
                // compare as changed. A new tick spacing reaches it through the rebuilt item
                // placer.
                bottomAxisValue = g8.o_2(bottomLabel, bottomFormatter, bottomItemPlacer, bottomAxisOptions)
                composer.a0(bottomAxisValue)
            }
            val bottomAxis = bottomAxisValue as g8.o_2
            composer.p(false)
            composer.p(false)
            composer.p(false)
            composer.Q(-219017562)
            // Unlike the data-label formatter, this formatter is built anew on each call. Because
            // the pattern is the same, marker values are formatted the same way as data labels.
            val markerFormat = DecimalFormat("#.##;\u2212#.##")
            val markerFormatter = j8.c_2(markerFormat)
            val allCorners = n8.a_2.c
            val markerShape = n8.i_2(allCorners)
            val colorScheme: N0_2 = U_2.a
            // The background fill comes from the scheme's F field, with the corners rounded on all
            // sides. The text colour comes from the scheme's q field.
            val markerBackground: l8.d_2 = h6.a_2.S(
                H6.b_2.l((composer.k(colorScheme) as S_2).F), markerShape,
                l8.c_2(4.0f, zeroDp, 2.0f, -1979711488), composer, 28
            )
            val markerTextColor = (composer.k(colorScheme) as S_2).q
            val markerPadding = 4f
            val markerLabel: l8.g_2 = h6.a_2.T(
                markerTextColor, null, 0L, alignment, null, null,
                k8.c_2(horizontalPadding, markerPadding, horizontalPadding, markerPadding), markerBackground,
                l8.e_2(40), composer, 3072, 246
            )
            val indicatorColor: k8.b_2 = H6.b_2.l((composer.k(colorScheme) as S_2).p)
            val indicatorInner: l8.d_2 = h6.a_2.S(indicatorColor, shape, null, composer, 60)
            val indicatorMiddle: l8.d_2 = h6.a_2.S(null, shape, null, composer, 61)
            val indicatorOuter: l8.d_2 = h6.a_2.S(null, shape, null, composer, 61)
            val innerPadding = 5f
            // The two inset sets are 5 and 10 on every side. innerIndicator pairs indicatorMiddle
            // and indicatorInner with the 5 insets, and indicator pairs indicatorOuter with
            // innerIndicator using the 10 insets.
            val innerInsets = k8.c_2(innerPadding, innerPadding, innerPadding, innerPadding)
            val innerIndicator = k8.d_2(indicatorMiddle, indicatorInner, innerInsets)
            val outerPadding = 10f
            val outerInsets = k8.c_2(outerPadding, outerPadding, outerPadding, outerPadding)
            val indicator = k8.d_2(indicatorOuter, innerIndicator, outerInsets)
            val markerGuideline: l8.b_2 = S7.a_2.N(composer)
            composer.Q(1856011674)
            val markerLabelChanged = composer.f(markerLabel) or composer.f(markerFormatter)
            // composer.g(true) compares a constant. The marker rebuilds when the indicator, the
            // label, the formatter or the guideline compares as changed.
            val markerChanged = composer.f(indicator) or markerLabelChanged or composer.g(true) or
                composer.f(markerGuideline)
            var markerValue = composer.G()
            if (markerChanged || markerValue === empty) {
                val indicatorProvider = x_2(18, indicatorInner)
                markerValue = j4.a_2(indicatorProvider, markerFormatter, markerGuideline, markerLabel)
                composer.a0(markerValue)
            }
            val marker = markerValue as j4.a_2
            composer.p(false)
            composer.p(false)
            composer.Q(1016918810)
            composer.Q(1700333754)
            var layerPaddingValue = composer.G()
            // layerPadding, getXStep and chartHolder are gated only by the empty check, so each is
            // created once and then kept.
            if (layerPaddingValue === empty) {
                layerPaddingValue = M4.d_2(23)
                composer.a0(layerPaddingValue)
            }
            val layerPadding = layerPaddingValue as ma.c_2
            var xStepValue = G_2.r(1700344244, composer, false)
            if (xStepValue === empty) {
                xStepValue = M4.d_2(24)
                composer.a0(xStepValue)
            }
            val getXStep = xStepValue as ma.c_2
            var chartHolderValue = G_2.r(1700346159, composer, false)
            if (chartHolderValue === empty) {
                chartHolderValue = k8.i_2(null)
                composer.a0(chartHolderValue)
            }
            val chartHolder = chartHolderValue as k8.i_2
            composer.p(false)
            // Keys that decide whether the chart is rebuilt
            val keys = A8.a_2(13)
            // The layers array is added through h, and the other twelve values, nulls included,
            // through d.
            keys.h(layers)
            keys.d(null)
            keys.d(bottomAxis)
            keys.d(startAxis)
            keys.d(null)
            keys.d(marker)
            keys.d(null)
            keys.d(layerPadding)
            keys.d(null)
            keys.d(null)
            keys.d(emptyValue)
            keys.d(null)
            keys.d(getXStep)
            // The collected keys are copied into an array and each is compared with composer.f,
            // combined with or so every key is checked on every call.
            val keyList = keys.c
            val keyArray = keyList.toTypedArray()
            var chartChanged = false
            for (key in keyArray) {
                chartChanged = chartChanged or composer.f(key)
            }
            var chartValue = composer.G()
            if (chartChanged || chartValue === empty) {
                // When chartHolder has a previous chart, the rebuild keeps its id, height, extras
                // and width. The first build instead gets a random UUID, an empty LinkedHashMap
                // and null for height and width.
                val previousChart = chartHolder.a as f8.e_2?
                if (previousChart != null) {
                    // Arrays.copyOf gives the chart its own one-element array, separate from the
                    // layers array used as a key.
                    val layersCopy = Arrays.copyOf(layers, 1)
                    val chartLayers = Arrays.copyOf(layersCopy, layersCopy.size)
                    val previousHeight = previousChart.f
                    val previousWidth = previousChart.h
                    val previousId = previousChart.e
                    val previousExtras = previousChart.g
                    chartValue = f8.e_2(
                        chartLayers, bottomAxis, startAxis, marker, layerPadding, emptyValue, getXStep,
                        previousId, previousHeight, previousExtras, previousWidth
                    )
                } else {
                    val layersCopy = Arrays.copyOf(layers, 1)
                    val chartLayers = Arrays.copyOf(layersCopy, layersCopy.size)
                    val uuid = UUID.randomUUID()
                    val extras = LinkedHashMap<Any?, Any?>()
                    chartValue = f8.e_2(
                        chartLayers, bottomAxis, startAxis, marker, layerPadding, emptyValue, getXStep,
                        uuid, null, extras, null
                    )
                }
                // Updating chartHolder here lets the next rebuild carry this chart's id and stored
                // fields forward.
                chartHolder.a = chartValue
                composer.a0(chartValue)
            }
            val chart = chartValue as f8.e_2
            composer.p(false)
            val autoScrollCondition: p9_2 = f8.a_2.a
            composer.Q(548106648)
            val scrollEnabled: Boolean
            // 0x16 and 1 is 0 (22 is even), so scrollEnabled is always false here.
            if ((0x16 and 1) != 0) {
                scrollEnabled = true
            } else {
                scrollEnabled = false
            }
            val initialScroll: f8.h_2 = f8.a_2.b
            val animationSpec: h0_2 = u.d_2.q(0.0f, 0.0f, null, 7)
            val scrollKeys = arrayOf<Any?>(scrollEnabled, initialScroll, initialScroll, autoScrollCondition, animationSpec)
            composer.Q(1014947885)
            // changedBits = (6 and 0xe) xor 6 = 6 xor 6 = 0, so changedBits > 4 is false and
            // composer.g(scrollEnabled) never runs; 6 and 6 is 6, not 4. The remaining comparisons
            // alone decide the rebuild.
            val changedBits = (6 and 0xe) xor 6
            val saverChanged = ((changedBits > 4 && composer.g(scrollEnabled)) || (6 and 6) == 4) or
                composer.f(initialScroll) or composer.f(autoScrollCondition) or composer.f(animationSpec)
            var saverValue = composer.G()
            if (saverChanged || saverValue === empty) {
                val restore = v_2(12)
                // save receives the same values as scrollKeys, and restore comes from v_2(12);
                // both go to d0.m_2 in that order.
                val save = B_2(scrollEnabled, initialScroll, initialScroll, autoScrollCondition, animationSpec)
                saverValue = d0.m_2(save, restore)
                composer.a0(saverValue)
            }
            val saver = saverValue as d0.l_2
            composer.p(false)
            composer.Q(1014956690)
            val enabledChanged = (changedBits > 4 && composer.g(scrollEnabled)) || (6 and 6) == 4
            // Here the comparisons use composer.h, while the saver check uses composer.f.
            // initialScroll is compared twice, as it is also passed twice in scrollKeys.
            val stateFactoryChanged = composer.h(initialScroll) or enabledChanged or composer.h(initialScroll) or
                composer.h(autoScrollCondition) or composer.h(animationSpec)
            var stateFactoryValue = composer.G()
            if (stateFactoryChanged || stateFactoryValue === empty) {
                stateFactoryValue = E_2(scrollEnabled, autoScrollCondition, animationSpec)
                composer.a0(stateFactoryValue)
            }
            val stateFactory = stateFactoryValue as ma.a_2
            composer.p(false)
            // scrollKeys, the saver and the state factory are passed to H6.b_2.B, and the result
            // is cast to D_2 for use as the chart's scroll state.
            val scrollState = H6.b_2.B(scrollKeys, saver, stateFactory, composer, 0, 4) as D_2
            composer.p(false)
            // chartModifier carries the padding and sizeCallback. The null and false arguments
            // take no values from this class.
            Z7.i_2.a(chart, dataSet, chartModifier, scrollState, null, null, false, null, composer, 4096)
        }
        // Both the skip path and the build path return z_2.a.
        return z_2.a
    }
}
