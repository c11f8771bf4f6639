package unnamed

import android.content.Context
import com.rentatro.njezpass.presentation.NJEZPassApplication

/**
 * App-wide answers read from the app's preferences (EzPassPref).
 */
object AppPreference {
    /** True while nobody is signed in ("is_logged_in" unset or false). */
    val isGuest: Boolean
        get() = NJEZPassApplication.appContext
            ?.getSharedPreferences("EzPassPref", Context.MODE_PRIVATE)
            ?.getBoolean("is_logged_in", false) != true
}
