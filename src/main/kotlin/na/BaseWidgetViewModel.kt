package na

import android.content.res.Resources
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics2.ScreenAnalytics
import app.broker3.DialogMessageBus
import app.logging.AppLogger
import app.storage.WidgetPropertyRepository
import app.storage.WidgetRepository
import f9.FormController
import i8.GroupCreatedFlag
import i8.WidgetExporter
import j8.WidgetCollector
import j8.WidgetFormController
import j8.WidgetFormSetup
import j8.WidgetFormState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import r7.WidgetData
import r7.WidgetFormData
import vb.FormValidator

/**
 * The widget form shared by creating and editing a widget: its name, group and properties (added,
 * changed and removed here), whether it may be saved (FormValidator) and the save (WidgetExporter).
 * The screen closes once [finished] is set.
 */
abstract class BaseWidgetViewModel(
    private val res: Resources,
    savedStateHandle: SavedStateHandle,
    private val screenAnalytics: ScreenAnalytics,
    private val messages: DialogMessageBus,
    private val propertyRepository: WidgetPropertyRepository,
    private val widgets: WidgetRepository,
    private val exporter: WidgetExporter,
    private val validator: FormValidator,
    private val groupCreatedFlag: GroupCreatedFlag,
    private val collector: WidgetCollector,
    private val widgetFormController: WidgetFormController,
    private val formSetup: WidgetFormSetup,
    val formState: WidgetFormState,
) : app.ui.content.BaseViewModel() {

    @JvmField var saveJob: Job? = null
    @JvmField var initialData: WidgetData? = null
    private var suggestJob: Job? = null

    private val formControllerState = mutableStateOf<FormController?>(null)
    val formController: FormController? get() = formControllerState.value
    val finished = mutableStateOf(false)
    /**
     * The JSON paths that hold the typed path: those of the property's latest payload from the broker,
     * then those of other active properties (jsonPathSuggestionEffect's lookup).
     */
    val jsonPathSuggestions = mutableStateOf<List<String>>(emptyList())
    val messageBus: DialogMessageBus get() = messages

    val form: WidgetFormData? get() = formController?.data as? WidgetFormData

    abstract fun onDoneClick()

    open fun hasChanges(): Boolean = false

    fun isFormFilled(): Boolean = form?.let(validator::isValid) ?: false

    open fun onGroupCreated(groupId: Long) {
        groupCreatedFlag.created = true
        onGroupSelected(groupId)
    }

    fun onNameChanged(name: String) = edit { it.copy(name = name) }

    fun onGroupSelected(groupId: Long) = edit { it.copy(groupId = groupId) }

    /** A new property takes the broker of the first property that has one. */
    fun onAddProperty() = edit { form ->
        val brokerId = form.properties.firstOrNull { it.brokerId != 0L }?.brokerId ?: 0L
        form.copy(properties = form.properties + WidgetFormData.Property(brokerId = brokerId))
    }

    fun onRemoveProperty(index: Int) = edit { it.copy(properties = it.properties.filterIndexed { i, _ -> i != index }) }

    /** Minimum and maximum texts over five characters are ignored; decimals stay within 0..4. */
    fun onPropertyChanged(index: Int, property: WidgetFormData.Property) = edit { form ->
        val old = form.properties[index]
        val changed = property.copy(
            minValue = if (property.minValue.length > 5) old.minValue else property.minValue,
            maxValue = if (property.maxValue.length > 5) old.maxValue else property.maxValue,
            decimals = property.decimals.coerceIn(0, 4),
        )
        if (changed.inJsonPath != old.inJsonPath) suggestJsonPaths(changed.id, changed.inJsonPath)
        form.copy(properties = form.properties.toMutableList().also { it[index] = changed })
    }

    /** Suggestions for the typed path, without the path itself; a property not yet saved has received nothing. */
    private fun suggestJsonPaths(propertyId: Long, query: String) {
        suggestJob?.cancel()
        suggestJob = viewModelScope.launch {
            val received = if (propertyId == 0L) emptyList() else formSetup.receivedJsonPaths(propertyId).filter { query in it }
            jsonPathSuggestions.value = (received + propertyRepository.queryWidgetPropertyPaths(query)).distinct().filter { it != query }
        }
    }

    private fun edit(change: (WidgetFormData) -> WidgetFormData) {
        val controller = formController ?: return
        controller.data = change(controller.data as WidgetFormData)
    }

    internal suspend fun startForm(groupId: Long) {
        formSetup.loadChoices(formState)
        formControllerState.value = FormController(formSetup.newForm(groupId))
    }

    internal suspend fun presentWidget(widgetId: Long) {
        formSetup.loadChoices(formState)
        val data = collector.collect(widgetId) ?: return AppLogger.error("Not found widget with id=$widgetId")
        initialData = data.copy()
        formControllerState.value = FormController(data)
    }

    /** Saves the form when it may be saved, and closes the screen; otherwise says what is missing. */
    internal suspend fun save() {
        val data = form ?: return
        if (!validator.isValid(data)) {
            messages.postMessageText(res.getString(com.solderen.mqttclient.R.string.fill_all_necessary_fields))
            return
        }
        runCatching { exporter.export(data) }
            .onSuccess { finished.value = true }
            .onFailure {
                if (it is CancellationException) throw it
                AppLogger.error(it, "export widget")
                messages.postMessageText(it.localizedMessage ?: it.toString())
            }
    }
}
