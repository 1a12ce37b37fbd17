/*
 * Provides the FourArgCallback implementation, with kind chosen at construction selecting one of
 * seven behaviours and target holding the object that behaviour uses. Kinds 0 to 5 treat their
 * arguments as a ContentScope, a NavigationEntry, a composer and a number; they check the scope
 * and entry for null, then provide target as a ModelStoreOwner for one ValueTable entry and return
 * Unit. Any other kind treats target as a paging adapter and p2 as an item index, then returns a
 * Boolean computed inside a composer group.
 */
package app.startup

import animation.ContentScope
import navigation.NavigationEntry
import runtime.UiComposer
import runtime.UiComposerImpl
import runtime.*
import runtime.Preferences
import app.model.PropertyValue
import functions.FourArgCallback
import lifecycle.ModelStoreOwner
import viewmodellocal.OwnerLocals

class LambdaAdapter(val kind: Int, val target: Any?) : FourArgCallback {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        // Branches 0 to 5 differ only in the ValueTable entry passed to provide.
        when (kind) {
            0 -> {
                val composable = p1 as ContentScope?
                val entry = p2 as NavigationEntry?
                val composer = p3 as UiComposer
                // Throws before anything is provided if the scope or the entry is null.
                checkComposableArgs(p4 as Number, composable, "\$this\$composable", entry, "it")
                val localOwner = OwnerLocals.localOwner
                // target must be a ModelStoreOwner, otherwise the cast throws ClassCastException.
                Preferences.provide(OwnerLocals.provideOwner(target as ModelStoreOwner), ValueTable.adapterList, composer, 56)
                return Unit
            }
            1 -> {
                val composable = p1 as ContentScope?
                val entry = p2 as NavigationEntry?
                val composer = p3 as UiComposer
                checkComposableArgs(p4 as Number, composable, "\$this\$composable", entry, "it")
                val localOwner = OwnerLocals.localOwner
                Preferences.provide(OwnerLocals.provideOwner(target as ModelStoreOwner), ValueTable.dependencyContainer, composer, 56)
                return Unit
            }
            2 -> {
                val composable = p1 as ContentScope?
                val entry = p2 as NavigationEntry?
                val composer = p3 as UiComposer
                checkComposableArgs(p4 as Number, composable, "\$this\$composable", entry, "it")
                val localOwner = OwnerLocals.localOwner
                Preferences.provide(OwnerLocals.provideOwner(target as ModelStoreOwner), ValueTable.navigationCoordinator, composer, 56)
                return Unit
            }
            3 -> {
                val composable = p1 as ContentScope?
                val entry = p2 as NavigationEntry?
                val composer = p3 as UiComposer
                checkComposableArgs(p4 as Number, composable, "\$this\$composable", entry, "it")
                val localOwner = OwnerLocals.localOwner
                Preferences.provide(OwnerLocals.provideOwner(target as ModelStoreOwner), ValueTable.calendarViewModel, composer, 56)
                return Unit
            }
            4 -> {
                val composable = p1 as ContentScope?
                val entry = p2 as NavigationEntry?
                val composer = p3 as UiComposer
                checkComposableArgs(p4 as Number, composable, "\$this\$composable", entry, "it")
                val localOwner = OwnerLocals.localOwner
                Preferences.provide(OwnerLocals.provideOwner(target as ModelStoreOwner), ValueTable.gestureController, composer, 56)
                return Unit
            }
            5 -> {
                val composable = p1 as ContentScope?
                val entry = p2 as NavigationEntry?
                val composer = p3 as UiComposer
                checkComposableArgs(p4 as Number, composable, "\$this\$composable", entry, "it")
                val localOwner = OwnerLocals.localOwner
                Preferences.provide(OwnerLocals.provideOwner(target as ModelStoreOwner), ValueTable.feedbackManager, composer, 56)
                return Unit
            }
            else -> {
                val columnScope = p1 as androidx.compose.foundation.layout.a_2
                var index = (p2 as Number).toInt()
                val composer2 = p3 as UiComposer
                (p4 as Number).toInt()
                val c = composer2 as UiComposerImpl
                // The group opened here is closed by endGroup below on every path, because
                // runCatching keeps any exception from escaping between the two calls.
                c.startGroup(1388714759)
                val adapter = target as androidx.paging.compose.c_2
                // True only when none of the current item and the two before it is a PropertyValue
                val hasItem = runCatching {
                    var result = true
                    // The index is lowered by 2 only after the first two checks pass, so adapter.b
                    // is asked for index, index - 1 and then index - 2.
                    if (adapter.b(index) !is PropertyValue && adapter.b(index - 1) !is PropertyValue) {
                        index -= 2
                        if (adapter.b(index) is PropertyValue) {
                            result = false
                        }
                    } else {
                        result = false
                    }
                    result
                }.getOrDefault(false)
                c.endGroup(false)
                return hasItem
            }
        }
    }
}
