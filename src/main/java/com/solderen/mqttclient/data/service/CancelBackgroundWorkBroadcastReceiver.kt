/*
 * Broadcast receiver whose onReceive passes the context and intent to handleIntent, logs the
 * received intent through b_2.a.a, and then reads workManager, which has to be assigned before any
 * broadcast arrives.
 */
package com.solderen.mqttclient.data.service

import Ob.b_2
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.work.WorkManager

class CancelBackgroundWorkBroadcastReceiver : BroadcastReceiver() {
    lateinit var workManager: WorkManager

    override fun onReceive(context: Context, intent: Intent) {
        handleIntent(context, intent)
        b_2.a.a("onReceive $intent")
        // Fails while workManager has not been assigned.
        workManager
    }

    fun handleIntent(
        context: Context,
        intent: Intent,
    ) {
    }
}
