/*
 * Runs one of several composable content bodies, chosen by the integer kind and applied to the
 * single captured object. Kinds 0 to 13 each have their own branch, and any other kind falls
 * through to the final branch. Every branch first checks the changed flags for an early return,
 * then casts captured to the type that branch expects. The branches that cache values follow one
 * pattern: read a slot with G(), compare it with the empty sentinel, and if it matches, build the
 * value and store it with a0. Each branch returns Unit.
 */
package app.ui.content

import A.n0_2
import A.p0_2
import A.r0_2
import G0.v0_2
import K4.u0_2
import Q.Y2_2
import Q.f2_2
import Q.g3_2
import Q.h3_2
import Q.s1_2
import Q.x0_2
import U.N0_2
import U.W_2
import U.c0_2
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.util.Log
import android.view.Display
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.runtime.ParcelableSnapshotMutableState
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.solderen.mqttclient.presentation.screen.host.MainActivity
import java.lang.reflect.InvocationTargetException
import u.t0_2

/**
 * Composable lambda bodies shared by several screens; [kind] selects the body and
 * [captured] is the value that body works on.
 */
class ContentLambda2(
    val kind: Int,
    val captured: Any
) : ma.e_2 {

    /**
     * Takes the composer and the changed flags as untyped arguments and casts them inside each
     * branch. A captured object of the wrong type for the current kind throws ClassCastException
     * at its cast, and a changed value that is not a Number fails the same way.
     */
    override fun invoke(composerObject: Any?, changedObject: Any?): Any? {
        // Only the kind 7 branch assigns this, with a count read from the item, and it stays null
        // for every other kind.
        var number: Number? = null
        val rowScope = r0_2.a
        val modifier = g0.o_2.a
        // The sentinel compared against every slot read with G(); a slot equal to it has never
        // been filled, so the branch builds the value and writes it with a0.
        val empty = U.k_2.a
        val unit = Z9.z_2.a
        // Every branch returns the same Unit value, including the early returns, so callers always
        // receive Unit whatever kind is used.
        return when (kind) {
            0 -> {
                val composer = composerObject as U.l_2
                // Only the low two bits of the changed flags are tested: when they equal 2 and x()
                // returns true, K() is called and the branch returns without running its body. For
                // example, a changed value of 6 has low bits 2 and can skip, while 7 has low bits
                // 3 and always runs the body.
                if (((changedObject as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as U.p_2
                    if (composerImpl.x()) {
                        composerImpl.K()
                        return unit
                    }
                }
                (captured as c0.a_2).invoke(composer, 0)
                unit
            }
            1 -> {
                val composer = composerObject as U.l_2
                if (((changedObject as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as U.p_2
                    if (composerImpl.x()) {
                        composerImpl.K()
                        return unit
                    }
                }
                val typographyKey: N0_2 = h3_2.a
                // The typography object comes from k with the h3_2.a key, and its k field is used
                // as the text style for the single Y2_2.c call below.
                val textStyle = ((composer as U.p_2).k(typographyKey) as g3_2).k
                Y2_2.c(captured as O0.f_2, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, textStyle, composer, 0, 131070)
                unit
            }
            2 -> {
                val composer = composerObject as U.l_2
                if (((changedObject as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as U.p_2
                    if (composerImpl.x()) {
                        composerImpl.K()
                        return unit
                    }
                }
                // Column
                val columnPolicy = A.s_2.a(A.i_2.c, g0.b_2.o, composer, 48)
                val composerImpl = composer as U.p_2
                val columnKeyHash = composerImpl.P
                val columnLocals: c0_2 = composerImpl.m()
                val columnModifier = g0.a_2.d(composer, modifier)
                val constructor = F0.j.b
                // After U(), l(constructor) runs when O is true and d0() runs otherwise, so the
                // node is created or reused before its policy, locals, key hash and modifier are
                // written.
                composerImpl.U()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.d0()
                }
                val setMeasurePolicy = F0.j.g
                U.d_2.W(composer, columnPolicy, setMeasurePolicy)
                val setLocals = F0.j.f
                U.d_2.W(composer, columnLocals, setLocals)
                val setKeyHash = F0.j.j
                // The key hash is written only when O is true or the stored value G() differs from
                // P, so an unchanged node skips that write.
                if (composerImpl.O || composerImpl.G() != columnKeyHash) {
                    o8.h_2.C(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                val setModifier = F0.j.d
                U.d_2.W(composer, columnModifier, setModifier)
                // Row
                val paddedModifier = androidx.compose.foundation.layout.b_2.i(androidx.compose.foundation.layout.c_2.a, 16f)
                val rowPolicy: p0_2 = n0_2.b(A.i_2.a, g0.b_2.k, composer, 0)
                val rowKeyHash = composerImpl.P
                val rowLocals: c0_2 = composerImpl.m()
                val rowModifier = g0.a_2.d(composer, paddedModifier)
                composerImpl.U()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.d0()
                }
                U.d_2.W(composer, rowPolicy, setMeasurePolicy)
                U.d_2.W(composer, rowLocals, setLocals)
                if (composerImpl.O || composerImpl.G() != rowKeyHash) {
                    o8.h_2.C(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                U.d_2.W(composer, rowModifier, setModifier)
                val item = captured as z4.c_2
                // The first text gets a weight of 1.0f from the row scope, so it takes the
                // remaining width and the second text, item.b as a string, sits at its natural
                // size after it.
                val weightedModifier = rowScope.a(modifier, 1.0f)
                Y2_2.b(item.c, weightedModifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131068)
                Y2_2.b(item.b.toString(), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                    0, 0, 131070)
                // Two p(true) calls close the row and then the column, in the reverse of the order
                // they were opened; dropping one leaves the column open.
                composerImpl.p(true)
                composerImpl.p(true)
                unit
            }
            3 -> {
                val composer = composerObject as U.l_2
                if (((changedObject as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as U.p_2
                    if (composerImpl.x()) {
                        composerImpl.K()
                        return unit
                    }
                }
                val localConfiguration = AndroidCompositionLocals_androidKt.a
                val composerImpl = composer as U.p_2
                composerImpl.k(localConfiguration)
                // Density is read from v0_2.f and is used later to turn the pixel bounds into a dp
                // size. The configuration read just above has its result discarded.
                val density = composerImpl.k(v0_2.f) as b1.b_2
                val activity = captured as MainActivity
                // Chooses how to find the window bounds in pixels from the running SDK level,
                // checking from the newest level down so the first matching branch wins.
                val sdkInt = Build.VERSION.SDK_INT
                val bounds: Rect
                if (sdkInt >= 30) {
                    // From SDK 30, the current window metrics report the window bounds directly.
                    bounds = activity.windowManager.currentWindowMetrics.bounds
                } else if (sdkInt >= 29) {
                    val configuration = activity.resources.configuration
                    bounds = try {
                        // On SDK 29 only, the bounds come through reflection: the private
                        // windowConfiguration field of the Configuration is made accessible and
                        // its getBounds method is called.
                        val declaredField = Configuration::class.java.getDeclaredField("windowConfiguration")
                        declaredField.isAccessible = true
                        val windowConfiguration = declaredField.get(configuration)
                        val result = windowConfiguration.javaClass.getDeclaredMethod("getBounds").invoke(windowConfiguration)
                        // The Rect returned by reflection is copied, so later reads of bounds do
                        // not share the object held by the configuration.
                        Rect(result as Rect)
                    } catch (e: NoSuchFieldException) {
                        Log.w("f", e)
                        ab.f_2.r(activity)
                    } catch (e: NoSuchMethodException) {
                        Log.w("f", e)
                        ab.f_2.r(activity)
                    } catch (e: IllegalAccessException) {
                        Log.w("f", e)
                        ab.f_2.r(activity)
                    } catch (e: InvocationTargetException) {
                        Log.w("f", e)
                        ab.f_2.r(activity)
                    }
                } else if (sdkInt >= 28) {
                    // On SDK 28, bounds come only from ab.f_2.r(activity), with no reflection.
                    bounds = ab.f_2.r(activity)
                } else if (sdkInt >= 24) {
                    // On SDK 24 to 27, the display rect size is the starting point; in
                    // multi-window mode it is used as is.
                    bounds = Rect()
                    val defaultDisplay: Display = activity.windowManager.defaultDisplay
                    defaultDisplay.getRectSize(bounds)
                    if (!activity.isInMultiWindowMode) {
                        // The rect size excludes the navigation bar; add it back when it fills the real size.
                        val realSize = Point()
                        defaultDisplay.getRealSize(realSize)
                        val resources = activity.resources
                        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
                        val navBarHeight: Int
                        if (resourceId > 0) {
                            navBarHeight = resources.getDimensionPixelSize(resourceId)
                        } else {
                            navBarHeight = 0
                        }
                        // The bottom edge is tried first. For example, with a rect bottom of 1794,
                        // a navigation bar height of 126 and a real height of 1920, the sum 1794 +
                        // 126 matches 1920, so bottom becomes 1920. If no dimension is found, the
                        // height counts as 0 and the edge is only changed when it already equals
                        // the real size.
                        val bottom = bounds.bottom + navBarHeight
                        if (bottom == realSize.y) {
                            bounds.bottom = bottom
                        } else {
                            // The right edge is tried only when the bottom did not match, so at
                            // most one edge is extended, and neither changes if no sum equals the
                            // real size.
                            val right = bounds.right + navBarHeight
                            if (right == realSize.x) {
                                bounds.right = right
                            }
                        }
                    }
                } else {
                    // Below SDK 24, the real display size is used, with the origin left at 0,0.
                    val defaultDisplay: Display = activity.windowManager.defaultDisplay
                    val realSize = Point()
                    defaultDisplay.getRealSize(realSize)
                    bounds = Rect()
                    val realWidth = realSize.x
                    // If either real dimension is 0, the branch falls back to the display rect
                    // size instead of leaving an empty rect.
                    if (realWidth != 0 && realSize.y != 0) {
                        bounds.right = realWidth
                        bounds.bottom = realSize.y
                    } else {
                        defaultDisplay.getRectSize(bounds)
                    }
                }
                val left = bounds.left
                val top = bounds.top
                val right = bounds.right
                val bottom = bounds.bottom
                // The four edges are copied into a new Rect before conversion, and the converted
                // rect's e() and d() values are packed and passed through density.m to get dpSize.
                val composeRect = n0.L_2.K(Rect(left, top, right, bottom))
                val dpSize = density.m(android.support.v4.media.session.a_2.r(composeRect.e(), composeRect.d()))
                // Width and height size classes of the window
                val widthSizeClasses = T.b_2.c
                val heightSizeClasses = T.a_2.c
                val widthDp = b1.g_2.b(dpSize)
                val zero = 0f
                // A negative width throws IllegalArgumentException, and an empty set of supported
                // width classes also throws, before any class is chosen.
                if (widthDp.compareTo(zero) < 0) {
                    throw IllegalArgumentException("Width must not be negative")
                }
                if (widthSizeClasses.isEmpty()) {
                    throw IllegalArgumentException("Must support at least one size class")
                }
                val widthOrder = T.b_2.d
                val widthCount = widthOrder.size
                var widthClass = 0
                // Walks widthOrder and considers only candidates in the supported set. The first
                // supported candidate whose threshold from x0.c_2.K is at most widthDp wins and
                // stops the loop.
                for (index in 0 until widthCount) {
                    val candidate = (widthOrder[index] as T.b_2).b
                    if (widthSizeClasses.contains(T.b_2(candidate))) {
                        if (widthDp.compareTo(x0.c_2.K(candidate)) >= 0) {
                            widthClass = candidate
                            break
                        }
                        // A supported candidate that fails its threshold is still stored, so if
                        // none passes, widthClass ends as the last supported candidate. For
                        // example, with supported thresholds of 840, 600 and 0 in that order and
                        // widthDp of 700, the first check fails and the second passes, giving the
                        // second candidate.
                        widthClass = candidate
                    }
                }
                val heightDp = b1.g_2.a(dpSize)
                if (heightDp.compareTo(zero) < 0) {
                    throw IllegalArgumentException("Width must not be negative")
                }
                if (heightSizeClasses.isEmpty()) {
                    throw IllegalArgumentException("Must support at least one size class")
                }
                val heightOrder = T.a_2.d
                val heightCount = heightOrder.size
                for (index in 0 until heightCount) {
                    val candidate = (heightOrder[index] as T.a_2).b
                    if (heightSizeClasses.contains(T.a_2(candidate)) && heightDp.compareTo(ob.l_2.u(candidate)) >= 0) {
                        break
                    }
                }
                // Composes the content from K4.z_2.a.a(activity) with a block built by c0.f_2.b
                // under a fixed key, and passes the chosen widthClass to K4.x_2 along with 0.
                U.d_2.a(K4.z_2.a.a(activity), c0.f_2.b(371942522, K4.x_2(widthClass, 0), composer), composer, 56)
                unit
            }
            4 -> {
                val composer = composerObject as U.l_2
                if (((changedObject as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as U.p_2
                    if (composerImpl.x()) {
                        composerImpl.K()
                        return unit
                    }
                }
                // Passes 65f as the fourth padding value together with the mask 7, and hands this
                // modifier and K4.o_2.a to s1_2.h along with the captured f2_2.
                val paddedModifier = androidx.compose.foundation.layout.b_2.m(g0.o_2.a, 0.0f, 0.0f, 0.0f, 65f, 7)
                val content = K4.o_2.a
                s1_2.h(captured as f2_2, paddedModifier, content, composer, 438)
                unit
            }
            5 -> {
                val composer = composerObject as U.l_2
                if (((changedObject as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as U.p_2
                    if (composerImpl.x()) {
                        composerImpl.K()
                        return unit
                    }
                }
                // Reads the state c from the captured u0_2, and casts its value to Boolean in
                // whichever of the three branches below runs.
                val checkedState: ParcelableSnapshotMutableState<*> = (captured as u0_2).c
                val variant = H6.b_2.C(composer)
                // Each variant has its own Q group key, closed by p(false): the first calls
                // L2.f_2.g with the value, and the other two call L2.f_2.i with false or true as
                // the first argument.
                if (variant == s5.a_2.a) {
                    val composerImpl = composer as U.p_2
                    composerImpl.Q(333319115)
                    L2.f_2.g(checkedState.value as Boolean, composerImpl, 0)
                    composerImpl.p(false)
                } else if (variant == s5.c_2.a) {
                    val composerImpl = composer as U.p_2
                    composerImpl.Q(333323218)
                    L2.f_2.i(false, checkedState.value as Boolean, composerImpl, 6)
                    composerImpl.p(false)
                } else {
                    // A variant that matches none of the three known values throws the exception
                    // built by o8.h_2.y, so nothing is drawn for it.
                    if (variant != s5.b_2.a) {
                        throw o8.h_2.y(333317784, composer as U.p_2, false)
                    }
                    val composerImpl = composer as U.p_2
                    composerImpl.Q(1743251793)
                    L2.f_2.i(true, checkedState.value as Boolean, composerImpl, 6)
                    composerImpl.p(false)
                }
                unit
            }
            6 -> {
                val composer = composerObject as U.l_2
                if (((changedObject as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as U.p_2
                    if (composerImpl.x()) {
                        composerImpl.K()
                        return unit
                    }
                }
                // Everything in this branch depends on the captured S4.m_2 and its j state, which
                // holds a list of connections.
                val viewModel = captured as S4.m_2
                val connectionsState = viewModel.j
                // With an empty connections list the branch emits nothing and returns Unit, so
                // every slot and node below exists only while the list has entries.
                if (!(connectionsState.value as List<*>).isEmpty()) {
                    val composerImpl = composer as U.p_2
                    composerImpl.Q(801141544)
                    // The connection state is filled once from aa.l_2.y0 of the list and is not
                    // rebuilt when the list changes later, because only the empty check controls
                    // creation.
                    var connectionSlot = composerImpl.G()
                    val policy = U.Q_2.g
                    if (connectionSlot == empty) {
                        connectionSlot = U.d_2.O(aa.l_2.y0(connectionsState.value as List<*>), policy)
                        composerImpl.a0(connectionSlot)
                    }
                    val connectionState = connectionSlot as W_2
                    var topicSlot = a2.G_2.r(801145019, composerImpl, false)
                    if (topicSlot == empty) {
                        topicSlot = U.d_2.O(aa.l_2.y0(ab.f_2.A(connectionState.value as A4.c_2)), policy)
                        composerImpl.a0(topicSlot)
                    }
                    val topicState = topicSlot as W_2
                    var selectedOptionSlot = a2.G_2.r(801149193, composerImpl, false)
                    if (selectedOptionSlot == empty) {
                        // The selected option state starts from Q_2(null, 3), and the option
                        // selector below writes to it through the G_2(9, ...) callback.
                        selectedOptionSlot = U.d_2.O(Q_2(null, 3), policy)
                        composerImpl.a0(selectedOptionSlot)
                    }
                    val selectedOptionState = selectedOptionSlot as W_2
                    var optionsSlot = a2.G_2.r(801151912, composerImpl, false)
                    // The options state is built once from the topic held at that moment, through
                    // S7.b_2.r, and stays null when there is no topic.
                    if (optionsSlot == empty) {
                        val topic = topicState.value as B4.l_2?
                        optionsSlot = U.d_2.O(if (topic != null) S7.b_2.r(topic) else null, policy)
                        composerImpl.a0(optionsSlot)
                    }
                    val optionsState = optionsSlot as W_2
                    composerImpl.p(false)
                    // The focus value is read from v0_2.g and later keys the cached S4.e_2 block,
                    // so that block is rebuilt when h reports it has changed.
                    val focusManager = composerImpl.k(v0_2.g) as l0.h_2
                    val connection = connectionState.value as A4.c_2
                    composerImpl.Q(801157627)
                    var connectionEffect = composerImpl.G()
                    if (connectionEffect == empty) {
                        connectionEffect = T4.x_2(connectionState, topicState, null)
                        composerImpl.a0(connectionEffect)
                    }
                    val onConnectionChanged = connectionEffect as ma.e_2
                    composerImpl.p(false)
                    // The first U.d_2.g call takes the current connection as its key, with the
                    // T4.x_2 block that holds the connection and topic states; the block is cached
                    // once and is not rebuilt.
                    U.d_2.g(composerImpl, connection, onConnectionChanged)
                    val topic = topicState.value as B4.l_2?
                    composerImpl.Q(801162336)
                    var topicEffect = composerImpl.G()
                    if (topicEffect == empty) {
                        topicEffect = T4.y_2(topicState, optionsState, null)
                        composerImpl.a0(topicEffect)
                    }
                    val onTopicChanged = topicEffect as ma.e_2
                    composerImpl.p(false)
                    // The second U.d_2.g call is keyed on the current topic, which may be null,
                    // and uses the cached T4.y_2 block holding the topic and options states.
                    U.d_2.g(composerImpl, topic, onTopicChanged)
                    val fillElement: FillElement = androidx.compose.foundation.layout.c_2.a
                    val spacing = 16f
                    val paddedModifier = androidx.compose.foundation.layout.b_2.i(fillElement, spacing)
                    // Opens a column with 16f spacing between children inside 16f padding, using
                    // the same node steps as kind 2, and closes it with the p(true) at the end of
                    // the branch.
                    val columnPolicy = A.s_2.a(A.i_2.g(spacing), g0.b_2.n, composerImpl, 6)
                    val keyHash = composerImpl.P
                    val locals: c0_2 = composerImpl.m()
                    val columnModifier = g0.a_2.d(composerImpl, paddedModifier)
                    val constructor = F0.j.b
                    composerImpl.U()
                    if (composerImpl.O) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.d0()
                    }
                    U.d_2.W(composerImpl, columnPolicy, F0.j.g)
                    U.d_2.W(composerImpl, locals, F0.j.f)
                    val setKeyHash = F0.j.j
                    if (composerImpl.O || composerImpl.G() != keyHash) {
                        o8.h_2.C(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    U.d_2.W(composerImpl, columnModifier, F0.j.d)
                    Y2_2.b(d3.a_2.H(2131755041, composerImpl), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        (composerImpl.k(h3_2.a) as g3_2).h, composerImpl, 0, 0, 65534)
                    val connectionLabel = d3.a_2.H(2131755556, composerImpl)
                    val connectionText = (connectionState.value as A4.c_2).i()
                    val connections = connectionsState.value as List<*>
                    composerImpl.Q(-944253546)
                    var connectionSelect = composerImpl.G()
                    if (connectionSelect == empty) {
                        connectionSelect = G_2(7, connectionState)
                        composerImpl.a0(connectionSelect)
                    }
                    val onConnectionSelected = connectionSelect as ma.c_2
                    composerImpl.p(false)
                    ab.f_2.j(null, connectionLabel, connectionText, false, false, connections, onConnectionSelected, composerImpl, 1572864, 25)
                    val topicLabel = d3.a_2.H(2131755560, composerImpl)
                    // A null topic shows an empty title, while the topic list is built fresh on
                    // each run from the current connection through ab.f_2.A.
                    val selectedTopic = topicState.value as B4.l_2?
                    val title = selectedTopic?.title ?: ""
                    val topics = ab.f_2.A(connectionState.value as A4.c_2)
                    composerImpl.Q(-944242306)
                    var topicSelect = composerImpl.G()
                    if (topicSelect == empty) {
                        topicSelect = G_2(8, topicState)
                        composerImpl.a0(topicSelect)
                    }
                    val onTopicSelected = topicSelect as ma.c_2
                    composerImpl.p(false)
                    ab.f_2.j(null, topicLabel, title, false, false, topics, onTopicSelected, composerImpl, 1572864, 25)
                    val selectedOption = selectedOptionState.value as Q_2
                    // A null options state falls back to aa.t_2.b, so the selector always receives
                    // a non-null list.
                    val options = optionsState.value as List<*>?
                    val optionList = options ?: aa.t_2.b
                    composerImpl.Q(-944231356)
                    // The S4.e_2 block is rebuilt when h(focusManager) is true or the slot is
                    // empty. The G_2(9, ...) selection callback is created only once.
                    val focusChanged = composerImpl.h(focusManager)
                    var clearFocusSlot = composerImpl.G()
                    if (focusChanged || clearFocusSlot == empty) {
                        clearFocusSlot = S4.e_2(focusManager, 1)
                        composerImpl.a0(clearFocusSlot)
                    }
                    val clearFocus = clearFocusSlot as ma.a_2
                    var optionSelect = a2.G_2.r(-944228409, composerImpl, false)
                    if (optionSelect == empty) {
                        optionSelect = G_2(9, selectedOptionState)
                        composerImpl.a0(optionSelect)
                    }
                    val onOptionSelected = optionSelect as ma.c_2
                    composerImpl.p(false)
                    S_2.h(null, selectedOption, optionList, 2131755552, null, false, 0, clearFocus, false, onOptionSelected, composerImpl, 3072, 6, 753)
                    val element = HorizontalAlignElement(g0.b_2.p)
                    composerImpl.Q(-944221285)
                    // The M2.o_2 submit block captures the topic state, the view model and the
                    // selected option state, and is rebuilt when h(viewModel) reports a change.
                    val viewModelChanged = composerImpl.h(viewModel)
                    var submitSlot = composerImpl.G()
                    if (viewModelChanged || submitSlot == empty) {
                        submitSlot = M2.o_2(topicState, viewModel, selectedOptionState, 2)
                        composerImpl.a0(submitSlot)
                    }
                    val onSubmit = submitSlot as ma.a_2
                    composerImpl.p(false)
                    // The button content T4.w_2.a is placed with HorizontalAlignElement(g0.b_2.p),
                    // and the onSubmit block is its action.
                    s1_2.b(onSubmit, element, false, null, null, null, null, T4.w_2.a, composerImpl, 805306368, 508)
                    // Closes the column opened above; it is the only p(true) in this branch.
                    composerImpl.p(true)
                }
                unit
            }
            7 -> {
                val composer = composerObject as U.l_2
                if (((changedObject as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as U.p_2
                    if (composerImpl.x()) {
                        composerImpl.K()
                        return unit
                    }
                }
                val rowPolicy: p0_2 = n0_2.b(A.i_2.a, g0.b_2.k, composer, 0)
                val composerImpl = composer as U.p_2
                val keyHash = composerImpl.P
                val locals: c0_2 = composerImpl.m()
                val rowModifier = g0.a_2.d(composer, modifier)
                val constructor = F0.j.b
                composerImpl.U()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.d0()
                }
                U.d_2.W(composer, rowPolicy, F0.j.g)
                U.d_2.W(composer, locals, F0.j.f)
                val setKeyHash = F0.j.j
                if (composerImpl.O || composerImpl.G() != keyHash) {
                    o8.h_2.C(keyHash, composerImpl, keyHash, setKeyHash)
                }
                U.d_2.W(composer, rowModifier, F0.j.d)
                val item = captured as d4.A_2
                // The title depends on the runtime type of the item: B4.l_2 and d4.y_2 supply a
                // title directly, d4.z_2 and d4.x_2 look up a string through the context g3.s_2.d,
                // and any other type gives null.
                val isTopic = item is B4.l_2
                val title: String?
                if (isTopic) {
                    title = (item as B4.l_2).title
                } else if (item is d4.y_2) {
                    title = item.title
                } else if (item is d4.z_2) {
                    val appContext = g3.s_2.d
                    title = appContext.getString(item.c())
                } else if (item is d4.x_2) {
                    val appContext = g3.s_2.d
                    title = appContext.getString((item as o5.f_2).b)
                } else {
                    title = null
                }
                // The text is placed inside its own Q group even when title is null, so the group
                // structure stays the same whether or not text is drawn.
                composerImpl.Q(455370472)
                if (title != null) {
                    val weightedModifier = rowScope.a(modifier, 1.0f)
                    val typographyKey: N0_2 = h3_2.a
                    Y2_2.b(title, weightedModifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        (composerImpl.k(typographyKey) as g3_2).j, composer, 0, 0, 65532)
                }
                composerImpl.p(false)
                // Only topic items, through I(), and d4.x_2 items, through field c, set the
                // number. Other types leave it null and no icon is drawn.
                if (isTopic) {
                    number = (item as B4.l_2).I()
                } else if (item is d4.x_2) {
                    number = (item as o5.f_2).c
                }
                composerImpl.Q(455381922)
                // The number's toInt() value is passed to aa.C_2.S, and the result is given to
                // x0_2.a.
                if (number != null) {
                    x0_2.a(aa.C_2.S(number.toInt(), 0, composer), null, null, 0L, composer, 48, 12)
                }
                composerImpl.p(false)
                // Closes the row opened at the start of this branch, after the two inner groups
                // have been closed with p(false).
                composerImpl.p(true)
                unit
            }
            8 -> {
                val composer = composerObject as U.l_2
                if (((changedObject as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as U.p_2
                    if (composerImpl.x()) {
                        composerImpl.K()
                        return unit
                    }
                }
                (captured as ma.e_2).invoke(composer, 0)
                unit
            }
            9 -> {
                val composer = composerObject as U.l_2
                if (((changedObject as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as U.p_2
                    if (composerImpl.x()) {
                        composerImpl.K()
                        return unit
                    }
                }
                val icon = O7.a_2.H()
                val composerImpl = composer as U.p_2
                composerImpl.Q(-443402123)
                val rotation = captured as t0_2
                // The B4.x_2 layer block capturing the rotation is rebuilt when f(rotation)
                // returns true or the slot is empty, so the icon's modifier follows the current
                // captured value.
                val rotationChanged = composerImpl.f(rotation)
                var layerSlot = composerImpl.G()
                if (rotationChanged || layerSlot == empty) {
                    layerSlot = B4.x_2(20, rotation)
                    composerImpl.a0(layerSlot)
                }
                val layerBlock = layerSlot as ma.c_2
                composerImpl.p(false)
                // The icon is drawn with an empty content description, and the modifier comes from
                // applying the cached layer block to the base modifier.
                x0_2.b(icon, "", androidx.compose.ui.graphics.a_2.a(modifier, layerBlock), 0L, composerImpl, 48, 8)
                unit
            }
            10 -> {
                val composer = composerObject as U.l_2
                if (((changedObject as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as U.p_2
                    if (composerImpl.x()) {
                        composerImpl.K()
                        return unit
                    }
                }
                val str1 = d3.a_2.H(2131755561, composer)
                val composerImpl = composer as U.p_2
                composerImpl.Q(-1520139963)
                val screenModel = captured as l5.s_2
                val modelChanged = composerImpl.h(screenModel)
                var backSlot = composerImpl.G()
                if (modelChanged || backSlot == empty) {
                    // Caches a function reference to onBackClick on the captured l5.s_2, rebuilt
                    // when h(screenModel) reports a new model. It is passed on cast to ma.a_2.
                    backSlot = d5.m_2(0, screenModel, l5.s_2::class.java, "onBackClick", "onBackClick()V", 0, 20)
                    composerImpl.a0(backSlot)
                }
                val functionRef = backSlot as ta.e_2
                composerImpl.p(false)
                D2.x_2.h(str1, functionRef as ma.a_2, composerImpl, 0)
                unit
            }
            11 -> {
                val composer = composerObject as U.l_2
                if (((changedObject as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as U.p_2
                    if (composerImpl.x()) {
                        composerImpl.K()
                        return unit
                    }
                }
                val notifyData = captured as B3.q_2
                // Draws nothing when va.i_2.e returns null for the data; otherwise the tint
                // argument comes from va.i_2.d for the same data.
                val iconResId = va.i_2.e(notifyData)
                if (iconResId != null) {
                    x0_2.a(
                        aa.C_2.S(iconResId.toInt(), 0, composer), null, null,
                        va.i_2.d(notifyData, composer), composer, 48, 4
                    )
                }
                unit
            }
            12 -> {
                val composer = composerObject as U.l_2
                if (((changedObject as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as U.p_2
                    if (composerImpl.x()) {
                        composerImpl.K()
                        return unit
                    }
                }
                val str2 = d3.a_2.H(2131755040, composer)
                val composerImpl = composer as U.p_2
                composerImpl.Q(2130548163)
                val screenModel = captured as o5.e_2
                val modelChanged = composerImpl.h(screenModel)
                var backSlot = composerImpl.G()
                if (modelChanged || backSlot == empty) {
                    // The o5.c_2 block bound to the captured o5.e_2 is cached and rebuilt only
                    // when h(screenModel) reports a change, then passed to D2.x_2.h with the
                    // string.
                    backSlot = o5.c_2(screenModel, 1)
                    composerImpl.a0(backSlot)
                }
                val lambdaWrapper = backSlot as ma.a_2
                composerImpl.p(false)
                D2.x_2.h(str2, lambdaWrapper, composerImpl, 0)
                unit
            }
            13 -> {
                val composer = composerObject as U.l_2
                if (((changedObject as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as U.p_2
                    if (composerImpl.x()) {
                        composerImpl.K()
                        return unit
                    }
                }
                val str3 = d3.a_2.H(2131755194, composer)
                val screenModel = captured as p5.g_2
                // The actions block is built with c0.f_2.b under a fixed key on every run, while
                // only the back block below is cached in a slot.
                val actions = c0.f_2.b(-946932379, p5.e_2(screenModel, 0), composer)
                val composerImpl = composer as U.p_2
                composerImpl.Q(-171939005)
                val modelChanged = composerImpl.h(screenModel)
                var backSlot = composerImpl.G()
                if (modelChanged || backSlot == empty) {
                    backSlot = p5.d_2(screenModel, 2)
                    composerImpl.a0(backSlot)
                }
                val onBack = backSlot as ma.a_2
                composerImpl.p(false)
                x0.c_2.a(str3, actions, null, onBack, composerImpl, 48, 4)
                unit
            }
            else -> {
                val composer = composerObject as U.l_2
                if (((changedObject as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as U.p_2
                    if (composerImpl.x()) {
                        composerImpl.K()
                        return unit
                    }
                }
                val subscription = captured as A4.j
                // Reached for any kind outside 0 to 13; draws ob.d_2.e only when va.h_2.F returns
                // false for i(), and calls i() a second time to pass the value.
                if (!va.h_2.F(subscription.i())) {
                    ob.d_2.e(subscription.i(), composer, 0)
                }
                unit
            }
        }
    }
}
