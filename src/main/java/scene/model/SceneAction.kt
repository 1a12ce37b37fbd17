/*
 * One action of a scene, linking it by sceneId to a widget property together with a string value.
 */
package scene.model

import app.widget.property.WidgetProperty2

data class SceneAction(
    val id: Long,
    val sceneId: Long,
    val name: String,
    val activateState: ActivateState,
    val widgetPropertyId: Long,
    val widgetProperty: WidgetProperty2,
    val value: String,
)
