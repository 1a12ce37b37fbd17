/*
 * Holds the state of a screen for one widget property, whose id is read from the saved state
 * handle. Creating the view model launches a job that observes the property and passes each update
 * through a flow operator and a collector to a callback that holds this view model. Publishing
 * runs on the IO dispatcher through the runPublish extension, and history is read from the history
 * repository. The coroutine extensions in this package use its public fields, such as publisher,
 * cloner, refresher and uiState.
 */
package app.widget4

import android.content.res.Resources
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics2.ScreenAnalytics
import app.ui.content.BaseViewModel
import app.command.CommandPropertyHandler
import app.history.HistoryRepository
import app.broker3.DialogMessageBus
import app.layout.WidgetStateFactory
import app.widget2.MessagePublisher
import app.core.ProjectContext
import app.widget.WidgetRefresher
import app.property.PropertyFlowCollector
import app.property.PropertyFlowOperator
import app.publish.PublishActions
import app.range.TimeInterval
import app.range.TimeRange
import app.store.PropertyCallback
import app.widget3.WidgetCloner
import app.widget3.WidgetSaver
import app.sync.SyncWidgetProperty
import app.usecase.ObserveWidgetProperty
import app.value.ValuePropertyHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class WidgetViewModel @Inject constructor(
  savedStateHandle: SavedStateHandle,
  val appAnalytics: ScreenAnalytics,
  val settings: WidgetSaver,
  val resources: Resources,
  dataSource: ProjectContext,
  val publisher: MessagePublisher,
  val infoHandler: DialogMessageBus,
  val commandHandler: CommandPropertyHandler,
  val valueHandler: ValuePropertyHandler,
  observeWidgetProperty: ObserveWidgetProperty,
  val historyRepository: HistoryRepository,
  stateFactory: WidgetStateFactory,
  val syncWidgetProperty: SyncWidgetProperty,
  val refresher: WidgetRefresher,
  val cloner: WidgetCloner,
) : BaseViewModel(), PublishActions, HistorySource, WidgetActions {

  // ── Core state ──────────────────────────────────────────────────────────────────

  val uiState = mutableStateOf(TextFieldValue())

  /**
   * A missing argument falls back to 0L, and every later lookup and route then uses that id.
   */
  val widgetId: Long = savedStateHandle.get<Long>("widget_property_id") ?: 0L

  private val _text = mutableStateOf("")
  private val _error = mutableStateOf<Any?>(null)
  private val _list = mutableStateOf(emptyFlow<Any?>())
  /**
   * These are the same MutableState objects as the private fields, so callers can write to them.
   */
  val text: MutableState<String> = _text
  val error: MutableState<Any?> = _error

  init {
    // The state is created but not kept.
    mutableStateOf(TimeRange.DEFAULT)
  }

  val listState: MutableIntState = mutableIntStateOf(0)

  init {
    // The state is created but not kept.
    mutableStateOf(stateFactory.create(widgetId))
  }

  // ── Derived state ───────────────────────────────────────────────────────────────

  // Observes the widget property and passes each update on.
  val loadJob: Job = viewModelScope.launch {
    // This is built inside the launched coroutine, so observation starts when the view model is
    // created and stops when viewModelScope is cancelled.
    val properties = PropertyFlowOperator(
      observeWidgetProperty.repository.observe(widgetId),
      24,
      observeWidgetProperty
    )
    properties.collect(PropertyFlowCollector(PropertyCallback(this@WidgetViewModel, 8, dataSource), 22))
  }

  // ── Callbacks ───────────────────────────────────────────────────────────────────

  override fun publish(widgetId: Long, topicAndPayload: String) {
    Timber.d("onPublishClick(text=$topicAndPayload)")
    // The launch returns at once, so the publish result arrives later, either through uiState or
    // through the dialog bus.
    viewModelScope.launch(Dispatchers.IO) { runPublish(widgetId, topicAndPayload) }
  }

  /**
   * History is read for this view model's widgetId and the given interval.
   */
  override fun observeHistory(propertyId: Long, interval: TimeInterval) =
    historyRepository.observe(widgetId, interval)
}
