/*
 * Launches an activity and ignores any failure to start it.
 */
package com.soldator.core.extensions

import android.app.Activity
import android.content.Intent
import android.os.Bundle

fun Activity.launchActivity(intent: Intent, requestCode: Int = -1, options: Bundle? = null) {
    // runCatching discards thrown exceptions; the default requestCode -1 means no result is
    // delivered back.
    runCatching { startActivityForResult(intent, requestCode, options) }
}
