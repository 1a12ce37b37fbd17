/*
 * Hosts the app's Compose UI and wires Hilt into the activity by hand: a context-available
 * listener is registered in init, a lazily built component manager backs it, and onCreate runs the
 * Hilt step before the splash screen and content. The injected billing manager gets a weak
 * reference to the activity and the incoming intents. On each start the activity requests missing
 * permissions and routes denials to a blocking dialog or to the system's app details screen. It
 * then asks Play for an immediate update; cancelling that flow closes the whole app.
 */
package com.solderen.mqttclient.presentation.screen.host

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.widget.Toast

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.ViewModelProvider
import com.solderen.mqttclient.R
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlin.system.exitProcess

import app.donate.DonationBillingManager
import helper.ClosingHelper
import app.startup.MainActivityInjector
import app.update.ForcedUpdateListener
import main.MainViewModel
import app.update.UpdateStateListener
import ui.WindowSetup

@AndroidEntryPoint
class MainActivity : ComponentActivity(), GeneratedComponentManagerHolder {

    /**
     * Stays null unless the application is a Hilt generated component manager; onDestroy then
     * skips clearing it.
     */
    private var savedStateHandleHolder: SavedStateHandleHolder? = null

    private val lock = Any()
    @JvmField var injected = false

    /**
     * Double-checked locking: the volatile read lets later calls skip the lock, and the second
     * null check inside it keeps two threads from building two managers.
     */
    @Volatile
    private var activityComponentManager: ActivityComponentManager? = null

    /**
     * Built on first access, either from the update check in onStart or from unregistering
     * listeners in onDestroy.
     */
    val appUpdateManager: AppUpdateManager by lazy {
        AppUpdateManagerFactory.create(this)
    }

    val viewModel: MainViewModel by viewModels()

    private val installStateListener by lazy { UpdateStateListener(this) }

    private val installErrorListener by lazy { ForcedUpdateListener(this) }

    // BILLING
    @Inject lateinit var billingClient: DonationBillingManager

    /**
     * Wraps the default factory with Hilt's activity factory, so viewModels() can create view
     * models with injected dependencies.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    override fun componentManager(): ActivityComponentManager {
        return activityComponentManager ?: synchronized(lock) {
            activityComponentManager ?: ActivityComponentManager(this).also {
                activityComponentManager = it
            }
        }
    }

    init {
        // ComponentActivity fires context-available callbacks inside super.onCreate, which
        // onCreateWithHilt runs before billingClient is first read.
        addOnContextAvailableListener(MainActivityInjector(this))
    }

    /**
     * Runs the framework onCreate, then, under a Hilt application, seeds the saved-state holder
     * with the default creation extras while it is not yet valid.
     */
    fun onCreateWithHilt(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            savedStateHandleHolder = componentManager().savedStateHandleHolder.apply {
                if (isInvalid) setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    /**
     * Removes both update listeners and then runs the framework onDestroy, so onDestroy reaches
     * super only through here.
     */
    private fun unregisterInstallListeners() {
        appUpdateManager.unregisterListener(installStateListener)
        appUpdateManager.unregisterListener(installErrorListener)
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 200 matches the immediate-update request in startUpdate; cancelling it finishes
        // every activity in the task and ends the process, so the app cannot be used without
        // updating.
        if (requestCode == 200 && resultCode == RESULT_CANCELED) {
            finishAffinity()
            exitProcess(0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // From Android 12 (S) the window goes through WindowSetup; older versions use
        // ClosingHelper with false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            WindowSetup.configure(window)
        } else {
            ClosingHelper.setUp(window, false)
        }

        onCreateWithHilt(savedInstanceState)

        installSplashScreen()

        setContent {
            MainScreen(viewModel)
        }

        // The weak reference lets the billing manager reach the activity without keeping it alive
        // after destruction; if billingClient were still unset here, the access would throw
        // UninitializedPropertyAccessException.
        billingClient.activityRef = WeakReference(this)

        // Only on a fresh launch; after recreation the saved state is non-null, so the same launch
        // intent is not handled twice.
        if (savedInstanceState == null) {
            billingClient.handleIntent(intent)
        }
    }

    override fun onDestroy() {
        unregisterInstallListeners()
        savedStateHandleHolder?.clear()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Intents delivered to the running activity go to the billing manager as well.
        billingClient.handleIntent(intent)
    }

    /**
     * Kept so a repeated denial result does not stack a second dialog over one that is still
     * showing.
     */
    private var permissionsDialog: AlertDialog? = null

    /**
     * Shared between onStart, which appends missing permissions, and the result handler, which
     * rebuilds it from the denied entries.
     */
    private val pendingPermissions = mutableListOf<String>()

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {

        // Code 1337 comes from onStart; 322 is produced by the dialog's button re-entering this
        // method with every pending permission marked denied.
        if ((requestCode == 322) || (requestCode == 1337)) {
            pendingPermissions.clear()

            // Example: permissions [INTERNET, CAMERA] with results [GRANTED, DENIED] leave only
            // CAMERA pending.
            grantResults.forEachIndexed { index, result ->
                if (result != PackageManager.PERMISSION_GRANTED) {
                    pendingPermissions.add(permissions[index])
                }
            }

            if (pendingPermissions.isNotEmpty()) {
                when (requestCode) {
                    // Opens the app's system details screen in a new task and shows a centered
                    // long toast telling the user to grant the missing permissions under
                    // Permissions.
                    322 -> {
                        val settingsIntent = Intent().apply {
                            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            data = Uri.fromParts("package", packageName, null)
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                        startActivity(settingsIntent)
                        Toast.makeText(
                            this,
                            "Перейдите в Разрешения и предоставьте недостяющие",
                            Toast.LENGTH_LONG
                        ).apply {
                            setGravity(Gravity.CENTER, 0, 0)
                        }.show()
                    }

                    1337 -> {
                        if (permissionsDialog?.isShowing != true) {
                            val message = StringBuilder(getString(R.string.permissions))
                            pendingPermissions.forEach {
                                message.append("\n")
                                message.append(
                                    when (it) {
                                        // Known permissions get Russian labels; any other
                                        // permission is listed by its raw name.
                                        Manifest.permission.ACCESS_FINE_LOCATION -> "Текущее местоположение"
                                        Manifest.permission.ACCESS_COARSE_LOCATION -> "Последнее местоположение"
                                        Manifest.permission.READ_PHONE_STATE -> "Телефон"
                                        Manifest.permission.READ_EXTERNAL_STORAGE -> "Чтение памяти"
                                        Manifest.permission.ACCESS_NETWORK_STATE -> "Статус сети"
                                        Manifest.permission.INTERNET -> "Интернет"
                                        Manifest.permission.CAMERA -> "Камера"
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE -> "Редактирование памяти"
                                        else -> it
                                    }
                                )
                            }
                            permissionsDialog = AlertDialog.Builder(this)
                                .setTitle(getString(R.string.whithout_permissions))
                                .setMessage(message.toString())
                                .setCancelable(false)
                                .setPositiveButton(getString(R.string.give_permissions), null)
                                .create()
                                .apply {
                                    show()
                                    // The listener is set on the button after show(), so tapping
                                    // it does not close the non-cancelable dialog; it re-runs this
                                    // handler as code 322 instead.
                                    getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                                        onRequestPermissionsResult(
                                            322, pendingPermissions.toTypedArray(),
                                            IntArray(pendingPermissions.size) { PackageManager.PERMISSION_DENIED }
                                        )
                                    }
                                }
                        }
                    }
                }
            } else {
                // Everything granted: a dialog left from an earlier denial is closed.
                if (permissionsDialog?.isShowing == true) {
                    permissionsDialog?.dismiss()
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onStart() {
        // Only INTERNET is checked; anything missing is appended to the shared pending list and
        // requested with code 1337.
        val permissions = listOf(
            Manifest.permission.INTERNET
        )
        for (permission in permissions) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                pendingPermissions.add(permission)
            }
        }
        if (pendingPermissions.isNotEmpty()) {
            requestPermissions(pendingPermissions.toTypedArray(), 1337)
        }
        // super.onStart is called inside checkForUpdate, after the permission request has been
        // issued.
        checkForUpdate()
    }

    private fun checkForUpdate() {
        super.onStart()
        // The query is asynchronous; a failed task is ignored and nothing else happens.
        appUpdateManager.appUpdateInfo.addOnCompleteListener {
            if (it.isSuccessful) {
                val updateInfo = it.result
                val updateAvailability = updateInfo.updateAvailability()
                when {
                    updateAvailability == UpdateAvailability.UPDATE_AVAILABLE -> {
                        if (updateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                            startUpdate(updateInfo)
                        }
                    }

                    // An immediate update already started by the app is resumed without checking
                    // whether that update type is allowed.
                    updateAvailability == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> {
                        //We will try to update as soon as possible
                        startUpdate(updateInfo)
                    }
                }
            }
        }
    }

    // Internal functions
    private fun startUpdate(updateInfo: AppUpdateInfo) {
        // Play update priority runs from 0 to 5, so only top-priority releases start the flow; a
        // priority of 4 returns without any prompt.
        if (updateInfo.updatePriority() >= 5) {
            val requestCode = 200
            // Its result comes back to onActivityResult with request code 200.
            appUpdateManager.startUpdateFlowForResult(updateInfo, this,
                AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build(),
                requestCode
            )
        }
    }


}
