/*
 * Hosts the app's navigation graph under a support toolbar and runs the interstitial-ad rule for
 * the main screen. During onCreateSetup, back handling is registered first, then setupMainScreen
 * binds the toolbar to the NavController and starts product data connections; navController and
 * navHostFragment are lateinit, so anything reading them must run after that. An interstitial
 * appears only when showInterstitialAdDelayed starts a fresh load and, 300 ms later, a persisted
 * counter lands on a multiple of the configured interval. A notification receiver is registered
 * only between onResume and onPause.
 */
package com.meldatro.apps.badmintonboard.ui.main.main

import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import app.databinding.MainBaseBinding
import com.meldatro.apps.badmintonboard.R
import com.meldatro.apps.badmintonboard.ui.purchase.RemoveAdsActivity
import com.meldatro.apps.badmintonboard.ui.setting.SettingActivity
import com.meldatro.apps.badmintonboard.ui.splash.SplashActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import constants.SettingKeys
import util.AppSettings
import util.ResumeUtil
import common.LanguageStore
import store.ProductDetailsStore
import app.logging.AppLogger
import receiver.NotificationReceiver
import base.BaseActivity
import base.BaseFragment
import viewmodel.MainViewModel

/**
 * Also acts as its own BaseActivity.Callback, handed to registerCallback in initAds.
 */
class MainActivity : BaseActivity<MainBaseBinding, MainViewModel>(R.layout.activity_main,
    vmClass = MainViewModel::class), BaseActivity.Callback{

    private lateinit var navHostFragment: NavHostFragment
    private lateinit var navController: NavController

    /**
     * Holds the latest loaded ad; it stays null until the first load succeeds, so the show call in
     * randomInterstitialRule does nothing before that.
     */
    private var interstitialAd: InterstitialAd? = null

    /**
     * Kept so onPause unregisters the same instance that onResume registered; null while nothing
     * is registered.
     */
    private var notificationReceiver: NotificationReceiver? = null

    /**
     * Created enabled, so back presses reach it; the activity finishes only when
     * LanguageStore.handleBack() returns false.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (!LanguageStore.handleBack()) {
                finish()
            }
        }
    }

    /**
     * navigateUp returns false at the start destination, which falls back to the default up
     * handling.
     */
    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp() || super.onSupportNavigateUp()
    }

    override fun onCreateSetup(savedInstanceState: Bundle?) {
        // Tied to this activity's lifecycle, so the callback is removed when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, backPressCallback)

        setupLayout()
        initAds()
        setupExtras()
        setupMainScreen()
    }

    /**
     * Defaults to on when the setting is absent; only adds the flag, and clearing it happens in
     * the settings result handler.
     */
    override fun applyKeepScreenOn(savedInstanceState: Bundle?) {
        if(AppSettings.getBoolean(this, "IS_KEEP_SCREEN_ON", true)){
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    private fun setupExtras() {
        // 액티비티 생성시 전달된 데이터 적용 영역

    }

    private fun initAds() {
        registerCallback(this)
    }

    private fun setupLayout() {
        // 앱 최초 구동시 레이아웃에 필요한 초기화 작업 영역
    }

    private fun setupMainScreen() {
        setupToolbar()
        setupNavigation()
        ProductDetailsStore.startDataSourceConnections(context = this)
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
    }

    private fun setupNavigation(){
        // Throws ClassCastException if the container holds anything other than a NavHostFragment.
        navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController

        val noShowBackFragmentIds = arrayOf(R.id.mainFragment)

        // Example: reaching mainFragment makes find return its id, so showBack is false; any other
        // destination gives true, stored under "toolbarIsBack" in the current entry's saved state.
        navController.addOnDestinationChangedListener { _, dest, _ ->
            // 뒤로가기 버튼 표시 여부 설정
            val showBack = noShowBackFragmentIds.find { it == dest.id } == null
            navController.currentBackStackEntry?.savedStateHandle?.set("toolbarIsBack", showBack)
        }
        // 툴바 구성
        NavigationUI.setupActionBarWithNavController(this, navController)
    }

    fun getCurrentFragment() : BaseFragment<*,*>?{
        // Reads the first child of the nav host; throws if it has no children, or if that child is
        // not a BaseFragment.
        return navHostFragment.childFragmentManager.fragments[0] as BaseFragment<*, *>?
    }

    // Shows the opened board's title on the main screen's toolbar, or the app name.
    fun updateToolbar() {
        // Returns early unless the main fragment is showing.
        val mainFragment = getCurrentFragment() as? MainFragment ?: return
        mainFragment.binding?.toolbarTitleTv?.text =
            mainFragment.getSelectedBoardInfo()?.title ?: getString(R.string.app_name)
    }

    // Called when a board was saved or the drawing cleared: the toolbar is brought up to date and
    // the interstitial rule gets its turn.
    fun refreshScreen() {
        updateToolbar()
        // Each call advances the ad counter unless ads have been removed.
        showInterstitialAdDelayed()
    }
    
    fun onClickRemoveAds(view: View){
        val intent = Intent(this, RemoveAdsActivity::class.java)
        removeAdsLauncher.launch(intent)
    }

    fun onClickSetting(view: View){
        val intent = Intent(this, SettingActivity::class.java)
        settingLauncher.launch(intent)
    }

    /**
     * Registered as a property initializer, so it exists before the activity starts. Code 5
     * restarts through SplashActivity without animations; code 6 reloads the board and reapplies
     * the keep-screen-on setting.
     */
    private val settingLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        when(result.resultCode) {
            5 -> {
                val splashIntent = Intent(this, SplashActivity::class.java)
                startActivity(splashIntent)
                overridePendingTransition(0, 0)
                this@MainActivity.finish()
                overridePendingTransition(0, 0)
            }
            6 -> {
                // For a null fragment, the is-check is false and nothing is refreshed.
                getCurrentFragment().apply {
                    if(this is MainFragment){
                        this.refreshBoard()
                    }
                }
                if (AppSettings.getBoolean(this@MainActivity, "IS_KEEP_SCREEN_ON", true)) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                } else {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                }
            }
        }
    }

    /**
     * The result code is read but not acted on.
     */
    private val removeAdsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.resultCode
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

    }

    override fun onPause() {
        super.onPause()
        unregisterNotificationReceiver()
    }

    override fun onResume() {
        super.onResume()
        registerNotificationReceiver()
        // Receives the application context rather than the activity.
        ResumeUtil.onResume(applicationContext)
    }

    private fun registerNotificationReceiver() {
        val intentFilter = IntentFilter("com.meldatro.apps.badmintonboard.NOTIFICATION_RECEIVER")
        // A fresh receiver is created on every resume.
        val broadcastReceiver = NotificationReceiver()
        notificationReceiver = broadcastReceiver
        val localBroadcastManager = LocalBroadcastManager.getInstance(this)
        localBroadcastManager.registerReceiver(broadcastReceiver, intentFilter)
    }

    private fun unregisterNotificationReceiver() {
        notificationReceiver?.let{
            try {
                val localBroadcastManager = LocalBroadcastManager.getInstance(this)
                localBroadcastManager.unregisterReceiver(it)
                notificationReceiver = null
            }catch (e: IllegalArgumentException){
                AppLogger.e(e, "unRegisterNotificationBroadCastReceiver IllegalArgumentException")
            }
        }
    }

    /**
     * Every call starts a new load, and the rule runs 300 ms later whether or not that load has
     * finished. If it has not, any ad loaded earlier is the one shown.
     */
    fun showInterstitialAdDelayed(optionType :Int = 0){
        if(!AppSettings.getBoolean(this, "remove_ads", false)){
            loadInterstitialAd()
            val mainLooper = Looper.getMainLooper()
            Handler(mainLooper).postDelayed({
                randomInterstitialRule(optionType)
            }, 300)
        }
    }

    private fun randomInterstitialRule(optionType:Int){
        // optionType 1 selects the second counter and interval; every other value uses the first
        // pair.
        val counterKey = if(optionType == 1){
            "RANDOM_INTERSTITIAL_AD_COUNT_2"
        }else{
            "RANDOM_INTERSTITIAL_AD_COUNT"
        }
        val interval = if(optionType == 1){
            SettingKeys.randomInterstitialAdCount2
        }else{
            SettingKeys.randomInterstitialAdCount1
        }

        // The counter starts at 1 and is advanced on every pass, shown or not. Example: with an
        // interval of 3, the stored values 1 and 2 show nothing, 3 shows the ad, and 4 is saved.
        val currentRandomAdCnt = AppSettings.getInt(this, counterKey ,1)
        if(currentRandomAdCnt % interval == 0){
            interstitialAd?.show(this)
            // Suppresses the activity transition animation around the interstitial.
            overridePendingTransition(0, 0)
        }
        AppSettings.putInt(this, counterKey, currentRandomAdCnt + 1)
    }

    private fun loadInterstitialAd(){
        val adRequest = AdRequest.Builder().build()
        // The ad unit id is read from app settings under "admob_interstitial_ad_unitId".
        InterstitialAd.load(this, AppSettings.getString(this, "admob_interstitial_ad_unitId"), adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                AppLogger.d("initAdMobInterstitialAd onAdFailedToLoad : ${adError.message}")
            }

            override fun onAdLoaded(ad: InterstitialAd) {
                AppLogger.d("initAdMobInterstitialAd onAdLoaded")
                // Replaces any previously held ad; after it is dismissed, the dismissal callback
                // starts another load.
                this@MainActivity.interstitialAd = ad
                ad.fullScreenContentCallback = object: FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        AppLogger.d("initAdMobInterstitialAd onAdDismissedFullScreenContent")
                        loadInterstitialAd()
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        AppLogger.d("initAdMobInterstitialAd onAdFailedToShowFullScreenContent")
                    }

                    override fun onAdImpression() {
                        AppLogger.d("initAdMobInterstitialAd onAdImpression")
                    }

                    override fun onAdShowedFullScreenContent() {
                        AppLogger.d("initAdMobInterstitialAd onAdShowedFullScreenContent")
                    }
                }
            }
        })
    }
}
