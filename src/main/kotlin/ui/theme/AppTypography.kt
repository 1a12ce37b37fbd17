package ui.theme

import androidx.compose.material3.Typography

/**
 * Type scale that AppTheme hands to MaterialTheme: the material3 defaults.
 */
val AppTypography = Typography()
