// Joins the obfuscated name of activity-result's merged contracts: kind 2 = RequestPermission.
package h

import androidx.activity.result.contract.ActivityResultContracts

@Suppress("UNUSED_PARAMETER")
fun a_2(kind: Int): ActivityResultContracts.RequestPermission = ActivityResultContracts.RequestPermission()
