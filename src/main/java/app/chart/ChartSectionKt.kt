/*
 * Composables that show a chart section with a divider, a fixed-height chart area and a row of
 * interval tabs below it. The selected interval is kept in saveable state. Each change relaunches
 * an effect that runs ChartDataLoader with the loading flag and the model-producer state. The
 * chart area shows either a text or drawChartForInterval. drawChartForInterval turns the interval
 * into an offset and a bar argument, and drawChart adds theme colors and density before handing
 * everything to ChartComposable inside a Material 3 Vico theme.
 */
package app.chart

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.model.TimeInterval
import app.model.TimePeriods
import app.layout.util.LayoutHelpers
import app.chart.ChartDataLoader
import app.chart.ChartComposable
import app.logging.AppLogger
import app.chart.ObjectPool
import app.chart.SharedState
import repository.ChartRepository
import app.property.WidgetProperty
import com.patrykandpatrick.vico.compose.common.ProvideVicoTheme
import com.patrykandpatrick.vico.compose.m3.common.rememberM3VicoTheme
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer

val pool = ObjectPool(10)
val sharedState = SharedState()

@Composable
fun drawChart(
	cartesianChartModelProducer: CartesianChartModelProducer,
	enableContinuousCursor: Boolean,
	xOffset: Long,
	interval: TimeInterval,
	barArg: Int,
) {
	// Colors and density are read from composition locals, so this must be called from inside a
	// composable under a MaterialTheme.
	val configuration = LocalConfiguration.current
	val chartStyle = LocalDensity.current
	val owner = MaterialTheme.colorScheme
	val textColor = owner.primary
	val lineColor = owner.primaryContainer
	// The cursor state starts at the screen width in dp; remember has no key, so a later width
	// change does not reset it.
	val cursorState =
		remember { mutableIntStateOf(configuration.screenWidthDp) }

	val axisColor = rememberM3VicoTheme()

	ProvideVicoTheme(axisColor) {
		ChartComposable(
			chartStyle,
			lineColor,
			textColor,
			enableContinuousCursor,
			xOffset,
			interval,
			barArg,
			cartesianChartModelProducer,
			cursorState
		)
	}
}

@Composable
fun drawDivider(color: Color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.1f)) {
	HorizontalDivider(
		modifier = Modifier.fillMaxWidth().height(1.dp),
		color = color
	)
}

@Composable
fun drawIntervalSelector(
	label: ChartRepository,
	property: WidgetProperty,
	enableContinuousCursor: Boolean = false,
	timeScale: (() -> Unit)?
) {
	val data_0 = timeScale
	val data_1 = enableContinuousCursor

	// Survives configuration changes and starts on the day interval.
	val selectedInterval =  rememberSaveable { mutableStateOf(TimeInterval.INTERVAL_DAY) }
	// The section only reacts to clicks when a timeScale callback is given; otherwise the plain
	// Modifier adds no click handling.
	val modifier = if (data_0 != null) {
		Modifier.clickable(onClick = data_0)
	}else{
		Modifier
	}

	Column( modifier ) {
		drawDivider()
		// Start of the selected interval in epoch seconds
		val xOffsetInSeconds = remember(selectedInterval.value) {
			(System.currentTimeMillis() / 1000) - TimePeriods.toSeconds(selectedInterval.value)
		}
		// The loading flag is passed to the loader as a MutableState, so the loader can set it and
		// trigger recomposition here.
		val uiState = remember {
			mutableStateOf(false)
		}

		// The whole MutableState is handed to the loader, so a producer stored there replaces the
		// one the chart reads.
		val selectedEntryModelProducer = remember {
			mutableStateOf(CartesianChartModelProducer())
		}

		// Keyed on the interval, so a tab change cancels the running load and starts a new one.
		// invoke(this) passes the effect's coroutine scope.
		LaunchedEffect( selectedInterval.value) {
			ChartDataLoader(
				label,
				property,
				selectedInterval,
				uiState,
				selectedEntryModelProducer,
				xOffsetInSeconds
			).invoke(this)
		}

		Box(
			modifier = modifier.height(200.dp).fillMaxWidth()
		) {
			// A text stands in for the chart while the flag is set
			val isLoading = (uiState.value)
			if (isLoading) {
				Text(
					text = LayoutHelpers.getStringResource(2131755409),
					modifier = modifier.align(Alignment.Center)
				)
			} else {
				drawChartForInterval(
					selectedInterval.value,
					selectedEntryModelProducer.value,
					data_1
				)
			}
		}
		// Writing the saveable state here is what rekeys the offset, the effect and the chart
		// below.
		drawIntervalTabs(selectedInterval.value) {  selectedInterval_V ->  selectedInterval.value = selectedInterval_V  }
	}
}

@Composable
fun drawIntervalTabs(
	selectedInterval: TimeInterval,
	onSelect: (TimeInterval) -> Unit
) {
	val entries = TimeInterval.entries
	// The selected value always comes from TimeInterval.entries, so indexOf finds it and never
	// returns -1.
	val selectedIndex = entries.indexOf(selectedInterval)
	val data = Modifier

	TabRow(selectedTabIndex = selectedIndex, modifier = data.fillMaxWidth()) {
		entries.forEach { timeInterval ->
			Tab(
				selected = timeInterval == selectedInterval,
				onClick = { onSelect(timeInterval) },
				text = { Text(timeInterval.name) }
			)
		}
	}
}

@Composable
fun drawChartForInterval(
	interval: TimeInterval,
	chartEntryModelProducer: CartesianChartModelProducer,
	enableContinuousCursor: Boolean
) {
	val data = interval
	val data_0 = enableContinuousCursor

	// This offset is computed apart from the one given to the loader. Both read the clock when the
	// interval changes.
	val xOffsetInSeconds = remember(data) {
		(System.currentTimeMillis() / 1000) - TimePeriods.toSeconds(data)
	}

	// Every branch of getIntervalSeconds returns TimePeriods.toSeconds, so this equals the
	// interval's length in seconds.
	val barArg: Int = remember(data) {
		data.getIntervalSeconds()
	}

	val selectedEntryModelProducer = chartEntryModelProducer
	drawChart(
		cartesianChartModelProducer = selectedEntryModelProducer,
		enableContinuousCursor = data_0,
		xOffset = xOffsetInSeconds,
		interval = data,
		barArg = barArg)
}

/**
 * The tick count depends on the interval and the chart width in dp. For example, a day interval
 * gives 8 ticks at 760 dp and 4 at 759, and a month always gives 7.
 */
fun getXTickCount(interval: TimeInterval, chartWithDp: Int): Int {
	val intervalItemCount = when (interval) {
		TimeInterval.INTERVAL_HOUR -> {
			if (chartWithDp < 500) 4
			else 6
		}

		TimeInterval.INTERVAL_DAY -> {
			if (chartWithDp >= 760) 8
			else 4
		}

		TimeInterval.INTERVAL_WEEK -> {
			if (chartWithDp >= 760) 12
			else 6
		}

		TimeInterval.INTERVAL_MONTH -> 7

		TimeInterval.INTERVAL_YEAR -> {
			if (chartWithDp < 760) 15
			else 30
		}
	}

	// This logs on every call, which happens on each use of the tick count.
	AppLogger.log("Chart getXTickCount interval:" + interval + " chartWithDp:"+ chartWithDp +" return " + intervalItemCount)
	return intervalItemCount
}

fun TimeInterval.getIntervalSeconds(): Int {
	// The when is an expression over an enum, so it must be exhaustive: adding a TimeInterval
	// constant will not compile until a branch is added here.
	val intervalView = when (this) {
		TimeInterval.INTERVAL_HOUR -> TimePeriods.toSeconds(this)
		TimeInterval.INTERVAL_DAY -> TimePeriods.toSeconds(this)
		TimeInterval.INTERVAL_WEEK -> TimePeriods.toSeconds(this)
		TimeInterval.INTERVAL_MONTH -> TimePeriods.toSeconds(this)
		TimeInterval.INTERVAL_YEAR -> TimePeriods.toSeconds(this)
	}
	return intervalView
}
