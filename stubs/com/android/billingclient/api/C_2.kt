// Stand-in for a Play Billing library internal (not served): its fixed BillingResults (g an internal error, h OK).
package com.android.billingclient.api

object C_2 {
    @JvmField
    val g: BillingResult = BillingResult.newBuilder().setResponseCode(6).setDebugMessage("An internal error occurred.").build()

    @JvmField
    val h: BillingResult = BillingResult.newBuilder().setResponseCode(0).build()
}
