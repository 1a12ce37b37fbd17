/*
 * Rebuilds a widget property from storage while keeping the values the edited widget currently
 * holds. toWidgetModel loads the entity for oldWidget.id and the given type on the repository
 * dispatcher. It converts the entity with toPropertyHolder, then passes oldWidget's values into
 * copyProperties.
 */
package app.widget2

import app.model.PropertyType
import app.storage.WidgetPropertyLoader
import app.storage.WidgetPropertyRepository
import app.widget.edit.copyProperties
import app.widget.mapping.toPropertyHolder
import app.widget.property.ColoredWidgetProperty
import widget.property.WidgetProperty as PropertyHolder
import widget.property.RegulatorWidgetPropertyUI as RegulatorWidgetProperty
import widget.property.SwitchWidgetPropertyUI
import app.widget.property.WidgetProperty2
import kotlinx.coroutines.withContext

class WidgetPropertyMapper(val widgetPropertyRepo: WidgetPropertyRepository, kind: Int) {
    suspend fun toWidgetModel(oldWidget: PropertyHolder, type: PropertyType): PropertyHolder {
        val entity = withContext(widgetPropertyRepo.dispatcher) {
            WidgetPropertyLoader(widgetPropertyRepo, oldWidget.id, type).invoke()
        }
        val model0 = entity.toPropertyHolder()
        // Subtype-only fields are read through safe casts, so they are null when oldWidget is not
        // that type. For example, a widget that is not a RegulatorWidgetProperty passes null for
        // minValue and maxValue. Two parameters take differently named sources: iconResourcePath
        // comes from icon, and commandResJsonPathTextFieldState comes from
        // commandResSubTextFieldState.
        return model0.copyProperties(
            id = oldWidget.id,
            widgetId = oldWidget.widgetId,
            nameTextFieldState = oldWidget.nameTextFieldState,
            qos = oldWidget.qos,
            retained = oldWidget.retained,
            outPrefixTextState = oldWidget.outPrefixTextState,
            outPostfixTextState = oldWidget.outPostfixTextState,
            topicOutTextFieldState = oldWidget.topicOutTextFieldState,
            topicInTextFieldState = oldWidget.topicInTextFieldState,
            isTopicOutEnabled = oldWidget.isTopicOutEnabled,
            isActive = oldWidget.isActive,
            notifications = oldWidget.notifications,

            broker = oldWidget.broker,
            externalBroker = oldWidget.externalBroker,

            iconResourcePath = oldWidget.icon,

            inJsonPathTextFieldState = (oldWidget as? WidgetProperty2)?.inJsonPathTextFieldState,
            timeJsonPathTextFieldState = (oldWidget as? WidgetProperty2)?.timeJsonPathTextFieldState,
            isTimeJsonPathEnabled = oldWidget.isTimeJsonPathEnabled,

            timeOutCommand = (oldWidget as? SwitchWidgetPropertyUI)?.timeOutCommand,
            commandResJsonPathTextFieldState = (oldWidget as? SwitchWidgetPropertyUI)?.commandResSubTextFieldState,
            isInJsonPathEnabled = oldWidget.isInJsonPathEnabled,
            timeJsonPath = oldWidget.timeJsonPath,

            isRequireCommandMode = (oldWidget as? SwitchWidgetPropertyUI)?.isRequireCommandMode,

            color = (oldWidget as? ColoredWidgetProperty)?.color,
            minValue = (oldWidget as? RegulatorWidgetProperty)?.minValue,
            maxValue = (oldWidget as? RegulatorWidgetProperty)?.maxValue,
        )
    }
}
