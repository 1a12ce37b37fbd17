package mqtt

/** Publishes a state chosen on the older widget list's item. */
interface MqttRepository {
    suspend fun publish(propertyId: Long, state: String)
}
