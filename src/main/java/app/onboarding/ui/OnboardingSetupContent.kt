/*
 * Places the connection setup views in a ConstraintLayout around a status view that is centred in
 * the parent. The header sits above that status view, and a countdown overlaps it when a duration
 * is given. The title goes below the status view. For a disconnected status, an error message and
 * a retry button stack beneath the title. The caller's content is pinned to the bottom, apart from
 * that stack.
 */
package app.onboarding.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.connection.ConnectionStatus
import app.connection.DisconnectedState
import app.layout.util.LayoutHelpers
import app.ui.buttons.ActionButtons
import app.ui.list.ItemsList
import app.util.LabeledTextRow
import app.onboarding.ui.ConnectCountdown as SharedHelpers

@Composable
public fun ConstraintLayoutScope.OnboardingSetupContent(
    status: ConnectionStatus,
    durationMillis: Long?,
    title: String,
    onAction: () -> Unit,
    content: @Composable () -> Unit,
) {
    // Seven refs are created on every call, but the duration, message and action refs are attached
    // only when their conditions below hold.
    val (headerRef, titleRef, durationRef, messageRef, statusRef, actionRef, contentRef) = createRefs()

    LayoutHelpers.StatusHeader(
        Modifier.constrainAs(headerRef) {
            bottom.linkTo(statusRef.top)
            centerHorizontallyTo(parent)
        },
        status
    )

    if (durationMillis != null) {
        SharedHelpers.Countdown(
            0,
            durationMillis,
            Modifier.constrainAs(durationRef) { centerTo(statusRef) },
        )
    }
    // statusRef is centred in the parent, and the header, countdown and title all position
    // themselves against it.
    android.support.v4.media.session.a_2.c(
        Modifier.constrainAs(statusRef) { centerTo(parent) },
        status
    )

    LabeledTextRow.Title(
        Modifier.constrainAs(titleRef) {
            top.linkTo(statusRef.bottom)
            centerHorizontallyTo(parent)
        },
        title
    )
    if (status is DisconnectedState) {
        // A null error message is still shown, rendered as an empty string, instead of leaving the
        // message out.
        val message = status.errorMessage
        ItemsList.Message(
            Modifier.constrainAs(messageRef) {
                top.linkTo(titleRef.bottom)
                centerHorizontallyTo(parent)
            },
            message ?: ""
        )
    }
    if (status is DisconnectedState) {
        // The retry button links to messageRef, which is attached under the same DisconnectedState
        // check just above.
        ActionButtons.Retry(
            Modifier.constrainAs(actionRef) {
                top.linkTo(messageRef.bottom)
                centerHorizontallyTo(parent)
            },
            onAction
        )
    }
    // Caller content is pinned to the parent's bottom edge and does not depend on the status
    // stack.
    Box(
        modifier = Modifier.constrainAs(contentRef) {
            bottom.linkTo(parent.bottom)
            centerHorizontallyTo(parent)
        },
        contentAlignment = Alignment.TopCenter,
    ) {
        content()
    }
}
