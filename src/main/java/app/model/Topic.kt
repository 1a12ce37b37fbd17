/*
 * Topic string with an id; the secondary constructor uses id 0, and withId copies the value.
 */
package app.model

data class Topic constructor(
    val id: Long,
    val value: String
) {
    constructor(topic: String = "") : this(0, topic)

    fun withId(newId: Long) =
        Topic(newId, this.value)
}
