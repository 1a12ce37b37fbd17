/*
 * Draws one of several small clickable controls, chosen by kind, that call content when clicked.
 * Kinds 0, 1, 2, 5 and 6 unwrap content with !!, so a null content throws NullPointerException
 * there. Kind 4 draws nothing when content is null. Kinds 3, 7 and the fallback draw a button even
 * for null content, and that button then does nothing.
 */
package app.scene2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Handshake
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R

private class ComposableContent(
    private val kind: Int,
    private val content: (() -> Unit)?,
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> IconButton(
                onClick = content!!,
                modifier = Modifier.padding(end = 4.dp),
                content = ComposableSingletons_SceneKt.lambda_1723346
            )

            // clickable comes before padding, so the touch area also covers the 16 dp and 8 dp
            // padding around the label and icon.
            1 -> Row(
                modifier = Modifier
                    .clickable(onClick = content!!)
                    .padding(16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = stringResource(R.string.assign_profile))
                Icon(
                    imageVector = Icons.Filled.Handshake,
                    contentDescription = null
                )
            }

            2 -> LabeledAction(stringResource(R.string.description), content!!)

            3 -> {
                // The wrapper is remembered with content as its key, so the same onClick instance
                // is kept across recompositions until content changes.
                val onClick = remember<() -> Unit>(content) { { content?.invoke() } }
                TextButton(onClick = onClick, content = ComposableSingletons_SceneKt.lambda_1699166)
            }

            4 -> content?.let {
                IconButton(onClick = it, content = ComposableSingletons_SceneKt.lambda_5)
            }

            5 -> LabeledAction(stringResource(R.string.key), content!!)

            6 -> LabeledAction(stringResource(R.string.secret), content!!)

            7 -> {
                val onClick = remember<() -> Unit>(content) { { content?.invoke() } }
                Button(onClick = onClick, content = ComposableSingletons_SceneKt.lambda_1545051)
            }

            else -> {
                val onClick = remember<() -> Unit>(content) { { content?.invoke() } }
                TextButton(onClick = onClick, content = ComposableSingletons_SceneKt.lambda_11)
            }
        }
    }
}
