/*
 * Shows the main layout and wires its bottom navigation to the navigation host, so tapping a tab
 * moves between destinations. onCreate registers the view model as a lifecycle observer, then
 * reacts to two streams: rights toggle the two restricted tabs, and push targets navigate through
 * global actions. The order in onCreate matters: setContentView must come before navController(),
 * because the host fragment is created when the layout is inflated into the activity.
 */
package mm.com.merkurworld.soldator.ui

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import mm.com.merkurworld.soldator.R
import mm.com.merkurworld.soldator.analytics.ScreenTitles
import mm.com.merkurworld.soldator.databinding.ActivityMainContentBinding
import mm.com.merkurworld.soldator.ui.MainContentViewModel.PushTarget
import mm.com.merkurworld.soldator.ui.custom.AppToolbar
import mm.com.merkurworld.soldator.utils.EventObserver
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Hosts the main navigation graph, whose tabs the bottom navigation opens; the screens in it show
 * their loading through showProgress. The tabs the user may not use (MainContentViewModel.rights)
 * are hidden. A push that started the app opens its target through the graph's global actions.
 */
class MainContentActivity : BaseLanguageActivity(ScreenTitles.MAIN) {

    /**
     * Inflated on first use, which may be in appToolbar() as well as in onCreate. NONE skips
     * locking, so every access must happen on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityMainContentBinding.inflate(layoutInflater) }

    private val viewModel: MainContentViewModel by viewModel()

    override fun appToolbar(): AppToolbar = binding.toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // NavigationUI matches menu item ids against destination ids, which is why the items
        // hidden below are looked up by fragment destination ids.
        binding.bottomNavigation.setupWithNavController(navController())
        // The rights are checked again on every resume.
        lifecycle.addObserver(viewModel)
        // Both items are set on every emission, so a tab hidden earlier reappears when the right
        // comes back.
        viewModel.rights.observe(this) { rights ->
            binding.bottomNavigation.menu.findItem(R.id.partnersFragment).isVisible = rights.lifestyle
            binding.bottomNavigation.menu.findItem(R.id.claimsFragment).isVisible = rights.claims
        }
        viewModel.pushTarget.observe(this, EventObserver { openPushTarget(it) })
        // A recreated activity has already opened its push.
        if (savedInstanceState == null) viewModel.checkPush()
    }

    /**
     * The bundle keys must match the argument names of the destinations these actions lead to. A
     * benefit push reuses the partner details destination, with benefit set to true.
     */
    private fun openPushTarget(target: PushTarget) {
        val navController = navController()
        when (target) {
            is PushTarget.News -> navController.navigate(R.id.push_to_newsDetails, bundleOf("newsContent" to target.news))
            is PushTarget.Partner -> navController.navigate(R.id.push_to_partnerDetails, bundleOf("partner" to target.partnerId))
            is PushTarget.Benefit -> navController.navigate(
                R.id.action_from_partner_to_partnerDetails, bundleOf("partner" to target.partnerId, "benefit" to true))
            is PushTarget.Claim -> navController.navigate(R.id.push_to_historyInfo2, bundleOf("docId" to target.claimId))
            // Nothing to navigate to; the main screen itself is the target.
            PushTarget.Custom -> {}
        }
    }

    /**
     * Throws if the container holds no NavHostFragment, so this must not be called before
     * setContentView.
     */
    private fun navController(): NavController =
        (supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment).navController

    override fun showProgress(show: Boolean) {
        // INVISIBLE keeps the layout still while loading toggles.
        binding.progress.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }
}
