/*
 * Extension helpers that write SharedPreferences through a short-lived editor that is applied
 * asynchronously. The set operator picks the typed put from the value's runtime type, and copyTo
 * calls it for each entry, so each copied key is a separate apply and values of other types, such
 * as string sets, are only logged.
 */
package mm.com.merkurworld.soldator.utils

import android.content.SharedPreferences
import android.util.Log

/**
 * Copy all shared preferences values to dest
 */
fun SharedPreferences.copyTo(dest: SharedPreferences) {
  for ((key, value) in all) {
    dest[key] = value
  }
}

inline fun SharedPreferences.edit(operation: SharedPreferences.Editor.() -> Unit) {
  val editor = edit()
  operation(editor)
  editor.apply()
}
/**
 * Set Shared Preferences value
 */
operator fun SharedPreferences.set(
  key: String,
  value: Any?
) {
  when (value) {
    is String? -> {
      // A null value also matches String?, and putString with null removes the key.
      edit {
        putString(
            key,
            value
        )
      }
    }
    is Int -> {
      edit {
        putInt(
            key,
            value
        )
      }
    }
    is Boolean -> {
      edit {
        putBoolean(
            key,
            value
        )
      }
    }
    is Float -> {
      edit {
        putFloat(
            key,
            value
        )
      }
    }
    is Long -> {
      edit {
        putLong(
            key,
            value
        )
      }
    }
    else -> {
      Log.i(
          "Shredpref",
          "Unsupported Type: $value"
      )
    }
  }
}
/**
 * Clear shared preference
 */
fun SharedPreferences.clear() {
  edit { clear() }
}
/**
 * Remove Key from shared preferences
 */
fun SharedPreferences.remove(key: String) {
  edit { remove(key).commit() }
}
