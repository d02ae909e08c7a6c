/*
 * Shows a brief intro screen that stores a default setting and then finishes, reporting RESULT_OK
 * to the activity that started it. Pressing back reports RESULT_CANCELED instead. Both exits turn
 * off the transition animation.
 */
package com.meldatro.apps.badmintonboard.ui.intro

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.meldatro.apps.badmintonboard.R
import util.AppSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import common.LanguageStore
import app.logging.AppLogger

class IntroActivity : AppCompatActivity() {

    /**
     * Registered as a field initializer because the Activity Result API rejects registration once
     * the activity has started. An OK result finishes the intro and a canceled one cancels it;
     * other codes are ignored.
     */
    private val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        when (result.resultCode) {
            RESULT_OK -> moveMainActivity()
            RESULT_CANCELED -> cancelIntro()
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_intro)

        LanguageStore.AppVersionStrings.setup(this)

        checkInit()
    }

    private fun checkInit(){
        // The preference write runs on the IO dispatcher, and moveMainActivity is posted to the
        // main looper only afterwards. This ordering stores the setting before the result is
        // returned.
        CoroutineScope(Dispatchers.IO).launch {
            //공통 상수 값 세팅
            AppSettings.putBoolean(this@IntroActivity, "IS_SCREEN_LOCK_ROTATION", false) // default false

            withContext(Dispatchers.Main) {
                Handler(Looper.getMainLooper()).postDelayed({
                    moveMainActivity()
                }, 0)
            }
        }
    }

    private fun cancelIntro() {
        setResult(Activity.RESULT_CANCELED, Intent())
        // The superclass back handling is called directly, because this class's own onBackPressed
        // calls cancelIntro and would recurse.
        super.onBackPressed()
        overridePendingTransition(0, 0)
    }

    private fun moveMainActivity() {
        AppLogger.i("moveMainActivity")
        val data = Intent()
        setResult(Activity.RESULT_OK, data)
        finish()
        overridePendingTransition(0, 0)
    }

    override fun onBackPressed() {
        AppLogger.i("IntroActivity onBackPressed")
        cancelIntro()
    }
}
