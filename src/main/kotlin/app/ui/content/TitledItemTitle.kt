package app.ui.content

import d4.TitledItem

/** The item's title, as the merged lambdas call it. */
fun TitledItem.getTitle(): String = title
