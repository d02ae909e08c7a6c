package common

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Size
import android.util.SizeF
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import constants.SettingKeys
import util.AppSettings
import java.lang.ref.WeakReference

/**
 * App-wide state shared by the screens: the activity on screen, the first measured board size,
 * the scale rates of the board thumbnails and the chosen language.
 */
object LanguageStore {

    private var appContext: Context? = null
    private var activityRef: WeakReference<Activity>? = null
    private var trackedApp: Application? = null

    /** Scale rates shared by the saved-board thumbnails; width 1f means "not measured yet". */
    var screenSize: SizeF = SizeF(1f, 1f)

    /** The activity last resumed, while it lives. */
    var currentActivity: Activity?
        get() = activityRef?.get()
        set(value) {
            activityRef = value?.let { WeakReference(it) }
            value?.let { attach(it) }
        }

    /**
     * Lets the screen on top go back inside its navigation first. True when it did, so the
     * caller does not finish.
     */
    fun handleBack(): Boolean {
        val activity = currentActivity as? FragmentActivity ?: return false
        val host = activity.supportFragmentManager.primaryNavigationFragment as? NavHostFragment ?: return false
        return host.navController.navigateUp()
    }

    /** Keeps the application context and, once per application, tracks the activity on screen. */
    internal fun attach(context: Context) {
        val app = context.applicationContext as? Application ?: return
        appContext = app
        if (trackedApp === app) return
        trackedApp = app
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                currentActivity = activity
            }

            override fun onActivityResumed(activity: Activity) {
                currentActivity = activity
            }

            override fun onActivityDestroyed(activity: Activity) {
                if (currentActivity === activity) activityRef = null
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }

    object AppVersionStrings {
        /** Value of language_value_items that means "the device language". */
        const val DEFAULT_LANGUAGE = "default"

        private var designSize: Size = Size(0, 0)

        /** Starts tracking the activity on screen; the first screen calls it. */
        fun setup(activity: Activity) {
            currentActivity = activity
        }

        /** The first measured board size (width 0 until a board has been measured). */
        fun getDesignSize(): Size = designSize

        fun setDesignSize(size: Size) {
            designSize = size
        }

        fun displayMetrics(): DisplayMetrics? = (currentActivity ?: appContext)?.resources?.displayMetrics

        /** The saved language, a value of language_value_items. */
        fun currentLanguage(): String =
            appContext?.let { AppSettings.getString(it, SettingKeys.LANGUAGE, DEFAULT_LANGUAGE) } ?: DEFAULT_LANGUAGE

        /** Saves [language]; manager.LocaleManager applies it to every screen created after. */
        fun saveLanguage(language: String) {
            appContext?.let { AppSettings.putString(it, SettingKeys.LANGUAGE, language) }
        }
    }
}
