/*
 * Handles a control button click by turning the ButtonWidget into an action on the GroupReducer: a
 * navigation or dismiss effect, a delete of the selection, or a re-render. Every branch returns
 * null, so no follow-up intent is produced. Ok is the only branch that falls through to the final
 * render.
 */
package app.groups

import app.logging.AppLogger
import app.scene.HeaderRowState
import app.scene.ItemRowState
import app.scene.SceneListItem
import app.ui.content.Command
import app.ui.content.backCommand
import app.ui.navigation.AddWidgetDestination
import app.ui.navigation.SceneDestination
import widget.property.ButtonWidget

/** Handles control button clicks (ButtonWidget). */
class ClickDispatch(private val button: OnCtrlButtonClick, private val reducer: GroupReducer) : suspend () -> GroupIntent? {
    override suspend fun invoke(): GroupIntent? {
        when (button.button) {
            ButtonWidget.Ok -> {
                // Ok acts only on the first selected entry. An item row navigates to its scene, a
                // header row does nothing, and an empty selection only logs a warning.
                val first = reducer.selection.selectedState.value.firstOrNull()
                if (first != null) {
                    when (val item = first as SceneListItem) {
                        is ItemRowState -> reducer.effects.emit(Common(Command(SceneDestination(item.scene.id))))
                        is HeaderRowState -> Unit
                    }
                } else {
                    AppLogger.logger.warn("selectorItem.first was null")
                }
            }
            ButtonWidget.Cancel -> {
                reducer.effects.emit(Dismiss)
                return null
            }
            ButtonWidget.Edit -> {
                reducer.render()
                return null
            }
            ButtonWidget.Add -> {
                AppLogger.logger.log("onClickAddWidget()")
                // The add destination receives the ids that the view model stored on the reducer.
                reducer.effects.emit(Common(Command(AddWidgetDestination(reducer.brokerId, reducer.groupId))))
                return null
            }
            ButtonWidget.Delete -> {
                reducer.deleteSelected()
                return null
            }
            ButtonWidget.Help -> {
                reducer.render()
                return null
            }
            ButtonWidget.Back -> {
                reducer.effects.emit(Common(backCommand))
                return null
            }
        }
        reducer.render()
        return null
    }
}
