/*
 * Composable functions for the broker list screen, written directly against the composer.
 * BrokersScreen keeps the passed BrokerViewModel or obtains one through a Hilt factory from the
 * current ViewModelStoreOwner. It turns brokersScreenState into state and hands that state, an
 * event forwarder and a bound add-click reference to BrokersContent. BrokersContent keeps
 * menuExpanded, fabVisible and a forwarder in composer slots and feeds them to three keyed
 * lambdas: top bar, add button and list. BrokerSelectorItem derives colors, title and icon from a
 * broker's connection state and activity and draws a SelectableCard around a BrokerRowContent2.
 * Each function builds dirty flags from changed, either skips or emits content, then registers a
 * recompose object when impl.r() is non-null.
 */
package app.brokers

import A.i0_2

import Q.A1_2
import Q.U_2

import U.W_2
import U.*

import Y6.u0_2

import Y1.HiltViewModelKt

import collectors.ViewModelEventForwarder
import components.BrokerComponents
import app.connection.ConnectionStatus as ConnectionState
import app.connection.DisconnectedState
import lists.BrokerListItems
import model.BrokerState
import model.BrokerStateFactory
import screens.ScreenRecompose
import selector.ConnectableItem
import selector.EventForwarder
import selector.SelectableCardKt
import theme.ThemeColors

import kotlin.reflect.KFunction

// Sample broker states, built when the file is loaded
private val sampleBrokers =
    listOf(
        BrokerStateFactory.create(DisconnectedState(null)),
        BrokerStateFactory.create(ConnectionState.Disconnected),
    )

/**
 * Each parameter owns a two-bit group of changed (6, 0x30, 0x180, 0xc00). A group is tested only
 * when the caller left it zero: the higher value (4, 32, 256, 2048) is set on a true result, the
 * lower one otherwise.
 */
@Suppress("UNCHECKED_CAST")
fun BrokersSearchBar(
    paddingValues: i0_2,
    state: BrokersScreenState,
    onEvent: (Any?) -> Unit,
    brokerIds: Array<Long>,
    composer: U.l_2,
    changed: Int,
) {
    val impl = composer as U.p_2
    impl.S(-1362667245)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (impl.f(paddingValues)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.h(state)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.h(onEvent)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (impl.h(brokerIds)) 2048 else 1024)
    }
    // 0x493 masks bit 0 plus one bit per group, and 1170 is 2+16+128+1024, so skipping requires
    // bit 0 clear and every group at its lower value; if impl.h(state) gives 32, bit 16 is missing
    // and the body runs.
    if ((dirty and 0x493) == 1170 && impl.x()) {
        impl.K()
    } else {
        val listModifier = androidx.compose.foundation.layout.b_2.h(g0.o_2.a, paddingValues)
        impl.Q(1608063764)
        // (dirty and 0x380) == 256 holds when onEvent's group carries 256. The list lambda is
        // rebuilt in that case, when impl.h reports true for state or brokerIds, or when impl.G()
        // returns U.k_2.a; otherwise the stored one is reused.
        val invalid = ((dirty and 0x380) == 256) or (impl.h(state) or impl.h(brokerIds))
        var content = impl.G()
        if (invalid || content == U.k_2.a) {
            content = BrokerListItems(state, brokerIds, onEvent, 1)
            impl.a0(content)
        }
        val listContent = content as (Any?) -> Unit
        impl.p(false)
        u0_2.e(listModifier, null, null, false, null, null, null, false, listContent, impl, 0, 254)
    }
    val scope = impl.r()
    if (scope != null) {
        // The recompose object receives the original changed, not dirty.
        scope.d = BrokersRecompose(paddingValues, state, onEvent, brokerIds, changed, 0)
    }
}

@Suppress("UNCHECKED_CAST")
fun BrokersScreen(
    viewModel: BrokerViewModel?,
    composer: U.l_2,
    changed: Int,
) {
    val impl = composer as U.p_2
    impl.S(1455359561)
    val screenViewModel: BrokerViewModel?
    if (((changed or 2) and 3) == 2 && impl.x()) {
        impl.K()
        screenViewModel = viewModel
    } else {
        impl.M()
        // With bit 0 set and impl.w() false, the passed viewModel is kept; otherwise a
        // BrokerViewModel is obtained through S7.a_2.X with a Hilt factory for the current owner.
        if ((changed and 1) != 0 && !impl.w()) {
            impl.K()
            screenViewModel = viewModel
        } else {
            // Obtains the Hilt view model from the current ViewModelStoreOwner
            impl.R(1890788296)
            val owner =
                Y1.b_2.a(impl)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val factory = HiltViewModelKt.createHiltViewModelFactory(owner, impl, 0)
            impl.R(1729797275)
            // Owners that are V1.i_2 supply their own extras via c(); any other owner falls back
            // to X1.a_2.b.
            val extras: X1.c_2 = if (owner is V1.i_2) owner.c() else X1.a_2.b
            val created = S7.a_2.X(BrokerViewModel::class.java, owner, factory, extras, impl)
            impl.p(false)
            impl.p(false)
            screenViewModel = created as BrokerViewModel
        }
        impl.q()
        // On the branches that keep the passed viewModel it must be non-null, because !! throws
        // NullPointerException on null.
        val screenStateFlow = screenViewModel!!.brokersScreenState
        val uiState =
            U.d_2.w(
                screenStateFlow,
                BrokersScreenState(2131755080, Any(), emptyList()),
                null,
                impl,
                0,
                2,
            )
        impl.Q(1599444785)
        var eventSlot = impl.G()
        val empty = U.k_2.a
        // The event forwarder is created only when the slot holds U.k_2.a and is not keyed on
        // screenViewModel, unlike the back and add callbacks below, which are rebuilt whenever
        // impl.h(screenViewModel) is true.
        if (eventSlot == empty) {
            eventSlot = ViewModelEventForwarder(2, screenViewModel)
            impl.a0(eventSlot)
        }
        val onEvent = eventSlot as (Any?) -> Unit
        impl.p(false)
        BrokerComponents.CollectEvents(screenViewModel.events, null, null, impl, 0)
        impl.Q(1599447974)
        val backChanged = impl.h(screenViewModel)
        var backSlot = impl.G()
        if (backChanged || backSlot == empty) {
            backSlot = BrokersBackCallback(screenViewModel, 0)
            impl.a0(backSlot)
        }
        val onBack = backSlot as () -> Unit
        impl.p(false)
        S7.b_2.b(false, onBack, impl, 0)
        val screenState = uiState.value
        impl.Q(1599453536)
        val addChanged = impl.h(screenViewModel)
        var addSlot = impl.G()
        if (addChanged || addSlot == empty) {
            // A bound reference to onAddClick of the current view model, stored as a KFunction and
            // cast to () -> Unit before being passed on.
            addSlot = screenViewModel::onAddClick
            impl.a0(addSlot)
        }
        val addReference = addSlot as KFunction<*>
        impl.p(false)
        val onAddClick = addReference as () -> Unit
        BrokersContent(screenState, onEvent, screenViewModel.brokerItemSelectionState, onAddClick, impl, 48)
    }
    val scope = impl.r()
    if (scope != null) {
        // ScreenRecompose gets the resolved screenViewModel rather than the viewModel argument,
        // plus the original changed.
        scope.d = ScreenRecompose(screenViewModel, changed, 2)
    }
}

@Suppress("UNCHECKED_CAST")
fun BrokersContent(
    state: BrokersScreenState,
    onEvent: (Any?) -> Unit,
    selectorItem: ConnectableItem,
    onAddClick: () -> Unit,
    composer: U.l_2,
    changed: Int,
) {
    val impl = composer as U.p_2
    impl.S(979727832)
    // state and selectorItem always add a group value (4/2, 256/128), onAddClick only when its
    // 0xc00 group of changed is zero, and onEvent adds none. Because 16 is part of 1170, skipping
    // is possible only when the caller's changed already carries 16; changed 0 always runs the
    // body.
    val dirty = (if (impl.h(state)) 4 else 2) or changed or (if (impl.f(selectorItem)) 256 else 128)
    if (((if ((changed and 0xc00) == 0) dirty or (if (impl.h(onAddClick)) 2048 else 1024) else dirty) and 0x493) == 1170 &&
        impl.x()
    ) {
        impl.K()
    } else {
        impl.Q(370362384)
        var menuSlot = impl.G()
        val empty = U.k_2.a
        val policy = U.Q_2.g
        if (menuSlot == empty) {
            // menuExpanded starts false and fabVisible starts true; both are created once through
            // U.d_2.O with the same policy and then read back from their slots.
            menuSlot = U.d_2.O(false, policy)
            impl.a0(menuSlot)
        }
        val menuExpanded = menuSlot as W_2<Any?>
        var fabSlot = a2.G_2.r(370364239, impl, false)
        if (fabSlot == empty) {
            fabSlot = U.d_2.O(true, policy)
            impl.a0(fabSlot)
        }
        val fabVisible = fabSlot as W_2<Any?>
        var jobSlot = a2.G_2.r(370366271, impl, false)
        if (jobSlot == empty) {
            jobSlot = null
            impl.a0(null)
        }
        val pendingJob = jobSlot as Aa.i0_2?
        impl.p(false)
        // Keeps a composition-scoped coroutine scope remembered
        val coroutineSlot = impl.G()
        (if (coroutineSlot == empty) a2.G_2.q(U.d_2.B(impl), impl) else coroutineSlot) as U.w_2
        impl.Q(370370173)
        var forwardSlot = impl.G()
        if (forwardSlot == empty) {
            // The forwarder captures the onEvent of the composition that first filled the slot;
            // the list lambda below receives the current onEvent directly, while the top bar
            // receives this forwarder.
            forwardSlot = EventForwarder(onEvent, 10)
            impl.a0(forwardSlot)
        }
        val forwardEvent = forwardSlot as (Any?) -> Unit
        impl.p(false)
        val modifier = g0.o_2.a
        impl.Q(370373402)
        var semanticsSlot = impl.G()
        if (semanticsSlot == empty) {
            semanticsSlot = Aa.w_2(22)
            impl.a0(semanticsSlot)
        }
        val semanticsBlock = semanticsSlot as (Any?) -> Unit
        impl.p(false)
        // The top bar lambda gets selectorItem, the forwarder and menuExpanded, the add button
        // gets onAddClick and fabVisible, and the list gets state, onEvent and selectorItem.
        A1_2.a(
            M0.l_2.a(modifier, false, semanticsBlock),
            c0.f_2.b(879475356, BrokersTopBar(selectorItem, forwardEvent, menuExpanded, 0), impl),
            null,
            null,
            c0.f_2.b(-1016768353, BrokersAddButton(onAddClick, fabVisible, 0), impl),
            0,
            0L,
            0L,
            null,
            c0.f_2.b(1880141159, BrokersListContent(state, onEvent, selectorItem, 0), impl),
            impl,
            805330992,
            492,
        )
    }
    val scope = impl.r()
    if (scope != null) {
        scope.d = BrokersRecompose(state, onEvent, selectorItem, onAddClick, changed)
    }
}

@Suppress("UNCHECKED_CAST")
fun BrokerSelectorItem(
    isConnected: Boolean,
    item: BrokerState,
    connectionState: ConnectionState,
    onNavigate: (Any?) -> Unit,
    onShowError: (Any?) -> Unit,
    onToggle: (Any?) -> Unit,
    composer: U.l_2,
    changed: Int,
) {
    val impl = composer as U.p_2
    impl.S(782071734)
    val dirty =
        changed or (if (impl.g(isConnected)) 4 else 2) or (if (impl.h(item)) 32 else 16) or
            (if (impl.f(connectionState)) 256 else 128) or (if (impl.h(onNavigate)) 2048 else 1024) or
            (if (impl.h(onShowError)) 16384 else 8192) or (if (impl.h(onToggle)) 131072 else 65536)
    // 74898 is 2+16+128+1024+8192+65536, so skipping needs bit 0 clear and all six checks at their
    // lower value; a single true check, for example onToggle giving 131072, runs the body.
    if ((dirty and 0x12493) == 74898 && impl.x()) {
        impl.K()
    } else {
        val disconnected = ConnectionState.Disconnected
        val containerColor: Long
        // Disconnected and Connecting take the color scheme's accent as container color,
        // DisconnectedState and Unknown take field y, and any other state reaches the throw.
        if (connectionState != disconnected && connectionState != ConnectionState.Connecting) {
            if (connectionState !is DisconnectedState && connectionState != ConnectionState.Unknown) {
                throw o8.h_2.y(-1433855594, impl, false)
            }
            impl.Q(-1433850020)
            containerColor = impl.k(U_2.a).y
            impl.p(false)
        } else {
            impl.Q(-1433852840)
            containerColor = ThemeColors.accent(impl.k(U_2.a))
            impl.p(false)
        }
        val colorSchemeLocal = U_2.a
        val contentColor = impl.k(colorSchemeLocal).r
        val secondaryColor = impl.k(colorSchemeLocal).s
        val title: String
        if (connectionState == disconnected) {
            impl.Q(-1433842539)
            title = d3.a_2.H(2131755138, impl)
            impl.p(false)
        } else if (connectionState == ConnectionState.Connecting) {
            impl.Q(-1433840554)
            title = d3.a_2.H(2131755139, impl)
            impl.p(false)
        } else if (connectionState is DisconnectedState) {
            impl.Q(-1433837697)
            val errorMessage = connectionState.errorMessage
            // A DisconnectedState shows resource 2131755171 alone when errorMessage is null or
            // blank, such as "" or "  ", and shows that text followed by ": timeout" when
            // errorMessage is "timeout".
            if (errorMessage != null && errorMessage.isBlank()) {
                impl.Q(-1499251222)
                title = d3.a_2.H(2131755171, impl)
                impl.p(false)
            } else {
                impl.Q(-1499167832)
                impl.Q(-1433832146)
                val detail = connectionState.errorMessage
                var errorText: String? =
                    if (detail == null) {
                        null
                    } else {
                        "${d3.a_2.H(2131755171, impl)}: $detail"
                    }
                impl.p(false)
                if (errorText == null) {
                    errorText = d3.a_2.H(2131755171, impl)
                }
                impl.p(false)
                title = errorText
            }
            impl.p(false)
        } else {
            // Unknown gets its own string; any other state reaches the throw, as in the color
            // branch above.
            if (connectionState != ConnectionState.Unknown) {
                throw o8.h_2.y(-1433843449, impl, false)
            }
            impl.Q(-1433826343)
            title = d3.a_2.H(2131755172, impl)
            impl.p(false)
        }
        // isActive selects both the icon resource and its tint (accent when active, field o
        // otherwise); these become labelRes and labelColor of BrokerRowContent2.
        val iconRes = if (item.isActive.value) 2131230893 else 2131230894
        val iconColor: Long
        if (item.isActive.value) {
            impl.Q(-1433819336)
            iconColor = ThemeColors.accent(impl.k(colorSchemeLocal))
            impl.p(false)
        } else {
            impl.Q(-1433817862)
            iconColor = impl.k(colorSchemeLocal).o
            impl.p(false)
        }
        // A broker with widgetCount 0 passes true as SelectableCard's second argument.
        val hasNoWidgets = item.widgetCount == 0
        val cardModifier = androidx.compose.foundation.layout.b_2.i(g0.o_2.a, 8f)
        impl.Q(-1433810011)
        // (dirty and 0xe000) == 16384 means onShowError's group carries 16384; the click callback
        // is rebuilt then or when impl.h(item) is true. The toggle callback repeats this with
        // 0x70000 and 131072 for onToggle.
        val showErrorChanged = ((dirty and 0xe000) == 16384) or impl.h(item)
        var showErrorSlot = impl.G()
        val empty = U.k_2.a
        if (showErrorChanged || showErrorSlot == empty) {
            showErrorSlot = BrokerItemCallback(onShowError, item, 0)
            impl.a0(showErrorSlot)
        }
        val onCardClick = showErrorSlot as () -> Unit
        impl.p(false)
        impl.Q(-1433808636)
        val toggleChanged = ((dirty and 0x70000) == 131072) or impl.h(item)
        var toggleSlot = impl.G()
        if (toggleChanged || toggleSlot == empty) {
            toggleSlot = BrokerItemCallback(onToggle, item, 1)
            impl.a0(toggleSlot)
        }
        val onCardToggle = toggleSlot as () -> Unit
        impl.p(false)
        // ((dirty shl 6) and 0x380) moves isConnected's group into the third group, matching its
        // third argument position, so a check value of 4 becomes 256; 0xc00006 is or-ed in as
        // fixed bits.
        SelectableCardKt.SelectableCard(
            cardModifier,
            hasNoWidgets,
            isConnected,
            contentColor,
            secondaryColor,
            onCardClick,
            onCardToggle,
            c0.f_2.b(
                740897652,
                BrokerRowContent2(iconRes, iconColor, containerColor, contentColor, item, connectionState, onNavigate, title),
                impl,
            ),
            impl,
            ((dirty shl 6) and 0x380) or 0xc00006,
        )
    }
    val scope = impl.r()
    if (scope != null) {
        scope.d = BrokerSelectorItemRecompose(isConnected, item, connectionState, onNavigate, onShowError, onToggle, changed)
    }
}
