@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
// Joins an obfuscated name that R8 gave two library functions: c_2.a = material3 TopAppBar with a navigation icon,
// c_2.Q = kotlinx-datetime's parser concat.
package x0

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import kotlinx.datetime.internal.format.parser.ParserStructure
import kotlinx.datetime.internal.format.parser.concat

object c_2 {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun a(title: String, navigationIcon: @Composable () -> Unit, actions: (@Composable () -> Unit)?, onNavigationClick: () -> Unit) {
        TopAppBar(
            title = { Text(title) },
            navigationIcon = { IconButton(onNavigationClick) { navigationIcon() } },
            actions = { actions?.invoke() },
        )
    }

    @JvmStatic
    fun Q(structures: List<ParserStructure<Any?>>): ParserStructure<Any?> = structures.concat()
}
