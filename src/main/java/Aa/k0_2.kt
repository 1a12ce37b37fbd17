/*
 * Dispatches a one-argument call to one of many behaviours chosen by the constructor's b value.
 * The invoke branch for b casts the stored receiver and the argument to the types that branch
 * needs, then returns Unit, a Boolean or a looked-up value. The branches cover several jobs:
 * failure delivery to an l0_2 node, moving focus by direction, and turning a key press into text
 * or an editing command. Others handle timer ticks, value lookups, MQTT callback bundles routed by
 * their action name, and appearance size changes handed to background tasks.
 */
package Aa

import H.M0_2
import H.T0_2

import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import android.view.FocusFinder
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.View

import appearance.AppearanceViewModel
import appearance.UpdateButtonSizeTask
import appearance.UpdateDataTimeFontTask
import appearance.UpdateLabelIconSizeTask
import appearance.UpdateSizeTask
import appearance.UpdateValueFontSizeTask
import appearance.UpdateValueIconSizeTask
import appearance.UpdateWidgetNameFontSizeTask

import info.mqtt.android.service.MqttService
import info.mqtt.android.service.ParcelableMqttMessage
import info.mqtt.android.service.room.MqMessageDatabase

import java.io.Serializable
import java.util.ArrayList

/**
 * The b value fixes which invoke branch runs on every call. The other arguments go to the
 * superclass in the order arity, flags, owner, receiver, name, signature, which differs from the
 * parameter order.
 */
class k0_2(arity: Int,
           receiver: Any?,
           owner: Class<*>,
           name: String,
           signature: String,
           flags: Int, @JvmField val b: Int
) : kotlin.jvm.internal.j(
    arity, flags, owner, receiver, name, signature),

    ma.c_2 {
    /**
     * Every branch casts without checking, so a b paired with the wrong receiver or argument type
     * fails with ClassCastException on its first call.
     */
    override fun invoke(t1: Any?): Any? {
        return when(this.b){
            // Passes the argument, cast to a nullable Throwable, to the l0_2 receiver's k.
            0-> {
                (receiver as l0_2).k(t1 as Throwable?)
                Unit
            }
            1-> {
                val a = t1 as ma.a_2
                val r0 = (receiver as G0.y_2).r0
                // b runs only when j reports false for the same value.
                if (!r0.j(a)) {
                    r0.b(a)
                }
                Unit
            }
            2-> {
                val a = (t1 as l0.b_2).a
                val receiver = this.receiver as G0.y_2
                // Values that l0.b_2.a matches against 7 or 8 get false before any focus search.
                if (l0.b_2.a(a, 7) || l0.b_2.a(a, 8)) {
                    return false
                }
                // J turns the value into the direction given to FocusFinder; a null result throws,
                // so only directions J maps reach the search.
                val direction = (l0.e_2.J(a)
                    ?: throw IllegalStateException(
                        "Invalid focus direction"
                    )).toInt()
                var result: View? = null
                var previouslyFocusedRect: Rect? = null
                // When z yields a rectangle, it is converted by n0.L_2.G and the search starts
                // from it; otherwise the search starts from the view that findFocus returns.
                val focusedRect = receiver.z()
                if (focusedRect != null) {
                    previouslyFocusedRect = n0.L_2.G(focusedRect)
                }
                val ff = FocusFinder.getInstance()
                if (previouslyFocusedRect == null) {
                    result = ff.findNextFocus(receiver, receiver.findFocus(), direction)
                } else {
                    result = ff.findNextFocusFromRect(receiver, previouslyFocusedRect, direction)
                }
                // A found view goes to l0.e_2.E with the direction and the starting rectangle, and
                // E's result is returned; no candidate gives false.
                if (result != null) {
                    return (l0.e_2.E(result, direction, previouslyFocusedRect))
                }
                return false
            }
            3->{
                // Returns whether the key event was consumed. Only ACTION_DOWN events whose
                // unicodeChar is not an ISO control character can produce text.
                val event = (t1 as x0.b_2).a
                val receiver = this.receiver as H.A0_2
                var unicodeString: U0.a_2? = null
                if (event.action == KeyEvent.ACTION_DOWN
                    && !Character.isISOControl(event.unicodeChar)
                ) {
                    // Combine a pending dead key with this character, if any
                    val deadKeyCombiner = receiver.i
                    val unicodeChar = event.unicodeChar
                    val codePoint: Int?
                    if ((unicodeChar and KeyCharacterMap.COMBINING_ACCENT) != 0) {
                        deadKeyCombiner.a = unicodeChar and KeyCharacterMap.COMBINING_ACCENT_MASK
                        codePoint = null
                    } else {
                        val deadChar = deadKeyCombiner.a
                        if (deadChar != null) {
                            deadKeyCombiner.a = null
                            // The next character consumes a stored accent. getDeadChar returns 0
                            // when the pair has no combined form, so an accent followed by a
                            // letter that has no accented form still yields the plain letter.
                            val combined = KeyCharacterMap.getDeadChar(deadChar, unicodeChar)
                            codePoint = if (combined == 0) unicodeChar else combined
                        } else {
                            codePoint = unicodeChar
                        }
                    }
                    if (codePoint != null) {
                        // appendCodePoint builds the string, so characters outside the basic plane
                        // become a surrogate pair rather than being cut short.
                        unicodeString = U0.a_2(
                            StringBuilder().appendCodePoint(codePoint).toString(), 1
                        )
                    }
                }

                var eventWasIntercepted = false
                val imeSession = receiver.f
                val editable = receiver.d
                // Text is committed only when the field is editable; otherwise eventWasIntercepted
                // stays false and the event is left unconsumed.
                if (unicodeString != null) {
                    if (editable) {
                        receiver.a(
                            android.support.v4.media.session.a_2.P(
                                unicodeString
                            )
                        )
                        // After the commit, the session's a is set to null and the event counts as
                        // consumed.
                        imeSession.a = null
                        eventWasIntercepted = true
                    }
                } else if (w.a_2.d(x0.c_2.y0(event), 2)) {
                    // Fall back to handling the key event as a command
                    val keyCommand = receiver.j.a(event)
                    // A command value of 0 means no command applies, and the event stays
                    // unconsumed.
                    if (keyCommand != 0) {
                        // Commands split by range: 1 to 17 and 26 to 43 leave the text alone, 18
                        // to 25 and 44 to 48 edit it, and any other value throws. For example,
                        // command 20 runs only in an editable field, while command 5 runs in any
                        // field.
                        val editsText = when (keyCommand) {
                            in 1..17, in 26..43 -> false
                            in 18..25, in 44..48 -> true
                            else -> throw NullPointerException()
                        }

                        if (!editsText || editable) {
                            // handled starts true and is shared with the z0_2 action, which may
                            // change it; its final value becomes the result.
                            val handled = kotlin.jvm.internal.u_2()
                            handled.b = true
                            val sendKeyEvent = H.z0_2(
                                keyCommand,
                                receiver, handled, 0
                            )
                            val keyEventScope: M0_2 = receiver.a.d()
                            val currentTextFieldState =
                                (receiver.c)
                            val textFieldBuffer = receiver.g
                            // The context is built from the current field state, buffer, scope and
                            // session; after sendKeyEvent runs against it, f holds the resulting
                            // text and g the value compared against the state's a.
                            val keyEvent = L.k0_2(
                                currentTextFieldState,
                                textFieldBuffer, keyEventScope, imeSession
                            )
                            sendKeyEvent.invoke(keyEvent)

                            val newText = keyEvent.f
                            val semantics = keyEvent.g
                            // A new value reaches receiver.k only when O0.K_2.a finds the text
                            // changed or g differs from the state's a, so an unchanged state
                            // produces no update.
                            if (!O0.K_2.a(newText, currentTextFieldState.b) || semantics != currentTextFieldState.a) {
                                val newValue = U0.C_2.a(
                                    currentTextFieldState,
                                    semantics,
                                    newText,
                                    4
                                )
                                receiver.k.invoke(newValue)
                            }

                            val textFieldDelegate: T0_2? = receiver.h
                            if (textFieldDelegate != null) {
                                // When a delegate is present, its e is set to true after every
                                // command that ran, whether or not the text changed.
                                textFieldDelegate.e = true
                            }

                            eventWasIntercepted = handled.b
                        }
                    }
                }
                eventWasIntercepted
            }
            4->{
                // Cases 4 and 5 both pass the argument, as a Long, to b on the H8.h_2 receiver.
                val ms = (t1 as Number).toLong()
                (receiver as H8.h_2).b(ms)
                Unit
            }
            5->{
                val ms = (t1 as Number).toLong()
                (receiver as H8.h_2).b(ms)
                Unit
            }
            // Cases 6 and 7 differ only in passing g or h and in giving 0 or 1 to H8.f_2.
            6->{
                val ms = (t1 as Number).toLong()
                val receiver = this.receiver as H8.h_2
                receiver.b(ms)

                // When t9.c_2.a() is true, c on receiver.b runs inline with the "timer" name, and
                // it is skipped while e is null. Otherwise an H8.f_2 is posted through t9.c_2.a
                // instead.
                if (t9.c_2.a()) {
                    val X = receiver.e
                    if (X != null) {
                        val expressionResolver: F9.h_2 = X.expressionResolver
                        receiver.b.c(
                            X, expressionResolver, receiver.g, "timer", null
                        )
                    }
                } else {
                    t9.c_2.a.post(H8.f_2(receiver, 0))
                }

                Unit
            }
            7->{
                val ms = (t1 as Number).toLong()
                val receiver = this.receiver as H8.h_2
                receiver.b(ms)

                if (t9.c_2.a()) {
                    val X = receiver.e
                    if (X != null) {
                        val expressionResolver: F9.h_2 = X.expressionResolver
                        receiver.b.c(
                            X, expressionResolver,
                            (receiver.h), "timer", null
                        )
                    }
                } else {
                    t9.c_2.a.post(H8.f_2(receiver, 1))
                }

                Unit
            }
            // Returns a's result for the argument cast to Na.a_2; cases 13 to 16 do the same with
            // Int or String casts.
            8->{
                (receiver as Oa.r_2).a(t1) as Na.a_2
            }
            9->{
                val receiver = this.receiver as Oa.m_2
                val a = receiver.a
                // The number from a.a.a is offset by a.b before the lookup in receiver.b, so with
                // a.b of 1 a value of 4 looks up 3. A null result returns a message naming the
                // value and a.d instead of failing.
                val value = (a.a.a(t1) as Number).toInt()
                aa.l_2.A0(
                    value - a.b,
                    receiver.b) as String?
                    ?: "The value $value of ${a.d} does not have a corresponding string representation"
            }
            10->{
                return (receiver as Oa.r_2).b.get(t1)
            }
            11->{
                return (receiver as Oa.q_2).test(t1)
            }
            // Returns true for any argument once the receiver casts to Oa.t_2.
            12->{
                this.receiver as Oa.t_2
                return true
            }
            13->{
                return (receiver as Oa.r_2).a(t1) as Int
            }
            14->{
                return (receiver as Oa.r_2).a(t1) as Int
            }
            15->{
                return (receiver as Oa.r_2).a(t1) as String
            }
            16->{
                return (receiver as Oa.r_2).a(t1) as Int
            }
            17->{
                // Cases 17 to 21 pass the cast argument to a T4.z_2 method; 18 and 20 both call y,
                // and 19 and 21 both call v.
                val value = t1 as Boolean
                (receiver as T4.z_2).g(value)
                Unit
            }
            18->{
                val key = t1 as A4.h_2
                (receiver as T4.z_2).y(key)
                Unit
            }
            19->{
                val key = t1 as A4.h_2
                (receiver as T4.z_2).v(key)
                Unit
            }
            20->{
                val key = t1 as A4.h_2
                (receiver as T4.z_2).y(key)
                Unit
            }
            21->{
                val key = t1 as A4.h_2
                (receiver as T4.z_2).v(key)
                Unit
            }
            22->{
                val bundle =
                    t1 as Bundle
                val receiver = this.receiver as T9.e_2
                // The whole bundle is logged before the client-handle check, so bundles meant for
                // other clients are logged too.
                Ob.b_2.a.i(bundle.toString())
                val clientHandle = bundle.getString(".clientHandle")
                // Only handle callbacks addressed to this client
                if (clientHandle != null && clientHandle == receiver.i) {
                    when (bundle.getString(".callbackAction")) {
                        "connect" -> {
                            // connect requires l to be set, or the call throws. The token's c is
                            // set from sessionPresent before i and then j run.
                            val connectToken = receiver.l!!
                            val sessionPresent = bundle.getBoolean("sessionPresent")
                            connectToken.c = T9.f_2(sessionPresent)
                            receiver.i(bundle)
                            receiver.j(connectToken, bundle)
                        }
                        "connectExtended" -> {
                            // reconnect defaults to false when absent, and only callbacks that are
                            // vb.h_2 receive d.
                            val reconnect = bundle.getBoolean(".reconnect", false)
                            val serverUri = bundle.getString(".serverURI")
                            for (callback in receiver.m as ArrayList<vb.g_2>) {
                                if (callback is vb.h_2) {
                                    callback.d(serverUri, reconnect)
                                }
                            }
                        }
                        "messageArrived" -> {
                            // A missing messageId or parcel throws outside the try, so only later
                            // failures reach the catch. From API 33 the parcel is read through
                            // G1.d_2.q; below that it comes from the ".PARCEL" key.
                            val messageId = bundle.getString("messageId")!!
                            val destinationName = bundle.getString("destinationName")
                            val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
                                G1.d_2.q(bundle) as Parcelable?
                            } else {
                                bundle.getParcelable<Parcelable>(".PARCEL") as? ParcelableMqttMessage
                            }
                            val message = parcelable!! as ParcelableMqttMessage
                            try {
                                val ackType = receiver.g
                                val callbacks = receiver.m as ArrayList<vb.g_2>
                                // With AUTO_ACK, every callback gets the message first, and then
                                // F_2.y is given a V9.d_2 built from the database, client handle
                                // and messageId. Other modes instead store messageId in the
                                // message's f before delivery.
                                if (ackType == T9.a_2.AUTO_ACK) {
                                    for (callback in callbacks) {
                                        callback.a(destinationName, message)
                                    }
                                    val service: MqttService = receiver.h!!
                                    val handle = receiver.i!!
                                    val database: MqMessageDatabase = service.e()
                                    val acknowledged = kotlin.jvm.internal.u_2()
                                    F_2.y(
                                        F_2.c(Ha.d_2.d), null, null,
                                        V9.d_2(acknowledged, database, handle, messageId, null), 3
                                    )
                                } else {
                                    message.f = messageId
                                    for (callback in callbacks) {
                                        callback.a(destinationName, message)
                                    }
                                }
                            } catch (e: Exception) {
                                // Any exception from delivery or from the acknowledgement setup is
                                // logged and not rethrown.
                                Ob.b_2.a.c("failed: $e")
                                receiver.h!!
                                e.toString()
                            }
                        }
                        "subscribe" -> {
                            // subscribe and unsubscribe take the same path: i finds a token from
                            // the bundle, and j receives it along with the bundle.
                            receiver.j(receiver.i(bundle), bundle)
                        }
                        "unsubscribe" -> {
                            receiver.j(receiver.i(bundle), bundle)
                        }
                        "send" -> {
                            // The lookup holds the receiver's lock. ".activityToken" must be
                            // present and parse as an Int, or the lookup throws.
                            val token = synchronized(receiver) {
                                val activityToken = bundle.getString(".activityToken")
                                val tokenMap: SparseArray<*> = receiver.f
                                tokenMap.get(activityToken!!.toInt()) as vb.d_2?
                            }
                            receiver.j(token, bundle)
                        }
                        "messageDelivered" -> {
                            val token = receiver.i(bundle)
                            // Callbacks hear of a delivery only when a token was found, the status
                            // is OK and the token is a vb.c_2. From API 33 the status is read
                            // through G1.d_2.o.
                            val serializable: Serializable? = if (Build.VERSION.SDK_INT >= 33) {
                                G1.d_2.o(bundle)
                            } else {
                                bundle.getSerializable(".callbackStatus") as? T9.t_2
                            }
                            val status = serializable as T9.t_2?
                            if (token != null && status == T9.t_2.OK && token is vb.c_2) {
                                for (callback in receiver.m as ArrayList<vb.g_2>) {
                                    callback.c(token)
                                }
                            }
                        }
                        "onConnectionLost" -> {
                            // The exception may be null, and each callback receives it unchanged.
                            val serializable: Serializable? = if (Build.VERSION.SDK_INT >= 33) {
                                G1.d_2.A(bundle)
                            } else {
                                bundle.getSerializable(".exception") as? Exception
                            }
                            val exception = serializable as Exception?
                            for (callback in receiver.m as ArrayList<vb.g_2>) {
                                callback.b(exception)
                            }
                        }
                        "disconnect" -> {
                            // Clearing i first means later bundles fail the client-handle check.
                            // The token found for this bundle then gets c, and every callback gets
                            // b with null.
                            receiver.i = null
                            val token = receiver.i(bundle)
                            if (token != null) {
                                (token as T9.q_2).c()
                            }
                            for (callback in receiver.m as ArrayList<vb.g_2>) {
                                callback.b(null)
                            }
                        }
                        "trace" -> {
                        }
                        else -> {
                            receiver.h!!
                        }
                    }
                }
                Unit
            }
            // Cases 23 to 28 and the else branch share one shape: log the change with the size,
            // then call F_2.y with the scope from V1.F_2.k and a task holding the view model and
            // the size. The else branch handles every b outside 0 to 28, negatives included, as a
            // button size change.
            23->{
                val size = (t1 as Number).toInt()
                val _this = this.receiver as AppearanceViewModel
                Ob.b_2.a.a("onSizeChange($size)")
                F_2.y(V1.F_2.k(_this), null, null, UpdateSizeTask(_this, size, null), 3)
                Unit
            }
            24->{
                val size = (t1 as Number).toInt()
                val _this = this.receiver as AppearanceViewModel
                Ob.b_2.a.a("onLabelIconSizeChange($size)")
                F_2.y(V1.F_2.k(_this), null, null, UpdateLabelIconSizeTask(_this, size, null), 3)
                Unit
            }
            25->{
                val size = (t1 as Number).toInt()
                val _this = this.receiver as AppearanceViewModel
                Ob.b_2.a.a("onDataTimeFontChange($size)")
                F_2.y(V1.F_2.k(_this), null, null, UpdateDataTimeFontTask(_this, size, null), 3)
                Unit
            }
            26->{
                val size = (t1 as Number).toInt()
                val _this = this.receiver as AppearanceViewModel
                Ob.b_2.a.a("onValueFontSizeChange($size)")
                F_2.y(V1.F_2.k(_this), null, null, UpdateValueFontSizeTask(_this, size, null), 3)
                Unit
            }
            27->{
                val size = (t1 as Number).toInt()
                val _this = this.receiver as AppearanceViewModel
                Ob.b_2.a.a("onWidgetNameFontSizeChange($size)")
                F_2.y(V1.F_2.k(_this), null, null, UpdateWidgetNameFontSizeTask(_this, size, null), 3)
                Unit
            }
            28->{
                val size = (t1 as Number).toInt()
                val _this = this.receiver as AppearanceViewModel
                Ob.b_2.a.a("onValueIconSizeChange($size)")
                F_2.y(V1.F_2.k(_this), null, null, UpdateValueIconSizeTask(_this, size, null), 3)
                Unit
            }
            else->{
                val size = (t1 as Number).toInt()
                val _this = this.receiver as AppearanceViewModel
                Ob.b_2.a.a("onButtonSizeChange($size)")
                F_2.y(V1.F_2.k(_this), null, null, UpdateButtonSizeTask(_this, size, null), 3)
                Unit
            }

        }
    }

}
