/*
 * Gives fragments a common setup: once the activity is created, the host's toolbar gets the title
 * from the ScreenTitles string resource, the nav icon and toolbar visibility from the constructor
 * flags, and a nav listener that calls back navigation. The host is cast to BaseLanguageActivity
 * for the toolbar and to BaseActivity for popup clicks, so a host that is not one of these throws
 * ClassCastException. Popups go through the injected dialog handler. navigateSafe stops navigation
 * from firing unless the current destination is the expected one.
 */
package mm.com.merkurworld.soldator.baseui

import android.os.Bundle
import android.util.Log
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import mm.com.merkurworld.soldator.analytics.ScreenTitles
import mm.com.merkurworld.soldator.ui.BaseLanguageActivity
import mm.com.merkurworld.soldator.ui.custom.AppToolbar
import mm.com.merkurworld.soldator.utils.Event
import mm.com.merkurworld.soldator.utils.PopUpDialog
import org.koin.android.ext.android.inject

/**
 * A baseline for all the fragments across the app
 * It sets up the toolbar and gives access to the popup dialog handler
 * @param layoutId its layout id
 * @param title its enum title
 * */
abstract class BaseFragment(
    private val layoutId: Int, private val title: ScreenTitles,
    private val hideNavIcon: Boolean = false, private val hideToolBar: Boolean = false
) :
    Fragment(layoutId) {

    val dialogHandler: PopUpDialog by inject()
    val popClicked: LiveData<Event<PopUpDialog.ButtonPop>> = dialogHandler.popClicked

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        topBarSetup()
    }

    fun showPopup(title: String, message: String, okOnly: Boolean = true) {
        dialogHandler.basicAlert(requireActivity(), title, message, okOnly)
    }

    /**
     * This returns the activity's stream, not this fragment's own popClicked.
     */
    fun popUpLiveData() = (activity as BaseActivity).popClicked

    /**
     * Navigates with the given action only when the current destination is [currentFragment]
     */
    fun NavController.navigateSafe(
        @IdRes currentFragment: Int,
        @IdRes action: Int,
        bundle: Bundle? = null
    ) {
        // A null destination or a different id skips the call silently, for example on a second
        // tap after the first navigate has already moved away.
        currentDestination?.let { if (it.id == currentFragment) navigate(action, bundle) }
    }

    fun setTopBarTitle(title:ScreenTitles){
        (activity as BaseLanguageActivity).appToolbar()?.let {
            it.setTitle(getString(title.txtRes))
        }
    }

    fun setTopBarTitle(title:String){
        (activity as BaseLanguageActivity).appToolbar()?.let {
            it.setTitle(title)
        }
    }

    private fun topBarSetup() {
        val toolbar: AppToolbar? = (activity as BaseLanguageActivity).appToolbar()
        toolbar?.let {
            // The title passed to the constructor overrides whatever the previous screen set,
            // since the toolbar belongs to the shared activity.
            it.setTitle(getString(title.txtRes))
        }
        toolbar?.shouldHideNavIcon(hideNavIcon)
        toolbar?.shouldHideToolbar(hideToolBar)
        toolbar?.let {
            it.setNavListener {
                activity?.onBackPressed()
            }
        }
    }


    fun shouldShowNavIcon(shouldShow:Boolean){
        Log.d("SHOSNAVICON", "shouldShowNavIcon: $shouldShow")
        val toolbar: AppToolbar? = (activity as BaseLanguageActivity).appToolbar()
        // Hiding is the inverse of showing. When hidden, the listener is cleared so taps no longer
        // go back.
        toolbar?.shouldHideNavIcon(!shouldShow)
        if(shouldShow){
            toolbar?.let {
                it.setNavListener {
                    activity?.onBackPressed()
                }
            }
        }else{
            toolbar?.setNavListener(null)
        }
    }

}
