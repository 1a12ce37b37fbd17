/*
 * Holds four composable row-content lambdas that each show one string resource in a Text, for use
 * as button content. Only themedTextButton also sets a text color, which it reads from
 * U_2.a.current.
 */
package app.onboarding.ui

import Q.S_2
import Q.U_2
import Q.o
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

// Content of the onboarding buttons; string resources are referenced by their raw ids
object ButtonContent {
	val filledButton: @Composable RowScope.() -> Unit = {
		Text(text = stringResource(id = 2131755451))
	}

	val secondFilledButton: @Composable RowScope.() -> Unit = {
		Text(text = stringResource(id = 2131755188))
	}

	val textButton: @Composable RowScope.() -> Unit = {
		Text(text = stringResource(id = 2131755061))
	}

	/**
	 * The cast to S_2 throws ClassCastException if the current value is of another type.
	 */
	val themedTextButton: @Composable RowScope.() -> Unit = {
		Text(
			text = stringResource(id = 2131755500),
			color = (U_2.a.current as S_2).o,
		)
	}
}
