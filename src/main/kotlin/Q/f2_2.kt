// Joins the obfuscated name of material3's SnackbarHostState to the real class.
package Q

import androidx.compose.material3.SnackbarHostState

typealias f2_2 = SnackbarHostState
