/*
 * Checks ScreenContent and AppTheme in a bare ComponentActivity with the plain Application class,
 * outside the app's own activity. showMainScreen composes ScreenContent inside AppTheme, passing
 * one empty ViewModel object in both view-model positions, and keeps the NavHostController that
 * the composition creates. root finds Compose's ViewRootForTest under the decor view, and nodes
 * flattens its semantics tree in depth-first order. click fires a node's action on the UI thread,
 * then advances the looper with idle so navigation settles before the route is read.
 */
package app.startup

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ViewRootForTest
import androidx.core.graphics.ColorUtils
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.model.ThemeMode
import app.ui.content.DialogType
import com.solderen.mqttclient.onboardingDone
import java.time.Duration
import kotlinx.coroutines.channels.Channel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ui.theme.AppTheme
import ui.theme.ColorTokens

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScreenContentTest {
    /**
     * Each test instance builds a fresh activity, so compositions do not carry over between tests.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    /**
     * Assigned inside the composition, so reading it before showMainScreen has composed throws.
     */
    private lateinit var navController: NavHostController

    private fun showMainScreen() {
        onboardingDone()
        val viewModel = object : ViewModel() {}
        activity.setContent {
            navController = rememberNavController()
            AppTheme(ThemeMode.LIGHT, false) {
                ScreenContent(
                    viewModel, remember { Channel<DialogType>() }, navController, viewModel, 0,
                    remember { SnackbarHostState() }, remember { mutableStateOf<DialogType?>(null) },
                )
            }
        }
        idle()
    }

    /**
     * Ten steps of 20 ms advance the main looper's clock by 200 ms in total, so work posted with a
     * delay also runs, not only what is due now.
     */
    private fun idle() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }

    /**
     * The search is depth-first over the view tree. A leaf that is neither a ViewRootForTest nor a
     * ViewGroup fails the cast, runCatching turns that into null, and firstNotNullOf moves on. It
     * throws only when no branch holds a Compose root.
     */
    private fun root(view: View = activity.window.decorView): ViewRootForTest =
        view as? ViewRootForTest
            ?: (0 until (view as ViewGroup).childCount).firstNotNullOf {
                runCatching { root(view.getChildAt(it)) }.getOrNull()
            }

    /** Merged nodes: each bottom-bar item is one node with its label and its click action. */
    private fun nodes(node: SemanticsNode = root().semanticsOwner.rootSemanticsNode): List<SemanticsNode> =
        listOf(node) + node.children.flatMap { nodes(it) }

    /**
     * Text holds a list of strings; a node without it contributes an empty list.
     */
    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun click(label: String) {
        // single requires exactly one clickable node showing the label.
        val item = nodes().single { label in it.texts() && it.config.contains(SemanticsActions.OnClick) }
        activity.runOnUiThread { item.config[SemanticsActions.OnClick].action!!() }
        idle()
    }

    @Test
    fun mainScreenShowsTheSixTabsAndSwitchesRouteOnClick() {
        showMainScreen()
        val texts = nodes().flatMap { it.texts() }
        // Comparing the whole list checks the tab order and that no other text shows, as well as
        // the count of six.
        assertEquals(listOf("Widgets", "Scenes", "Brokers", "Groups", "Terminal", "Settings"), texts)
        // Widgets is the start destination, before any click.
        assertEquals("Widgets", navController.currentDestination?.route)

        click("Scenes")
        assertEquals("Scenes", navController.currentDestination?.route)
    }

    @Test
    fun otherTabsReplaceEachOtherAboveTheStartTab() {
        showMainScreen()
        click("Scenes")
        // Terminal is clicked twice so that a repeated click on the current tab can be checked
        // too.
        click("Terminal")
        click("Terminal")
        assertEquals("Terminal", navController.currentDestination?.route)
        // The entry below Terminal is Widgets, not Scenes: tabs opened after the start tab replace
        // each other instead of stacking.
        assertEquals("Widgets", navController.previousBackStackEntry?.destination?.route)
    }

    @Test
    fun themeModePicksTheColourScheme() {
        // Filled during composition by the two AppTheme calls; it is read only after idle has let
        // that composition run.
        val schemes = mutableMapOf<ThemeMode, ColorScheme>()
        activity.setContent {
            for (mode in listOf(ThemeMode.LIGHT, ThemeMode.DARK)) {
                AppTheme(mode, false) { schemes[mode] = MaterialTheme.colorScheme }
            }
        }
        idle()
        assertEquals(ColorTokens.primaryLight, schemes[ThemeMode.LIGHT]?.primary)
        assertEquals(ColorTokens.primaryDark, schemes[ThemeMode.DARK]?.primary)
        // text on the error colour stays readable in both (WCAG's 4.5:1)
        for (scheme in schemes.values) assertTrue(ColorUtils.calculateContrast(scheme.onError.toArgb(), scheme.error.toArgb()) >= 4.5)
    }
}
