/*
 * Provides the composable bodies of two screen parts behind one three-argument function type, with
 * the kind fixed by which constructor ran. Kind 0 takes a view model, the filtered names, two
 * callbacks and a visibility state, and renders one clickable row per name with the typed text
 * styled. Each of those rows has a click handler cached across recompositions. Kind 1 keeps its
 * own expanded state remembered in the composition, renders a menu driven by that state with the
 * five stored callbacks passed through, and adds a button that opens it. Both kinds skip their
 * body when Compose reports unchanged inputs during a skipping pass.
 */
package app.ui.content

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import app.ui.menu.MenuContent
import app.ui.menu.MenuSingletons
import app.ui.state.SetStateAction

/**
 * Body of the suggestion dropdown (kind 0), which highlights the typed text in each name, or of the
 * app bar with its overflow menu (kind 1).
 */
class ScreenContent : (Any?, Any?, Any?) -> Unit {
    /**
     * The fields are typed loosely because the two constructors store different shapes in them;
     * the casts in invoke depend on kind matching the constructor that was used.
     */
    val kind: Int
    val owner: Any?
    val filteredNames: Any?
    val onNameSelected: () -> Unit
    val onSearchChange: Function<*>
    /**
     * Holds the visibility state in kind 0, which is handed to each click handler, and a plain
     * callback in kind 1.
     */
    val visible: Any?

    constructor(
        owner: ScreenViewModel,
        filteredNames: List<String>,
        onNameSelected: () -> Unit,
        onSearchChange: (Boolean) -> Unit,
        visible: MutableState<Boolean>,
    ) {
        kind = 0
        this.owner = owner
        this.filteredNames = filteredNames
        this.onNameSelected = onNameSelected
        this.onSearchChange = onSearchChange
        this.visible = visible
    }

    constructor(
        onNameSelected: () -> Unit,
        owner: () -> Unit,
        filteredNames: () -> Unit,
        onSearchChange: () -> Unit,
        visible: () -> Unit,
    ) {
        kind = 1
        this.onNameSelected = onNameSelected
        this.owner = owner
        this.filteredNames = filteredNames
        this.onSearchChange = onSearchChange
        this.visible = visible
    }

    /**
     * Writes a Boolean into a state; JvmStatic also exposes it to Java callers as a static method.
     */
    companion object {
        @JvmStatic
        fun updateState(state: MutableState<Boolean>, value: Boolean) { state.value = value }
    }

    override fun invoke(scope: Any?, composer: Any?, flags: Any?) {
        when (kind){
            0 -> {
                val code = flags as Int
                // Flags with bit 0x10 set and bit 0x1 clear, such as 16, mean the inputs are
                // unchanged, so a skipping composer jumps past the body.
                if ((code and 0x11) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val composer = composer as Composer
                    val highlight = (composer.consume(Q.U_2.a) as Q.S_2).a
                    val background = n0.t_2.b(0.2F, (composer.consume(Q.U_2.a) as Q.S_2).c)
                    val vm = owner as ScreenViewModel
                    // A blank query renders no rows at all, even when names are present.
                    if (!vm.selected.text.isBlank()) {
                        // Each name with the typed text marked, matched without regard to case
                        val rows = (filteredNames as List<String>).map { listname ->
                            val builder = AnnotatedString.Builder(listname)
                            val selected = vm.selected
                            // For example, the name "Apple" with the query "pp" gives start 1 and
                            // end 3, so characters 1 and 2 are styled; with no match, start is -1
                            // and the name stays plain.
                            val start = listname.indexOf(selected.text, ignoreCase = true)
                            val end = selected.text.length + start
                            if (start != -1) {
                                builder.addStyle(SpanStyle(color = highlight, background = background), start, end)
                            }
                            builder.toAnnotatedString()
                        }
                        rows.forEach { item ->
                            val titles = c0.f_2.b(682463727, TextLambda(1, item), composer)
                            composer.startReplaceGroup(286416483)
                            val onNameSelected = onNameSelected
                            val onSearchChange = onSearchChange as (Boolean) -> Unit
                            // Uses or rather than ||, so every changed check runs and the composer
                            // records each input's current value. A new click handler is built
                            // when any of those inputs differs or when the slot is still empty.
                            val changed = composer.changed(onNameSelected) or composer.changed(onSearchChange) or
                                composer.changedInstance(vm) or composer.changed(item)
                            var onClick = composer.rememberedValue()
                            if (changed || onClick == Composer.Empty) {
                                val click = SuggestionClick(onNameSelected, onSearchChange, vm, item, visible as MutableState<Boolean>)
                                composer.updateRememberedValue(click)
                                onClick = click
                            }
                            composer.endReplaceGroup()
                            Q.n_2.b(titles, onClick as () -> Unit, null, false, null, null, composer, 6)
                        }
                    }
                }
            }
            else -> {
                val code = flags as Int
                if ((code and 0x11) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val composer = composer as Composer
                    composer.startReplaceGroup(-1011007037)
                    // Created on the first composition only and read back from the slot
                    // afterwards, so the menu keeps its open state across recompositions.
                    var expandedState = composer.rememberedValue()
                    if (expandedState == Composer.Empty) {
                        expandedState = mutableStateOf(false)
                        composer.updateRememberedValue(expandedState)
                    }
                    val expanded = expandedState as MutableState<Boolean>
                    composer.endReplaceGroup()
                    val isExpanded = expanded.value
                    composer.startReplaceGroup(-1011002759)
                    // Both cached actions wrap the same expanded state that the menu reads, so
                    // anything they write recomposes this body.
                    var onDismiss = composer.rememberedValue()
                    if (onDismiss == Composer.Empty) {
                        onDismiss = SetStateAction(7, expanded)
                        composer.updateRememberedValue(onDismiss)
                    }
                    composer.endReplaceGroup()
                    Q.n_2.a(isExpanded, onDismiss as () -> Unit, null, 0L, null, null, null, 0L, 0.0F, 0.0F,
                        c0.f_2.b(-1466264161, MenuContent(onNameSelected, owner as () -> Unit, filteredNames as () -> Unit,
                            onSearchChange as () -> Unit, visible as () -> Unit, expanded), composer), composer, 48, 2044)
                    composer.startReplaceGroup(-1010962412)
                    var onOpen = composer.rememberedValue()
                    if (onOpen == Composer.Empty) {
                        onOpen = SetStateAction(8, expanded)
                        composer.updateRememberedValue(onOpen)
                    }
                    composer.endReplaceGroup()
                    Q.s1_2.f(onOpen as () -> Unit, null, false, null, MenuSingletons.icon, composer, 196614, 30)
                }
            }
        }
    }
}
