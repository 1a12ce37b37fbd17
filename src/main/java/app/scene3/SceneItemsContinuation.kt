/*
 * Publishes the stored values of one scene's actions. It loads the scene whose id is timestamp and
 * goes through its actions in order, skipping any whose activate state differs from filter. Each
 * remaining action is published through the broker session of its widget property and then
 * recorded by componentHelper. The first FailureValue stops the loop and is returned boxed, so
 * earlier actions remain published. Otherwise ResultBox(Unit) is returned.
 */
package app.scene3

import app.core.*
import scene.model.ActivateState
import app.result.FailureValue
import app.result.ResultBox
import app.storage.GetSceneByIdCall
import kotlinx.coroutines.withContext
import java.util.Date

class SceneItemsContinuation(
    private val host: ProjectContext,
    private val timestamp: Long,
    private val filter: ActivateState,
) {

    suspend operator fun invoke(): ResultBox<Unit> {
        val repository = host.sceneRepository
        val scene = withContext(repository.dispatcher, GetSceneByIdCall(repository, timestamp))
        for (action in scene.actions) {
            if (action.activateState != filter) continue
            // A missing widget property throws here.
            val widgetProperty = host.widgetPropertyRepository.loadWidgetProperty(action.widgetPropertyId)!!
            // The out topic is used when it is enabled; otherwise the in topic is used.
            val topic = if (widgetProperty.topicOutEnabled) {
                widgetProperty.topicOut
            } else {
                widgetProperty.topicIn
            }
            val brokerId = widgetProperty.broker.id
            val session = host.brokerSessionManager.getSession(brokerId)
            when (val res = session.publish2(topic.value, action.value, widgetProperty.qos, widgetProperty.retained).exceptionOrNull()) {
                is FailureValue -> {
                    return ResultBox(res)
                }
                else -> {}
            }
            // The message is recorded with the current time in milliseconds.
            host.componentHelper.publishMessage(topic.value, action.value, topic.id, brokerId, widgetProperty.id, Date().time)
        }

        return ResultBox(Unit)
    }
}
