/*
 * Packs many unrelated one-argument callbacks into one Function1, with caseId picking the branch:
 * navigation transitions, route and argument setup, semantics tags, a date-time pattern builder,
 * chart helpers and a few view hooks. Each branch casts arg to the type it expects, so passing a
 * different type throws ClassCastException. Several branches build new instances with other ids:
 * case 9 relies on 16 through 19, and cases 6 and 7 rely on 11 and 10, so renumbering a case must
 * follow those links. Any id not listed, including negative ones, falls into the last branch.
 */
package app.navigation2

import android.webkit.WebView
import app.animation.NavTransitions
import app.animation.TransitionScope
import app.animation.core.AnimationSpecs
import app.brokers2.SemanticsLambda
import app.chart.context.MeasureContext
import app.chart.data.Point
import app.chart.data.Series
import app.chart.data.SeriesData
import app.chart.layout.PaddingValues
import app.datetime.format.ConcatenatedToken
import app.datetime.format.FormatBuilder
import app.datetime.format.LiteralToken
import app.datetime.format.OptionalToken
import app.datetime.format.PatternParser
import app.knot.SuspendKnot
import app.knot.handler.KnotHandler
import app.layout.LayoutInfo
import app.layout.state.LayoutState
import app.material.KnotOptions
import app.navigation.NavArgumentBuilder
import app.navigation.NavArguments
import app.navigation.NavBackStackEntry
import app.navigation.NavGraphBuilder
import app.navigation.NavTypes
import app.navigation.graph.registerComposableRoute
import app.onboarding2.OnboardingBlocks
import app.room.util.AppUtilsKt
import app.semantics.Semantics
import app.semantics.SemanticsScope

class SingleArgDispatcher(val caseId: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        // caseId is fixed per instance, so the same object always runs the same branch; depending
        // on the case, the result is a transition, a number, padding, null or Unit.
        return when (caseId) {
            0 -> {
                arg as TransitionScope
                NavTransitions.fadeIn(AnimationSpecs.tween(200, 0, null, 6), 2)
            }
            1 -> {
                arg as NavArgumentBuilder
                arg.builder.type = NavTypes.intType
                arg.defaultValue(0)
                Unit
            }
            2 -> {
                arg as SemanticsScope
                Semantics.set(arg, "restore_data_or_create_broker_screen")
                Unit
            }
            3 -> {
                arg as SemanticsScope
                Semantics.set(arg, "restore_data_or_create_broker_screen_skip_button")
                Unit
            }
            4 -> {
                arg as SemanticsScope
                Semantics.set(arg, "restore_data_or_create_broker_screen_scip_button")
                Unit
            }
            5 -> {
                arg as TransitionScope
                NavTransitions.enter(SemanticsLambda(3))
            }
            6 -> {
                arg as TransitionScope
                // The exit transition's offset comes from case 11, which negates the incoming int,
                // so 300 becomes -300.
                NavTransitions.exit(SingleArgDispatcher(11))
            }
            7 -> {
                arg as TransitionScope
                // Same shape as case 6 but for entering, with case 10 doing the negation.
                NavTransitions.enter(SingleArgDispatcher(10))
            }
            8 -> {
                arg as TransitionScope
                NavTransitions.exit(SemanticsLambda(3))
            }
            9 -> {
                // Registers four routes on the graph. The three routes with a {name} placeholder
                // declare a matching argument set up by cases 17, 19 and 18. The first route is
                // also given case 16, the fade that only applies when coming from Home.
                val graph = arg as NavGraphBuilder
                registerComposableRoute(
                    graph,
                    "RestoreDataOrCreateBroker",
                    null,
                    null,
                    SingleArgDispatcher(16),
                    null,
                    null,
                    OnboardingBlocks.firstBlock,
                    238,
                )
                registerComposableRoute(
                    graph,
                    "StartOnboardingRestore/{isOnboarding}",
                    android.support.v4.media.session.a_2.P(NavArguments.create("isOnboarding", SingleArgDispatcher(17))),
                    null,
                    null,
                    null,
                    null,
                    OnboardingBlocks.secondBlock,
                    252,
                )
                registerComposableRoute(
                    graph,
                    "StartOnboardingAddBroker/{isOnboarding}",
                    android.support.v4.media.session.a_2.P(NavArguments.create("isOnboarding", SingleArgDispatcher(19))),
                    null,
                    null,
                    null,
                    null,
                    OnboardingBlocks.thirdBlock,
                    252,
                )
                // brokerId is typed int with default 0 through case 18, the same setup as case 1.
                registerComposableRoute(
                    graph,
                    "OnbordingConnectBroker/{brokerId}",
                    android.support.v4.media.session.a_2.P(NavArguments.create("brokerId", SingleArgDispatcher(18))),
                    null,
                    null,
                    null,
                    null,
                    OnboardingBlocks.fourthBlock,
                    252,
                )
                Unit
            }
            // Cases 10 and 11 both negate the int, e.g. 120 gives -120; cases 7 and 6 pass them to
            // NavTransitions.enter and exit.
            10 -> -(arg as Int)
            11 -> -(arg as Int)
            12 -> {
                arg as SemanticsScope
                Semantics.set(arg, "restore_data_or_create_broker_screen_skip_button")
                Unit
            }
            13 -> {
                arg as SemanticsScope
                Semantics.set(arg, "create_widget_button")
                Unit
            }
            14 -> {
                arg as SemanticsScope
                Semantics.set(arg, "back_button")
                Unit
            }
            15 -> {
                arg as SemanticsScope
                Semantics.set(arg, "restore_data_or_create_broker_screen_skip_button")
                Unit
            }
            16 -> {
                // Casts initialState to NavBackStackEntry, so a scope holding another state type
                // throws ClassCastException.
                val scope = arg as TransitionScope
                // Fade in only when coming from the home screen
                if ((scope.initialState as NavBackStackEntry).destination.route == "Home") {
                    NavTransitions.fadeIn(AnimationSpecs.tween(200, 0, null, 6), 2)
                } else {
                    // Any origin other than Home yields null instead of a transition.
                    null
                }
            }
            17 -> {
                arg as NavArgumentBuilder
                arg.builder.type = NavTypes.boolType
                arg.defaultValue(true)
                Unit
            }
            18 -> {
                arg as NavArgumentBuilder
                arg.builder.type = NavTypes.intType
                arg.defaultValue(0)
                Unit
            }
            19 -> {
                arg as NavArgumentBuilder
                arg.builder.type = NavTypes.boolType
                arg.defaultValue(true)
                Unit
            }
            20 -> {
                // Parses the fixed pattern one character at a time and hands the resulting token
                // tree to PatternParser.appendFormat on arg.
                arg as FormatBuilder
                // Splits the pattern into literals, repeated directives and optional [..] groups
                val stack = mutableListOf<MutableList<Any?>>(ArrayList())
                // plain collects literal text, token and tokenCount track the current run of one
                // reserved character, and quoted is set while inside '...'.
                var plain = ""
                var token: Char? = null
                var tokenCount = 0
                var quoted = false
                for (it in "uuuu-MM-dd'T'HH:mm[:ss[.SSS]]xxxxx'['VV']'") {
                    // A repeat of the current token character only grows the count, so four equal
                    // reserved letters become one directive with count 4.
                    if (token == null || it != token) {
                        if (quoted) {
                            // A closing quote emits the quoted text as a literal, and an empty
                            // pair '' emits a single quote character. Inside quotes token is
                            // always null, so brackets and letters pass through as text; for
                            // example, '[' becomes the literal [.
                            if (it == '\'') {
                                val child = stack.lastOrNull()
                                if (child != null) {
                                    if (plain.isEmpty()) {
                                        plain = "'"
                                    }
                                    child.add(LiteralToken(plain))
                                }
                                plain = ""
                                quoted = false
                            } else {
                                plain += it
                            }
                        } else {
                            // Any character that differs from the running token ends the run, so
                            // the directive is emitted before this character is handled.
                            if (tokenCount > 0) {
                                val child = stack.lastOrNull()
                                if (child != null) {
                                    child.add(PatternParser.directive(token!!, tokenCount))
                                }
                                token = null
                                tokenCount = 0
                            }
                            // Characters outside PatternParser.reservedChars just extend the
                            // pending literal.
                            if (it !in PatternParser.reservedChars) {
                                plain += it
                            } else {
                                // A reserved character ends the pending literal, so text and
                                // directives stay in source order.
                                if (plain != "") {
                                    val child = stack.lastOrNull()
                                    if (child != null) {
                                        child.add(LiteralToken(plain))
                                    }
                                    plain = ""
                                }
                                if (it == '\'') {
                                    plain = ""
                                    quoted = true
                                } else if (it == '[') {
                                    // Opening a group starts a new list, which collects tokens
                                    // until the matching ].
                                    stack.add(ArrayList())
                                } else if (it == ']') {
                                    // Closing a group pops its list and adds it to the enclosing
                                    // list as one optional token. So '[:ss[.SSS]]' ends as an
                                    // optional group holding the ':ss' tokens and a nested
                                    // optional group for '.SSS'.
                                    val removeLast = stack.removeLastOrNull() ?: throw IllegalArgumentException("Unmatched closing bracket")
                                    val child = stack.lastOrNull()
                                    if (child != null) {
                                        child.add(OptionalToken(ConcatenatedToken(removeLast)))
                                    }
                                } else {
                                    // Any other reserved character starts a new run with count 1.
                                    token = it
                                    tokenCount = 1
                                }
                            }
                        }
                    } else {
                        tokenCount += 1
                    }
                }
                // After the loop, a run or literal still pending at the end of the pattern is
                // flushed the same way.
                if (tokenCount > 0) {
                    val child = stack.lastOrNull()
                    if (child != null) {
                        child.add(PatternParser.directive(token!!, tokenCount))
                    }
                }
                if (plain != "") {
                    val child = stack.lastOrNull()
                    if (child != null) {
                        child.add(LiteralToken(plain))
                    }
                }
                // The list left on top becomes the whole format as one concatenated token.
                val removeLast = stack.removeLastOrNull() ?: throw IllegalArgumentException("Unmatched opening bracket")
                PatternParser.appendFormat(arg, ConcatenatedToken(removeLast))
                Unit
            }
            21 -> {
                arg as SuspendKnot
                arg.handler = KnotHandler()
                arg.options = KnotOptions(3, null)
                Unit
            }
            22 -> {
                arg as WebView
                // Loads a fixed remote page into the WebView.
                arg.loadUrl("https://policy.example/2021/11/privacy-policy-body-font-family.html")
                Unit
            }
            23 -> {
                arg as MeasureContext
                val f = 0f
                // Zero padding on all four sides.
                PaddingValues(f, f, f, f)
            }
            24 -> {
                // Greatest common step between neighbouring x values over all series
                var result: Double? = null
                // Each series yields its own step, and these are folded into result with gcd; an
                // empty SeriesData leaves result null and returns 1.0.
                val allSeries = (arg as SeriesData).values as Iterable<*>
                val iterator = allSeries.iterator()
                while (iterator.hasNext()) {
                    val results = (iterator.next() as Series).values
                    var seriesPrecision = 1.0
                    if (results.isNotEmpty()) {
                        var minStep: Double? = null
                        // previousX moves along the points in list order, so steps are measured
                        // between neighbours as stored, not after sorting; e.g. x values 0, 0.5,
                        // 1.5 give steps 0.5 and 1.0, combined as gcd(0.5, 1.0).
                        var previousX: Double = (results.first() as Point).x
                        for (i in 1 until (results.size)) {
                            val currentX = (results.get(i) as Point).x
                            val diff = Math.abs(currentX - previousX)
                            previousX = currentX
                            // Repeated x values give a zero step and are skipped.
                            if (diff != 0.0) {
                                minStep = if (minStep != null) {
                                    AppUtilsKt.gcd(minStep, diff)
                                } else {
                                    diff
                                }
                            }
                        }
                        if (minStep != null) {
                            // A zero here can only come from gcd, since zero differences never
                            // reach minStep, and it is treated as x values finer than the
                            // supported precision.
                            if (minStep == 0.0) {
                                throw IllegalArgumentException("The x values are too precise. The maximum precision is four decimal places.")
                            }
                            seriesPrecision = minStep
                        }
                    }
                    // seriesPrecision stays 1.0 for a series with fewer than two distinct x
                    // values, so such a series still takes part in the fold.
                    result = if (result != null) {
                        AppUtilsKt.gcd(result, seriesPrecision)
                    } else {
                        seriesPrecision
                    }
                }
                result ?: 1.0
            }
            25 -> {
                arg as LayoutInfo
                // Does nothing beyond the type check.
                Unit
            }
            26 -> {
                arg as LayoutState
                arg.release()
                Unit
            }
            27 -> {
                arg as MeasureContext
                2
            }
            28 -> {
                arg as SemanticsScope
                Semantics.set(arg, "create_widget_screen")
                Unit
            }
            else -> {
                arg as SemanticsScope
                Semantics.set(arg, "button_done")
                Unit
            }
        }
    }
}
