/*
 * Gives activities a shared base: on creation it hands the Firebase Analytics instance to the
 * Analytics singleton and switches collection on or off from a build flag, and it swaps fragments
 * into a container with a chosen slide or fade animation. Subclasses supply the progress indicator
 * and override getFragmentContainerLayoutId to name the container that fragmentTransaction
 * replaces into. The toolbar home button is routed to back navigation. The injected popup dialog
 * handler's click events are exposed as LiveData, which fragments reach through
 * BaseFragment.popUpLiveData.
 */
package mm.com.merkurworld.soldator.baseui

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import mm.com.merkurworld.soldator.BuildConfig
import mm.com.merkurworld.soldator.R
import mm.com.merkurworld.soldator.analytics.Analytics
import mm.com.merkurworld.soldator.utils.Event
import mm.com.merkurworld.soldator.utils.PopUpDialog
import org.koin.android.ext.android.inject

abstract class BaseActivity : AppCompatActivity() {
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Shows or hides the activity's progress indicator.
     * @param show true for show progress indicator and false for stop the progress indicator
     * */
    abstract fun showProgress(show: Boolean)

    enum class AnimDirection { BOTTOM, LEFT, RIGHT, FADE_IN }

    val dialogHandler: PopUpDialog by inject()
    /**
     * This is the handler's own LiveData object, so observers here see clicks from any dialog
     * shown through dialogHandler.
     */
    val popClicked: LiveData<Event<PopUpDialog.ButtonPop>> = dialogHandler.popClicked

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        firebaseAnalytics = Firebase.analytics
        // Analytics gets the instance before enable or disable runs, so those calls act on it; it
        // is set again each time an activity is created.
        Analytics.firebaseAnalytics = firebaseAnalytics

        if (BuildConfig.COLLECT_ANALYTICS) {
            Analytics.enable()
        } else {
            Analytics.disable()
        }
    }

    fun fragmentTransaction(fragment: Fragment, animDirection: AnimDirection) {
        val ft = supportFragmentManager.beginTransaction()
        when (animDirection) {
            AnimDirection.LEFT -> {
                // The four ids are enter, exit, pop enter and pop exit, and each direction reuses
                // the same pair for the pop case when back reverses the transaction.
                ft.setCustomAnimations(
                    R.anim.slide_in_from_left,
                    R.anim.slide_out_from_left,
                    R.anim.slide_in_from_left,
                    R.anim.slide_out_from_left
                )
            }
            AnimDirection.BOTTOM -> {
                ft.setCustomAnimations(
                    R.anim.slide_in_bottom,
                    R.anim.slide_out_top,
                    R.anim.slide_in_bottom,
                    R.anim.slide_out_top
                )
            }
            AnimDirection.RIGHT -> {
                ft.setCustomAnimations(
                    R.anim.slide_in_from_right,
                    R.anim.slide_out_from_right,
                    R.anim.slide_in_from_right,
                    R.anim.slide_out_from_right
                )
            }
            AnimDirection.FADE_IN -> {
                ft.setCustomAnimations(
                    R.anim.fade_in,
                    R.anim.fade_out,
                    R.anim.fade_in,
                    R.anim.fade_out
                )
            }
        }
        with(ft) {
            replace(getFragmentContainerLayoutId(), fragment)
            // The null-named back stack entry lets back, including the home button below, undo
            // this replace and play the pop animations.
            addToBackStack(null)
            commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The home or up arrow behaves the same as the system back button.
            onBackPressed()
            return true

        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Subclasses that call fragmentTransaction override this to return their container view id,
     * because the default is 0.
     */
    open fun getFragmentContainerLayoutId(): Int {
        return 0
    }
}
