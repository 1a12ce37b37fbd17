/*
 * Holds an optional channel id with value equality. Two instances match when their ids are equal,
 * including when both are null, which hashes to 0.
 */
package app.startup

class WorkChannelRequirement(
    val channelId: String?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WorkChannelRequirement) return false

        if (channelId != other.channelId) return false

        return true
    }

    override fun hashCode(): Int {
        return channelId?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "RequireBackgroundWork(channelId=$channelId)"
    }
}
