// Stand-in for the Play Store's billing service, which is not here. The real Play Billing library
// binds to it as to the store's service (the binder answers the library's own service interface in
// process). It lists the one-time products that the app asks for, each with a price, and answers
// every purchase as not paid: the store's purchase screen ends without payment. Only a test sets
// [paid]; then the purchase goes through, the app is told of it, and the store keeps what the app
// consumes.
package com.android.vending.billing

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import com.google.android.gms.internal.play_billing.zzaa
import com.google.android.gms.internal.play_billing.zzac
import com.google.android.gms.internal.play_billing.zzae
import com.google.android.gms.internal.play_billing.zzag
import com.google.android.gms.internal.play_billing.zzai
import com.google.android.gms.internal.play_billing.zzak
import com.google.android.gms.internal.play_billing.zzan
import com.google.android.gms.internal.play_billing.zzap
import com.google.android.gms.internal.play_billing.zzy
import org.json.JSONArray
import org.json.JSONObject

class InAppBillingService(private val context: Context) : Binder(), zzan {

    /** Whether the store takes the payment; nothing in the app sets it, a test may. */
    @JvmField var paid = false

    /** The purchase tokens that the app has consumed. */
    val consumed = mutableListOf<String>()

    /** Each product's price in micros, as the store lists it; an id not listed here costs [OTHER_PRICE]. */
    private val prices = mapOf("donate_small" to 990_000L, "donate_middle" to 2_990_000L, "donate_big" to 9_990_000L)

    init {
        attachInterface(this, DESCRIPTOR)
    }

    override fun asBinder(): IBinder = this

    private fun answer(code: Int) = Bundle().apply { putInt("RESPONSE_CODE", code) }

    private fun details(id: String): String {
        val micros = prices[id] ?: OTHER_PRICE
        val offer = JSONObject()
            .put("priceAmountMicros", micros)
            .put("priceCurrencyCode", "USD")
            .put("formattedPrice", "$%d.%02d".format(micros / 1_000_000, micros % 1_000_000 / 10_000))
            .put("offerIdToken", "offer-$id")
        return JSONObject().put("productId", id).put("type", "inapp").put("title", id).put("name", id)
            .put("description", "").put("skuDetailsToken", "details-$id")
            .put("oneTimePurchaseOfferDetails", offer).toString()
    }

    /** The product query: every id asked for, with its price. */
    override fun zzl(apiVersion: Int, packageName: String?, type: String?, query: Bundle?, extra: Bundle?): Bundle =
        answer(OK).apply {
            val ids = query?.getStringArrayList("ITEM_ID_LIST").orEmpty()
            putStringArrayList("DETAILS_LIST", ArrayList(ids.map(::details)))
        }

    /** The purchase: not paid, unless a test says so. */
    private fun buy(packageName: String?, id: String?): Bundle {
        if (!paid) return answer(USER_CANCELED).apply { putString("DEBUG_MESSAGE", "Not paid") }
        val token = "token-$id-${System.nanoTime()}"
        val purchase = JSONObject().put("orderId", "order-$token").put("packageName", packageName)
            .put("productIds", JSONArray().put(id)).put("purchaseTime", System.currentTimeMillis())
            .put("purchaseState", 0).put("purchaseToken", token).put("quantity", 1).put("acknowledged", false)
        val result = Intent("com.android.vending.billing.LOCAL_BROADCAST_PURCHASES_UPDATED")
            .setPackage(context.packageName)
            .putExtra("RESPONSE_CODE", OK)
            .putStringArrayListExtra("INAPP_PURCHASE_DATA_LIST", arrayListOf(purchase.toString()))
            .putStringArrayListExtra("INAPP_DATA_SIGNATURE_LIST", arrayListOf(""))
        // The store's screen tells the app once the launch has returned.
        Handler(Looper.getMainLooper()).post { context.sendBroadcast(result) }
        val screen = PendingIntent.getActivity(context, 0, Intent(), PendingIntent.FLAG_IMMUTABLE)
        return answer(OK).apply { putParcelable("BUY_INTENT", screen) }
    }

    override fun zzg(apiVersion: Int, packageName: String?, id: String?, type: String?, developerPayload: String?, extra: Bundle?): Bundle =
        buy(packageName, id)

    override fun zzf(apiVersion: Int, packageName: String?, id: String?, type: String?, developerPayload: String?): Bundle =
        buy(packageName, id)

    /** The consume of a purchase (with and without extra parameters). */
    override fun zze(apiVersion: Int, packageName: String?, token: String?, extra: Bundle?): Bundle {
        consumed += token.orEmpty()
        return answer(OK)
    }

    override fun zza(apiVersion: Int, packageName: String?, token: String?): Int {
        consumed += token.orEmpty()
        return OK
    }

    /** Billing is supported for every type and version asked about. */
    override fun zzy(apiVersion: Int, packageName: String?, type: String?): Int = OK

    override fun zzc(apiVersion: Int, packageName: String?, type: String?, extra: Bundle?): Int = OK

    // Owned purchases, history, other purchase kinds: none.
    override fun zzd(apiVersion: Int, packageName: String?, type: String?, extra: Bundle?): Bundle = answer(OK)
    override fun zzh(apiVersion: Int, packageName: String?, type: String?, token: String?, extra: Bundle?): Bundle = answer(OK)
    override fun zzi(apiVersion: Int, packageName: String?, type: String?, token: String?): Bundle = answer(OK)
    override fun zzj(apiVersion: Int, packageName: String?, type: String?, token: String?, extra: Bundle?): Bundle = answer(OK)
    override fun zzk(apiVersion: Int, packageName: String?, type: String?, extra: Bundle?): Bundle = answer(FEATURE_NOT_SUPPORTED)

    // Billing config, alternative billing and external offers: not offered, never answered.
    override fun zzm(apiVersion: Int, packageName: String?, extra: Bundle?, callback: zzy?) = Unit
    override fun zzn(apiVersion: Int, packageName: String?, extra: Bundle?, callback: zzaa?) = Unit
    override fun zzo(apiVersion: Int, packageName: String?, extra: Bundle?, callback: zzac?) = Unit
    override fun zzp(apiVersion: Int, packageName: String?, extra: Bundle?, callback: zzae?) = Unit
    override fun zzq(apiVersion: Int, packageName: String?, extra: Bundle?, callback: zzag?) = Unit
    override fun zzr(apiVersion: Int, packageName: String?, extra: Bundle?, callback: zzai?) = Unit
    override fun zzs(apiVersion: Int, packageName: String?, extra: Bundle?, callback: zzak?) = Unit
    override fun zzt(apiVersion: Int, packageName: String?, extra: Bundle?, callback: zzap?) = Unit

    companion object {
        /** The store's package, its billing service and the action the library binds with. */
        const val PACKAGE = "com.android.vending"
        const val BIND = "com.android.vending.billing.InAppBillingService.BIND"
        const val DESCRIPTOR = "com.android.vending.billing.IInAppBillingService"
        private const val OK = 0
        private const val USER_CANCELED = 1
        private const val FEATURE_NOT_SUPPORTED = -2
        private const val OTHER_PRICE = 1_990_000L
    }
}
