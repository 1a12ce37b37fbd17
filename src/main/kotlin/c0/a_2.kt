// Joins the obfuscated name of Compose's ComposableLambdaImpl to the real ComposableLambda type.
package c0

import androidx.compose.runtime.internal.ComposableLambda

typealias a_2 = ComposableLambda
