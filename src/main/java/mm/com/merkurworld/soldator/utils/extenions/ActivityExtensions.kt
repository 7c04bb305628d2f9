/*
 * Extensions that open another activity from an activity, optionally closing the current one, and
 * build its view binding lazily from the activity's own layout inflater.
 */
package mm.com.merkurworld.soldator.utils.extenions

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.soldator.core.extensions.launchActivity

/**
 * Builds an explicit Intent for the given class and hands it to launchActivity; the current
 * activity stays on the back stack.
 */
fun Activity.start(classs: Class<*>) {
    launchActivity(Intent(this, classs))
}

fun Activity.startWithFinish(classs: Class<*>) {
    launchActivity(Intent(this, classs))
    // Called after the launch is requested, so the current activity is closed and leaves the back
    // stack.
    finish()
}

/**
 * Inflation happens on first read, when layoutInflater is needed. NONE skips locking, so read the
 * binding from the main thread only.
 */
fun <T : ViewBinding> AppCompatActivity.viewBinding(bindingInflater: (LayoutInflater) -> T) : Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) {
        bindingInflater(layoutInflater)
    }
