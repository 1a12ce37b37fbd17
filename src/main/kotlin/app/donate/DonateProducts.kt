package app.donate

/** The one-time products that the donate screen offers; "donate_middle" is marked best. */
val donateProductIds = listOf("donate_small", "donate_middle", "donate_big")
