/*
 * Restarts the step-tracking foreground service when the device finishes booting, including the
 * quick-boot power-on broadcast; any other or missing action is ignored, and a failure to start is
 * logged, not thrown.
 */
package com.quavenia.steprize.core.health.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import timber.log.Timber

/**
 * Restarts StepTrackingService automatically after:
 *  - Device reboot (BOOT_COMPLETED)
 *  - Quick boot (QUICKBOOT_POWERON)
 */
class BootReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        val action = intent?.action ?: return
        val shouldRestart = action == Intent.ACTION_BOOT_COMPLETED ||
                action == "android.intent.action.QUICKBOOT_POWERON"

        if (!shouldRestart) return

        Timber.d("Device rebooted — restarting StepTrackingService")
        try {
            // The service class is looked up by name under the app's package; if no such class
            // exists, ClassNotFoundException goes to the catch below.
            val serviceClass = Class.forName("${context.packageName}.service.StepTrackingService")
            val serviceIntent = Intent(context, serviceClass).apply {
                this.action = "ACTION_START_TRACKING"
            }
            // Started as a foreground service, so the service must promote itself to the
            // foreground soon after starting.
            context.startForegroundService(serviceIntent)
            Timber.d("StepTrackingService started after boot")
        } catch (e: Exception) {
            Timber.e("Failed to start StepTrackingService on boot: ${e.message}")
        }
    }
}
