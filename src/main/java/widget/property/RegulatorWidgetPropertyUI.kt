/*
 * Holds the editable settings of a regulator widget property for the UI, with optional lower and
 * upper bounds. The two bound text fields get RangeCheckPredicate validators tied to this
 * instance, and their starting text is the bound cut to charsAfterDivider by truncateVersion.
 * minValue and maxValue fill in 0 and 100 for missing bounds, and RegulatorValueMapper scales
 * against them. The init block derives the colour and display flows from one shared wrapper of
 * dataFlow.
 */
package widget.property

import Da.H_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.TextFieldValue
import app.core.truncateVersion
import app.layout.util.copyWithFields
import app.layout.util.parseFloatOrZero
import app.model.Icon2
import app.model.Qos
import app.room.util.areWidgetsEquivalent
import app.room.util.createIconFlow
import app.room.util.getIconResource
import app.room.util.getNameText
import app.room.util.readIconColor
import app.ui.content.ValidatedTextField
import broker.ui.BrokerUI
import com.solderen.mqttclient.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * As a data class, its equality, hashCode and generated copy cover only the constructor
 * parameters, so the text states, defaults and flows in the body are rebuilt for each new
 * instance.
 */
data class RegulatorWidgetPropertyUI(
    override val id: Long,
    override val widgetId: Long,
    override val nameTextFieldState: ValidatedTextField,
    override val qos: Qos,
    override val retained: Boolean,
    override val isActive: Boolean,
    override val inJsonPathEnabled: Boolean,
    override val topicOutEnabled: Boolean,
    override val outPostfixTextState: ValidatedTextField,
    override val timeJsonPathEnabled: Boolean,
    override val inJsonPathTextFieldState: ValidatedTextField,
    override val outPrefixTextState: ValidatedTextField,
    override val timeJsonPathTextFieldState: ValidatedTextField,
    override val topicInTextFieldState: ValidatedTextField,
    override val topicOutTextFieldState: ValidatedTextField,
    override val charsAfterDivider: Int,
    override val icon: Icon2,
    override val notifications: List<Any>?,
    override val broker: BrokerUI,
    override val externalBroker: BrokerUI?,
    override val blinkColorFlow: Flow<*>,
    override val dataFlow: Flow<*>,
    override val connectionStateFlow: StateFlow<*>,
    val minValueNullable: Float?,
    val maxValueNullable: Float?
) : PropertyUI {
    // Valid only while the minimum stays below the maximum
    var minValueTextState: ValidatedTextField = ValidatedTextField(
        TextFieldValue(text = minValueText)
    ).apply {
        // minValueText is a getter with no backing field, so calling it here during construction
        // works even though it is declared further down, because it reads only constructor
        // properties.
        validator = RangeCheckPredicate(widget = this@RegulatorWidgetPropertyUI, mode = 0)
    }

    // Valid only while the maximum stays above the minimum
    var maxValueTextState: ValidatedTextField = ValidatedTextField(
        TextFieldValue(text = maxValueText)
    ).apply {
        // Each validator keeps a reference to this instance, so a copied widget gets fresh
        // validators bound to its own limits.
        validator = RangeCheckPredicate(widget = this@RegulatorWidgetPropertyUI, mode = 1)
    }

    /**
     * Bounds left null fall back to 0 and 100, so with both unset RegulatorValueMapper's scaling
     * turns 25 into 0.25 and clamps 150 to 1.
     */
    val minValue = minValueNullable ?: 0.0f
    val maxValue = maxValueNullable ?: 100.0f

    /**
     * These three are assigned once in the init block, which runs after the property initializers
     * above it.
     */
    override val valueColorFlow: Flow<*>
    override val titleResId: Int
    val displayFlow: Flow<*>

    init {
        // Both derived flows are built on top of the same mapped data flow
        val parsedValueFlow = PropertyValueFlow(dataFlow, 3, this)
        valueColorFlow = PropertyValueFlow(parsedValueFlow, 4, this)
        titleResId = R.string.label_icon_type
        displayFlow = PropertyValueFlow(H_2(parsedValueFlow, 1), 5, this)
    }

    /**
     * A null bound becomes an empty string through orEmpty rather than the text null, so an unset
     * limit shows an empty field.
     */
    val minValueText: String
        get() = truncateVersion(charsAfterDivider, minValueNullable?.toString().orEmpty())

    val maxValueText: String
        get() = truncateVersion(charsAfterDivider, maxValueNullable?.toString().orEmpty())

    /**
     * The title and the icon resource come from helper extensions on this object rather than from
     * stored fields.
     */
    override val title: String?
        get() = getNameText()

    override val titleResIdOrNull: Int?
        get() = getIconResource()

    override fun parseFloat(str: String): Float = parseFloatOrZero(str)

    /**
     * Equivalence here is decided by areWidgetsEquivalent, separately from the data class equals.
     */
    override fun matches(other: PropertyUI): Boolean = areWidgetsEquivalent(other)

    override fun toUiState(): SwipeRefreshState = createIconFlow()

    @Composable
    override fun resolveColor(iconIndex: Int): Long = readIconColor()

    /**
     * This overrides the interface copy and passes every argument, in order, to
     * copyWithFields. The data class copy over the constructor parameters is a separate
     * method.
     */
    override fun copy(
        id: Long,
        widgetId: Long,
        nameTextFieldState: ValidatedTextField,
        qos: Qos,
        retained: Boolean,
        outPostfixTextState: ValidatedTextField?,
        inJsonPathTextFieldState: ValidatedTextField?,
        outPrefixTextState: ValidatedTextField?,
        timeJsonPathTextFieldState: ValidatedTextField?,
        topicInTextFieldState: ValidatedTextField,
        topicOutTextFieldState: ValidatedTextField,
        inJsonPathEnabled: Boolean,
        topicOutEnabled: Boolean,
        notifications: List<Any>?,
        broker: BrokerUI,
        externalBroker: BrokerUI?,
        icon: Icon2,
        descriptionTextFieldState: ValidatedTextField,
        showTitle: Boolean?,
        active: Boolean,
        timeJsonPathEnabled: Boolean,
        outputEnabled: Boolean?,
        titleTextFieldState: ValidatedTextField,
        titleTextSize: Int?,
        minValueTextFieldState: ValidatedTextField?,
        maxTextSize: Int?,
        minValueOverride: Float?,
        maxValueOverride: Float?
    ): PropertyUI = copyWithFields(
        id,
        widgetId,
        nameTextFieldState,
        qos,
        retained,
        outPostfixTextState,
        inJsonPathTextFieldState,
        outPrefixTextState,
        timeJsonPathTextFieldState,
        topicInTextFieldState,
        topicOutTextFieldState,
        inJsonPathEnabled,
        topicOutEnabled,
        notifications,
        broker,
        externalBroker,
        icon,
        descriptionTextFieldState,
        showTitle,
        active,
        timeJsonPathEnabled,
        outputEnabled,
        titleTextFieldState,
        titleTextSize,
        minValueTextFieldState,
        maxTextSize,
        minValueOverride,
        maxValueOverride
    )
}
