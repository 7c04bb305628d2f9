/*
 * Sets up dependency injection when the app process starts. onCreate starts Koin with an
 * error-only Android logger, uses the application as the Android context, and loads one combined
 * list of modules that the rest of the app resolves its dependencies from.
 */
package mm.com.merkurworld.soldator

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner

import com.soldator.core.di.centralModule
import com.soldator.core.di.claimsModule
import com.soldator.core.di.croatiaModule
import com.soldator.core.di.trackingModule
import com.soldator.core.di.loginModule
import com.soldator.core.di.merkurModule
import com.soldator.core.di.networkModule
import com.soldator.core.di.persistenceModule
import com.soldator.core.di.tyrolModule

import mm.com.merkurworld.soldator.utils.AppLifecycleListener
import mm.com.merkurworld.soldator.viewmodels.viewModelModule
import mm.com.merkurworld.soldator.views.appModule

import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

class MerkurApplication : Application() {

    private val lifecycleListener: AppLifecycleListener by lazy { AppLifecycleListener() }

    private fun setupLifecycleListener() {
        ProcessLifecycleOwner.get().lifecycle.addObserver( lifecycleListener )
    }

    override fun onCreate() {
        // The framework's own setup runs first, so the context passed to Koin below is fully
        // initialised.
        super.onCreate()

        startKoin {
            //Koin Android logger
            androidLogger( Level.ERROR )
            //inject Android context
            androidContext( this@MerkurApplication )
            // Koin builds single definitions only when they are first requested, so a definition's
            // get() calls are resolved against every module in this list, wherever it sits.
            modules( listOf(
                appModule, trackingModule, croatiaModule,
                networkModule, persistenceModule, viewModelModule, repositoryModule, servicesModule,
                merkurModule, centralModule, claimsModule, loginModule, tyrolModule
            ) )
        }
    }
}
