package com.meldatro.apps.badmintonboard.ui.splash

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.meldatro.apps.badmintonboard.ui.intro.IntroActivity
import com.meldatro.apps.badmintonboard.ui.main.main.MainActivity
import util.AppSettings
import util.ThemeStore

/**
 * The launcher. It applies the saved theme and runs IntroActivity for a result: OK opens
 * MainActivity (with the "notification" extra of a notification tap, if any), CANCELED ends the app.
 */
class SplashActivity : AppCompatActivity() {

    private val introLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            val mainIntent = Intent(this, MainActivity::class.java)
            intent.extras?.takeIf { it.containsKey("notification") }?.let { mainIntent.putExtras(it) }
            startActivity(mainIntent)
            overridePendingTransition(0, 0)
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The chosen app theme is not kept by the system between launches.
        ThemeStore.applyTheme(AppSettings.getString(this, "THEME_PREF", "default"))
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            introLauncher.launch(Intent(this, IntroActivity::class.java))
            overridePendingTransition(0, 0)
        }
    }
}
