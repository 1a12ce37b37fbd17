/*
 * Backs a widget edit screen with Compose state objects: the candidate widgets with the selected
 * index, the name form, the group choices and the save status. Each edit handler changes the
 * widget returned by getCurrentWidget and then recomputes the save status from isFormValid. Longer
 * work is handed to lambda objects run through launchInScope. Groups start loading on an IO
 * coroutine as soon as the instance is built. Saving goes through updateWidget, which copies the
 * form into the widget, rewrites the properties' hidden flags through the two mappers' daos and
 * exports the widget through widgetUpdater.
 */
package app.brokers2

import android.content.res.Resources
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.R
import app.analytics2.ScreenAnalytics
import app.config.toServerConfigHolder
import app.entities.Widget
import app.groups.Group
import app.broker3.DialogMessageBus
import app.logging.AppLogger
import app.scene2.showMessage
import app.widget.state.id
import app.widget2.WidgetPropertyMapper
import app.brokers2.EditedWidget as WidgetModel
import app.observers.ObserverHolder
import app.properties.WidgetProperty
import app.sync.GroupQuery
import app.widget3.WidgetSaver
import app.core.SceneCreator
import app.settings.SettingsRepository
import app.state.WidgetGroupState
import app.status.SaveStatus
import app.ui.content.BaseViewModel
import app.ui.content.NavigateEvent
import app.ui.content.ValidatedTextField
import app.ui.properties.WidgetPropertyUI
import app.ui.routes.PropertyRoute
import app.widgets.WidgetRepository
import com.jayway.jsonpath.JsonPath
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

abstract class WidgetEditViewModel(
    savedStateHandle: SavedStateHandle,
    val resources: Resources,
    val infoHandler: DialogMessageBus,
    val propertyRepository: GroupQuery,
    val widgetRepository: WidgetRepository,
    val groupRepository: GroupQuery,
    val brokerRepository: SceneCreator,
    val widgetUpdater: WidgetSaver,
    val navigator: ObserverHolder,
    val appAnalytics: ScreenAnalytics,
    val settingsRepository: SettingsRepository,
    val propertyHider: WidgetPropertyMapper,
    val propertyShower: WidgetPropertyMapper,
) : BaseViewModel() {

    var formChanged: Boolean = false
    var widget: Widget? = null
    var loadJob: Job? = null

    /**
     * Holds the candidate widgets and the selected index. It stays null until loadWidgets runs,
     * and while it is null getCurrentWidget yields null, so the handlers that edit the widget do
     * nothing.
     */
    internal val currentWidgetIndexState = mutableStateOf<WidgetGroupState?>(null)
    internal val eventChannel = MutableSharedFlow<Any>()
    val editEvents = eventChannel

    /**
     * Группа, выбор которой открывает создание новой группы
     */
    val defaultGroup by lazy {
        appWidgetDefaultCategory(
            resources = resources,
        )
    }

    /**
     * Выбранные фильтровочные группы
     */
    internal val groupSelectionState = mutableStateOf(
        SelectedGroupState(
            groups = emptyList(),
            selectedGroupIdx = -1,
        ),
    )

    /**
     * Имя из поля ввода для установки в виджет
     */
    private val nameFormState = mutableStateOf<ValidatedTextField?>(null)

    /**
     * Starts as DISABLED. Only refreshSaveStatus and updateWidget write it, and updateWidget holds
     * SAVING while the export runs.
     */
    private val saveStatusState = mutableStateOf(SaveStatus.DISABLED)

    val currentWidgetIndex = currentWidgetIndexState
    val nameForm = nameFormState
    val groupSelection = groupSelectionState
    val stateSave = saveStatusState

    /** The name field's text, seeded once from the loaded widget; navigation commands and dialogs go out on settingsFlow. */
    val titleState = mutableStateOf<app.ui.InputFieldState?>(null)
    var isWidgetLoaded = false
    val settingsFlow = MutableSharedFlow<Any>(extraBufferCapacity = 1)

    /**
     * Falls back to 0 when the saved state has no entry under WIDGET_PROPERTY_ID;
     * navigateToProperty passes this value along.
     */
    val widgetPropertyId: Long = savedStateHandle.get<Long>(WIDGET_PROPERTY_ID) ?: 0L

    init {
        savedStateHandle.get<Long>(WIDGET_PROPERTY_ID)
        // Group loading starts on Dispatchers.IO at construction, before any widget has been
        // selected.
        viewModelScope.launch(Dispatchers.IO) { LoadGroupsJob(this@WidgetEditViewModel).run() }
    }

    internal suspend fun addProperty(): Result<Long> {
        AppLogger.debug("addProperty()")
        // For properties with broker ids 0, 7 and 9 the new property gets broker 7; when no
        // property exists or all ids are 0 it gets 0. A success becomes the new property's id, and
        // a null selected widget gives a failure.
        val currentWidget = getCurrentWidget?.widgetPropertyUI
        if (currentWidget != null) {
            // broker of the first property that already has one, otherwise 0
            val brokerId = currentWidget.widgetProperties
                .firstOrNull { it.broker.id != 0L }
                ?.broker?.id
                ?: 0L
            val result = widgetRepository.addProperty(currentWidget.id, brokerId)
            result.onSuccess { return Result.success(it.id) }
            result.onFailure { return Result.failure(it) }
        }
        return Result.failure(RuntimeException("widgetUI was null"))
    }

    internal suspend fun navigateToProperty(propertyId: Long) {
        uiEvents.emit(NavigateEvent(PropertyRoute(propertyId, widgetPropertyId)))
    }

    internal suspend fun loadWidgets(widgetModel: WidgetModel) {
        val widgets = settingsRepository.getWidgets(widgetModel)
        // select the widget with the same number of properties
        val index = widgets.indexOfFirst {
            // Throws NullPointerException when the model or a scanned widget lacks
            // widgetPropertyUI. Against a model with 3 properties, widgets with 2 and 3 properties
            // give index 1.
            it.widgetPropertyUI!!.widgetProperties.size == widgetModel.widgetPropertyUI!!.widgetProperties.size
        }
        // When no widget matches, the first widget is selected.
        currentWidgetIndexState.value = WidgetGroupState(widgets, if (index >= 0) index else 0)
    }

    fun onNameChanged(value: TextFieldValue) {
        AppLogger.debug("afterNameChanged(value=$value)")
        // The text goes into the widget and into the form state, then NameChangedLambda is
        // launched and the save status is recomputed from the updated form.
        getCurrentWidget?.widgetPropertyUI?.name = value.text
        nameFormState.value = nameFormState.value?.copy(name = value)
        val currentWidget = getCurrentWidget
        if (currentWidget != null) {
            launchInScope(block = NameChangedLambda(this, currentWidget))
        }
        refreshSaveStatus()
    }

    suspend fun showProperties(
        iPropertyUIS: List<WidgetProperty>,
    ) {
        // add visible properties
        for (property in iPropertyUIS) {
            property.changeHidden(true)
            // Each property is flagged with changeHidden(true) and stored through propertyShower
            // with its own update call.
            propertyShower.dao.update(property)
        }
    }

    suspend fun hideRemovedProperties(
        isHidePropertyChanged: List<WidgetProperty>,
    ) {
        // remove hided properties
        val removedProperties = widget
            ?.widgetProperties
            ?.toMutableList()
            ?.apply { removeAll(isHidePropertyChanged) }
            ?: return
        // Only properties of the loaded widget that are missing from the given list, compared by
        // equals, are flagged with changeHidden(false) and stored. A null widget or property list
        // ends the call early.
        for (property in removedProperties) {
            AppLogger.debug("hiddenProperties:$property")
            property.changeHidden(false)
            propertyHider.dao.update(property)
        }
    }

    open val isSaveEnabled: Boolean
        get() = isFormValid

    val getCurrentWidget: WidgetModel?
        get() {
            // Returns null until loadWidgets has run. Otherwise it returns the widget at
            // selectedIndex, and an index outside the list throws IndexOutOfBoundsException.
            val index = currentWidgetIndex.value ?: return null
            return index.widgets[index.selectedIndex]
        }

    /**
     * Valid when there is a connected property, no connected property has an
     * unparsable icon path or a blank label, and the name form is valid.
     */
    val isFormValid: Boolean
        get() {
            // The first check rejects a widget that has no connected property. After it,
            // unconnected properties are ignored by the icon and label rules.
            getCurrentWidget?.widgetPropertyUI?.widgetProperties
                ?.firstOrNull { it.hasConnection }
                ?: return false
            val properties = getCurrentWidget?.widgetPropertyUI?.widgetProperties ?: return false
            val invalidProperty = properties.firstOrNull {
                // A connected property makes the form invalid if it has an icon whose iconPath
                // JsonPath cannot compile, or if its label is blank. This holds even when the name
                // form is valid.
                it.hasConnection &&
                        ((it.hasIcon && runCatching { JsonPath.compile(it.iconPath) }.isFailure) ||
                                it.label.text.isBlank())
            }
            if (invalidProperty == null) {
                val form = nameFormState.value
                if (form != null && form.isValid) {
                    return true
                }
            }
            return false
        }

    fun onBackClick() {
        AppLogger.debug("onClickBack()")
        appAnalytics.logEvent(
            "click_view_analytics_event",
            "back"
        )
        // With a valid form, SaveOnBackLambda runs. Otherwise a widget whose labelExternal is
        // false goes to ConfirmBackClickLambda with its model, and a missing widget or
        // labelExternal true navigates back at once.
        if (isSaveEnabled) {
            launchInScope(block = SaveOnBackLambda(this))
        } else {
            val currentWidget = getCurrentWidget
                ?.widgetPropertyUI
            if (currentWidget != null && !currentWidget.labelExternal) {
                launchInScope(block = ConfirmBackClickLambda(this, currentWidget.toModel()))
            } else {
                AppLogger.debug("onConfirmBackClick()")
                navigateBack()
            }
        }
    }

    fun onCurrentWidgetIndexChanged(iWidgetGroupIndex: Int) {
        AppLogger.debug("onCurrentWidgetChanged($iWidgetGroupIndex)")
        // The copy is made before the properties are read, so the flags below apply to the newly
        // selected widget. With index 1, properties 0 and 1 get changeHidden(true) and the rest
        // get false.
        currentWidgetIndexState.value = currentWidgetIndexState.value?.copy(
            selectedIndex = iWidgetGroupIndex
        )
        // properties up to the selected index are marked
        getCurrentWidget?.widgetPropertyUI?.widgetProperties?.forEachIndexed { index, it ->
            it.changeHidden(index <= iWidgetGroupIndex)
        }
        refreshSaveStatus()
    }

    fun refreshSaveStatus() {
        AppLogger.debug("onDataChange()")
        saveStatusState.value = if (isFormValid) SaveStatus.ENABLED else SaveStatus.DISABLED
    }

    open fun onGroupCreated(groupId: Long) {
        AppLogger.debug("onGroupCreated($groupId)")
        launchInScope(context = Dispatchers.IO, block = GroupCreatedLambda(this, groupId))
    }

    fun onRemoveProperty(widgetPropertyUI: WidgetPropertyUI) {
        AppLogger.debug("onRemovePropertyClick(iWidgetPropertyUI=$widgetPropertyUI)")
        launchInScope(block = RemovePropertyClickLambda(widgetPropertyUI, this))
    }

    fun selectGroup(group: Group) {
        AppLogger.debug("setGroup($group)")
        // Choosing defaultGroup opens group creation instead of assigning that group, and the
        // selection stays unchanged.
        if (group.id == defaultGroup.id) {
            // Показать форму создания группы
            AppLogger.debug("onClickNewGroup")
            launchInScope(block = ClickNewGroupLambda(this))
        } else {
            // assign selected group to widget
            getCurrentWidget?.widgetPropertyUI?.mGroup = group
            // indexOf compares against toServerConfigHolder(group), so a group missing from the
            // list sets selectedGroupIdx to -1.
            groupSelectionState.value = groupSelectionState.value.copy(
                selectedGroupIdx = groupSelectionState.value.groups.indexOf(toServerConfigHolder(group))
            )
            refreshSaveStatus()
        }
    }

    suspend fun updateWidget(): Boolean {
        val currentWidget = getCurrentWidget?.widgetPropertyUI ?: return false
        // A missing name form gives an empty name, and a null selection keeps the widget's current
        // group.
        currentWidget.name = nameForm.value?.name?.text ?: ""
        val resultGroup = groupSelection.value.selected?.value
        if (resultGroup != null) {
            currentWidget.mGroup = resultGroup
        }
        saveStatusState.value = SaveStatus.SAVING
        // showProperties runs before hideRemovedProperties, and both finish before the export. An
        // export failure is logged and shown as a message instead of being thrown, and the save
        // status is recomputed in either case.
        showProperties(currentWidget.widgetProperties)
        hideRemovedProperties(currentWidget.widgetProperties)
        val result = runCatching {
            AppLogger.debug("updateWidget() widget:$currentWidget")
            widgetUpdater.export(currentWidget)
        }
        result.exceptionOrNull()?.let {
            AppLogger.error(it)
            infoHandler.showMessage(
                resources.getString(R.string.error_updating_widget_) + ":" + it.localizedMessage
            )
        }
        saveStatusState.value = if (isFormValid) SaveStatus.ENABLED else SaveStatus.DISABLED
        return result.isSuccess
    }

    open fun onCreateView() {}
}

/**
 * The SavedStateHandle carries under this key the property id read into widgetPropertyId.
 */
private const val WIDGET_PROPERTY_ID = "widget_property_id"
