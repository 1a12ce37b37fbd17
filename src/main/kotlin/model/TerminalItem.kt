package model

import androidx.compose.ui.graphics.vector.ImageVector

/** A terminal row about a broker's connection: its state and the icon drawn before it. */
data class TerminalItem(val status: terminal.TerminalItem.Status, val icon: ImageVector)
