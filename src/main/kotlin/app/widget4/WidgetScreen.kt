/*
 * Registers the widget property screen in the nav graph and draws it: a toolbar, a line chart of
 * the stored numeric values, interval tabs, a publish field and the raw history list. The chosen
 * interval is saved across recreation and keys the history flow, so switching tabs subscribes to a
 * new viewModel.observeHistory flow. The chart and the list read the same list. HistoryChart turns
 * rows into seconds since the oldest parsed point and rebuilds the chart host whenever the axis
 * formatter changes. The screen leaves on the back button or on any sharedEvents emission.
 */
package app.widget4

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import androidx.navigation.navArgument
import app.chart.ChartRangeProvider
import app.chart.TimeAxisFormatter
import app.model.WidgetPropertyLightData
import app.range.TimeInterval
import app.range.TimeRange
import com.patrykandpatrick.vico.compose.cartesian.CartesianChartHost
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberBottom
import com.patrykandpatrick.vico.compose.cartesian.layer.point
import com.patrykandpatrick.vico.compose.cartesian.layer.rememberLine
import com.patrykandpatrick.vico.compose.cartesian.layer.rememberLineCartesianLayer
import com.patrykandpatrick.vico.compose.cartesian.rememberCartesianChart
import com.patrykandpatrick.vico.compose.common.component.rememberShapeComponent
import com.patrykandpatrick.vico.compose.common.fill
import com.patrykandpatrick.vico.compose.common.vicoTheme
import com.patrykandpatrick.vico.core.cartesian.axis.HorizontalAxis
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer
import com.patrykandpatrick.vico.core.cartesian.data.lineSeries
import com.patrykandpatrick.vico.core.cartesian.layer.LineCartesianLayer
import com.patrykandpatrick.vico.core.common.shape.CorneredShape
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The widget property's screen, on the route the widgets open (WidgetPropertyRoute) and on a tapped
 * push's deep link (PUSH_DEEP_LINK).
 */
fun NavGraphBuilder.widgetDetailRoutes(navController: NavHostController) {
    // The route takes widget_property_id as a Long, and the deep link opens this same destination.
    composable("WidgetProperty/{widget_property_id}", listOf(navArgument("widget_property_id") { type = NavType.LongType }),
        listOf(navDeepLink { uriPattern = app.startup.PUSH_DEEP_LINK })) {
        WidgetScreen(hiltViewModel(), navController)
    }
}

/**
 * One widget property in plain Compose (in place of the decompiled chart section and toolbar): the
 * toolbar's clone, remove data and delete, the chart of its stored numeric values over the chosen
 * interval tab, the text to publish, and the stored values newest first.
 */
@Composable
fun WidgetScreen(viewModel: WidgetViewModel, navController: NavHostController) {
    // Any sharedEvents value pops the screen, whatever it carries; keyed on viewModel, so
    // collection restarts only for a new view model.
    LaunchedEffect(viewModel) { viewModel.sharedEvents.collect { navController.popBackStack() } }
    // rememberSaveable keeps the chosen tab across configuration changes, starting from
    // TimeRange.DEFAULT.
    var interval by rememberSaveable { mutableStateOf(TimeRange.DEFAULT) }
    // remember(interval) builds a new flow only when the tab changes; collectAsState starts from
    // an empty list, so the chart stays hidden until the first emission.
    val history by remember(interval) { viewModel.observeHistory(viewModel.widgetId, interval) }.collectAsState(emptyList())
    Column(Modifier.verticalScroll(rememberScrollState()).padding(8.dp)) {
        Row {
            IconButton(onClick = { navController.popBackStack() }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
            }
            Text(viewModel.text.value, style = MaterialTheme.typography.titleMedium, modifier = Modifier.weight(1f).padding(top = 12.dp))
        }
        Row {
            TextButton(onClick = { viewModel.onCloneClick() }) { Text("Clone") }
            TextButton(onClick = { viewModel.onRemoveDataClick() }) { Text("Remove data") }
            TextButton(onClick = { viewModel.onRemoveClick() }) { Text("Delete") }
        }
        HistoryChart(history, interval)
        // The highlight uses the ordinal, so it only matches while the tabs are drawn in
        // TimeInterval.entries order.
        TabRow(selectedTabIndex = interval.ordinal) {
            TimeInterval.entries.forEach { entry ->
                Tab(selected = entry == interval, onClick = { interval = entry }, text = { Text(entry.name) })
            }
        }
        Row {
            // The field writes uiState directly, and Send publishes its current text for widgetId.
            TextField(viewModel.uiState.value, { viewModel.uiState.value = it }, Modifier.weight(1f))
            Button(onClick = { viewModel.publish(viewModel.widgetId, viewModel.uiState.value.text) }) { Text("Send") }
        }
        val format = remember { SimpleDateFormat("dd.MM HH:mm:ss", Locale.getDefault()) }
        history.forEach { row ->
            Row(Modifier.fillMaxWidth()) {
                Text(row.value, Modifier.weight(1f))
                Text(format.format(Date(row.unixTime)))
            }
        }
    }
}

/**
 * The numeric values over time (seconds since the oldest shown, padded by ChartRangeProvider, labelled
 * by TimeAxisFormatter in the interval's pattern), each value a dot on the line; nothing while there are none.
 */
@Composable
private fun HistoryChart(history: List<WidgetPropertyLightData>, interval: TimeInterval) {
    // Rows whose trimmed value is not a number are dropped, and reversing puts the oldest first,
    // which the origin below relies on: values "21.5", "n/a", " 20 " at times t3, t2, t1 become
    // [(t1, 20.0), (t3, 21.5)].
    val points = history.mapNotNull { row -> row.value.trim().toDoubleOrNull()?.let { row.unixTime to it } }.reversed()
    // With no numeric rows nothing is drawn, and the producer below is only created once points
    // exist.
    if (points.isEmpty()) return
    val producer = remember { CartesianChartModelProducer() }
    // Reruns whenever the point list changes, replacing the series. Each x is whole seconds after
    // the oldest point by integer division: points at 1000 ms and 3500 ms give x 0 and 2.
    LaunchedEffect(points) {
        producer.runTransaction {
            lineSeries { series(points.map { (it.first - points.first().first) / 1000 }, points.map { it.second }) }
        }
    }
    // The same seconds base as the x values, handed to TimeAxisFormatter together with the
    // interval.
    val origin = points.first().first / 1000
    val formatter = remember(origin, interval) { TimeAxisFormatter(origin, interval) }
    val bottomAxis = HorizontalAxis.rememberBottom(valueFormatter = formatter)
    // Line and dots share the theme's first line colour, and the Pill shape makes the dots round.
    val color = vicoTheme.lineCartesianLayerColors.first()
    val point = LineCartesianLayer.point(rememberShapeComponent(fill(color), CorneredShape.Pill))
    val line = LineCartesianLayer.rememberLine(LineCartesianLayer.LineFill.single(fill(color)), pointProvider = LineCartesianLayer.PointProvider.single(point))
    // The range provider is remembered once, so the layer keeps a single instance across
    // recompositions.
    val layer = rememberLineCartesianLayer(LineCartesianLayer.LineProvider.series(line), rangeProvider = remember { ChartRangeProvider() })
    // CartesianChart's equals leaves its axes out, so a host kept would keep drawing the first formatter's labels
    key(formatter) {
        CartesianChartHost(rememberCartesianChart(layer, bottomAxis = bottomAxis), producer, Modifier.fillMaxWidth().height(200.dp))
    }
}
