/*
 * Hosts the auth navigation graph in a NavHostFragment and binds the toolbar to its NavController,
 * so the title and up arrow follow the current destination. Screens in the graph toggle the shared
 * progress indicator through showProgress.
 */
package mm.com.merkurworld.soldator.ui.auth

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import mm.com.merkurworld.soldator.R
import mm.com.merkurworld.soldator.analytics.ScreenTitles
import mm.com.merkurworld.soldator.databinding.ActivityLoginBinding
import mm.com.merkurworld.soldator.ui.BaseLanguageActivity
import mm.com.merkurworld.soldator.ui.custom.AppToolbar

class AuthActivity : BaseLanguageActivity(ScreenTitles.EMPTY) {

    /**
     * Inflated on first access with no locking, so only the main thread may touch it.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityLoginBinding.inflate(layoutInflater) }

    override fun appToolbar(): AppToolbar = binding.toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        val navController = navHostFragment.navController
        // Built from the graph, so only its start destination is top-level and hides the up arrow;
        // with no drawer and a fallback returning false, an up press that cannot pop is reported
        // as unhandled.
        val appBarConfiguration = AppBarConfiguration.Builder(navController.graph)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()
        binding.toolbar.appToolbar().setupWithNavController(navController, appBarConfiguration)
    }

    override fun showProgress(show: Boolean) {
        Log.d("LOADINGPROGGG", "AuthActivity showProgress:" + show)
        // INVISIBLE rather than GONE keeps the indicator's space, so hiding it does not shift
        // other views.
        binding.progress.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }
}
