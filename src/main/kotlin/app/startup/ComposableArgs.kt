@file:JvmName("DivLayoutUtils")

package app.startup

import animation.ContentScope
import navigation.NavigationEntry

/**
 * The route lambdas' argument check (as DivLayoutUtils, out of the build, has it): throws if scope or
 * entry is null, naming the parameter by scopeName or entryName. Goes when DivLayoutUtils comes in.
 */
fun checkComposableArgs(intValue: Number, scope: ContentScope?, scopeName: String, entry: NavigationEntry?, entryName: String) {
    intValue.toInt()
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, scopeName)
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(entry, entryName)
}
