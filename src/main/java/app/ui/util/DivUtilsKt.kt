/*
 * Collects helpers used by other screens and parsers. They are a recursive-descent parser that
 * turns a TokenStream into EvaluableNode trees, JSON parsing for CustomDiv, and collectors that
 * subscribe one callback to every expression inside nested div style objects. The rest are span
 * mapping, a move of the work database, float packing and hand-written composables for the editor
 * and clean screens. The parser runs from parseExpression through parseAndChain,
 * parseEqualityChain, parseComparisonChain, parseLogicalAnd, parseEquality and parseAdditive down
 * to parseOperand, all sharing the stream's read position. The composables drive a ComposerImpl
 * directly, so every group start needs a matching end in the same order, and remembered values are
 * matched by their order within a group.
 */
package app.ui.util

import activityresult.LauncherHolder
import activityresult.ResultLambdas
import activityresult.ResultLauncher
import activityresult.ResultRegistryLocals
import android.content.Context
import android.content.ContextWrapper
import android.database.sqlite.SQLiteDatabase
import android.graphics.Typeface
import android.text.Layout
import android.text.TextUtils
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.hilt.navigation.compose.HiltViewModelKt
import buttons.ButtonContentLambda
import buttonstate.ButtonState
import buttonstate.ButtonStateValues
import callbacks.ValueCallback
import chart.ChartHelpers
import chartcompose.ChartComponents
import chartcomponents.ShapeComponent
import chartcomponents.TextComponent
import chartcomponents.TextSpacing
import chartcore.Dimensions
import chartsizing.SizeConfig
import chartsizing.SizeDefaults
import chartsizing.SizeMode
import cleaning.CleanViewModel
import cleaning.DialogFlagLambda
import cleaning.GestureLambda
import collection.MutableVector
import collections.IconCache
import com.yandex.div.evaluable.EvaluableException
import common.ListRestartLambda
import common.RouteRestartLambda
import composehelpers.GroupHelpers
import composehelpers.Navigator
import composeutil.NodeHelpers
import contracts.ActivityContract
import coordinates.CoordinateMath
import coroutines.IndexedLambda
import coroutines.Job
import database.DatabaseHandle
import dialogs.ConfirmDialogs
import divdata.Accessibility
import divdata.ActionCreators
import divdata.AppearanceTransition
import divdata.Border
import divdata.ChangeTransition
import divdata.CircleVariant
import divdata.Creators
import divdata.CustomDiv
import divdata.DisappearAction
import divdata.EdgeInsets
import divdata.EntityCreators
import divdata.EnumConverters
import divdata.FixedGradientCenter
import divdata.FixedPivot
import divdata.FixedSize
import divdata.FixedSizeVariant
import divdata.Focus
import divdata.GradientCenter
import divdata.LayoutProvider
import divdata.LayoutProviderParser
import divdata.MatchParentVariant
import divdata.ParserLambdas
import divdata.PercentagePivot
import divdata.Pivot
import divdata.RelativeGradientCenter
import divdata.RoundedRectangleShape
import divdata.RoundedRectangleVariant
import divdata.Shape
import divdata.ShapeDrawableItem
import divdata.Size
import divdata.SizeCreators
import divdata.StringConverter
import divdata.Stroke
import divdata.Tooltip
import divdata.Transform
import divdata.VariableTrigger
import divdata.VisibilityAction
import divdata.WrapContentVariant
import dropdowns.Dropdowns
import editor.DetailsSectionContent
import editor.EditorSingletons
import editor.EditorState
import editor.EditorViewModel
import editor.EventLambda
import editor.FirstSectionContent
import editor.FocusLambda
import editor.IndexedRestartLambda
import editor.InputRestartLambda
import editor.NavigationEffect
import editor.NextFocusLambda
import editor.ComposableRestartLambda
import editor.ScreenRestartLambda
import editor.TypeSectionContent
import editor.ViewModelEventLambda
import editor.BackLambda
import expressions.ExpressionResolver
import extras.CreationExtras
import extras.EmptyExtras
import factories.DefaultFactories
import fields.CardContentLambda
import fields.FieldChangeLambda
import fields.FieldValue
import flows.DataFlow
import focus.ClearFocusLambda
import focusing.FocusManager
import focusing.FocusRequester
import formatting.TextUtil
import forms.FieldType
import forms.FormState
import geometry.SizeUnits
import graphics.BrushColors
import graphics.ShapeDefaults
import graphics.SolidBrush
import host.HostActivity
import http.Protocol
import icons.IconRestartLambda
import input.GestureModifiers
import inputs.TextInputs
import java.io.Closeable
import java.io.File
import java.io.IOException
import jsonparsing.JsonReader
import jsonparsing.NumberConverters
import jsonparsing.TypeHelpers
import lambdas.ComposableContent
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.BoxLayout
import layout.ColumnLayout
import layout.InsetsHeightElement
import layout.LayoutSupport
import layout.PaddingSpec
import layout.RowLayout
import layout.RowScopeImpl
import layout.Spacers
import lifecycle.DefaultFactoryOwner
import lifecycle.StoreOwner
import lifecycle.ViewModel
import lifecycle.ViewModelFactory
import lifecycle.ViewModelProvider
import listparts.FabContentLambda
import listparts.ListContentLambda
import loading.LoadingIndicator
import logging.Logger
import mappers.ExtraEntryMapper
import material.Buttons
import material.ColorScheme
import material.ColorSchemeLocals
import material.MaterialIcon
import material.MaterialText
import material.Scaffolds
import material.Surfaces
import model.ValuePair
import navhost.JsonHelpers
import navhost.NavLocals
import node.UiNodeProperties
import nodes.BinaryNode
import nodes.EvaluableNode
import nodes.FunctionCallNode
import nodes.LiteralNode
import nodes.MethodCallNode
import nodes.StringTemplateNode
import nodes.TernaryNode
import nodes.TryNode
import nodes.UnaryNode
import nodes.VariableNode
import org.json.JSONObject
import owners.LocalStoreOwner
import parsing.ParsingEnvironment
import platform.NodeVisibility
import platform.PlatformLocals
import platform.ViewSettings
import records.SpanRecord
import registry.RegistryOwner
import resources.StringResources
import runtime.Composer
import runtime.ComposerDefaults
import runtime.ComposerImpl
import runtime.RuntimeHelpers
import runtime.ScopeCanceller
import runtime.Sentinel
import runtime.State
import screenhelpers.ScreenHelpers
import scroll.ScrollableCallback
import scroll.ScrollableNodeInfo
import scrolling.Scrolls
import semantics.AxisRange
import semantics.SemanticsActions
import semantics.SemanticsModifiers
import semantics.SemanticsNode
import semantics.SemanticsProperties
import shapes.RoundedShapes
import spans.LabeledSpan
import spans.NoteItem
import spans.NumberItem
import spans.RangedSpan
import spans.SpanModel
import spans.TextItem
import sqlite.FrameworkDatabase
import sqlite.RefHolder
import storage.StoredPair
import subscriptions.SubscriberHolder
import swatches.ButtonRestartLambda
import swatches.SwatchSingletons
import textinput.EffectLambda
import textinput.KeyboardCallbacks
import textinput.KeyboardSettings
import theme.AppTheme
import tokens.Comma
import tokens.ComparisonOperator
import tokens.DotToken
import tokens.EqualityOperator
import tokens.FactorOperator
import tokens.FunctionToken
import tokens.LeftParen
import tokens.LiteralToken
import tokens.LogicalAndOperator
import tokens.LogicalOrOperator
import tokens.Operator
import tokens.PowerOperator
import tokens.RightParen
import tokens.SumOperator
import tokens.TemplateEnd
import tokens.TemplatePartEnd
import tokens.TemplatePartStart
import tokens.TemplateStart
import tokens.TernaryElse
import tokens.TernaryIf
import tokens.Token
import tokens.TokenStream
import tokens.TryOperator
import tokens.UnaryOperator
import tokens.BinaryOperator
import tokens.VariableToken
import ui.Alignments
import ui.EmptyModifier
import ui.HorizontalAlignment
import ui.Modifier
import ui.ModifierFactory
import vector.VectorBuilder
import vector.VectorImage
import vectorpath.PathBuilder
import work.IndexedAction
import work.ScreenHeader
import work.WorkDatabasePaths

@JvmField
var sharedTypefaceA: VectorImage? = null

/**
 * A second slot of the same kind as sharedTypefaceA: it also starts null and is read and written
 * directly as a static field.
 */
@JvmField
var sharedTypefaceB: VectorImage? = null

/**
 * flagDefault and flagNone both hold 0, and as compile-time constants they are inlined at each use
 * site, so code comparing the two cannot tell them apart.
 */
const val flagDefault: Int = 0

const val flagNone: Int = 0

@Throws(IOException::class)
public fun parseProtocol(protocol: String): Protocol = if (protocol == "http/1.0") {
        Protocol.HTTP_1_0
    } else if (protocol == "http/1.1") {
        Protocol.HTTP_1_1
    } else if (protocol == "h2_prior_knowledge") {
        Protocol.H2_PRIOR_KNOWLEDGE
    } else if (protocol == "h2") {
        Protocol.HTTP_2
    } else if (protocol == "spdy/3.1") {
        Protocol.SPDY_3
    } else if (protocol == "quic") {
        Protocol.QUIC
    } else {
        throw IOException("Unexpected protocol: $protocol")
    }

/**
 * Returns the FrameworkDatabase kept in refHolder when it already wraps this SQLiteDatabase, so
 * repeated calls for one database share a single wrapper. The test uses !=, and therefore equals,
 * on the database. A null delegate or a different database builds a new wrapper that overwrites
 * the stored one, so the holder only keeps the wrapper for the last database it was given.
 */
public fun cachedDatabaseHelper(refHolder: RefHolder, database: SQLiteDatabase): FrameworkDatabase {
    var helper = refHolder.delegate
    if (helper == null || helper.database != database) {
        helper = FrameworkDatabase(database)
        refHolder.delegate = helper
    }
    return helper
}

public fun interleaveStrings(str1: String, str2: String): String {
    val diff = str1.length - str2.length
    // Accepts only inputs where str1 is as long as str2 or exactly one character longer. Lengths 3
    // and 3 or 3 and 2 pass; lengths 2 and 3 or 4 and 2 throw.
    if (diff < 0 || diff > 1) {
        throw IllegalArgumentException("Invalid input received")
    }

    // Create a StringBuilder with initial capacity to avoid resizing
    val builder = StringBuilder(str1.length + str2.length)

    // Calculate the number of iterations
    val maxIterations = str1.length
    // Walks str1 by index and appends str2's character at the same index after it. Trace: "ace"
    // and "bd" append a, b, c, d, e and give "abcde"; two empty strings give "".
    for (i in 0..<maxIterations) {
        // Append the character at index i from str1
        builder.append(str1[i])

        // If there is a corresponding character in str2, append it
        if (i < str2.length) {
            // The guard only matters on the last round when str1 is one longer, because str2 then
            // has no character at index i.
            builder.append(str2[i])
        }
    }

    return builder.toString()
}

/**
 * Moves the work database from the app's default database directory into noBackupFilesDir,
 * together with each companion file. A companion file's name is the database path plus a suffix
 * from WorkDatabasePaths.EXTRA_FILES. Failures are logged, not thrown, and the loop goes on with
 * the remaining files.
 */
public fun migrateWorkDatabase(context: Context) {
    val oldDatabase: File = context.getDatabasePath("androidx.work.workdb")
    // Nothing is moved when the main database file is absent, even if companion files with the
    // listed suffixes still exist.
    if (oldDatabase.exists().not()) return

    Logger.get().debug(WorkDatabasePaths.TAG, "Migrating WorkDatabase to the no-backup directory")
    val oldDatabasePath: File = context.getDatabasePath("androidx.work.workdb")
    val newDatabasePath: File = File(context.noBackupFilesDir, "androidx.work.workdb")
    // Each suffix is appended to the full path, so every companion file sits next to its database
    // in both the old and the new directory.
    val migrationMap: Map<File, File> = WorkDatabasePaths.EXTRA_FILES.associate { suffix: String ->
        File(oldDatabasePath.path + suffix) to File(newDatabasePath.path + suffix)
    }
    // Adding the main pair with + puts it after the suffix entries, because both associate and +
    // keep insertion order. So the companion files are renamed before the database itself.
    val migrationsToPerform = migrationMap + (oldDatabasePath to newDatabasePath)
    for ((source, target) in migrationsToPerform) {
        // Only existing sources are handled, so a missing companion file is skipped without any
        // log line.
        if (source.exists()) {
            // An existing target only produces a warning. renameTo is then tried over it, and its
            // boolean result picks which of the two debug messages is logged.
            if (target.exists()) Logger.get().warning(WorkDatabasePaths.TAG, "Over-writing contents of $target")
            // Rename the file.
            val message = if (source.renameTo(target)) "Migrated $source to $target" else "Renaming $source to $target failed"
            Logger.get().debug(WorkDatabasePaths.TAG, message)
        }
    }
}

/**
 * Subscribes subscriber to the color of a ShapeDrawableItem's value. It then reaches the shape and
 * stroke expressions through collectActionRefs and collectEdgeRefs, so a change in any of them
 * notifies the same callback. Every subscription is registered on raw_refs; a null appearance adds
 * nothing.
 */
public fun collectAppearanceRefs(
    raw_refs: SubscriberHolder,
    appearance: ShapeDrawableItem?,
    resolver: ExpressionResolver,
    subscriber: (Any?) -> Unit,
) {
    if (appearance != null) {
        val value = appearance.value
        raw_refs.addSubscription(value.color.observe(resolver, subscriber))
        collectActionRefs(raw_refs, value.shape, resolver, subscriber)
        collectEdgeRefs(raw_refs, value.stroke, resolver, subscriber)
    }
}

/**
 * Subscribes to the top and bottom expressions of an EdgeInsets, then to either left and right or
 * start and end, never to both pairs. Example: start set and end null takes the else branch, which
 * observes start and passes null for end, while left and right stay unobserved.
 */
public fun collectStrokeRefs(
    raw_refs: SubscriberHolder,
    stroke: EdgeInsets?,
    resolver: ExpressionResolver,
    subscriber: (Any?) -> Unit,
) {
    if (stroke == null) return
    raw_refs.addSubscription(stroke.top.observe(resolver, subscriber))
    raw_refs.addSubscription(stroke.bottom.observe(resolver, subscriber))

    // Start and end replace left and right when either of them is set
    val radius = stroke.end
    val cornerRadius = stroke.start
    if (cornerRadius == null && radius == null) {
        raw_refs.addSubscription(stroke.left.observe(resolver, subscriber))
        raw_refs.addSubscription(stroke.right.observe(resolver, subscriber))
    } else {
        // The safe calls hand null to addSubscription for whichever of start or end is missing.
        raw_refs.addSubscription(cornerRadius?.observe(resolver, subscriber))
        raw_refs.addSubscription(radius?.observe(resolver, subscriber))
    }
}

/**
 * Subscribes to both the value and the unit expression of a FixedSize, so a numeric change and a
 * unit change both notify subscriber; a null size adds nothing. collectTransitionRefs and
 * collectActionRefs reuse it for radius, width and height.
 */
public fun collectSizeRefs(
    raw_refs: SubscriberHolder,
    fade_transition_unit_size: FixedSize?,
    resolver: ExpressionResolver,
    subscriber: (Any?) -> Unit,
) {
    if (fade_transition_unit_size == null) return
    raw_refs.addSubscription(fade_transition_unit_size.value.observe(resolver, subscriber))
    raw_refs.addSubscription(fade_transition_unit_size.unit.observe(resolver, subscriber))
}

/**
 * Subscribes to the expressions of a Pivot according to its variant. A FixedPivot contributes its
 * optional value and its unit, and a PercentagePivot its value; null or any other variant adds
 * nothing. Unlike its sibling collectors it takes a ValueCallback rather than a function type.
 */
public fun collectTextureRefs(
    raw_refs: SubscriberHolder,
    background_item: Pivot?,
    resolver: ExpressionResolver,
    subscriber: ValueCallback,
) {
    if (background_item != null) {
        if (background_item is FixedPivot) {
            val value = background_item.value
            // value.value is optional; when it is absent, also still hands the null result to
            // addSubscription.
            value.value?.observe(resolver, subscriber).also { raw_refs.addSubscription(it) }
            raw_refs.addSubscription(value.unit.observe(resolver, subscriber))
        } else if (background_item is PercentagePivot) {
            raw_refs.addSubscription(background_item.value.value.observe(resolver, subscriber))
        }
    }
}

/**
 * Subscribes to a GradientCenter by variant: FixedGradientCenter adds its unit and value,
 * RelativeGradientCenter adds only its value, and null or any other variant adds nothing.
 */
public fun collectFadeRefs(
    raw_refs: SubscriberHolder,
    fade_transition: GradientCenter?,
    resolver: ExpressionResolver,
    subscriber: (Any?) -> Unit,
) {
    if (fade_transition != null) {
        if (fade_transition is FixedGradientCenter) {
            val value = fade_transition.value
            raw_refs.addSubscription(value.unit.observe(resolver, subscriber))
            raw_refs.addSubscription(value.value.observe(resolver, subscriber))
        } else if (fade_transition is RelativeGradientCenter) {
            raw_refs.addSubscription(fade_transition.value.value.observe(resolver, subscriber))
        }
    }
}

/**
 * Subscribes to every expression of a RoundedRectangleShape. These are its optional background
 * color; the value and unit of corner radius, item width and item height through collectSizeRefs;
 * and the stroke through collectEdgeRefs. With every part present that makes 1 + 2 + 2 + 2 + 3 =
 * 10 subscriptions; an absent size or stroke adds none.
 */
public fun collectTransitionRefs(
    raw_refs: SubscriberHolder,
    transition: RoundedRectangleShape?,
    resolver: ExpressionResolver,
    subscriber: (Any?) -> Unit,
) {
    if (transition == null) return
    raw_refs.addSubscription(transition.backgroundColor?.observe(resolver, subscriber))
    collectSizeRefs(raw_refs, transition.cornerRadius, resolver, subscriber)
    collectSizeRefs(raw_refs, transition.itemWidth, resolver, subscriber)
    collectSizeRefs(raw_refs, transition.itemHeight, resolver, subscriber)
    collectEdgeRefs(raw_refs, transition.stroke, resolver, subscriber)
}

/**
 * Dispatches a Shape to the collector for its variant. A RoundedRectangleVariant goes through
 * collectTransitionRefs, while a CircleVariant subscribes its background color, radius and stroke
 * directly. Other variants and null subscribe nothing, so a new Shape variant is only observed
 * once it has its own branch here.
 */
public fun collectActionRefs(
    raw_refs: SubscriberHolder,
    div_action: Shape?,
    resolver: ExpressionResolver,
    subscriber: (Any?) -> Unit,
) {
    if (div_action != null) {
        if (div_action is RoundedRectangleVariant) {
            collectTransitionRefs(raw_refs, div_action.value, resolver, subscriber)
        } else if (div_action is CircleVariant) {
            val value = div_action.value
            raw_refs.addSubscription(value.backgroundColor?.observe(resolver, subscriber))
            collectSizeRefs(raw_refs, value.radius, resolver, subscriber)
            collectEdgeRefs(raw_refs, value.stroke, resolver, subscriber)
        }
    }
}

/**
 * Subscribes to the expressions of a Size by variant. A fixed size adds value and unit,
 * match-parent adds its optional weight, and wrap-content adds constrained plus the value and unit
 * of its optional min and max sizes. Each ?. chain yields null when a part is missing, and that
 * null is still passed on, so a wrap-content size always makes five addSubscription calls.
 */
public fun collectSelectorRefs(
    raw_refs: SubscriberHolder,
    appearance_selector: Size?,
    resolver: ExpressionResolver,
    subscriber: (Any?) -> Unit,
) {
    if (appearance_selector != null) {
        if (appearance_selector is FixedSizeVariant) {
            val value = appearance_selector.value
            raw_refs.addSubscription(value.value.observe(resolver, subscriber))
            raw_refs.addSubscription(value.unit.observe(resolver, subscriber))
        } else if (appearance_selector is MatchParentVariant) {
            val value = appearance_selector.value
            raw_refs.addSubscription(
                value.weight?.observe(resolver, subscriber),
            )
        } else if (appearance_selector is WrapContentVariant) {
            val value = appearance_selector.value

            raw_refs.addSubscription(value.constrained?.observe(resolver, subscriber))
            raw_refs.addSubscription(value.minSize?.value?.observe(resolver, subscriber))
            raw_refs.addSubscription(value.minSize?.unit?.observe(resolver, subscriber))
            raw_refs.addSubscription(value.maxSize?.value?.observe(resolver, subscriber))
            raw_refs.addSubscription(value.maxSize?.unit?.observe(resolver, subscriber))
        }
    }
}

/**
 * Subscribes to a Stroke's color, width and unit, the three expressions that decide how an edge is
 * drawn; null adds nothing. collectAppearanceRefs, collectTransitionRefs and the circle branch of
 * collectActionRefs all use it as their stroke step.
 */
public fun collectEdgeRefs(
    raw_refs: SubscriberHolder,
    edge_insets: Stroke?,
    resolver: ExpressionResolver,
    subscriber: (Any?) -> Unit,
) {
    if (edge_insets == null) return

    raw_refs.addSubscription(edge_insets.color.observe(resolver, subscriber))
    raw_refs.addSubscription(edge_insets.width.observe(resolver, subscriber))
    raw_refs.addSubscription(edge_insets.unit.observe(resolver, subscriber))
}

/**
 * Builds a shape component filled with the theme's accent color, using SizeDefaults.DEFAULT with
 * SizeMode.Resize, inside its own replace group. composer.end(false) must close that group before
 * returning, or the caller's later groups would nest inside it.
 */
public fun rememberLoadingPainter(composer: ComposerImpl): ShapeComponent {
    composer.startReplaceGroup(-694104067)
    val fill = ChartHelpers.solidFill(AppTheme.colors(composer).accentColor)
    val sizeDefault = SizeDefaults.DEFAULT
    val mode = SizeMode.Resize
    val shape = ChartComponents.rememberShape(fill, SizeConfig(sizeDefault, mode), 0, composer)
    composer.end(false)
    return shape
}

/**
 * Builds a text component in the theme's label color with the default typeface, end ellipsizing
 * and a TextSpacing of 0, inside its own replace group. Bit 8 of defaultsMask means the caller
 * left alignment at its default, which then becomes ALIGN_NORMAL. For example, defaultsMask 8
 * ignores the alignment argument, while defaultsMask 0 uses it.
 */
public fun rememberTruncatedText(
    alignment: Layout.Alignment?,
    composer: ComposerImpl,
    changed: Int,
    defaultsMask: Int,
): TextComponent {
    composer.startReplaceGroup(1357268465)
    val color = AppTheme.colors(composer).labelColor
    val typeface = Typeface.DEFAULT
    val textSize = android.support.v4.media.session.a_2.J(12)
    val textAlignment = if ((defaultsMask and 8) != 0) Layout.Alignment.ALIGN_NORMAL else alignment
    val ellipsize = TextUtils.TruncateAt.END
    val none = 0f
    // This Dimensions is all zeros. The second one passed below alternates 4 and 2, following the
    // horizontal and vertical names of its values.
    val padding = Dimensions(none, none, none, none)
    val horizontal = 4f
    val vertical = 2f
    // The lowest bit of changed is masked off with 0x7ffffffe before it is handed on; all other
    // bits pass through unchanged.
    val text = ChartComponents.rememberTextComponent(
        color, typeface, textSize, textAlignment, ellipsize, padding,
        Dimensions(horizontal, vertical, horizontal, vertical), null, TextSpacing(0.0f),
        composer, changed and 0x7ffffffe, 0,
    )
    composer.end(false)
    return text
}

/**
 * Returns a ResultLauncher that stays the same object across recompositions at this call site and
 * is registered with the activity's result registry while the effect is active. contract and
 * onResult are kept in updated state, so the registered callback sees a new onResult lambda
 * without registering again. Registration is redone only when registry, key or contract change.
 */
public fun rememberActivityResultLauncher(
    contract: ActivityContract,
    onResult: (Any?) -> Unit,
    composer: Composer,
    changed: Int,
): ResultLauncher {
    val impl = composer as ComposerImpl
    impl.startReplaceableGroup(-1408504823)
    RuntimeHelpers.rememberUpdatedState(contract, impl)
    val currentOnResult = RuntimeHelpers.rememberUpdatedState(onResult, impl)
    // The key comes from rememberSaveable with KEY_FACTORY and no inputs, so it is created once
    // for this position and kept in saved state.
    val key = ChartHelpers.rememberSaveable(arrayOf<Any?>(), null, ResultLambdas.KEY_FACTORY, impl, 3080, 6) as String
    impl.startReplaceableGroup(1418020823)
    // A registry owner provided through ResultRegistryLocals wins; the context walk below runs
    // only when none is provided.
    var registryOwner = impl.consume(ResultRegistryLocals.LOCAL_OWNER) as RegistryOwner?
    if (registryOwner == null) {
        var context: Context? = impl.consume(AndroidCompositionLocals_androidKt.b) as Context?
        // Walk through the wrapped contexts until one of them owns a registry
        while (context is ContextWrapper && context !is RegistryOwner) {
            context = context.baseContext
        }
        // The loop stops either on a RegistryOwner or on a context that is not a wrapper. The
        // second case is dropped here, so only a wrapper that owns a registry survives to the
        // cast.
        if (context !is ContextWrapper) {
            context = null
        }
        registryOwner = context as RegistryOwner?
    }
    impl.end(false)
    if (registryOwner == null) {
        throw IllegalStateException("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner")
    }
    // The owner must also be a HostActivity, since the registry is read from it; any other owner
    // type makes this cast throw ClassCastException.
    val activity = registryOwner as HostActivity
    impl.startReplaceableGroup(-3687241)
    // LauncherHolder is created only on the first composition and read back from the slot table
    // afterwards. So the effect and the launcher always share the same holder object.
    var holder = impl.rememberedValue()
    val empty = ComposerDefaults.EMPTY
    if (holder === empty) {
        holder = LauncherHolder()
        impl.updateRememberedValue(holder)
    }
    impl.end(false)
    val launcherHolder = holder as LauncherHolder
    impl.startReplaceableGroup(-3687241)
    var launcher = impl.rememberedValue()
    if (launcher === empty) {
        launcher = ResultLauncher(launcherHolder)
        impl.updateRememberedValue(launcher)
    }
    impl.end(false)
    val resultLauncher = launcher as ResultLauncher
    val registry = activity.registry
    // EffectLambda receives the shared holder and the current onResult state; the effect is keyed
    // on registry, key and contract.
    RuntimeHelpers.disposableEffect(
        registry, key, contract,
        EffectLambda(launcherHolder, registry, key, contract, currentOnResult, 11), impl,
    )
    // Closes the group opened with key -1408504823 at the top, after both inner groups are already
    // closed.
    impl.end(false)
    return resultLauncher
}

/**
 * Returns modifier itself when both factors are 1, so unscaled content gets no extra modifier
 * element. Any other pair, such as (1f, 2f) or (0.5f, 1f), is passed to
 * androidx.compose.ui.graphics.a_2.b together with the fixed remaining arguments.
 */
public fun scaleModifier(
    modifier: Modifier,
    scaleX: Float,
    scaleY: Float,
): Modifier {
    return if (scaleX != 1.0f || scaleY != 1.0f) {
        androidx.compose.ui.graphics.a_2.b(modifier, scaleX, scaleY, 0.0f, 0.0f, 0.0f, null, false, 131068)
    } else {
        modifier
    }
}

/**
 * Parses a left-associative run of SumOperator tokens between operands read by parseEquality, and
 * sits between parseComparisonChain and parseEquality in the chain. Example: a, op, b, op, c
 * produces BinaryNode(op, BinaryNode(op, a, b), c). The position stored in each node is read after
 * its right operand has been parsed.
 */
public fun parseLogicalAnd(i: TokenStream): EvaluableNode {
    var left: EvaluableNode = parseEquality(i)
    while (i.hasNext() && i.peek() is SumOperator) {
        val operator = i.next() as BinaryOperator
        val right = parseEquality(i)
        val pos = i.rawExpression
        left = BinaryNode(operator, left, right, pos)
    }
    return left
}

/**
 * Copies first and second into a new ValuePair, keeping their order.
 */
public fun convertPoint(point: StoredPair): ValuePair = ValuePair(
    point.first,
    point.second,
)

/**
 * Chooses the span model from the header. Any label or description gives a LabeledSpan, which
 * ignores minValue and maxValue. With neither, a minValue or maxValue gives a RangedSpan, and with
 * none of the four the span is dropped as null. Example: label, description and maxValue null with
 * minValue 0 yields a RangedSpan. collectSpanAttributes runs only for spans that are kept.
 */
public fun toDivSpan(span: SpanRecord): SpanModel? = when {
    span.header.label == null && span.header.description == null -> {
        when {
            span.header.minValue == null && span.header.maxValue == null -> null
            else -> {
                val attributes = collectSpanAttributes(span)
                RangedSpan(
                    span.header.start,
                    span.header.end,
                    span.header.minValue,
                    span.header.maxValue,
                    attributes,
                    48,
                )
            }
        }
    }
    else -> {
        val attributes = collectSpanAttributes(span)
        LabeledSpan(
            span.header.start,
            span.header.end,
            span.header.label,
            span.header.description,
            attributes,
        )
    }
}

/**
 * Converts each record with toDivSpan and drops the nulls, keeping input order. An empty list, or
 * one whose headers carry none of the four fields, yields an empty ArrayList.
 */
public fun mapToDivSpans(spans: List<SpanRecord>): ArrayList<SpanModel> =
    spans.map(::toDivSpan).filterNotNullTo(ArrayList())

/**
 * Gathers a span's entries into one mixed list in a fixed order: text items, number items, models
 * from ExtraEntryMapper, then note items. Each mapped item keeps its entry's value, id and
 * selected flag. For example, two text entries and one note entry give [TextItem, TextItem,
 * NoteItem].
 */
public fun collectSpanAttributes(span: SpanRecord): ArrayList<Any> = arrayListOf<Any>().apply {
    if (span.textEntries.isNotEmpty()) {
        this += span.textEntries.map { entry ->
            TextItem(entry.value, entry.id, entry.selected)
        }
    }

    if (span.numberEntries.isNotEmpty()) {
        this += span.numberEntries.map { entry ->
            NumberItem(entry.value, entry.id, entry.selected)
        }
    }

    if (span.extraEntries.isNotEmpty()) {
        this += ExtraEntryMapper.toModels(span.extraEntries)
    }

    if (span.noteEntries.isNotEmpty()) {
        this += span.noteEntries.map { entry ->
            NoteItem(entry.value, entry.id, entry.selected)
        }
    }
}

/**
 * Parses the tightest-binding forms: a prefix UnaryOperator, an operand with any chain of dot
 * method calls, and a trailing PowerOperator. Both the unary and the power branch recurse into
 * parseAdditive, so power groups to the right and a unary covers everything after it. For a,
 * power, b, power, c the result is Power(a, Power(b, c)). The position is captured before any
 * token is read.
 */
public fun parseAdditive(
    i: TokenStream,
): EvaluableNode {
    val hasNext = i.hasNext()
    val pos = i.rawExpression
    var res: EvaluableNode
    if (hasNext && i.peek() is UnaryOperator) {
        val operator = i.next() as Operator
        val operand = parseAdditive(i)
        res = UnaryNode(operator, operand, pos)
    } else {
        res = parseOperand(i, null)

        // Each dot consumes one more call, so a.f().g() becomes the call g with the call f(a) as
        // its receiver.
        while (i.hasNext() && i.peek() is DotToken) {
            i.skip()
            // The node parsed so far becomes the receiver of the method call
            res = parseOperand(i, res)
        }

        if (i.hasNext() && i.peek() is PowerOperator) {
            i.skip()
            // Everything that follows is the right operand
            val operand = parseAdditive(i)
            res = BinaryNode(PowerOperator.INSTANCE, res, operand, pos)
        }
    }

    return res
}

/**
 * Wraps createViewModel in its own replaceable group, passing modelClass through
 * kotlin.jvm.internal.z_2.a first. The tag parameter is the composer and must be a ComposerImpl.
 */
public fun obtainViewModel(
    modelClass: Class<*>,
    storeProducer: StoreOwner,
    factory: ViewModelFactory?,
    extras: CreationExtras,
    tag: Composer,
): ViewModel {
    val impl = tag as ComposerImpl
    impl.startReplaceableGroup(-1566358618)
    val viewModel = createViewModel(storeProducer, kotlin.jvm.internal.z_2.a(modelClass), factory, extras)
    impl.end(false)
    return viewModel
}

/**
 * Searches the semantics tree below node for nodes that can really scroll and reports each through
 * result with its window bounds and coordinator. A stack drained last-in-first-out makes the
 * search depth first, and hidden, excluded and zero-area nodes are dropped with their subtrees.
 * depth grows only at scrollable nodes: a scrollable child of the root is reported at depth+1, and
 * one inside it at depth+2, however many plain nodes lie between.
 */
public fun traverseSemantics(
    node: SemanticsNode,
    depth: Int,
    result: ScrollableCallback,
) {
    // Start with all direct children
    val nodesToTraverse = MutableVector(arrayOfNulls<SemanticsNode>(16))
    nodesToTraverse.addAll(nodesToTraverse.size, node.children(false, false))

    while (nodesToTraverse.isNotEmpty()) {
        // Get next node to process
        val currentNode = nodesToTraverse.removeAt(nodesToTraverse.size - 1) as SemanticsNode

        // A node that is not shown is skipped before its children are queued, so its whole subtree
        // is never visited.
        if (!NodeVisibility.isShown(currentNode)) continue

        val parentInfo = currentNode.config
        val properties = parentInfo.props
        if (properties.containsKey(SemanticsProperties.EXCLUDED)) continue

        val coordinates = currentNode.findCoordinator()
        if (coordinates == null) {
            // A shown, non-excluded node is required to have a coordinator; without one the
            // traversal stops with an exception instead of returning partial results.
            ScreenHelpers.throwIllegalState("Expected semantics node to have a coordinator.")
            throw NullPointerException()
        }
        val rect = ActivityContract.toBounds(CoordinateMath.boundsInWindow(coordinates))

        // Nodes without area are skipped together with their children
        val hasValidSize = rect.left < rect.right && rect.top < rect.bottom
        if (!hasValidSize) continue

        // A node counts as scrollable only with a SCROLL_BY action and a SCROLL_RANGE whose
        // maxValue evaluates above 0. A range with maxValue 0 is treated as a plain node, and its
        // children are searched instead.
        val scrollBy = parentInfo.props[SemanticsActions.SCROLL_BY] as ((Any?, Any?) -> Any?)?
        val scrollBounds = properties[SemanticsProperties.SCROLL_RANGE] as AxisRange?

        val isDefinitelyScrollable = scrollBy != null &&
            scrollBounds != null &&
            ((scrollBounds.maxValue as () -> Any?).invoke() as Number).toFloat() > 0f

        if (isDefinitelyScrollable) {
            // Report the scrollable node, then search its own children
            val childDepth = depth + 1
            result.invoke(ScrollableNodeInfo(currentNode, childDepth, rect, coordinates))
            // Children of a scrollable node are handled by recursion rather than this stack, so
            // they get the larger depth; they are never pushed here.
            traverseSemantics(currentNode, childDepth, result)
        } else {
            // Not scrollable, add all children to process
            nodesToTraverse.addAll(nodesToTraverse.size, currentNode.children(false, false))
        }
    }
}

/**
 * Lays out a clickable row: the text takes all remaining width, followed by a box sized from
 * ViewSettings.touchTargetSize() in both directions that centers a rounded surface in color. The
 * caller's modifier comes after the click modifier. A restart lambda built from the same arguments
 * lets the runtime recompose this function on its own.
 */
public fun TextActionButton(
    modifier: Modifier,
    text: String,
    color: Long,
    onClick: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    val impl = composer as ComposerImpl
    impl.startRestartGroup(1779619165)
    // Only text (bits 32 or 16) and color (bits 256 or 128) are compared here. modifier and
    // onClick add no bits, so for them the caller's changed decides.
    val dirty = changed or (if (impl.changed(text)) 32 else 16) or (if (impl.changedValue(color)) 256 else 128)
    // 0x493 picks the force bit and one bit per argument slot. 1170 means no force and "unchanged"
    // for modifier, text, color and onClick, so any changed argument or a forced pass runs the
    // body.
    if ((dirty and 0x493) == 1170 && impl.isSkipping()) {
        impl.skipToGroupEnd()
    } else {
        val emptyModifier = EmptyModifier.INSTANCE
        val rowModifier = androidx.compose.foundation.a_2.e(emptyModifier, false, null, onClick, 7).then(modifier)
        val verticalAlignment = Alignments.CENTER_VERTICALLY
        val rowPolicy = RowLayout.rowMeasurePolicy(Arrangements.START, verticalAlignment, impl, 48)
        val rowKeyHash = impl.compoundKeyHash
        val rowLocals = impl.currentLocals()
        val materializedRow = ModifierFactory.materialize(impl, rowModifier)
        val constructor = UiNodeProperties.CONSTRUCTOR
        impl.startReusableNode()
        // On first composition a new layout node is created; later passes reuse the existing node,
        // and only the properties set below are refreshed.
        if (impl.inserting) {
            impl.createNode(constructor)
        } else {
            impl.useNode()
        }
        val setMeasurePolicy = UiNodeProperties.SET_MEASURE_POLICY
        RuntimeHelpers.set(impl, rowPolicy, setMeasurePolicy)
        val setLocals = UiNodeProperties.SET_LOCALS
        RuntimeHelpers.set(impl, rowLocals, setLocals)
        val setKeyHash = UiNodeProperties.SET_KEY_HASH
        // The key hash is written only when inserting or when it differs from the remembered
        // value, which avoids a redundant write on every pass.
        if (impl.inserting || impl.rememberedValue() != rowKeyHash) {
            NodeHelpers.applyKeyHash(rowKeyHash, impl, rowKeyHash, setKeyHash)
        }
        val setModifier = UiNodeProperties.SET_MODIFIER
        RuntimeHelpers.set(impl, materializedRow, setModifier)
        // (dirty shr 3) and 0xe moves text's bits into the first slot of the text call: a changed
        // text sets 32, which becomes 4.
        MaterialText.text(
            text, RowScopeImpl.INSTANCE.weight(emptyModifier, 1.0f), 0L, 0L, null, null, 0L, null, 0L, 0, false,
            0, 0, null, null, impl, (dirty shr 3) and 0xe, 0, 131068,
        )
        val touchSize = (impl.consume(PlatformLocals.VIEW_SETTINGS) as ViewSettings).touchTargetSize()
        val boxModifier = androidx.compose.foundation.layout.c_2.j(
            emptyModifier, SizeUnits.width(touchSize), SizeUnits.height(touchSize),
        )
        val boxPolicy = BoxLayout.boxMeasurePolicy(Alignments.CENTER, false)
        val boxKeyHash = impl.compoundKeyHash
        val boxLocals = impl.currentLocals()
        val materializedBox = ModifierFactory.materialize(impl, boxModifier)
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(constructor)
        } else {
            impl.useNode()
        }
        RuntimeHelpers.set(impl, boxPolicy, setMeasurePolicy)
        RuntimeHelpers.set(impl, boxLocals, setLocals)
        if (impl.inserting || impl.rememberedValue() != boxKeyHash) {
            NodeHelpers.applyKeyHash(boxKeyHash, impl, boxKeyHash, setKeyHash)
        }
        RuntimeHelpers.set(impl, materializedBox, setModifier)
        // dirty and 0x380 keeps color's bits where they are, because color is also the third
        // argument of this call.
        Surfaces.surface(
            androidx.compose.foundation.layout.c_2.i(emptyModifier, 20f), RoundedShapes.rounded(2), color, 0L,
            0.0f, 0.0f, SwatchSingletons.EMPTY_CONTENT, impl, (dirty and 0x380) or 0xc00006, 120,
        )
        // The first end closes the box node and the second the row node, in reverse order of
        // opening.
        impl.end(true)
        impl.end(true)
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.block = ButtonRestartLambda(modifier, text, color, onClick, changed)
    }
}

/**
 * Draws the filled vector named Filled.DeleteForever with the content description "clean data".
 * The vector is built only while IconCache.deleteForever is null and is then stored there, so
 * later calls reuse the same VectorImage. The body is skipped when changed reports no change and
 * the composer allows skipping.
 */
public fun DeleteForeverIcon(
    modifier: Modifier,
    composer: Composer,
    changed: Int,
) {
    val impl = composer as ComposerImpl
    impl.startRestartGroup(845327875)
    if ((changed and 3) == 2 && impl.isSkipping()) {
        impl.skipToGroupEnd()
    } else {
        var icon = IconCache.deleteForever
        if (icon == null) {
            val builder = VectorBuilder("Filled.DeleteForever", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = SolidBrush(BrushColors.DEFAULT_FILL)
            // The path holds three closed subpaths, each started by moveTo and ended by close, all
            // filled with the same default brush.
            val path = PathBuilder(11, 0.toByte())
            path.moveTo(6.0f, 19.0f)
            path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
            path.horizontalLineToRelative(8.0f)
            path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
            path.lineTo(18.0f, 7.0f)
            path.lineTo(6.0f, 7.0f)
            path.verticalLineToRelative(12.0f)
            path.close()
            path.moveTo(8.46f, 11.88f)
            path.lineToRelative(1.41f, -1.41f)
            path.lineTo(12.0f, 12.59f)
            path.lineToRelative(2.12f, -2.12f)
            path.lineToRelative(1.41f, 1.41f)
            path.lineTo(13.41f, 14.0f)
            path.lineToRelative(2.12f, 2.12f)
            path.lineToRelative(-1.41f, 1.41f)
            path.lineTo(12.0f, 15.41f)
            path.lineToRelative(-2.12f, 2.12f)
            path.lineToRelative(-1.41f, -1.41f)
            path.lineTo(10.59f, 14.0f)
            path.lineToRelative(-2.13f, -2.12f)
            path.close()
            path.moveTo(15.5f, 4.0f)
            path.lineToRelative(-1.0f, -1.0f)
            path.horizontalLineToRelative(-5.0f)
            path.lineToRelative(-1.0f, 1.0f)
            path.lineTo(5.0f, 4.0f)
            path.verticalLineToRelative(2.0f)
            path.horizontalLineToRelative(14.0f)
            path.lineTo(19.0f, 4.0f)
            path.close()
            VectorBuilder.addPath(builder, path.nodes, fill)
            icon = builder.build()
            IconCache.deleteForever = icon
        }
        MaterialIcon.icon(icon, "clean data", modifier, 0L, impl, 432, 8)
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.block = IconRestartLambda(modifier, changed, 1)
    }
}

/**
 * Shows an outlined field bound to form.secondaryText, focused through focusRequester. Its
 * keyboard action moves focus using nextFocusRequester, and every edit goes to onEvent through
 * FieldChangeLambda. The semantics block and the focus action are remembered once, so they keep
 * the values from the first composition. The change handler is rebuilt whenever onEvent is
 * reported changed.
 */
public fun SecondaryTextInput(
    changed: Int,
    composer: Composer,
    focusRequester: FocusRequester,
    nextFocusRequester: FocusRequester,
    onEvent: (Any?) -> Unit,
    form: FormState,
) {
    val impl = composer as ComposerImpl
    impl.startRestartGroup(1755821051)
    // form and onEvent are compared into slots 1 and 2; focusRequester and nextFocusRequester add
    // no bits here.
    val dirty = changed or (if (impl.changedInstance(form)) 32 else 16) or (if (impl.changedInstance(onEvent)) 256 else 128)
    if ((dirty and 0x493) == 1170 && impl.isSkipping()) {
        impl.skipToGroupEnd()
    } else {
        val focusModifier = androidx.compose.ui.focus.a_2.a(EmptyModifier.INSTANCE, focusRequester)
        impl.startReplaceGroup(-1306782155)
        var semanticsBlock = impl.rememberedValue()
        val empty = ComposerDefaults.EMPTY
        if (semanticsBlock === empty) {
            semanticsBlock = IndexedLambda(16)
            impl.updateRememberedValue(semanticsBlock)
        }
        val fieldSemantics = semanticsBlock as (Any?) -> Unit
        impl.end(false)
        val fieldModifier = SemanticsModifiers.semantics(focusModifier, false, fieldSemantics)
        val value = form.secondaryText.value as FieldValue?
        val keyboardOptions = KeyboardSettings.create(1, 6, 113)
        impl.startReplaceGroup(-1306763962)
        var onNext = impl.rememberedValue()
        if (onNext === empty) {
            onNext = FocusLambda(nextFocusRequester, 1)
            impl.updateRememberedValue(onNext)
        }
        val nextAction = onNext as (Any?) -> Unit
        impl.end(false)
        val keyboardActions = KeyboardCallbacks(null, nextAction, 59)
        impl.startReplaceGroup(-1306777118)
        // True only when onEvent's slot holds 256, the changed pattern set above.
        val eventChanged = (dirty and 0x380) == 256
        var onValueChange = impl.rememberedValue()
        if (eventChanged || onValueChange === empty) {
            onValueChange = FieldChangeLambda(onEvent, 1)
            impl.updateRememberedValue(onValueChange)
        }
        val valueChange = onValueChange as (Any?) -> Unit
        impl.end(false)
        TextInputs.outlinedField(
            fieldModifier, value, 2131755102, false, null, valueChange, null, keyboardActions, keyboardOptions,
            null, null, impl, 384, 0, 1624,
        )
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.block = InputRestartLambda(focusRequester, form, onEvent, nextFocusRequester, changed)
    }
}

/**
 * Builds the clean screen scaffold: a gesture detector over the content, a floating action area
 * and the list content. All three share one visibility State that starts true. The gesture lambda
 * also receives a coroutine scope tied to this composition and a holder for the current Job.
 */
public fun CleanListScaffold(
    items: androidx.paging.compose.c_2,
    onItemAction: () -> Unit,
    onCleanRequest: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    val impl = composer as ComposerImpl
    impl.startRestartGroup(1070485843)
    // Only items is compared, giving 4 for changed and 2 for same. The 0x93 mask also needs the
    // caller's bits for onItemAction and onCleanRequest, so 146 means none of the three changed.
    if (((changed or (if (impl.changedInstance(items)) 4 else 2)) and 0x93) == 146 && impl.isSkipping()) {
        impl.skipToGroupEnd()
    } else {
        val rememberedScope = impl.rememberedValue()
        val empty = ComposerDefaults.EMPTY
        // The scope is read from the slot table when present; on the first pass it is obtained
        // through GroupHelpers.rememberScope.
        val coroutineScope = (
            if (rememberedScope === empty) {
                GroupHelpers.rememberScope(RuntimeHelpers.createCompositionScope(impl), impl)
            } else {
                rememberedScope
            } as ScopeCanceller
            ).coroutineScope
        // A new holder is created on every pass and loaded with the remembered Job, which starts
        // as null.
        val jobRef = kotlin.jvm.internal.y_2()
        impl.startReplaceGroup(1935355096)
        var job = impl.rememberedValue()
        if (job === empty) {
            job = null
            impl.updateRememberedValue(null)
        }
        val currentJob = job as Job?
        impl.end(false)
        jobRef.b = currentJob
        impl.startReplaceGroup(1935356456)
        var visible = impl.rememberedValue()
        // visibleState is created once. The gesture detector, the floating action content and the
        // list content all receive this same State, so a write through one is read by the others.
        if (visible === empty) {
            visible = RuntimeHelpers.mutableStateOf(true, Sentinel.DEFAULT_POLICY)
            impl.updateRememberedValue(visible)
        }
        val visibleState = visible as State
        impl.end(false)
        Scaffolds.scaffold(
            GestureModifiers.detect(EmptyModifier.INSTANCE, GestureLambda(jobRef, coroutineScope, visibleState, 0)),
            null, null, null,
            ComposableLambdas.composableLambda(-1348375700, FabContentLambda(onItemAction, visibleState, 1), impl),
            0, 0L, 0L, null,
            ComposableLambdas.composableLambda(-1296068700, ListContentLambda(items, onCleanRequest, visibleState, 4), impl),
            impl, 805330944, 494,
        )
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.block = IndexedRestartLambda(changed, 9, items, onItemAction, onCleanRequest)
    }
}

public fun packFloatPair(left: Float, right: Float): Long {
    val leftBits = java.lang.Float.floatToRawIntBits(left).toLong()
    val rightBits = java.lang.Float.floatToRawIntBits(right).toLong()
    return (leftBits shl 32) or (rightBits and 0xFFFFFFFFL)
}

public fun packFloatPairCompact(left: Float, right: Float): Long {
    val leftBits = java.lang.Float.floatToRawIntBits(left).toLong()
    val rightBits = java.lang.Float.floatToRawIntBits(right).toLong()
    return (leftBits shl 32) or (rightBits and 0xFFFFFFFFL)
}

/**
 * Entry composable for the editor. When defaults are needed it supplies a Hilt view model and the
 * navigator. It then wires back handling to the view model, observes its events, runs a navigation
 * effect and renders EditorScreen. The skip test ignores both parameters because 0x12 is forced
 * into changed, so only the lowest bit and the composer decide skipping.
 */
public fun EditorRoute(
    viewModel: EditorViewModel?,
    navigator: Navigator?,
    composer: Composer,
    changed: Int,
) {
    val impl = composer as ComposerImpl
    impl.startRestartGroup(-1558798157)
    var vm = viewModel
    var nav = navigator
    if (((changed or 0x12) and 0x13) == 18 && impl.isSkipping()) {
        impl.skipToGroupEnd()
    } else {
        impl.startDefaults()
        // Bit 0 of changed with valid defaults means the defaults were already computed, so this
        // block is skipped and the parameters are used as passed.
        if ((changed and 1) != 0 && !impl.defaultsInvalid()) {
            impl.skipToGroupEnd()
        } else {
            impl.startReplaceableGroup(1890788296)
            // Composition fails when no store owner is provided, since the view model then has no
            // store to live in.
            val owner = LocalStoreOwner.current(impl)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val factory = HiltViewModelKt.createHiltViewModelFactory(owner, impl, 0)
            impl.startReplaceableGroup(1729797275)
            // Owners that offer default extras pass them on; all other owners get EmptyExtras.
            val extras: CreationExtras = if (owner is DefaultFactoryOwner) owner.defaultExtras() else EmptyExtras.INSTANCE
            val model = obtainViewModel(EditorViewModel::class.java, owner, factory, extras, impl)
            impl.end(false)
            impl.end(false)
            vm = model as EditorViewModel
            // The navigator comes from NavLocals and may be null; the navigation effect receives
            // it as it is.
            nav = impl.consume(NavLocals.LOCAL_NAVIGATOR) as Navigator?
        }
        impl.endDefaults()
        impl.startReplaceGroup(88612833)
        val viewModelChanged = impl.changedInstance(vm)
        var onBack = impl.rememberedValue()
        val empty = ComposerDefaults.EMPTY
        // The back lambda is rebuilt only when the view model instance changes, so a stable vm
        // keeps one lambda across recompositions.
        if (viewModelChanged || onBack === empty) {
            onBack = BackLambda(vm, 0)
            impl.updateRememberedValue(onBack)
        }
        val backAction = onBack as () -> Unit
        impl.end(false)
        BackHandlers.handle(false, backAction, impl, 0)
        ScreenHelpers.observeEvents(vm!!.events, null, null, impl, 0)
        impl.startReplaceGroup(88616556)
        val keysChanged = impl.changedInstance(vm) or impl.changedInstance(nav)
        var effect = impl.rememberedValue()
        // The navigation effect is rebuilt when either vm or nav changes, but launchedEffect below
        // is keyed only on vm.
        if (keysChanged || effect === empty) {
            effect = NavigationEffect(vm, nav, null)
            impl.updateRememberedValue(effect)
        }
        val navigationEffect = effect as (Any?, Any?) -> Any?
        impl.end(false)
        RuntimeHelpers.launchedEffect(impl, vm, navigationEffect)
        EditorScreen(vm, impl, 0)
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.block = RouteRestartLambda(changed, 4, vm, nav)
    }
}

/**
 * Renders the editor from the view model's collected state: a header with title and back action,
 * then either a scrolling form of four sections and a save button, or a loading indicator while
 * the form is null. Six focus requesters created here are shared between sections, so a keyboard
 * action in one section can move focus into another.
 */
public fun EditorScreen(
    viewModel: EditorViewModel,
    composer: Composer,
    changed: Int,
) {
    val impl = composer as ComposerImpl
    impl.startRestartGroup(3710705)
    // When the caller leaves viewModel's bits at zero they are computed here. Bit 8 chooses
    // changedInstance over changed, and the result is 4 for changed and 2 for same.
    val dirty = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) impl.changed(viewModel) else impl.changedInstance(viewModel)) 4 else 2) or changed
    } else {
        changed
    }
    if ((dirty and 3) == 2 && impl.isSkipping()) {
        impl.skipToGroupEnd()
    } else {
        // The state is collected here and read through state.value below, so a new EditorState
        // recomposes this function.
        val state = RuntimeHelpers.collectAsState(viewModel.state, impl)
        impl.startReplaceGroup(228806516)
        // A changed view model is recognized either from its slot bits being 4 or, when bit 8 is
        // set, from a fresh instance comparison.
        val viewModelChanged = (dirty and 0xe) == 4 || ((dirty and 8) != 0 && impl.changedInstance(viewModel))
        var onEvent = impl.rememberedValue()
        val empty = ComposerDefaults.EMPTY
        if (viewModelChanged || onEvent === empty) {
            onEvent = ViewModelEventLambda(viewModel, 0)
            impl.updateRememberedValue(onEvent)
        }
        val eventHandler = onEvent as (Any?) -> Unit
        impl.end(false)
        val scrollState = Scrolls.rememberScrollState(6, 0, impl)
        impl.startReplaceGroup(228810045)
        // The expanded state and the six requesters are remembered by position in this group.
        // Inserting or reordering these calls would hand existing objects to the wrong variables.
        var expanded = impl.rememberedValue()
        if (expanded === empty) {
            expanded = RuntimeHelpers.mutableStateOf(false, Sentinel.DEFAULT_POLICY)
            impl.updateRememberedValue(expanded)
        }
        val expandedState = expanded as State
        var requester = GroupHelpers.nextGroup(228812248, impl, false)
        if (requester === empty) {
            requester = FocusRequester()
            impl.updateRememberedValue(requester)
        }
        val firstRequester = requester as FocusRequester
        requester = GroupHelpers.nextGroup(228814264, impl, false)
        if (requester === empty) {
            requester = FocusRequester()
            impl.updateRememberedValue(requester)
        }
        val secondRequester = requester as FocusRequester
        requester = GroupHelpers.nextGroup(228816120, impl, false)
        if (requester === empty) {
            requester = FocusRequester()
            impl.updateRememberedValue(requester)
        }
        val thirdRequester = requester as FocusRequester
        requester = GroupHelpers.nextGroup(228818008, impl, false)
        if (requester === empty) {
            requester = FocusRequester()
            impl.updateRememberedValue(requester)
        }
        val fourthRequester = requester as FocusRequester
        requester = GroupHelpers.nextGroup(228819928, impl, false)
        if (requester === empty) {
            requester = FocusRequester()
            impl.updateRememberedValue(requester)
        }
        val fifthRequester = requester as FocusRequester
        requester = GroupHelpers.nextGroup(228821816, impl, false)
        if (requester === empty) {
            requester = FocusRequester()
            impl.updateRememberedValue(requester)
        }
        val sixthRequester = requester as FocusRequester
        impl.end(false)
        val emptyModifier = EmptyModifier.INSTANCE
        impl.startReplaceGroup(228824833)
        var screenSemanticsBlock = impl.rememberedValue()
        if (screenSemanticsBlock === empty) {
            screenSemanticsBlock = IndexedLambda(14)
            impl.updateRememberedValue(screenSemanticsBlock)
        }
        val screenSemantics = screenSemanticsBlock as (Any?) -> Unit
        impl.end(false)
        val columnModifier = ModifierFactory.wrap(
            androidx.compose.foundation.a_2.b(
                SemanticsModifiers.semantics(emptyModifier, false, screenSemantics)
                    .then(androidx.compose.foundation.layout.c_2.c),
                (impl.consume(ColorSchemeLocals.LOCAL_COLORS) as ColorScheme).background,
                ShapeDefaults.RECTANGLE,
            ),
            PaddingSpec(3, 3),
        )
        val horizontalAlignment = Alignments.START
        val columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangements.TOP, horizontalAlignment, impl, 0)
        val columnKeyHash = impl.compoundKeyHash
        val columnLocals = impl.currentLocals()
        val materializedColumn = ModifierFactory.materialize(impl, columnModifier)
        val constructor = UiNodeProperties.CONSTRUCTOR
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(constructor)
        } else {
            impl.useNode()
        }
        val setMeasurePolicy = UiNodeProperties.SET_MEASURE_POLICY
        RuntimeHelpers.set(impl, columnPolicy, setMeasurePolicy)
        val setLocals = UiNodeProperties.SET_LOCALS
        RuntimeHelpers.set(impl, columnLocals, setLocals)
        val setKeyHash = UiNodeProperties.SET_KEY_HASH
        if (impl.inserting || impl.rememberedValue() != columnKeyHash) {
            NodeHelpers.applyKeyHash(columnKeyHash, impl, columnKeyHash, setKeyHash)
        }
        val setModifier = UiNodeProperties.SET_MODIFIER
        RuntimeHelpers.set(impl, materializedColumn, setModifier)
        val title = StringResources.string((state.value as EditorState).titleRes, impl)
        impl.startReplaceGroup(-490558989)
        val handlerChanged = impl.changed(eventHandler)
        var onBack = impl.rememberedValue()
        if (handlerChanged || onBack === empty) {
            onBack = EventLambda(eventHandler, 0)
            impl.updateRememberedValue(onBack)
        }
        val backAction = onBack as () -> Unit
        impl.end(false)
        ScreenHeader.show(title, backAction, impl, 0)
        val form = (state.value as EditorState).form
        // A null form chooses the loading branch. The two branches use different group keys, so
        // switching between them tears down one and builds the other.
        if (form != null) {
            impl.startReplaceGroup(1972876164)
            val fillModifier = androidx.compose.foundation.layout.c_2.a
            val scrollModifier = androidx.compose.foundation.layout.b_2.k(
                Scrolls.verticalScroll(fillModifier, scrollState), 8f, 0.0f, 2,
            )
            val spacing = 16f
            val formPolicy = ColumnLayout.columnMeasurePolicy(Arrangements.spacedBy(spacing), horizontalAlignment, impl, 6)
            val formKeyHash = impl.compoundKeyHash
            val formLocals = impl.currentLocals()
            val materializedForm = ModifierFactory.materialize(impl, scrollModifier)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(constructor)
            } else {
                impl.useNode()
            }
            RuntimeHelpers.set(impl, formPolicy, setMeasurePolicy)
            RuntimeHelpers.set(impl, formLocals, setLocals)
            if (impl.inserting || impl.rememberedValue() != formKeyHash) {
                NodeHelpers.applyKeyHash(formKeyHash, impl, formKeyHash, setKeyHash)
            }
            RuntimeHelpers.set(impl, materializedForm, setModifier)
            // The first section gets the first and third requesters. The type section gets the
            // third, fourth and second, the details section the fifth and sixth, and the card
            // section the view model.
            android.support.v4.media.session.a_2.l(
                null, null, 0L, 0L, 0.0f, 0.0f,
                ComposableLambdas.composableLambda(
                    -1230891857, FirstSectionContent(form, eventHandler, firstRequester, thirdRequester, 0), impl,
                ),
                impl, 12582912, 127,
            )
            android.support.v4.media.session.a_2.l(
                null, null, 0L, 0L, 0.0f, 0.0f,
                ComposableLambdas.composableLambda(
                    1043851174,
                    TypeSectionContent(
                        thirdRequester, form, eventHandler, fourthRequester, secondRequester, state,
                        form.typeOptions, form.typeSelection,
                    ),
                    impl,
                ),
                impl, 12582912, 127,
            )
            android.support.v4.media.session.a_2.l(
                null, null, 0L, 0L, 0.0f, 0.0f,
                ComposableLambdas.composableLambda(
                    -761652121,
                    DetailsSectionContent(spacing, expandedState, fifthRequester, sixthRequester, eventHandler, form),
                    impl,
                ),
                impl, 12582912, 127,
            )
            android.support.v4.media.session.a_2.l(
                null, null, 0L, 0L, 0.0f, 0.0f,
                ComposableLambdas.composableLambda(1727811880, CardContentLambda(form, 2, viewModel), impl),
                impl, 12582912, 127,
            )
            // The save button is enabled only while form.isValid() returns true.
            val valid = form.isValid()
            val buttonModifier = androidx.compose.foundation.layout.b_2.k(fillModifier, 0.0f, spacing, 1)
            impl.startReplaceGroup(-1492914760)
            var buttonSemanticsBlock = impl.rememberedValue()
            if (buttonSemanticsBlock === empty) {
                buttonSemanticsBlock = IndexedLambda(15)
                impl.updateRememberedValue(buttonSemanticsBlock)
            }
            val buttonSemantics = buttonSemanticsBlock as (Any?) -> Unit
            impl.end(false)
            val semanticButtonModifier = SemanticsModifiers.semantics(buttonModifier, false, buttonSemantics)
            impl.startReplaceGroup(-1492925933)
            val handlerChangedAgain = impl.changed(eventHandler)
            var onSave = impl.rememberedValue()
            if (handlerChangedAgain || onSave === empty) {
                onSave = EventLambda(eventHandler, 1)
                impl.updateRememberedValue(onSave)
            }
            val saveAction = onSave as () -> Unit
            impl.end(false)
            Buttons.button(
                saveAction, semanticButtonModifier, valid, null, null, null, null, EditorSingletons.SAVE_CONTENT,
                impl, 805306368, 504,
            )
            // Closes the form column node. The spacer that follows takes its height from the IME
            // insets and sits in the outer column after the form.
            impl.end(true)
            val insets = LayoutSupport.insets(impl)
            Spacers.spacer(impl, InsetsHeightElement(insets.imeInsets))
            impl.end(false)
        } else {
            impl.startReplaceGroup(1980206176)
            LoadingIndicator.show(null, impl, 0)
            impl.end(false)
        }
        impl.end(true)
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.block = ScreenRestartLambda(viewModel, changed, 0)
    }
}

/**
 * Shows a button whose content, built from text and buttonState, is enabled only when buttonState
 * equals ButtonStateValues.IDLE; any other state disables clicks.
 */
public fun StateButton(
    text: String,
    modifier: Modifier,
    buttonState: ButtonState,
    onClick: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    val impl = composer as ComposerImpl
    impl.startRestartGroup(-971150593)
    val dirty = changed or (if (impl.changed(text)) 4 else 2) or (if (impl.changed(modifier)) 32 else 16) or
        (if (impl.changed(buttonState)) 256 else 128) or (if (impl.changedInstance(onClick)) 2048 else 1024)
    if ((dirty and 0x493) == 1170 && impl.isSkipping()) {
        impl.skipToGroupEnd()
    } else {
        // ((dirty shr 9) and 0xe) moves onClick's bits from slot 3 to slot 0 because onClick is
        // the button's first argument: a changed onClick sets 2048, which becomes 4. dirty and
        // 0x70 keeps modifier's bits in place, since it is second in both calls.
        Buttons.button(
            onClick, modifier, buttonState == ButtonStateValues.IDLE, null, null, null, null,
            ComposableLambdas.composableLambda(461772527, ButtonContentLambda(buttonState, 10, text), impl),
            impl, ((dirty shr 9) and 0xe) or 0x30000000 or (dirty and 0x70), 504,
        )
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.block = ComposableRestartLambda(text, modifier, buttonState, onClick, changed, 8)
    }
}

/**
 * Shows an outlined field bound to form.primaryText. Unlike the other inputs it attaches no focus
 * modifier: focusRequester and nextFocusRequester are used only by NextFocusLambda, together with
 * form. That keyboard action is rebuilt when the form instance changes, and the change handler
 * when onEvent's bits report a change.
 */
public fun PrimaryTextInput(
    changed: Int,
    composer: Composer,
    focusRequester: FocusRequester,
    nextFocusRequester: FocusRequester,
    onEvent: (Any?) -> Unit,
    form: FormState,
) {
    val impl = composer as ComposerImpl
    impl.startRestartGroup(-1024214654)
    val dirty = changed or (if (impl.changedInstance(form)) 4 else 2) or (if (impl.changedInstance(onEvent)) 32 else 16)
    if ((dirty and 0x493) == 1170 && impl.isSkipping()) {
        impl.skipToGroupEnd()
    } else {
        val emptyModifier = EmptyModifier.INSTANCE
        impl.startReplaceGroup(-2147293170)
        var semanticsBlock = impl.rememberedValue()
        val empty = ComposerDefaults.EMPTY
        if (semanticsBlock === empty) {
            semanticsBlock = IndexedLambda(12)
            impl.updateRememberedValue(semanticsBlock)
        }
        val fieldSemantics = semanticsBlock as (Any?) -> Unit
        impl.end(false)
        val fieldModifier = SemanticsModifiers.semantics(emptyModifier, false, fieldSemantics)
        val value = form.primaryText.value as FieldValue?
        val keyboardOptions = KeyboardSettings.create(1, 6, 114)
        impl.startReplaceGroup(-2147274900)
        val formChanged = impl.changedInstance(form)
        var onNext = impl.rememberedValue()
        if (formChanged || onNext === empty) {
            onNext = NextFocusLambda(form, focusRequester, nextFocusRequester, 0)
            impl.updateRememberedValue(onNext)
        }
        val nextAction = onNext as (Any?) -> Unit
        impl.end(false)
        val keyboardActions = KeyboardCallbacks(null, nextAction, 59)
        impl.startReplaceGroup(-2147288797)
        // 32 in onEvent's slot means changed, as set by the comparison above.
        val eventChanged = (dirty and 0x70) == 32
        var onValueChange = impl.rememberedValue()
        if (eventChanged || onValueChange === empty) {
            onValueChange = FieldChangeLambda(onEvent, 4)
            impl.updateRememberedValue(onValueChange)
        }
        val valueChange = onValueChange as (Any?) -> Unit
        impl.end(false)
        TextInputs.outlinedField(
            fieldModifier, value, 2131755369, false, null, valueChange, null, keyboardActions, keyboardOptions,
            null, null, impl, 384, 0, 1624,
        )
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.block = InputRestartLambda(form, onEvent, focusRequester, nextFocusRequester, changed)
    }
}

/**
 * Shows an outlined field bound to form.numberText, padded and attached to focusRequester. Its
 * keyboard action is a FocusLambda on that same focusRequester, created once on first composition.
 * The skip test uses mask 0x93, so focusRequester's bits come only from the caller.
 */
public fun NumberInput(
    focusRequester: FocusRequester,
    form: FormState,
    onEvent: (Any?) -> Unit,
    composer: Composer,
    changed: Int,
) {
    val impl = composer as ComposerImpl
    impl.startRestartGroup(-1755304636)
    val dirty = changed or (if (impl.changedInstance(form)) 32 else 16) or (if (impl.changedInstance(onEvent)) 256 else 128)
    if ((dirty and 0x93) == 146 && impl.isSkipping()) {
        impl.skipToGroupEnd()
    } else {
        val paddedModifier = androidx.compose.foundation.layout.b_2.k(
            androidx.compose.ui.focus.a_2.a(EmptyModifier.INSTANCE, focusRequester), 8f, 0.0f, 2,
        )
        impl.startReplaceGroup(784739972)
        var semanticsBlock = impl.rememberedValue()
        val empty = ComposerDefaults.EMPTY
        if (semanticsBlock === empty) {
            semanticsBlock = IndexedLambda(11)
            impl.updateRememberedValue(semanticsBlock)
        }
        val fieldSemantics = semanticsBlock as (Any?) -> Unit
        impl.end(false)
        val fieldModifier = SemanticsModifiers.semantics(paddedModifier, false, fieldSemantics)
        val value = form.numberText.value as FieldValue?
        val keyboardOptions = KeyboardSettings.create(3, 7, 115)
        impl.startReplaceGroup(784756162)
        var onDone = impl.rememberedValue()
        if (onDone === empty) {
            onDone = FocusLambda(focusRequester, 0)
            impl.updateRememberedValue(onDone)
        }
        val doneAction = onDone as (Any?) -> Unit
        impl.end(false)
        val keyboardActions = KeyboardCallbacks(null, doneAction, 59)
        impl.startReplaceGroup(784744345)
        val eventChanged = (dirty and 0x380) == 256
        var onValueChange = impl.rememberedValue()
        if (eventChanged || onValueChange === empty) {
            onValueChange = FieldChangeLambda(onEvent, 3)
            impl.updateRememberedValue(onValueChange)
        }
        val valueChange = onValueChange as (Any?) -> Unit
        impl.end(false)
        TextInputs.outlinedField(
            fieldModifier, value, 2131755433, false, null, valueChange, null, keyboardActions, keyboardOptions,
            null, null, impl, 384, 0, 1624,
        )
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.block = IndexedRestartLambda(changed, 0, focusRequester, form, onEvent)
    }
}

/**
 * Shows a dropdown whose selected text is the name of form.selectedType and whose choices are
 * editorState.options; a selection goes to onEvent through FieldChangeLambda. The handler is
 * rebuilt only when onEvent's slot bits hold 2048, the changed pattern for slot 3.
 */
public fun ChipSection(
    focusRequester: FocusRequester,
    form: FormState,
    editorState: EditorState,
    onEvent: (Any?) -> Unit,
    composer: Composer,
    changed: Int,
) {
    val impl = composer as ComposerImpl
    impl.startRestartGroup(-1419521248)
    val dirty = changed or (if (impl.changedInstance(form)) 32 else 16) or
        (if (impl.changedInstance(editorState)) 256 else 128) or (if (impl.changedInstance(onEvent)) 2048 else 1024)
    if ((dirty and 0x493) == 1170 && impl.isSkipping()) {
        impl.skipToGroupEnd()
    } else {
        val focusModifier = androidx.compose.ui.focus.a_2.a(EmptyModifier.INSTANCE, focusRequester)
        impl.startReplaceGroup(-1601586986)
        var semanticsBlock = impl.rememberedValue()
        val empty = ComposerDefaults.EMPTY
        if (semanticsBlock === empty) {
            semanticsBlock = IndexedLambda(13)
            impl.updateRememberedValue(semanticsBlock)
        }
        val fieldSemantics = semanticsBlock as (Any?) -> Unit
        impl.end(false)
        val fieldModifier = SemanticsModifiers.semantics(focusModifier, false, fieldSemantics)
        val label = StringResources.string(2131755439, impl)
        val selected = (form.selectedType.value as FieldType).name
        val options = editorState.options
        impl.startReplaceGroup(-1601580796)
        val eventChanged = (dirty and 0x1c00) == 2048
        var onSelect = impl.rememberedValue()
        if (eventChanged || onSelect === empty) {
            onSelect = FieldChangeLambda(onEvent, 5)
            impl.updateRememberedValue(onSelect)
        }
        val selectAction = onSelect as (Any?) -> Unit
        impl.end(false)
        Dropdowns.select(fieldModifier, label, selected, false, false, options, selectAction, impl, 0, 24)
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.block = ComposableRestartLambda(focusRequester, form, editorState, onEvent, changed, 1)
    }
}

/**
 * Wraps content in a surface colored with the scheme's surface color, passing title and content
 * into the inner lambda. dirty always carries 0xd80, so alignment and content are never compared
 * here. On a real composition usedAlignment becomes Alignments.START whatever was passed; only a
 * skipped pass forwards the caller's alignment to the restart lambda.
 */
public fun TitledSurface(
    modifier: Modifier,
    title: String,
    alignment: HorizontalAlignment?,
    content: ComposableContent,
    composer: Composer,
    changed: Int,
) {
    val impl = composer as ComposerImpl
    impl.startRestartGroup(724522516)
    val dirty = changed or (if (impl.changed(modifier)) 4 else 2) or (if (impl.changed(title)) 32 else 16) or 0xd80
    val usedAlignment: HorizontalAlignment?
    if ((dirty and 0x2493) == 9362 && impl.isSkipping()) {
        impl.skipToGroupEnd()
        usedAlignment = alignment
    } else {
        usedAlignment = Alignments.START
        impl.startReplaceGroup(147793902)
        val surfaceColor = (impl.consume(ColorSchemeLocals.LOCAL_COLORS) as ColorScheme).surface
        impl.end(false)
        Surfaces.surface(
            modifier, null, surfaceColor, 0L, 0.0f, 0.0f,
            ComposableLambdas.composableLambda(393775897, CardContentLambda(title, 10, content), impl),
            impl, (dirty and 0xe) or 0xc00000, 122,
        )
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.block = ComposableRestartLambda(modifier, title, usedAlignment, content, changed, 6)
    }
}

/**
 * Entry composable for the clean screen. It supplies the view model when defaults are needed,
 * observes its events, collects its pages into items and renders CleanListScaffold. A remembered
 * boolean starts false and controls a confirmation dialog. The clean request sets it through
 * DialogFlagLambda with 1 and dismissal through DialogFlagLambda with 0, while confirming calls
 * onCleanClick on the view model.
 */
public fun CleanRoute(
    viewModel: CleanViewModel?,
    composer: Composer,
    changed: Int,
) {
    val impl = composer as ComposerImpl
    impl.startRestartGroup(-766142856)
    var vm = viewModel
    if (((changed or 2) and 3) == 2 && impl.isSkipping()) {
        impl.skipToGroupEnd()
    } else {
        impl.startDefaults()
        if ((changed and 1) != 0 && !impl.defaultsInvalid()) {
            impl.skipToGroupEnd()
        } else {
            impl.startReplaceableGroup(1890788296)
            val owner = LocalStoreOwner.current(impl)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val factory = HiltViewModelKt.createHiltViewModelFactory(owner, impl, 0)
            impl.startReplaceableGroup(1729797275)
            val extras: CreationExtras = if (owner is DefaultFactoryOwner) owner.defaultExtras() else EmptyExtras.INSTANCE
            val model = obtainViewModel(CleanViewModel::class.java, owner, factory, extras, impl)
            impl.end(false)
            impl.end(false)
            vm = model as CleanViewModel
        }
        impl.endDefaults()
        ScreenHelpers.observeEvents(vm!!.events, null, null, impl, 0)
        impl.startReplaceGroup(-976771812)
        var dialog = impl.rememberedValue()
        val empty = ComposerDefaults.EMPTY
        if (dialog === empty) {
            dialog = RuntimeHelpers.mutableStateOf(false, Sentinel.DEFAULT_POLICY)
            impl.updateRememberedValue(dialog)
        }
        val dialogState = dialog as State
        var itemAction = GroupHelpers.nextGroup(-976769982, impl, false)
        if (itemAction === empty) {
            // The item action is created once, holding the view model of the first composition.
            itemAction = IndexedAction(7, vm)
            impl.updateRememberedValue(itemAction)
        }
        val onItemAction = itemAction as () -> Unit
        impl.end(false)
        // Paging items come from the current value of vm.pages, read again on each composition.
        val items = androidx.paging.compose.h_2.a(vm.pages.value as DataFlow?, impl)
        impl.startReplaceGroup(-976765698)
        // The dialog is composed only while the state is true, so clearing the flag removes the
        // dialog's groups on the next pass.
        if (dialogState.value as Boolean) {
            impl.startReplaceGroup(-976761775)
            val viewModelChanged = impl.changedInstance(vm)
            var cleanClick = impl.rememberedValue()
            if (viewModelChanged || cleanClick === empty) {
                // The bound reference is rebuilt whenever the view model instance changes, so
                // confirming always targets the current view model.
                val reference = vm::onCleanClick
                impl.updateRememberedValue(reference)
                cleanClick = reference
            }
            impl.end(false)
            val onConfirm = cleanClick as () -> Unit
            impl.startReplaceGroup(-976759979)
            var dismiss = impl.rememberedValue()
            if (dismiss === empty) {
                dismiss = DialogFlagLambda(0, dialogState)
                impl.updateRememberedValue(dismiss)
            }
            val onDismiss = dismiss as () -> Unit
            impl.end(false)
            ConfirmDialogs.show(vm.confirmation, onConfirm, onDismiss, impl, 384)
        }
        var cleanRequest = GroupHelpers.nextGroup(-976754892, impl, false)
        if (cleanRequest === empty) {
            cleanRequest = DialogFlagLambda(1, dialogState)
            impl.updateRememberedValue(cleanRequest)
        }
        val onCleanRequest = cleanRequest as () -> Unit
        impl.end(false)
        CleanListScaffold(items, onItemAction, onCleanRequest, impl, 440)
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.block = ListRestartLambda(vm, changed, 16)
    }
}

/**
 * Shows an outlined field bound to form.urlText with a hint string, padded and attached to
 * focusRequester. Its keyboard action clears focus through focusManager and is rebuilt when
 * focusManager changes; the change handler is rebuilt when onEvent changes.
 */
public fun UrlInput(
    focusRequester: FocusRequester,
    form: FormState,
    onEvent: (Any?) -> Unit,
    focusManager: FocusManager,
    composer: Composer,
    changed: Int,
) {
    val impl = composer as ComposerImpl
    impl.startRestartGroup(-786838081)
    val dirty = changed or (if (impl.changedInstance(form)) 32 else 16) or
        (if (impl.changedInstance(onEvent)) 256 else 128) or (if (impl.changedInstance(focusManager)) 2048 else 1024)
    if ((dirty and 0x493) == 1170 && impl.isSkipping()) {
        impl.skipToGroupEnd()
    } else {
        val paddedModifier = androidx.compose.foundation.layout.b_2.k(
            androidx.compose.ui.focus.a_2.a(EmptyModifier.INSTANCE, focusRequester), 8f, 0.0f, 2,
        )
        impl.startReplaceGroup(-1112129997)
        var semanticsBlock = impl.rememberedValue()
        val empty = ComposerDefaults.EMPTY
        if (semanticsBlock === empty) {
            semanticsBlock = IndexedLambda(10)
            impl.updateRememberedValue(semanticsBlock)
        }
        val fieldSemantics = semanticsBlock as (Any?) -> Unit
        impl.end(false)
        val fieldModifier = SemanticsModifiers.semantics(paddedModifier, false, fieldSemantics)
        val value = form.urlText.value as FieldValue?
        val hint = StringResources.string(2131755431, impl)
        val keyboardOptions = KeyboardSettings.create(5, 7, 115)
        impl.startReplaceGroup(-1112111798)
        val managerChanged = impl.changedInstance(focusManager)
        var onDone = impl.rememberedValue()
        if (managerChanged || onDone === empty) {
            onDone = ClearFocusLambda(1, focusManager)
            impl.updateRememberedValue(onDone)
        }
        val doneAction = onDone as (Any?) -> Unit
        impl.end(false)
        // This action goes in the first position with 62, while the other inputs here pass theirs
        // second with 59.
        val keyboardActions = KeyboardCallbacks(doneAction, null, 62)
        impl.startReplaceGroup(-1112123480)
        val eventChanged = (dirty and 0x380) == 256
        var onValueChange = impl.rememberedValue()
        if (eventChanged || onValueChange === empty) {
            onValueChange = FieldChangeLambda(onEvent, 2)
            impl.updateRememberedValue(onValueChange)
        }
        val valueChange = onValueChange as (Any?) -> Unit
        impl.end(false)
        TextInputs.outlinedField(
            fieldModifier, value, 2131755546, false, hint, valueChange, null, keyboardActions, keyboardOptions,
            null, null, impl, 384, 0, 1608,
        )
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.block = ComposableRestartLambda(focusRequester, form, onEvent, focusManager, changed, 0)
    }
}

/**
 * Builds left-associative LogicalAnd nodes over parseEqualityChain operands, one level below
 * parseExpression; a and b and c gives And(And(a, b), c). The position is read after each right
 * operand is parsed.
 */
public fun parseAndChain(i: TokenStream): EvaluableNode {
    var left: EvaluableNode = parseEqualityChain(i)
    while (i.hasNext() && i.peek() is LogicalAndOperator) {
        i.skip()
        val right = parseEqualityChain(i)
        left = BinaryNode(LogicalAndOperator.INSTANCE, left, right, i.rawExpression)
    }
    return left
}

/**
 * Reads one primary: a literal, a variable, a function or method call, a parenthesized expression
 * or a string template. With a receiver the next token must be a function, and the result is a
 * MethodCallNode with the receiver as first argument, so a.f(x) gets arguments [a, x]. Without
 * one, calls become FunctionCallNode. No tokens left, or any other token, throws
 * EvaluableException.
 */
public fun parseOperand(i: TokenStream, receiver: EvaluableNode?): EvaluableNode {
    if (i.position >= i.tokens.size) {
        throw EvaluableException(null, "Expression expected")
    }
    val token: Token = i.next()
    if (receiver != null && token !is FunctionToken) {
        throw EvaluableException(null, "Method expected after .")
    }
    val pos = i.rawExpression
    val result: EvaluableNode
    if (token is LiteralToken) {
        result = LiteralNode(token, pos)
    } else if (token is VariableToken) {
        result = VariableNode(token.name, pos)
    } else if (token is FunctionToken) {
        if (i.next() !is LeftParen) {
            throw EvaluableException(null, "'(' expected after function call")
        }
        val arguments = ArrayList<EvaluableNode>()
        // A method call receives the node before the dot as its first argument
        if (receiver != null) {
            arguments.add(receiver)
        }
        // Arguments are parsed until a RightParen. A Comma after an argument is skipped but not
        // required, so two arguments with no comma between them are also accepted.
        while (i.peek() !is RightParen) {
            arguments.add(parseExpression(i))
            if (i.peek() is Comma) {
                i.skip()
            }
        }
        if (i.next() !is RightParen) {
            throw EvaluableException(null, "expected ')' after a function call")
        }
        result = if (receiver == null) FunctionCallNode(token, arguments, pos) else MethodCallNode(token, arguments, pos)
    } else if (token is LeftParen) {
        result = parseExpression(i)
        if (i.next() !is RightParen) {
            throw EvaluableException(null, "')' expected after expression")
        }
    } else {
        if (token !is TemplateStart) {
            throw EvaluableException(null, "Expression expected")
        }
        val parts = ArrayList<EvaluableNode>()
        // Template part markers are skipped and everything else is parsed as an expression part,
        // until TemplateEnd or the end of the stream.
        while (i.hasNext() && i.peek() !is TemplateEnd) {
            if (i.peek() !is TemplatePartStart && i.peek() !is TemplatePartEnd) {
                parts.add(parseExpression(i))
                continue
            }
            i.skip()
        }
        if (i.next() !is TemplateEnd) {
            throw EvaluableException(null, "expected ''' at end of a string template")
        }
        result = StringTemplateNode(pos, parts)
    }
    return result
}

/**
 * Only IOException is swallowed; a runtime exception thrown by close still reaches the caller.
 */
public fun closeQuietly(closeable: Closeable) {
    try {
        closeable.close()
    } catch (e: IOException) {
        // Errors while closing are ignored
    }
}

/**
 * Builds left-associative nodes for ComparisonOperator tokens over parseLogicalAnd operands,
 * between parseEqualityChain and parseLogicalAnd in precedence; a, op1, b, op2, c gives op2(op1(a,
 * b), c).
 */
public fun parseComparisonChain(i: TokenStream): EvaluableNode {
    var left: EvaluableNode = parseLogicalAnd(i)
    while (i.hasNext() && i.peek() is ComparisonOperator) {
        val token = i.next()
        val right = parseLogicalAnd(i)
        val operator = token as BinaryOperator
        left = BinaryNode(operator, left, right, i.rawExpression)
    }
    return left
}

/**
 * Ends the transaction on transaction.db and ignores only IllegalStateException; any other
 * exception reaches the caller.
 */
public fun endTransactionQuietly(transaction: DatabaseHandle) {
    try {
        transaction.db.endTransaction()
    } catch (e: IllegalStateException) {
        // Errors while ending the transaction are ignored
    }
}

/**
 * Builds left-associative nodes for EqualityOperator tokens over parseComparisonChain operands. So
 * comparison groups tighter than equality, and equality tighter than the logical-and level above.
 */
public fun parseEqualityChain(i: TokenStream): EvaluableNode {
    var left: EvaluableNode = parseComparisonChain(i)
    while (i.hasNext() && i.peek() is EqualityOperator) {
        val token = i.next()
        val right = parseComparisonChain(i)
        val operator = token as BinaryOperator
        left = BinaryNode(operator, left, right, i.rawExpression)
    }
    return left
}

/**
 * Top of the parser: it parses LogicalOr chains over parseAndChain, then an optional try suffix
 * and an optional ternary. The try fallback and both ternary branches are parsed by recursive
 * calls, so each extends as far right as possible. A ternary in the else branch therefore nests to
 * the right, as in c1 ? x : (c2 ? y : z).
 */
public fun parseExpression(i: TokenStream): EvaluableNode {
    var result: EvaluableNode = parseAndChain(i)
    var pos: String
    while (true) {
        val hasNext = i.hasNext()
        // pos is refreshed on every loop test, so after the loop it holds the position at the
        // first token that is not LogicalOr; the try and ternary nodes reuse it.
        pos = i.rawExpression
        if (!hasNext || i.peek() !is LogicalOrOperator) {
            break
        }
        i.skip()
        val right = parseAndChain(i)
        result = BinaryNode(LogicalOrOperator.INSTANCE, result, right, pos)
    }
    if (i.hasNext() && i.peek() is TryOperator) {
        val token = i.next()
        val fallback = parseExpression(i)
        val operator = token as TryOperator
        result = TryNode(operator, result, fallback, pos)
    }
    if (i.hasNext() && i.peek() is TernaryIf) {
        i.skip()
        val onTrue = parseExpression(i)
        // A ternary with no TernaryElse after its true branch throws EvaluableException.
        if (i.peek() !is TernaryElse) {
            throw EvaluableException(null, "':' expected in ternary-if-else expression")
        }
        i.skip()
        val onFalse = parseExpression(i)
        return TernaryNode(result, onTrue, onFalse, pos)
    }
    return result
}

/**
 * Builds left-associative FactorOperator nodes over parseAdditive operands, the level just above
 * parseAdditive; a, op, b, op, c gives op(op(a, b), c).
 */
public fun parseEquality(i: TokenStream): EvaluableNode {
    var left: EvaluableNode = parseAdditive(i)
    while (i.hasNext() && i.peek() is FactorOperator) {
        val operator = i.next() as BinaryOperator
        val right = parseAdditive(i)
        left = BinaryNode(operator, left, right, i.rawExpression)
    }
    return left
}

/**
 * Passes fineness and the float's Kotlin string form to TextUtil.combine. That string is 1.5 for
 * 1.5f but 1.0E10 for 1e10f, so very large or small values arrive in exponent form.
 */
public fun formatFloat(fineness: Int, value: Float): String = TextUtil.combine(fineness, value.toString())

/**
 * Reads every CustomDiv property from json, logging through the logger derived from env, and
 * builds the CustomDiv positionally. Only custom_type is read with JsonReader.read and cast to
 * String; all other properties are optional. alpha and visibility fall back to their defaults when
 * the read returns null, height and width to their default sizes, and the remaining optional
 * fields stay null.
 */
public fun parseCustomDiv(env: ParsingEnvironment, json: JSONObject): CustomDiv {
    val logger = JsonHelpers.logger(env, "env", json, "json")
    val accessibility = JsonReader.readOptional(json, "accessibility", Accessibility.CREATOR, logger, env) as Accessibility?
    val alwaysValid = JsonReader.ALWAYS_VALID
    val alignmentHorizontal = JsonReader.readOptionalExpression(
        json, "alignment_horizontal", StringConverter.ALIGNMENT_HORIZONTAL, alwaysValid, logger, null,
        CustomDiv.ALIGNMENT_HORIZONTAL_TYPE_HELPER,
    )
    val alignmentVertical = JsonReader.readOptionalExpression(
        json, "alignment_vertical", StringConverter.ALIGNMENT_VERTICAL, alwaysValid, logger, null,
        CustomDiv.ALIGNMENT_VERTICAL_TYPE_HELPER,
    )
    // The validator checks the alpha value; when the read returns null, the elvis falls back to
    // ALPHA_DEFAULT.
    val alpha = JsonReader.readOptionalExpression(
        json, "alpha", NumberConverters.NUMBER_TO_DOUBLE, CustomDiv.ALPHA_VALIDATOR, logger, CustomDiv.ALPHA_DEFAULT,
        TypeHelpers.DOUBLE,
    ) ?: CustomDiv.ALPHA_DEFAULT
    val background = JsonReader.readOptionalList(json, "background", Creators.BACKGROUND, logger, env)
    val border = JsonReader.readOptional(json, "border", Border.CREATOR, logger, env) as Border?
    val columnSpan = JsonReader.readOptionalExpression(
        json, "column_span", NumberConverters.NUMBER_TO_INT, CustomDiv.COLUMN_SPAN_VALIDATOR, logger, null,
        TypeHelpers.INT,
    )
    val identity = JsonReader.IDENTITY
    val customProps = JsonReader.readOptionalValue(json, "custom_props", identity, alwaysValid, logger) as JSONObject?
    val customType = JsonReader.read(json, "custom_type", identity) as String
    val disappearActions = JsonReader.readOptionalList(json, "disappear_actions", DisappearAction.CREATOR, logger, env)
    val extensions = JsonReader.readOptionalList(json, "extensions", ParserLambdas.EXTENSION, logger, env)
    val focus = JsonReader.readOptional(json, "focus", ParserLambdas.FOCUS, logger, env) as Focus?
    val height = (JsonReader.readOptional(json, "height", SizeCreators.SIZE, logger, env) as Size?)
        ?: CustomDiv.HEIGHT_DEFAULT_VALUE
    val id = JsonReader.readOptionalValue(json, "id", identity, alwaysValid, logger) as String?
    val items = JsonReader.readOptionalList(json, "items", Creators.DIV, logger, env)
    val layoutProvider = JsonReader.readOptional(
        json, "layout_provider", LayoutProviderParser.CREATOR, logger, env,
    ) as LayoutProvider?
    val margins = JsonReader.readOptional(json, "margins", EdgeInsets.CREATOR, logger, env) as EdgeInsets?
    val paddings = JsonReader.readOptional(json, "paddings", EdgeInsets.CREATOR, logger, env) as EdgeInsets?
    val reuseId = JsonReader.readOptionalExpression(
        json, "reuse_id", identity, JsonReader.STRING_VALIDATOR, logger, null, TypeHelpers.STRING,
    )
    val rowSpan = JsonReader.readOptionalExpression(
        json, "row_span", NumberConverters.NUMBER_TO_INT, CustomDiv.ROW_SPAN_VALIDATOR, logger, null, TypeHelpers.INT,
    )
    val selectedActions = JsonReader.readOptionalList(json, "selected_actions", ActionCreators.ACTION, logger, env)
    val tooltips = JsonReader.readOptionalList(json, "tooltips", Tooltip.CREATOR, logger, env)
    val transform = JsonReader.readOptional(json, "transform", Transform.CREATOR, logger, env) as Transform?
    val transitionChange = JsonReader.readOptional(
        json, "transition_change", Creators.CHANGE_TRANSITION, logger, env,
    ) as ChangeTransition?
    val transitionIn = JsonReader.readOptional(
        json, "transition_in", Creators.APPEARANCE_TRANSITION, logger, env,
    ) as AppearanceTransition?
    val transitionOut = JsonReader.readOptional(
        json, "transition_out", Creators.APPEARANCE_TRANSITION, logger, env,
    ) as AppearanceTransition?
    val transitionTriggers = JsonReader.readOptionalValueList(
        json, "transition_triggers", CustomDiv.TRANSITION_TRIGGERS_VALIDATOR, logger,
    )
    val variableTriggers = JsonReader.readOptionalList(json, "variable_triggers", VariableTrigger.CREATOR, logger, env)
    val variables = JsonReader.readOptionalList(json, "variables", EntityCreators.VARIABLE, logger, env)
    val visibility = JsonReader.readOptionalExpression(
        json, "visibility", EnumConverters.VISIBILITY, alwaysValid, logger, CustomDiv.VISIBILITY_DEFAULT,
        CustomDiv.VISIBILITY_TYPE_HELPER,
    ) ?: CustomDiv.VISIBILITY_DEFAULT
    // The same VisibilityAction.CREATOR parses both the single visibility_action and the
    // visibility_actions list.
    val visibilityActionCreator = VisibilityAction.CREATOR
    val visibilityAction = JsonReader.readOptional(
        json, "visibility_action", visibilityActionCreator, logger, env,
    ) as VisibilityAction?
    val visibilityActions = JsonReader.readOptionalList(json, "visibility_actions", visibilityActionCreator, logger, env)
    val width = (JsonReader.readOptional(json, "width", SizeCreators.SIZE, logger, env) as Size?)
        ?: CustomDiv.WIDTH_DEFAULT_VALUE
    // Arguments are positional, so a new property needs the same position here as in CustomDiv's
    // constructor.
    return CustomDiv(
        accessibility, alignmentHorizontal, alignmentVertical, alpha, background, border, columnSpan, customProps,
        customType, disappearActions, extensions, focus, height, id, items, layoutProvider, margins, paddings,
        reuseId, rowSpan, selectedActions, tooltips, transform, transitionChange, transitionIn, transitionOut,
        transitionTriggers, variableTriggers, variables, visibility, visibilityAction, visibilityActions, width,
    )
}

/**
 * Chooses the factory and extras for a ViewModelProvider over the owner's store and returns
 * provider.get(modelClass). A given factory is used with the given extras. Otherwise an owner with
 * defaults supplies its default factory, still with the given extras. Any other owner gets
 * DefaultFactories.INSTANCE with EmptyExtras.
 */
public fun createViewModel(
    owner: StoreOwner,
    modelClass: kotlin.jvm.internal.e_2,
    factory: ViewModelFactory?,
    extras: CreationExtras,
): ViewModel {
    val provider: ViewModelProvider
    if (factory != null) {
        val store = owner.viewModelStore()
        provider = ViewModelProvider(store, factory, extras)
    } else {
        val hasDefaults = owner is DefaultFactoryOwner
        if (hasDefaults) {
            val store = owner.viewModelStore()
            val defaultFactory = (owner as DefaultFactoryOwner).defaultFactory()
            provider = ViewModelProvider(store, defaultFactory, extras)
        } else {
            // This branch runs only when hasDefaults is false, so both checks below pick
            // DefaultFactories.INSTANCE and EmptyExtras.INSTANCE.
            val defaultFactory = if (hasDefaults) {
                (owner as DefaultFactoryOwner).defaultFactory()
            } else {
                DefaultFactories.INSTANCE
            }
            val defaultExtras: CreationExtras = if (hasDefaults) {
                (owner as DefaultFactoryOwner).defaultExtras()
            } else {
                EmptyExtras.INSTANCE
            }
            provider = ViewModelProvider(owner.viewModelStore(), defaultFactory, defaultExtras)
        }
    }
    return provider.get(modelClass)
}
