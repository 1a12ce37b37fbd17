// Stand-in for a Play Billing library internal (not served): a response code paired with its BillingResult.
package com.android.billingclient.api

class v_2(@JvmField val a: Int, @JvmField val b: BillingResult)
