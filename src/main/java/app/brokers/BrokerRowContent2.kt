/*
 * Draws the body of one broker card: an 8-padded box holding a row and a trailing icon. The row
 * has two columns. The first is a 32-size icon tinted containerColor above a Q.B_2 badge labelled
 * with BrokerBadgeContent for state. The second holds the broker name, the url, a BrokerStatus
 * control and title. Each layout node is opened with the same steps on impl (read P and m(), call
 * U(), then l(constructor) or d0() depending on O, then write policy, locals, key and modifier
 * through U.d_2.W) and closed with p(true), so opens and closes must stay nested in order.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.brokers

import A.n0_2
import A.r0_2

import Q.Y2_2
import Q.h3_2
import Q.x0_2
import U.*

import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.VerticalAlignElement

import components.BrokerComponents
import app.connection.ConnectionStatus as ConnectionState
import model.BrokerState
import theme.ThemeFonts

/**
 * Content of a broker selector card: a box holding a row with the badge column and the
 * text column, and a trailing icon aligned to the box.
 */
class BrokerRowContent2(
    val labelRes: Int,
    val labelColor: Long,
    val containerColor: Long,
    val contentColor: Long,
    val state: BrokerState,
    val selectorItem: ConnectionState,
    val onClick: (Any?) -> Unit,
    val title: String,
) : (U.l_2, Int) -> Unit {
    override fun invoke(
        composer: U.l_2,
        changed: Int,
    ) {
        // impl.x() is consulted only when the low two bits of changed equal 2; for example changed
        // 2 may reach K(), while changed 0, 1 or 3 always draws the content.
        if ((changed and 3) == 2 && (composer as U.p_2).x()) {
            composer.K()
        } else {
            val modifier = g0.o_2.a
            val padding = 8f
            val boxModifier = androidx.compose.foundation.layout.b_2.i(modifier, padding)
            val boxPolicy = A.n_2.e(g0.b_2.b, false)
            val impl = composer as U.p_2
            val boxKey = impl.P
            val boxLocals = impl.m()
            val boxContent = g0.a_2.d(composer, boxModifier)
            val constructor = F0.j.b
            impl.U()
            if (impl.O) {
                impl.l(constructor)
            } else {
                impl.d0()
            }
            val setMeasurePolicy = F0.j.g
            U.d_2.W(composer, boxPolicy, setMeasurePolicy)
            val setLocals = F0.j.f
            U.d_2.W(composer, boxLocals, setLocals)
            val setKeyHash = F0.j.j
            // The key hash is written only when impl.O is true or impl.G() differs from the key
            // read from impl.P before the node opened; all four nodes repeat this check with their
            // own key.
            if (impl.O || impl.G() != boxKey) {
                o8.h_2.C(boxKey, impl, boxKey, setKeyHash)
            }
            val setModifier = F0.j.d
            U.d_2.W(composer, boxContent, setModifier)
            val boxScope = androidx.compose.foundation.layout.BoxScopeInstance

            // Row with the badge column and the text column
            val rowPolicy = n0_2.b(A.i_2.a, g0.b_2.k, composer, 0)
            val rowKey = impl.P
            val rowLocals = impl.m()
            val rowContent = g0.a_2.d(composer, modifier)
            impl.U()
            if (impl.O) {
                impl.l(constructor)
            } else {
                impl.d0()
            }
            U.d_2.W(composer, rowPolicy, setMeasurePolicy)
            U.d_2.W(composer, rowLocals, setLocals)
            if (impl.O || impl.G() != rowKey) {
                o8.h_2.C(rowKey, impl, rowKey, setKeyHash)
            }
            U.d_2.W(composer, rowContent, setModifier)
            val rowScope = r0_2.a

            // Badge column: broker icon and badge
            val badgeColumnModifier = VerticalAlignElement(g0.b_2.l)
            val badgePolicy = A.s_2.a(A.i_2.e, g0.b_2.o, composer, 54)
            val badgeKey = impl.P
            val badgeLocals = impl.m()
            val badgeContent = g0.a_2.d(composer, badgeColumnModifier)
            impl.U()
            if (impl.O) {
                impl.l(constructor)
            } else {
                impl.d0()
            }
            U.d_2.W(composer, badgePolicy, setMeasurePolicy)
            U.d_2.W(composer, badgeLocals, setLocals)
            if (impl.O || impl.G() != badgeKey) {
                o8.h_2.C(badgeKey, impl, badgeKey, setKeyHash)
            }
            U.d_2.W(composer, badgeContent, setModifier)
            val iconModifier = androidx.compose.foundation.layout.c_2.i(modifier, 32f)
            // The icon uses a fixed drawable resource and an empty content description, tinted
            // with containerColor, which is also the badge's first color.
            val iconPainter = aa.C_2.S(2131230855, 6, composer)
            val badgeColor = containerColor
            x0_2.a(iconPainter, "", iconModifier, badgeColor, composer, 432, 0)
            // The badge label is a lambda kept under a fixed key wrapping BrokerBadgeContent(0,
            // state); contentColor is the badge's second color.
            val badgeLabel = c0.f_2.b(-609488895, BrokerBadgeContent(0, state), composer)
            Q.B_2.a(modifier, badgeColor, contentColor, badgeLabel, composer, 3078)
            // Closing the badge column here, before the text column opens, makes the text column
            // its sibling inside the row rather than its child.
            impl.p(true)

            // Text column: name, url, status and title
            val textsModifier =
                rowScope.a(
                    androidx.compose.foundation.layout.b_2.m(modifier, padding, 0.0f, 0.0f, 0.0f, 14)
                        .k(VerticalAlignElement(g0.b_2.l)),
                    1.0f,
                )
            // textsModifier sets only the first side value of b_2.m to the same 8 used for the box
            // and the same vertical alignment as the badge column, then passes through rowScope.a
            // with 1.0f.
            val textsPolicy = A.s_2.a(A.i_2.c, g0.b_2.n, composer, 0)
            val textsKey = impl.P
            val textsLocals = impl.m()
            val textsContent = g0.a_2.d(composer, textsModifier)
            impl.U()
            if (impl.O) {
                impl.l(constructor)
            } else {
                impl.d0()
            }
            U.d_2.W(composer, textsPolicy, setMeasurePolicy)
            U.d_2.W(composer, textsLocals, setLocals)
            if (impl.O || impl.G() != textsKey) {
                o8.h_2.C(textsKey, impl, textsKey, setKeyHash)
            }
            U.d_2.W(composer, textsContent, setModifier)
            val name = state.details.value.broker.entity.name
            val fontFamily = ThemeFonts.fontFamily
            val nameWeight = T0.z_2.j
            val typographyLocal = h3_2.a
            // The name uses nameWeight and typography field m, while url and title share
            // detailWeight and field o, so the name is the only text drawn differently.
            Y2_2.b(
                name, null, 0L, 0L, nameWeight, fontFamily, 0L, null, 0L, 0, false, 0, 0, null,
                impl.k(typographyLocal).m, composer, 1769472, 0, 65438,
            )
            val detailWeight = T0.z_2.f
            val urlStyle = impl.k(typographyLocal).o
            Y2_2.b(
                state.url, null, 0L, 0L, detailWeight, fontFamily, 0L, null, 0L, 0, false, 0, 0, null,
                urlStyle, composer, 1769472, 0, 65438,
            )
            val startAlignment = g0.b_2.p
            // BrokerStatus receives the current canClick value and the action of state, plus
            // selectorItem and onClick.
            BrokerComponents.BrokerStatus(
                HorizontalAlignElement(startAlignment),
                state.canClick.value,
                state.action,
                selectorItem,
                onClick,
                composer,
                0,
            )
            val titleStyle = impl.k(typographyLocal).o
            Y2_2.b(
                title, null, 0L, 0L, detailWeight, fontFamily, 0L, null, 0L, 0, false, 0, 0, null,
                titleStyle, composer, 1769472, 0, 65438,
            )
            // These two closes end the text column and then the row, so the trailing icon that
            // follows becomes a direct child of the box.
            impl.p(true)
            impl.p(true)

            // Trailing icon aligned inside the box
            x0_2.a(
                aa.C_2.S(labelRes, 0, composer),
                "",
                androidx.compose.foundation.layout.c_2.i(boxScope.a(modifier, g0.b_2.d), 16f),
                labelColor,
                composer,
                48,
                0,
            )
            // Ends the box; with four U() opens and four p(true) closes, the composer leaves this
            // function at the nesting it entered with.
            impl.p(true)
        }
    }
}
