/*
 * Routes one-argument callbacks through a single function-reference class: invoke casts the bound
 * receiver and the argument to the types that caseIndex selects, then forwards to one handler or
 * setter. Cases 1 and 2 run focus-search logic against a host view and return l0.o_2.b or
 * l0.o_2.c. Cases 11 and 12 return whatever c returns. Every other case, including else, returns
 * Unit. If caseIndex does not match the real types of receiver and argument, the casts throw
 * ClassCastException, so whoever builds the instance must pair them correctly.
 */
package app.ui.actions

import android.database.Cursor
import android.view.FocusFinder
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import broker.ui.BrokerUI
import app.ui.content.ValidatedTextField
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch
import l0.a
import app.model.PropertyType
import app.model.Qos
import widget.property.PropertyHolder
import app.widget.edit.Resettable
import propertypicker.PropertyPicker
import app.publish.PublishViewModel
import publish.filterAutoCompleteCoroutine

// Bound function reference whose call target is chosen by caseIndex.
internal class ReceiverCallback(
  arity: Int,
  boundReceiver: Any?,
  owner: Class<*>?,
  name: String,
  signature: String,
  flags: Int,
  private val caseIndex: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<Any?, Any?> {

  override fun invoke(p1: Any?): Any? {
    return when (caseIndex) {
      0 -> {
        val enabledState = p1 as Boolean
        (receiver as FocusAware).setEnabledState(enabledState)
        Unit
      }
      1 -> {
        // If the host view already is focused or holds a focused descendant, the result is
        // l0.o_2.b with no search. Otherwise l0.e_2.E is asked with the host view, the converted
        // direction and the rectangle from e1.i_2.b; true gives b, false gives c.
        val direction = (p1 as l0.b_2).a
        val focusChild = receiver as e1.l_2
        val hostView = e1.i_2.c(focusChild)
        if (hostView.isFocused || hostView.hasFocus()) {
          l0.o_2.b
        } else {
          val fm = (F0.f_2.w(focusChild) as G0.y_2).focusOwner
          val ownerView = F0.f_2.w(focusChild) as View
          if (l0.e_2.E(hostView, l0.e_2.J(direction), e1.i_2.b(fm, ownerView, hostView))) {
            l0.o_2.b
          } else {
            l0.o_2.c
          }
        }
      }
      2 -> {
        val direction = (p1 as l0.b_2).a
        val focusChild = receiver as e1.l_2
        val hostView = e1.i_2.c(focusChild)
        // Only a host that currently holds focus goes further; any other host returns b straight
        // away.
        if (!hostView.hasFocus()) {
          l0.o_2.b
        } else {
          val fm = (F0.f_2.w(focusChild) as G0.y_2).focusOwner
          val ownerView = F0.f_2.w(focusChild) as View
          // A host that is not a ViewGroup has no children to search, so focus goes to the owner
          // view instead.
          if (hostView !is ViewGroup) {
            val req = ownerView.requestFocus()
            // Throws rather than return a result when the owner view refuses focus.
            if (!req) throw IllegalStateException("host view did not take focus")
            l0.o_2.b
          } else {
            val focusRect = e1.i_2.b(fm, ownerView, hostView)
            val direction2 = l0.e_2.J(direction)
            // J may yield null; 130 is then used as the search direction.
            val intDirection = direction2 ?: 130

            // A non-null o is the starting view for findNextFocus; otherwise the search starts
            // from focusRect.
            val closest = focusChild.o
            val nextFocusedView =
              if (closest != null) {
                FocusFinder.getInstance().findNextFocus(
                  (ownerView as ViewGroup),
                  closest,
                  intDirection
                )
              } else {
                FocusFinder.getInstance().findNextFocusFromRect(
                  ownerView as ViewGroup,
                  focusRect, intDirection
                )
              }
            // The next view only gets focus when e1.i_2.a accepts it for this host, and then the
            // result is c. A null or rejected view sends focus to the owner view and gives b.
            if (nextFocusedView != null && e1.i_2.a(hostView, nextFocusedView)) {
              nextFocusedView.requestFocus(intDirection, focusRect)
              l0.o_2.c
            } else {
              // request focus on the parent view
              val req = ownerView.requestFocus()
              if (!req) throw IllegalStateException("host view did not take focus")
              l0.o_2.b
            }
          }
        }
      }
      // Three indexes share one handler, so they differ only in how the reference was created.
      3, 4, 5 -> {
        val property = p1 as PropertyHolder
        (receiver as PropertyPicker).onPropertyClick2(property)
        Unit
      }
      6 -> {
        val broker = p1 as BrokerUI
        val self = receiver as PublishViewModel
        // Logs the selection before it is stored in the broker state.
        Ob.b_2.a.a("onBrokerSelected(value=$broker)")
        self.broker.value = broker
        Unit
      }
      7 -> {
        val qos = p1 as Qos
        val self = receiver as PublishViewModel
        Ob.b_2.a.a("onQosSelected(qos=$qos)")
        self.selectedQos.value = qos
        Unit
      }
      8 -> {
        val retain = p1 as Boolean
        (receiver as PublishViewModel).setRetain(retain)
        Unit
      }
      9 -> {
        val value = p1 as U0.C_2
        val presenter = receiver as PublishViewModel
        Ob.b_2.a.a("onInputTopicText(value=$value)")
        // The topic field is replaced synchronously before the autocomplete filtering starts. That
        // filtering then runs in viewModelScope and is cancelled together with that scope.
        presenter.topicField.value = ValidatedTextField(textFieldValue = value)
        presenter.viewModelScope.launch {
          filterAutoCompleteCoroutine(presenter, value)
        }
        Unit
      }
      10 -> {
        val message = p1 as U0.C_2
        (receiver as PublishViewModel).setMessage(message)
        Unit
      }
      // Unlike the setter cases, this returns c's result to the caller.
      11, 12 -> {
        val row = p1 as Cursor
        (receiver as m3.h_2).c(row)
      }
      13 -> {
        (receiver as Resettable).setCanEdit(p1 as Boolean)
        Unit
      }
      14 -> {
        (receiver as Resettable).setSaved(p1 as Boolean)
        Unit
      }
      15 -> {
        (receiver as Resettable).setTitle(p1 as U0.C_2)
        Unit
      }
      16 -> {
        (receiver as Resettable).setTitleInput(p1 as U0.C_2)
        Unit
      }
      17 -> {
        (receiver as Resettable).setVisible(p1 as Boolean)
        Unit
      }
      18 -> {
        (receiver as Resettable).setDescription(p1 as U0.C_2)
        Unit
      }
      19 -> {
        (receiver as Resettable).setHint(p1 as U0.C_2)
        Unit
      }
      // Indexes 20 and 24 both end in setSubtitle, and 22 and 25 both end in setName.
      20, 24 -> {
        (receiver as Resettable).setSubtitle(p1 as U0.C_2)
        Unit
      }
      21 -> {
        (receiver as Resettable).setEnabled(p1 as Boolean)
        Unit
      }
      22, 25 -> {
        (receiver as Resettable).setName(p1 as U0.C_2)
        Unit
      }
      23 -> {
        (receiver as Resettable).setType(p1 as PropertyType)
        Unit
      }
      26 -> {
        (receiver as Resettable).setLabel(p1 as String)
        Unit
      }
      27 -> {
        (receiver as Resettable).setAction(p1 as U0.C_2)
        Unit
      }
      28 -> {
        (receiver as Resettable).setValue(p1 as U0.C_2)
        Unit
      }
      else -> {
        (receiver as Resettable).setLabel(p1 as String)
        Unit
      }
    }
  }
}
