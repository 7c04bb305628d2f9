/*
 * Shows the splash screen, starts data sync through SplashViewModel and moves the user on
 * according to the splash states the view model emits. onCreate runs first-start work once, then
 * fetches the push token, passes the launching intent's push data to the view model and subscribes
 * to state and error streams before sync begins. The ForceUpdate and TCChanged states set flags
 * before showing an alert, and the popup OK handler reads those flags to choose between opening
 * the store, dispatching onward or finishing. getStartIntent builds a launch intent in a fresh
 * task that carries push extras.
 */
package mm.com.merkurworld.soldator.ui.splash

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log

import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope

import com.soldator.core.persistance.userdata.DeviceIdManagement
import com.google.firebase.messaging.FirebaseMessaging

import kotlin.LazyThreadSafetyMode

import kotlinx.coroutines.launch

import mm.com.merkurworld.soldator.R
import mm.com.merkurworld.soldator.analytics.Analytics
import mm.com.merkurworld.soldator.analytics.ScreenNames
import mm.com.merkurworld.soldator.analytics.ScreenTitles
import mm.com.merkurworld.soldator.app_logic.ActivityDispatcher
import mm.com.merkurworld.soldator.databinding.ActivityInitialAnimationBinding
import mm.com.merkurworld.soldator.databinding.ActivitySplashBinding
import mm.com.merkurworld.soldator.ui.BaseLanguageActivity
import mm.com.merkurworld.soldator.ui.custom.AppToolbar
import mm.com.merkurworld.soldator.ui.splash.SplashViewModel.SplashUIState.*
import mm.com.merkurworld.soldator.utils.EventObserver
import mm.com.merkurworld.soldator.utils.PopUpDialog

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import pub.devrel.easypermissions.EasyPermissions

class SplashActivity : BaseLanguageActivity(ScreenTitles.SPLASH), EasyPermissions.PermissionCallbacks {

    private val splashViewModel: SplashViewModel by viewModel()
    /**
     * Set only by ForceUpdate and checked first in the OK handler, so it wins over termsChanged
     * when both are set.
     */
    private var go2Store = false
    private var termsChanged = false
    override fun appToolbar(): AppToolbar {
        TODO("Not yet implemented")
    }

    /**
     * Built with this activity as context at construction time and used both on first start and
     * after permissions are granted.
     */
    private val geviceIDGenerator = DeviceIdManagement(this)

    private val dispatcher: ActivityDispatcher by inject()

    private val bindingAnimation: ActivityInitialAnimationBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityInitialAnimationBinding.inflate(layoutInflater)
    }
    /**
     * Inflated on first access, which is setContentView in onCreate; NONE skips locking, which
     * holds only while reads stay on the main thread.
     */
    private val bindingRegular: ActivitySplashBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySplashBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(bindingRegular.root)
        // First-start work runs before commonSetup and startSync, so the generated ID is handed to
        // the view model before sync is started.
        if (splashViewModel.isFirstStart()) {
            onFirstStart()
        }
        commonSetup()
        splashViewModel.resetTopWidgetShown()
        splashViewModel.dataSyncObserve()
        splashViewModel.startSync()
    }

    private fun commonSetup() {
        obtainPushToken()
        splashViewModel.managePush(intent)
        setupListeners()
    }

    private fun setupListeners() {
        // asLiveData ties collection to this activity's lifecycle; ErrorDialog and any state not
        // listed fall through with no action.
        splashViewModel.splashStates.asLiveData().observe(this) {
            when (it) {
                ErrorDialog -> {
                }
                TCChanged -> {
                    Log.d("LOGGINIT", "UserLogging")
                    termsChanged = true
                    // Because termsChanged is now true, pressing OK on this alert dispatches
                    // onward instead of finishing.
                    dialogHandler.basicAlert(this,
                            getString(R.string.alert_title_info),
                            getString(R.string.alert_text_policy_update), true)
                }
                SelectCountry -> {
                    Log.d("LOGGINIT", "SelectCountry")
                    // Runs in lifecycleScope, so the dispatch coroutine is cancelled if the
                    // activity is destroyed.
                    lifecycleScope.launch {
                        dispatcher.checkAndDispatch(this@SplashActivity)
                    }
                }
                is AlertInfo -> {
                    Log.d("LOGGINIT", "AlertInfo")
                    dialogHandler.basicAlert(this, it.title, it.message, true)
                }
                is ForceUpdate -> {
                    Log.d("LOGGINIT", "ForceUpdate")
                    go2Store = true
                    dialogHandler.basicAlert(this, it.title, it.message, true)
                }
                is EnterApp -> lifecycleScope.launch {
                    dispatcher.checkAndDispatch(this@SplashActivity)
                }
                LoginToMunir -> {
                    // This branch starts the document download only and does not navigate.
                    splashViewModel.downloadAppDocs()
                }
                else -> {
                }
            }
        }
        // The dialog appears only when the event payload is true.
        splashViewModel.generalError.observe(this, EventObserver {
            if (it) {
                dialogHandler.errorDialog(this, getString(R.string.message_general_error))
            }
        })
        splashViewModel.noInternet.observe(this, EventObserver {
            if (it) {
                dialogHandler.errorDialog(this, getString(R.string.alert_message_no_internet))
            }
        })
        splashViewModel.generalError.observe(this, EventObserver {
            if (it) {
                dialogHandler.errorDialog(this, getString(R.string.message_general_error))
            }
        })
        // Only OK presses are handled. For example, after ForceUpdate go2Store is true, so OK
        // opens the market URI, and if no app can handle it, the web store page opens instead;
        // both paths finish the activity. After AlertInfo, both flags are false, so OK simply
        // finishes.
        popClicked.observe(this, EventObserver {
            if (it.button == PopUpDialog.PopUpButtons.OK) {
                if (go2Store) {
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)))
                        finish()
                    } catch (e: ActivityNotFoundException) {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)))
                        finish()
                    }
                } else if (termsChanged) {
                    lifecycleScope.launch {
                        dispatcher.checkAndDispatch(this@SplashActivity)
                    }
                } else finish()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        Analytics.logScreen(ScreenNames.SPLASH)
    }

    override fun showProgress(show: Boolean) {
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        // Generates a new ID after permissions are granted; unlike onFirstStart, this path does
        // not hand the ID to the view model.
        geviceIDGenerator.generateNewDeviceId().toString()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {

    }


    private fun onFirstStart() {
        splashViewModel.onFirstStart()
        // The ID is generated here and its string form is saved through the view model.
        splashViewModel.saveGeneratedID(geviceIDGenerator.generateNewDeviceId().toString())
    }


    private fun obtainPushToken() {
        // The token arrives asynchronously; failed tasks and null results are dropped, so
        // savePushToken only ever receives a non-null token.
        FirebaseMessaging.getInstance().token.addOnCompleteListener {
            if (!it.isSuccessful) return@addOnCompleteListener
            val token = it.result
            Log.d("DAKISI", "token :${token}")
            if (token != null) splashViewModel.savePushToken(token)

        }
    }

    companion object {
        private const val PUSH_TYPE = "push_type"
        private const val PUSH_ID = "push_id"
        private const val PUSH_ITEM_ID = "push_item_id"
        /**
         * The country value is stored under the "push_lang" key.
         */
        private const val PUSH_COUNTRY = "push_lang"


        /**
         * NEW_TASK together with CLEAR_TASK clears the existing task, so the splash becomes its
         * root; null arguments are stored as null extras.
         */
        fun getStartIntent(context: Context, pushType: String?, pushId: String?, pushItemId: String?, pushCountry: String?): Intent {
            return Intent(context, SplashActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .putExtra(PUSH_TYPE, pushType)
                    .putExtra(PUSH_ID, pushId)
                    .putExtra(PUSH_ITEM_ID, pushItemId)
                    .putExtra(PUSH_COUNTRY, pushCountry)
        }


    }
}
