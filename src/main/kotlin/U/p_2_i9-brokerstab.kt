// Joins that the decompiled broker card (app.brokers.BrokerRowContent2) calls through its `import U.*`: alignment and
// arrangement statics (the letters follow the fields' declaration order), padding and size in plain dp numbers,
// BoxScope.align, typography styles and font weights (guessed).
package U

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Typography
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

val g0.b_2.b: Alignment get() = Alignment.TopStart

val g0.b_2.d: Alignment get() = Alignment.TopEnd

val g0.b_2.k: Alignment.Vertical get() = Alignment.Top

val g0.b_2.l: Alignment.Vertical get() = Alignment.CenterVertically

val g0.b_2.n: Alignment.Horizontal get() = Alignment.Start

val g0.b_2.p: Alignment.Horizontal get() = Alignment.End

val A.i_2.a: Arrangement.Horizontal get() = Arrangement.Start

val A.i_2.e: Arrangement.HorizontalOrVertical get() = Arrangement.Center

fun androidx.compose.foundation.layout.b_2.i(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

fun androidx.compose.foundation.layout.c_2.i(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

fun BoxScope.a(modifier: Modifier, alignment: Alignment): Modifier = with(this) { modifier.align(alignment) }

val Typography.m: TextStyle get() = labelLarge

val Typography.o: TextStyle get() = labelSmall

val FontWeight.Companion.j: FontWeight get() = Bold

val FontWeight.Companion.f: FontWeight get() = Normal
