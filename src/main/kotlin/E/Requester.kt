// Joins the readable name the decompiled code gives Compose foundation's BringIntoViewRequester.
@file:OptIn(ExperimentalFoundationApi::class)

package E

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.geometry.Rect

typealias Requester = BringIntoViewRequester

/** Brings [rect] (the whole item when null) into view. */
suspend fun BringIntoViewRequester.request(rect: Rect?) = bringIntoView(rect)
