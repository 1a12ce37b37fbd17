/*
 * Launches MainActivity with a launcher intent under Robolectric, lets the main looper run two
 * seconds of simulated time, then reads the Compose texts and draws the window into a PNG.
 * screenTexts and screenNodes walk the view tree down to each Compose root and then through that
 * root's semantics tree. screenTexts reads the unmerged tree, so each Text is its own entry.
 * screenNodes returns merged nodes, which carry labels together with actions.
 */
package com.solderen.mqttclient

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.solderen.mqttclient.presentation.screen.host.MainActivity
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The start command (README): launches App and MainActivity as the launcher does, lets the first
 * screen settle, prints the texts on screen and saves a screenshot under target/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppStartTest {
    @Test
    fun launcherShowsTheFirstScreen() {
        deviceStarts()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName("com.solderen.mqttclient", MainActivity::class.java.name)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // idleFor advances the paused looper's clock, so delayed posts that fall within the two
        // seconds run before the texts are read.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
        val texts = screenTexts(activity.window.decorView)
        println("Texts on screen: $texts")
        saveScreenshot(activity.window.decorView, File("target/start-screen.png"))
        // A first start opens the onboarding over home.
        assertTrue(texts.toString(), texts.containsAll(listOf("Welcome", "Add broker", "Restore data", "Skip")))
    }
}

fun screenTexts(root: View): List<String> {
    val out = ArrayList<String>()
    fun walk(node: SemanticsNode) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        node.children.forEach(::walk)
    }
    fun views(v: View) {
        // A Compose root is also a ViewGroup, so both checks apply: its semantics are walked and
        // its child views are searched for further roots.
        if (v is ViewRootForTest) walk(v.semanticsOwner.unmergedRootSemanticsNode)
        if (v is ViewGroup) for (i in 0 until v.childCount) views(v.getChildAt(i))
    }
    views(root)
    return out
}

/** The merged semantics nodes on screen: a button is one node with its label and its click action. */
fun screenNodes(root: View): List<SemanticsNode> {
    fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
    // Unlike screenTexts, the first matching branch wins, so a Compose root's child views are not
    // descended into.
    return when (root) {
        is ViewRootForTest -> all(root.semanticsOwner.rootSemanticsNode)
        is ViewGroup -> (0 until root.childCount).flatMap { screenNodes(root.getChildAt(it)) }
        else -> emptyList()
    }
}

fun saveScreenshot(view: View, file: File) {
    // coerceAtLeast(1) keeps createBitmap from rejecting a view that has not been laid out; such a
    // view yields a 1×1 image.
    val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    file.parentFile?.mkdirs()
    // PNG is lossless, so the quality of 100 has no effect; use closes the stream even if compress
    // throws.
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
}
