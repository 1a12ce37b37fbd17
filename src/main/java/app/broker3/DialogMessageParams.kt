/*
 * The title and description of one dialog, queued on paramsChannel.
 */
package app.broker3

data class DialogMessageParams(
    val title: String,
    val description: String,
)
