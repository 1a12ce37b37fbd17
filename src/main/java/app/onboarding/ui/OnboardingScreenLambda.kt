/*
 * Holds the arguments of one of two screen layouts in untyped fields and renders the matching
 * layout when invoked inside composition. Each public constructor fixes the branch number and the
 * order in which its arguments land in model, data, detail and decoration. invoke casts the fields
 * back in that same order, so a constructor and its branch in invoke must always be changed
 * together. A mismatch only surfaces as a ClassCastException during composition, not at
 * construction.
 */
package app.onboarding.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.brokers.HeaderIcon
import app.connection.ConnectionStatus
import app.model.HeaderModel
import app.model.Icon2
import app.ui.list.ItemsList
import app.util.LabeledTextRow

/**
 * Screen content with two variants: branch 0 lays out the connection setup,
 * branch 1 shows a selectable list with a button below it.
 * The stored values are read according to the branch.
 */
public class OnboardingScreenLambda private constructor(
    private val branch: Int,
    private val model: Any?,
    private val onClick: () -> Unit,
    private val data: Any?,
    private val detail: Any?,
    private val decoration: Any?,
) {
    /**
     * Branch 1 stores the icon model in model, items in data, onSelect in detail and header in
     * decoration.
     */
    public constructor(
        uiModel: Icon2,
        onClick: () -> Unit,
        items: List<ListItem>,
        onSelect: (String) -> Unit,
        header: HeaderModel,
    ) : this(1, uiModel, onClick, items, onSelect, header)

    /**
     * Branch 0 stores status in model, durationMillis in data, title in detail and content in
     * decoration, and onAction becomes onClick.
     */
    public constructor(
        status: ConnectionStatus,
        durationMillis: Long?,
        title: String,
        onAction: () -> Unit,
        content: @Composable () -> Unit,
    ) : this(0, status, onAction, durationMillis, title, content)

    @Suppress("UNCHECKED_CAST")
    @Composable
    public operator fun invoke() {
        // Only the two constructors set branch, passing 0 or 1, so every value other than 0 takes
        // the list layout.
        when(branch) {
            0 -> {
                // Converts the system bars' bottom inset from pixels to dp, so the setup content
                // is padded clear of the bottom bar.
                val bottomPadding = with(LocalDensity.current) {
                    WindowInsets.systemBars.getBottom(this).toDp()
                }
                ConstraintLayout(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(start = 16.dp, end = 16.dp, bottom = bottomPadding)
                ) {
                    // These casts mirror the second constructor's argument order, so each field
                    // comes back as the type it was stored as.
                    OnboardingSetupContent(
                        status = model as ConnectionStatus,
                        durationMillis = data as Long?,
                        title = detail as String,
                        onAction = onClick,
                        content = decoration as @Composable () -> Unit,
                    )
                }
            }
            else -> {
                val uiModel = model as Icon2
                val header = decoration as HeaderModel
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // The title and description come from string resources, and the description id
                    // is taken from the icon model.
                    ItemsList.SelectableList(
                        Modifier,
                        stringResource(2131755542),
                        stringResource(uiModel.descriptionRes),
                        items = data as List<ListItem>,
                        onSelect = detail as (String) -> Unit,
                    )
                    // The button is always enabled, draws its icon from the stored header model
                    // and reuses the constructor's onClick.
                    LabeledTextRow.PrimaryButton(
                        text = stringResource(2131755235),
                        enabled = true,
                        icon = { HeaderIcon(header) },
                        onClick = onClick,
                    )
                }
            }
        }
    }
}
