package app.ui.res

import androidx.compose.runtime.Composer

/** A string resource read in the given composer (as d3.a_2.H). */
fun stringResource(id: Int, composer: Composer): String = d3.a_2.H(id, composer)
