/*
 * Runs the settings screen of the board app: it shows stored choices, lets the user change them,
 * and writes each change to AppSettings right away while updating the on-screen previews. onInit
 * registers the back handler, binds the check listeners, then calls setupContent, which builds the
 * toolbar and the three PlayerCounter steppers, restores every stored value into the views, and
 * loads a banner unless ads were removed. Click handlers named in the layout open color choosers,
 * list dialogs or other activities. Results from the theme-color and language sub-screens come
 * back through launchers into companion functions that receive the activity explicitly. Leaving by
 * back or up returns result code 6, while a language change finishes with result code 5.
 */
package com.meldatro.apps.badmintonboard.ui.setting

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.core.net.toUri
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onShow
import com.afollestad.materialdialogs.color.colorChooser
import com.afollestad.materialdialogs.internal.main.DialogLayout
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.meldatro.apps.badmintonboard.R
import com.meldatro.apps.badmintonboard.data.ThemeColorData
import com.meldatro.apps.badmintonboard.ui.purchase.RemoveAdsActivity
import app.databinding.SettingBinding
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import counter.PlayerCounter
import util.AppSettings
import util.BindingAdapters
import common.LanguageStore.AppVersionStrings
import util.ThemeStore
import app.logging.AppLogger
import base.BaseActivity
import constants.SettingKeys
import viewmodel.LanguageViewModel

/**
 * Settings screen. Every choice is stored through AppSettings and reflected in the
 * preview views at once.
 */
class SettingActivity : BaseActivity<SettingBinding, LanguageViewModel> (
  R.layout.activity_setting,
  vmClass = LanguageViewModel::class
), RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener {

  /**
   * Null until setupPlayerCounters runs; setTeamAPlayerCount and setTeamBPlayerCount use safe
   * calls, so a call made earlier only updates the text and the stored value.
   */
  private var teamAPlayerCounter: PlayerCounter? = null
  private var teamBPlayerCounter: PlayerCounter? = null
  private var playerSizeCounter: PlayerCounter? = null

  /**
   * Enabled from the start, so every back press ends the screen with result code 6 and an empty
   * intent instead of the default back behavior; onOptionsItemSelected reuses it for the toolbar
   * up arrow.
   */
  private val onBackPressedCallback = object : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
      val resultIntent = Intent()
      setResult(6, resultIntent)
      finish()
    }
  }

  /**
   * registerForActivityResult has to be called before the activity reaches STARTED, which is why
   * all three launchers are property initializers that run during construction.
   */
  private val themeColorSettingLauncher = registerForActivityResult(
    ActivityResultContracts.StartActivityForResult()
  ) { result ->
    onThemeColorSettingResult(activity = this@SettingActivity, result = result)
  }

  private val removeAdsLauncher = registerForActivityResult(
    ActivityResultContracts.StartActivityForResult()
  ) { result ->
    onRemoveAdsResult(result = result)
  }

  /**
   * Receives the index picked in LanguageSettingsActivity; onLanguageSettingsResult may finish
   * this screen with code 5.
   */
  private val languageSettingsLauncher = registerForActivityResult(
    ActivityResultContracts.StartActivityForResult()
  ) { result ->
    onLanguageSettingsResult(activity = this@SettingActivity, result = result)
  }

  /**
   * Called from every PlayerCounter callback; onClickSwitch makes the same call directly with the
   * same argument.
   */
  private fun recordUserInteraction() {
    AppSettings.recordInteraction(this, 5)
  }

  /**
   * Order matters: the check listeners are bound before setupContent restores stored values, so
   * setting the stored radio button during the restore already goes through onCheckedChanged and
   * writes PLAYER_VIEW_TYPE back with the value just read.
   */
  override fun onInit(savedInstanceState: Bundle?) {
    onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

    setupBeforeListeners()
    bindCheckListeners()
    setupAfterListeners()
    setupContent()
  }

  override fun onPostInit(savedInstanceState: Bundle?) {
  }

  /**
   * The activity itself is the listener for both check boxes and the radio group; Kotlin overload
   * resolution picks the CompoundButton or RadioGroup variant of onCheckedChanged.
   */
  private fun bindCheckListeners() {
    binding.keepScreenOnCheck.setOnCheckedChangeListener(this)
    binding.playerNameCheck.setOnCheckedChangeListener(this)
    binding.playerViewGroup.setOnCheckedChangeListener(this)
  }

  private fun setupBeforeListeners() {
  }

  /**
   * Builds the AdView in code instead of the layout, so the size and unit id can come from
   * AppSettings at runtime.
   */
  private fun loadBannerAd() {
    // Clearing the container first keeps a repeated call from stacking a second banner.
    binding.adContainer.removeAllViews()

    val adView = AdView(this)
    adView.adListener = object: AdListener() {
      override fun onAdClicked() {
        super.onAdClicked()
        AppLogger.log("onAdClicked")
      }

      override fun onAdClosed() {
        super.onAdClosed()
        AppLogger.log("onAdClosed")
      }

      override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        AppLogger.log("onAdFailedToLoad")
      }

      override fun onAdImpression() {
        super.onAdImpression()
        AppLogger.log("onAdImpression")
      }

      override fun onAdLoaded() {
        super.onAdLoaded()
        AppLogger.log("onAdLoaded")
      }

      override fun onAdOpened() {
        super.onAdOpened()
        AppLogger.log("onAdOpened")
      }
    }
    // Size and unit id are both set before loadAd is called below.
    adView.adSize = AppSettings.getAdSize(this)
    adView.adUnitId = AppSettings.adUnitId(this,  "admob_banner_ad_unitId")

    // Full width, content height, centered in the RelativeLayout container.
    val adViewParams = RelativeLayout.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.WRAP_CONTENT
    )
    adViewParams.addRule(RelativeLayout.CENTER_IN_PARENT)

    binding.adContainer.addView(adView, adViewParams)
    val adRequest = AdRequest.Builder().build()
    adView.loadAd(adRequest)
  }

  override fun onCheckedChanged(
    buttonView: CompoundButton,
    isChecked: Boolean
  ) {
    when (buttonView) {
      binding.keepScreenOnCheck -> {}
      binding.playerNameCheck -> {}
    }
  }

  /**
   * Opens the blog URL with ACTION_VIEW, so whichever app handles web links shows it.
   */
  fun onClickBlog(view: View) {
    val url = "https://developer-blog.example/"
    startActivity(Intent(Intent.ACTION_VIEW, url.toUri()))
  }

  /**
   * Shows a 51-color palette with the stored board background preselected; the default color is
   * used when nothing has been stored yet.
   */
  fun onClickBoardBgColor(view: View) {
    val defaultColor = ContextCompat.getColor(this, R.color.boardBackgroundColor)
    val currentColor = AppSettings.getInt(this,  "BOARD_BACKGROUND_COLOR" , defaultColor)

    val colors = intArrayOf(
      ContextCompat.getColor(this, R.color.boardBackgroundColor),
      ContextCompat.getColor(this, R.color.random35Color),
      ContextCompat.getColor(this, R.color.random27Color),
      ContextCompat.getColor(this, R.color.bg26Color),
      ContextCompat.getColor(this, R.color.random7Color),
      ContextCompat.getColor(this, R.color.boardBackgroundColor1),
      ContextCompat.getColor(this, R.color.boardBackgroundColor2),
      ContextCompat.getColor(this, R.color.boardBackgroundColor3),
      ContextCompat.getColor(this, R.color.boardBackgroundColor4),
      ContextCompat.getColor(this, R.color.boardBackgroundColor5),
      ContextCompat.getColor(this, R.color.boardBackgroundColor6),
      ContextCompat.getColor(this, R.color.boardBackgroundColor7),
      ContextCompat.getColor(this, R.color.boardBackgroundColor8),
      Color.BLACK,
      Color.WHITE,
      Color.DKGRAY,
      Color.GRAY,
      ContextCompat.getColor(this, R.color.bg1Color),
      ContextCompat.getColor(this, R.color.bg2Color),
      ContextCompat.getColor(this, R.color.bg3Color),
      ContextCompat.getColor(this, R.color.bg4Color),
      ContextCompat.getColor(this, R.color.bg5Color),
      ContextCompat.getColor(this, R.color.bg6Color),
      ContextCompat.getColor(this, R.color.bg7Color),
      ContextCompat.getColor(this, R.color.bg8Color),
      ContextCompat.getColor(this, R.color.bg9Color),
      ContextCompat.getColor(this, R.color.bg10Color),
      ContextCompat.getColor(this, R.color.bg11Color),
      ContextCompat.getColor(this, R.color.bg12Color),
      ContextCompat.getColor(this, R.color.bg13Color),
      ContextCompat.getColor(this, R.color.bg14Color),
      ContextCompat.getColor(this, R.color.bg15Color),
      ContextCompat.getColor(this, R.color.bg16Color),
      ContextCompat.getColor(this, R.color.bg17Color),
      ContextCompat.getColor(this, R.color.bg18Color),
      ContextCompat.getColor(this, R.color.bg19Color),
      ContextCompat.getColor(this, R.color.bg20Color),
      ContextCompat.getColor(this, R.color.bg21Color),
      ContextCompat.getColor(this, R.color.bg22Color),
      ContextCompat.getColor(this, R.color.bg23Color),
      ContextCompat.getColor(this, R.color.bg24Color),
      Color.BLUE,
      Color.CYAN,
      Color.GREEN,
      Color.LTGRAY,
      Color.MAGENTA,
      Color.RED,
      Color.YELLOW,
      ContextCompat.getColor(this, R.color.orangeColor),
      ContextCompat.getColor(this, R.color.pinkColor),
      ContextCompat.getColor(this, R.color.purpleColor)
    )

    // The chooser below allows custom ARGB entry but hides the alpha slider, so custom picks stay
    // opaque.
    val builder = MaterialDialog(this).apply {
      title(R.string.text_for_bg_color)
    }

    builder.colorChooser(
      colors = colors,
      initialSelection = currentColor,
      allowCustomArgb = true,
      showAlphaSelector = false,
    ) { dialog, selectedColor ->
      AppSettings.putInt(builder.context,  "BOARD_BACKGROUND_COLOR", selectedColor)
      // Besides storing the pick, every view that previews the board background is repainted at
      // once: the swatch, the five style previews and the player-size ground.
      BindingAdapters.setViewColor(binding.boardBgColorIv, selectedColor)
      binding.boardPreview1.setBackgroundColor(selectedColor)
      binding.boardPreview2.setBackgroundColor(selectedColor)
      binding.boardPreview3.setBackgroundColor(selectedColor)
      binding.boardPreview4.setBackgroundColor(selectedColor)
      binding.boardPreview5.setBackgroundColor(selectedColor)
      // The row containers are invalidated so the recolored previews inside them are redrawn.
      binding.boardRow1.invalidate()
      binding.boardRow2.invalidate()
      binding.boardRow3.invalidate()
      binding.boardRow4.invalidate()
      binding.boardRow5.invalidate()
      binding.playSizeGroundIv.setBackgroundColor(selectedColor)
      // Setting this flag tells the player preview to render again with the new background.
      binding.playerView.isRedraw = true
    }
    builder.positiveButton(android.R.string.ok)
    builder.negativeButton(android.R.string.cancel)

    // The height limit is registered after show(); it reads the dialog's DialogLayout and caps it
    // at the screen height minus 200 dp.
    builder.show()
    builder.onShow { dlg: MaterialDialog ->
      val dialogLayout: DialogLayout = dlg.view
      val  displayMetrics = AppVersionStrings.displayMetrics()
      // The !! requires displayMetrics() to be non-null, otherwise this throws. Example: a
      // 2000-pixel-high screen where dpToPx(200) gives 400 yields a 1600-pixel cap.
      dialogLayout.maxHeight = displayMetrics?.heightPixels!! - AppSettings.dpToPx(this, 200f).toInt()
    }

  }

  /**
   * Makes the five style buttons act as a single-choice group: the tapped one is selected, the
   * other four cleared, and its index 0 to 4 stored as GROUND_STYLE_TYPE. A view that is none of
   * the five changes nothing. onClickReset calls it with the first button to restore style 0.
   */
  fun onClickBoardStyle(view: View) {
    if (view === binding.footballBoard1Bt) {
      view.setSelected(true)
      binding.footballBoard2Bt.setSelected(false)
      binding.footballBoard3Bt.setSelected(false)
      binding.footballBoard4Bt.setSelected(false)
      binding.footballBoard5Bt.setSelected(false)
      AppSettings.putInt(this, key = "GROUND_STYLE_TYPE", value = 0)
    } else if (view === binding.footballBoard2Bt) {
      view.setSelected(true)
      binding.footballBoard1Bt.setSelected(false)
      binding.footballBoard3Bt.setSelected(false)
      binding.footballBoard4Bt.setSelected(false)
      binding.footballBoard5Bt.setSelected(false)
      AppSettings.putInt(this,  "GROUND_STYLE_TYPE", value = 1)
    } else if (view === binding.footballBoard3Bt) {
      view.setSelected(true)
      binding.footballBoard1Bt.setSelected(false)
      binding.footballBoard2Bt.setSelected(false)
      binding.footballBoard4Bt.setSelected(false)
      binding.footballBoard5Bt.setSelected(false)
      AppSettings.putInt(this, key = "GROUND_STYLE_TYPE", value = 2)
    } else if (view === binding.footballBoard4Bt) {
      view.setSelected(true)
      binding.footballBoard1Bt.setSelected(false)
      binding.footballBoard2Bt.setSelected(false)
      binding.footballBoard3Bt.setSelected(false)
      binding.footballBoard5Bt.setSelected(false)
      AppSettings.putInt(this, key = "GROUND_STYLE_TYPE", value = 3)
    } else if (view === binding.footballBoard5Bt) {
      view.setSelected(true)
      binding.footballBoard1Bt.setSelected(false)
      binding.footballBoard2Bt.setSelected(false)
      binding.footballBoard3Bt.setSelected(false)
      binding.footballBoard4Bt.setSelected(false)
      AppSettings.putInt(this, key = "GROUND_STYLE_TYPE", value = 4)
    }
  }

  /**
   * Tapping the row flips the check box manually and stores the new state; the check box listener
   * itself does nothing for this box.
   */
  fun onClickKeepScreenOn(view: View) {
    val isChecked = !binding.keepScreenOnCheck.isChecked
    binding.keepScreenOnCheck.isChecked = isChecked

    AppSettings.putBoolean(this, key =  "IS_KEEP_SCREEN_ON", value = isChecked)
  }

  /**
   * The value array language_value_items and the label array language_items are used index by
   * index: the dialog shows labels, and the picked index selects the stored value.
   */
  fun onClickLanguage(view: View) {
    val languageAdapter = ArrayAdapter.createFromResource(
      this,
      R.array.language_value_items,
      android.R.layout.simple_spinner_item
    )

    // getPosition returns -1 when the current language is not one of the values, in which case any
    // pick counts as a change.
    val currentLanguage = AppVersionStrings.currentLanguage()
    val position = languageAdapter.getPosition(currentLanguage)

    val builder = MaterialDialog(this).apply {
      title(R.string.text_for_language_setting)
    }

    builder.listItemsSingleChoice(
      res = R.array.language_items,
      initialSelection = position
    ) { dialog, index, text ->
      AppLogger.log("index : %d, text : %s", index, text)
      // Picking the language already in use does nothing; any other pick saves it and ends the
      // screen.
      if (position != index) {
        val language = languageAdapter.getItem(index).toString()
        AppVersionStrings.saveLanguage(language)
        AppLogger.log("language : " + AppVersionStrings.currentLanguage())

        val resultIntent = Intent()
        // Result code 5 with an empty intent, unlike the 6 used for a plain back press.
        setResult(5, resultIntent)
        finish()
        // Passing 0 and 0 finishes the activity without a transition animation.
        overridePendingTransition(0, 0)
      }
    }

    builder.positiveButton(android.R.string.ok) { }
    builder.negativeButton(android.R.string.cancel)
    builder.show()
  }

  /**
   * The result is handled by onLanguageSettingsResult through languageSettingsLauncher.
   */
  fun onClickLanguageSettings(view: View) {
    val intent = Intent(this, LanguageSettingsActivity::class.java)
    languageSettingsLauncher.launch(intent)
  }

  /**
   * Same manual toggle as onClickKeepScreenOn, plus a redraw because the player preview shows or
   * hides names.
   */
  fun onClickPlayerNameView(view: View) {
    val isChecked = !binding.playerNameCheck.isChecked
    binding.playerNameCheck.isChecked = isChecked

    AppSettings.putBoolean(this, key = "IS_PLAYER_NAME", value = isChecked)
    binding.playerView.isRedraw = true
  }

  /**
   * Steps PLAYER_SIZE by 1 and stops at exactly 0 on minus and exactly 10 on plus. This screen
   * only ever stores whole numbers here, so the equality checks can match.
   */
  fun onClickPlayerSize(view: View) {
    // A missing value reads as 0, the lower stop.
    val playerSize = AppSettings.getFloat(this, "PLAYER_SIZE", 0f)
    if (view == binding.playerSizeMinusBt) {
      if (playerSize == 0f) {
        return
      }

      AppSettings.putFloat(this, "PLAYER_SIZE", playerSize - 1f)
      binding.playerView.isRedraw = true
    } else if (view == binding.playerSizePlusBt) {
      if (playerSize == 10f) {
        return
      }
      AppSettings.putFloat(this, "PLAYER_SIZE", playerSize + 1f)
      binding.playerView.isRedraw = true
    }
  }

  /**
   * The chosen pair of team colors returns through onThemeColorSettingResult.
   */
  fun onClickPlayerThemeColor(view: View) {
    val intent = Intent(this@SettingActivity, ThemeColorSettingActivity::class.java)
    themeColorSettingLauncher.launch(intent)
  }

  fun onClickPrivacyPolicy(view: View) {
    val url = "https://privacy.example/policy"
    startActivity(Intent(Intent.ACTION_VIEW, url.toUri()))
  }

  /**
   * Delegates to AppSettings.openStoreRating with this activity as context.
   */
  fun onClickRating(view: View) {
    AppSettings.openStoreRating(this)
  }

  /**
   * onRemoveAdsResult receives the result; the banner is hidden by onResume when the remove_ads
   * flag is set on return.
   */
  fun onClickRemoveAds(view: View) {
    val intent = Intent(this@SettingActivity, RemoveAdsActivity::class.java)

    removeAdsLauncher.launch(intent)
  }

  /**
   * Asks for confirmation; only the OK button restores the defaults. Keep-screen-on, theme and
   * language are not touched.
   */
  fun onClickReset(view: View) {
    val resetDialog = MaterialDialog(this)
    resetDialog.message(R.string.text_for_reset_desc)
    resetDialog.cancelable(true)
    resetDialog.positiveButton(android.R.string.ok) {
      // The setters update the count text, the counter and the stored count together.
      setTeamAPlayerCount(SettingKeys.DEFAULT_PLAYER_COUNT)
      setTeamBPlayerCount(SettingKeys.DEFAULT_PLAYER_COUNT)

      val defaultTeamAColor = ContextCompat.getColor(this, R.color.defaultTeamAColor)
      AppSettings.putInt(resetDialog.context,  "TEAM_A_PLAYER_COLOR", defaultTeamAColor)
      BindingAdapters.setViewColor(binding.teamAPlayerColorIv, defaultTeamAColor)

      val defaultTeamBColor = ContextCompat.getColor(this, R.color.defaultTeamBColor)
      AppSettings.putInt(resetDialog.context,  "TEAM_B_PLAYER_COLOR", defaultTeamBColor)
      BindingAdapters.setViewColor(binding.teamBPlayerColorIv, defaultTeamBColor)

      // The default is written and then read back, so the previews are painted with exactly what
      // is now stored.
      val defaultBackgroundColor = ContextCompat.getColor(this, R.color.boardBackgroundColor)
      AppSettings.putInt(this,  "BOARD_BACKGROUND_COLOR", defaultBackgroundColor)
      val backgroundColor = AppSettings.getInt(this, "BOARD_BACKGROUND_COLOR" , defaultBackgroundColor)
      BindingAdapters.setViewColor(binding.boardBgColorIv, backgroundColor)
      binding.boardPreview1.setBackgroundColor(backgroundColor)
      binding.boardPreview2.setBackgroundColor(backgroundColor)
      binding.boardPreview3.setBackgroundColor(backgroundColor)
      binding.boardPreview4.setBackgroundColor(backgroundColor)
      binding.boardPreview5.setBackgroundColor(backgroundColor)
      binding.playSizeGroundIv.setBackgroundColor(backgroundColor)
      binding.boardRow1.invalidate()
      binding.boardRow2.invalidate()
      binding.boardRow3.invalidate()
      binding.boardRow4.invalidate()
      binding.boardRow5.invalidate()

      // Player size returns to 0 both in storage and in the stepper, so the next plus or minus
      // starts from 0.
      AppSettings.putFloat(this, key=  "PLAYER_SIZE", 0f)
      playerSizeCounter?.value = 0
      binding.playerView.isRedraw = true

      // Reuses the click handler so the buttons and GROUND_STYLE_TYPE are reset the same way as a
      // tap on the first style.
      onClickBoardStyle(binding.footballBoard1Bt)

      // PLAYER_VIEW_TYPE is not written in this block. It is stored only by
      // onCheckedChangedPlayerViewGroup.
      binding.playerNumberRadio.isChecked = true
      binding.playerPositionRadio.isChecked = false

      // Stored directly; the check box listener does not write this key.
      AppSettings.putBoolean(this, key = "IS_PLAYER_NAME", value = true)
      binding.playerNameCheck.isChecked = true
    }
    resetDialog.negativeButton(android.R.string.cancel)
    resetDialog.show()
  }

  /**
   * Builds an ACTION_SEND intent with the support address, the app name as subject and a text/csv
   * type, shown through a chooser.
   */
  fun onClickSendEmail(view: View) {
    val addr = arrayOf("support@contact.example")
    val email = Intent(Intent.ACTION_SEND)
    email.putExtra(Intent.EXTRA_EMAIL, addr)
    email.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
    email.setType("text/csv")

    startActivity(Intent.createChooser(email, getString(R.string.text_for_send_email)))
  }

  /**
   * Shared text is the app name, a newline and the store link ending in this app's packageName.
   */
  fun onClickShare(view: View) {
    val sb = StringBuffer(getString(R.string.app_name))
    sb.append("\n").append("https://play.google.com/store/apps/details?id=")
      .append(packageName)

    val shareIntent = Intent(Intent.ACTION_SEND)
    shareIntent.addCategory(Intent.CATEGORY_DEFAULT)
    shareIntent.putExtra(Intent.EXTRA_TEXT, sb.toString())
    shareIntent.setType("text/plain")

    startActivity(Intent.createChooser(shareIntent, getString(R.string.text_for_share)))
  }

  /**
   * Swaps the two teams' colors and player counts. Both values are read before either is written,
   * so neither read sees the other's new value. Example: counts A=5 and B=7 become A=7 and B=5.
   */
  fun onClickSwitch(view: View) {
    AppSettings.recordInteraction(this, 5)
    // Each swatch gets the other team's old color before the stored colors are exchanged.
    val defaultTeamAPlayerColor = ContextCompat.getColor(this, R.color.defaultTeamAColor)
    val teamAPlayerColor = AppSettings.getInt(this,  "TEAM_A_PLAYER_COLOR" , defaultTeamAPlayerColor)
    BindingAdapters.setViewColor(binding.teamBPlayerColorIv, teamAPlayerColor)

    val defaultTeamBPlayerColor = ContextCompat.getColor(this, R.color.defaultTeamBColor)
    val teamBPlayerColor = AppSettings.getInt(this,  "TEAM_B_PLAYER_COLOR" , defaultTeamBPlayerColor)
    BindingAdapters.setViewColor(binding.teamAPlayerColorIv, teamBPlayerColor)

    AppSettings.putInt(this,  "TEAM_A_PLAYER_COLOR", teamBPlayerColor)
    AppSettings.putInt(this,  "TEAM_B_PLAYER_COLOR", teamAPlayerColor)

    // Missing counts read as SettingKeys.DEFAULT_PLAYER_COUNT.
    val teamAPlayerCount = AppSettings.getInt(this,  "TEAM_A_PLAYER_COUNT", SettingKeys.DEFAULT_PLAYER_COUNT)
    val teamBPlayerCount = AppSettings.getInt(this,  "TEAM_B_PLAYER_COUNT", SettingKeys.DEFAULT_PLAYER_COUNT)

    // The setters below write these same keys again along with the text and counter values.
    AppSettings.putInt(this,  "TEAM_A_PLAYER_COUNT", teamBPlayerCount)
    AppSettings.putInt(this,  "TEAM_B_PLAYER_COUNT", teamAPlayerCount)

    setTeamAPlayerCount(teamBPlayerCount)
    setTeamBPlayerCount(teamAPlayerCount)
  }

  /**
   * 16-color palette with both team defaults first; unlike the board color chooser, the alpha
   * slider is shown, so a translucent color can be stored.
   */
  fun onClickTeamAPlayerColor(view: View) {
    val defaultTeamAPlayerColor = ContextCompat.getColor(this, R.color.defaultTeamAColor)
    val defaultTeamBPlayerColor = ContextCompat.getColor(this, R.color.defaultTeamBColor)
    val teamAPlayerColor = AppSettings.getInt(this, "TEAM_A_PLAYER_COLOR", defaultTeamAPlayerColor)

    val colors = intArrayOf(
      defaultTeamAPlayerColor,
      defaultTeamBPlayerColor,
      Color.BLACK,
      ContextCompat.getColor(this, R.color.orangeColor),
      ContextCompat.getColor(this, R.color.pinkColor),
      ContextCompat.getColor(this, R.color.purpleColor),
      Color.BLUE,
      Color.CYAN,
      Color.DKGRAY,
      Color.GRAY,
      Color.GREEN,
      Color.LTGRAY,
      Color.MAGENTA,
      Color.RED,
      Color.WHITE,
      Color.YELLOW
    )

    val builder = MaterialDialog(this).apply {
      title(R.string.text_for_bg_color)
    }

    // The chooser opens on the stored team A color; a pick stores it, recolors the swatch and
    // flags the player preview for a redraw.
    builder.colorChooser(
      colors = colors,
      initialSelection = teamAPlayerColor,
      allowCustomArgb = true,
      showAlphaSelector = true,
    ) { dialog, selectedColor ->
      AppSettings.putInt(builder.context,  "TEAM_A_PLAYER_COLOR", selectedColor)
      BindingAdapters.setViewColor(binding.teamAPlayerColorIv, selectedColor)
      binding.playerView.isRedraw = true
    }
    builder.positiveButton(android.R.string.ok)
    builder.negativeButton(android.R.string.cancel)

    builder.show()
  }

  /**
   * Same chooser as onClickTeamAPlayerColor, reading and writing TEAM_B_PLAYER_COLOR and the team
   * B swatch.
   */
  fun onClickTeamBPlayerColor(view: View) {
    val defaultTeamAPlayerColor = ContextCompat.getColor(this, R.color.defaultTeamAColor)
    val defaultTeamBPlayerColor = ContextCompat.getColor(this, R.color.defaultTeamBColor)
    val teamBPlayerColor = AppSettings.getInt(this,  "TEAM_B_PLAYER_COLOR", defaultTeamBPlayerColor)

    val colors = intArrayOf(
      defaultTeamAPlayerColor,
      defaultTeamBPlayerColor,
      Color.BLACK,
      ContextCompat.getColor(this, R.color.orangeColor),
      ContextCompat.getColor(this, R.color.pinkColor),
      ContextCompat.getColor(this, R.color.purpleColor),
      Color.BLUE,
      Color.CYAN,
      Color.DKGRAY,
      Color.GRAY,
      Color.GREEN,
      Color.LTGRAY,
      Color.MAGENTA,
      Color.RED,
      Color.WHITE,
      Color.YELLOW
    )

    val builder = MaterialDialog(this).apply {
      title(R.string.text_for_bg_color)
    }

    builder.colorChooser(
      colors = colors,
      initialSelection = teamBPlayerColor,
      allowCustomArgb = true,
      showAlphaSelector = true,
    ) { dialog, selectedColor ->
      AppSettings.putInt(builder.context,  "TEAM_B_PLAYER_COLOR", selectedColor)
      BindingAdapters.setViewColor(binding.teamBPlayerColorIv, selectedColor)
      binding.playerView.isRedraw = true
    }
    builder.positiveButton(android.R.string.ok)
    builder.negativeButton(android.R.string.cancel)
    builder.show()
  }

  /**
   * Works like onClickLanguage with theme_value_items and theme_items, but applies the change in
   * place instead of finishing the screen.
   */
  fun onClickTheme(view: View) {
    val themeAdapter = ArrayAdapter.createFromResource(
      this,
      R.array.theme_value_items,
      android.R.layout.simple_spinner_item
    )

    // With no stored value the key reads as "default"; if that string is not in theme_value_items,
    // getPosition gives -1.
    val currentTheme = AppSettings.getString(this,  "THEME_PREF" , "default")
    val position = themeAdapter.getPosition(currentTheme)

    val builder = MaterialDialog(this).apply {
      title(R.string.text_for_theme_setting)
    }

    builder.listItemsSingleChoice(
      res = R.array.theme_items,
      initialSelection = position
    ) { dialog, index, text ->
      AppLogger.log("index : %d, text : %s", index, text)
      // A pick equal to the current theme is ignored.
      if (position != index) {
        val theme = themeAdapter.getItem(index).toString()
        AppSettings.putString(builder.context, "THEME_PREF", theme)
        AppLogger.log("theme : " + theme)
        // The new value is stored first, then passed to the view model and ThemeStore.applyTheme.
        viewModel.updateTheme(theme)
        ThemeStore.applyTheme(theme)
      }
    }

    builder.positiveButton(android.R.string.ok) { }
    builder.negativeButton(android.R.string.cancel)
    builder.show()
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
  }

  /**
   * Routes the toolbar up arrow through the back callback so both exits return result code 6.
   */
  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    val id = item.itemId
    if (id == android.R.id.home) {
     onBackPressedCallback.handleOnBackPressed()
      return true
    }
    return super.onOptionsItemSelected(item)
  }

  /**
   * Runs after the remove-ads screen returns as well; this code only ever hides the container, it
   * never shows it again.
   */
  override fun onResume() {
    super.onResume()

    val removeAds = AppSettings.displayHelper.getBoolean(this, "remove_ads", false)
    AppLogger.log("removeAds : " + removeAds)
    if (removeAds) {
      binding.adContainer.visibility = View.GONE
    }
  }

  /**
   * Called once from onInit; the counters must exist before restoreSettings, and the ad check
   * happens last.
   */
  private fun setupContent() {
    setupToolbar()
    setupPlayerCounters()
    restoreSettings()

    // The banner is requested only while the remove_ads flag is false.
    if (!AppSettings.displayHelper.getBoolean(this, "remove_ads", false)) {
      loadBannerAd()
    }
  }

  /**
   * Builds three steppers on the plus and minus buttons, each starting from its stored value. Team
   * counts range from 0 to 11; player size from -5 to 10. None wraps around, and each step is 1.
   */
  private fun setupPlayerCounters() {
    val teamAPlayerCount = AppSettings.getInt(this,  "TEAM_A_PLAYER_COUNT", SettingKeys.DEFAULT_PLAYER_COUNT)
    binding.teamACountText.text = teamAPlayerCount.toString()
    // The count text is set from storage before the counter exists, so it is correct before any
    // tap.
    teamAPlayerCounter = PlayerCounter.Builder()
      .plusView(binding.teamAPlusBt)
      .minusView(binding.teamAMinusBt)
      .min(0)
      .max(11)
      .circular(false)
      .delay(50)
      .step(1)
      .value(teamAPlayerCount.toLong())
      .listener(object : PlayerCounter.Listener {
        override fun onIncrement(view: View?, number: Long) {
          recordUserInteraction()
          AppLogger.log("teamA Player count onIncrement : " + number)
          // Acts only when the callback names this stepper's own button; any other view, including
          // null, is ignored.
          if (view === binding.teamAPlusBt) {
            setTeamAPlayerCount(number.toInt())
          }
        }

        override fun onDecrement(view: View?, number: Long) {
          recordUserInteraction()
          AppLogger.log("teamA Player count onDecrement : " + number)
          if (view === binding.teamAMinusBt) {
            setTeamAPlayerCount(number.toInt())
          }
        }
      })
      .build()

    val teamBPlayerCount = AppSettings.getInt(this,  "TEAM_B_PLAYER_COUNT", SettingKeys.DEFAULT_PLAYER_COUNT)
    binding.teamBCountText.text = teamBPlayerCount.toString()
    teamBPlayerCounter = PlayerCounter.Builder()
      .plusView(binding.teamBPlusBt)
      .minusView(binding.teamBMinusBt)
      .min(0)
      .max(11)
      .circular(false)
      .delay(50)
      .step(1)
      .value(teamBPlayerCount.toLong())
      .listener(object : PlayerCounter.Listener {
        override fun onIncrement(view: View?, number: Long) {
          recordUserInteraction()
          AppLogger.log("teamB PlayerCount onIncrement : " + number)
          if (view === binding.teamBPlusBt) {
            setTeamBPlayerCount(number.toInt())
          }
        }

        override fun onDecrement(view: View?, number: Long) {
          recordUserInteraction()
          AppLogger.log("teamB PlayerCount onDecrement : " + number)
          if (view === binding.teamBMinusBt) {
            setTeamBPlayerCount(number.toInt())
          }
        }
      })
      .build()

    // The stored float is truncated toward zero by toLong, so a stored 2.7 would start the stepper
    // at 2.
    val playerSize = AppSettings.getFloat(this, "PLAYER_SIZE", 0.0f)
    playerSizeCounter = PlayerCounter.Builder()
      .plusView(binding.playerSizePlusBt)
      .minusView(binding.playerSizeMinusBt)
      .min(-5)
      .max(10)
      .circular(false)
      .delay(50)
      .step(1)
      .value(playerSize.toLong())
      .listener(object : PlayerCounter.Listener {
        override fun onIncrement(view: View?, number: Long) {
          recordUserInteraction()
          AppLogger.log("playerSizePlusBt onIncrement : " + number)
          // The new size is stored as a whole number converted to float and the preview is flagged
          // to redraw.
          if (view === binding.playerSizePlusBt) {
            AppSettings.putFloat(this@SettingActivity, "PLAYER_SIZE", number.toInt().toFloat())
            binding.playerView.isRedraw = true
          }
        }

        override fun onDecrement(view: View?, number: Long) {
          recordUserInteraction()
          AppLogger.log("playerSizeMinusBt onDecrement : " + number)
          if (view === binding.playerSizeMinusBt) {
            AppSettings.putFloat(this@SettingActivity, "PLAYER_SIZE", number.toInt().toFloat())
            binding.playerView.isRedraw = true
          }
        }
      })
      .build()
  }

  private fun setupAfterListeners() {
  }

  /**
   * Copies every stored choice into the views; default values are used for keys never written, for
   * example keep-screen-on and player names both default to on.
   */
  private fun restoreSettings() {
    val defaultTeamAColor = ContextCompat.getColor(this, R.color.defaultTeamAColor)
    val teamAPlayerColor = AppSettings.getInt(this,  "TEAM_A_PLAYER_COLOR", defaultTeamAColor)
    BindingAdapters.setViewColor(binding.teamAPlayerColorIv, teamAPlayerColor)

    val defaultTeamBColor = ContextCompat.getColor(this, R.color.defaultTeamBColor)
    val teamBPlayerColor = AppSettings.getInt(this,  "TEAM_B_PLAYER_COLOR", defaultTeamBColor)
    BindingAdapters.setViewColor(binding.teamBPlayerColorIv, teamBPlayerColor)

    val isKeepScreenOn = AppSettings.getBoolean(this, key = "IS_KEEP_SCREEN_ON", default = true)
    binding.keepScreenOnCheck.isChecked = isKeepScreenOn

    val defaultBackgroundColor = ContextCompat.getColor(this, R.color.boardBackgroundColor)
    val backgroundColor = AppSettings.getInt(this, "BOARD_BACKGROUND_COLOR" , defaultBackgroundColor)
    BindingAdapters.setViewColor(binding.boardBgColorIv, backgroundColor)
    binding.boardPreview1.setBackgroundColor(backgroundColor)
    binding.boardPreview2.setBackgroundColor(backgroundColor)
    binding.boardPreview3.setBackgroundColor(backgroundColor)
    binding.boardPreview4.setBackgroundColor(backgroundColor)
    binding.boardPreview5.setBackgroundColor(backgroundColor)
    binding.playSizeGroundIv.setBackgroundColor(backgroundColor)

    val isPlayerName = AppSettings.getBoolean(this, key = "IS_PLAYER_NAME", default = true)
    binding.playerNameCheck.isChecked = isPlayerName

    // 0 means the number radio; any other value selects the position radio.
    val playerViewType = AppSettings.getInt(this,  "PLAYER_VIEW_TYPE", 0)
    if (playerViewType == 0) {
      binding.playerNumberRadio.isChecked = true
      binding.playerPositionRadio.isChecked = false
    } else {
      binding.playerNumberRadio.isChecked = false
      binding.playerPositionRadio.isChecked = true
    }

    // A stored value outside 0 to 4 leaves all five style buttons unselected.
    val groundStyleType = AppSettings.getInt(this,  "GROUND_STYLE_TYPE", 0)
    when(groundStyleType) {
      0 -> {
        binding.footballBoard1Bt.isSelected = true
        binding.footballBoard2Bt.isSelected = false
        binding.footballBoard3Bt.isSelected = false
        binding.footballBoard4Bt.isSelected = false
        binding.footballBoard5Bt.isSelected = false
      }
      1 -> {
        binding.footballBoard2Bt.isSelected = true
        binding.footballBoard1Bt.isSelected = false
        binding.footballBoard3Bt.isSelected = false
        binding.footballBoard4Bt.isSelected = false
        binding.footballBoard5Bt.isSelected = false
      }
      2 -> {
        binding.footballBoard3Bt.isSelected = true
        binding.footballBoard1Bt.isSelected = false
        binding.footballBoard2Bt.isSelected = false
        binding.footballBoard4Bt.isSelected = false
        binding.footballBoard5Bt.isSelected = false
      }
      3 -> {
        binding.footballBoard4Bt.isSelected = true
        binding.footballBoard1Bt.isSelected = false
        binding.footballBoard2Bt.isSelected = false
        binding.footballBoard3Bt.isSelected = false
        binding.footballBoard5Bt.isSelected = false
      }
      4 -> {
        binding.footballBoard5Bt.isSelected = true
        binding.footballBoard1Bt.isSelected = false
        binding.footballBoard2Bt.isSelected = false
        binding.footballBoard3Bt.isSelected = false
        binding.footballBoard4Bt.isSelected = false
      }
    }

    // Both tasks are posted to the main looper 100 ms later rather than run inline, so they act on
    // the views after the current setup has finished; scrollToGroundStyle reads a button's x at
    // that time.
    Handler(Looper.getMainLooper()).postDelayed({ invalidatePlayerView() }, 100)
    Handler(Looper.getMainLooper()).postDelayed({
      scrollToGroundStyle()
    }, 100)
  }

  private fun invalidatePlayerView() {
    binding.playerView.invalidate()
  }

  /**
   * Only styles 3 and 4 scroll the horizontal list, moving it to the selected button's x; other
   * values leave the scroll position unchanged.
   */
  private fun scrollToGroundStyle() {
    val groundStyleType = AppSettings.getInt(this,  "GROUND_STYLE_TYPE", 0)
    when(groundStyleType) {
      3 -> binding.groundScroll.scrollTo(binding.footballBoard4Bt.x.toInt(), 0)
      4 -> binding.groundScroll.scrollTo(binding.footballBoard5Bt.x.toInt(), 0)
    }
  }

  /**
   * The toolbar shows no title but shows the up arrow, which onOptionsItemSelected handles.
   */
  private fun setupToolbar() {
    setSupportActionBar(binding.toolbarView)
    val actionBar = supportActionBar
    if (actionBar != null) {
      actionBar.setDisplayShowTitleEnabled(false)
      actionBar.setDisplayHomeAsUpEnabled(true)
    }
  }

  /**
   * Only the player view group is handled; a callback from any other group does nothing.
   */
  override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
    when {
      group === binding.playerViewGroup -> onCheckedChangedPlayerViewGroup(checkedId)
    }
  }

  /**
   * Maps the number radio to 0 and the position radio to 1; any other id stores nothing but still
   * flags the preview for a redraw.
   */
  private fun onCheckedChangedPlayerViewGroup(checkedId: Int) {
    when {
      checkedId == binding.playerNumberRadio.id -> {
        AppSettings.putInt(this,  "PLAYER_VIEW_TYPE", 0)
      }
      checkedId == binding.playerPositionRadio.id -> {
        AppSettings.putInt(this,  "PLAYER_VIEW_TYPE", 1)
      }
    }
    binding.playerView.isRedraw = true
  }

  /**
   * Single place that keeps the team A text, stepper and stored count in step; used by the stepper
   * callbacks, reset and switch.
   */
  fun setTeamAPlayerCount(count: Int) {
    binding.teamACountText.text = count.toString()
    teamAPlayerCounter?.value = count
    AppSettings.putInt(this,  "TEAM_A_PLAYER_COUNT", count)
  }

  /**
   * Team B counterpart of setTeamAPlayerCount.
   */
  fun setTeamBPlayerCount(count: Int) {
    binding.teamBCountText.text = count.toString()
    teamBPlayerCounter?.value = count
    AppSettings.putInt(this, "TEAM_B_PLAYER_COUNT", count)
  }

  /**
   * These handlers take the activity as a parameter, so the launcher lambdas pass
   * this@SettingActivity explicitly.
   */
  companion object {
    /**
     * Proceeds only on RESULT_OK with a non-null intent that carries the theme color extra; any
     * other result changes nothing.
     */
    private fun onThemeColorSettingResult(
      activity: SettingActivity,
      result: ActivityResult
    ) {
      if (result.resultCode == RESULT_OK) {
        val resultIntent = result.data
        if (resultIntent != null) {
          val themeColorKey = SettingKeys.themeColorKey()
          if (resultIntent.hasExtra(themeColorKey)) {
            // From Android 13 the typed getParcelableExtra is used; older versions use the untyped
            // call with a safe cast, which gives null for a parcelable of another type.
            val themeColorData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
              resultIntent.getParcelableExtra(themeColorKey, ThemeColorData::class.java)
            } else {
              resultIntent.getParcelableExtra<Parcelable>(themeColorKey) as? ThemeColorData
            }
            if(themeColorData == null) return

            // toColorInt parses the color strings, for example "#FF0000" becomes opaque red; a
            // string it cannot parse throws IllegalArgumentException.
            val teamAPlayerColor = themeColorData.teamAColor.toColorInt()
            val teamBPlayerColor = themeColorData.teamBColor.toColorInt()
            AppSettings.putInt(activity, "TEAM_A_PLAYER_COLOR", teamAPlayerColor)
            BindingAdapters.setViewColor(activity.binding.teamAPlayerColorIv, teamAPlayerColor)
            AppSettings.putInt(activity, "TEAM_B_PLAYER_COLOR", teamBPlayerColor)
            BindingAdapters.setViewColor(activity.binding.teamBPlayerColorIv, teamBPlayerColor)

            activity.binding.playerView.isRedraw = true
          }
        }
      }
    }

    private fun onRemoveAdsResult(
      result: ActivityResult
    ) {
      if (result.resultCode == RESULT_OK) {
      }
    }

    /**
     * Applies a language index returned by LanguageSettingsActivity, with the same checks as
     * onClickLanguage, when the result is RESULT_OK and carries the language extra.
     */
    private fun onLanguageSettingsResult(
      activity: SettingActivity,
      result: ActivityResult
    ) {
      if (result.resultCode == RESULT_OK) {
        val resultIntent = result.data
        if (resultIntent != null) {
          val languageKey = SettingKeys.languageKey
          if (resultIntent.hasExtra(languageKey)) {
            // A missing value cannot happen here because hasExtra was checked; the 0 default is
            // only the required fallback argument.
            val selectedIndex = resultIntent.getIntExtra(languageKey, 0)

            val languageAdapter = ArrayAdapter.createFromResource(
              activity,
              R.array.language_value_items,
              android.R.layout.simple_spinner_item
            )

            val currentLanguage = AppVersionStrings.currentLanguage()
            val position = languageAdapter.getPosition(currentLanguage)
            // An index equal to the current language's position changes nothing.
            if (position != selectedIndex) {
              // selectedIndex has to fall within language_value_items, since getItem with an
              // out-of-range index throws.
              val selectedLanguage = languageAdapter.getItem(selectedIndex).toString()
              AppVersionStrings.saveLanguage(selectedLanguage)
              AppLogger.log("language : " + AppVersionStrings.currentLanguage())

              val finishIntent = Intent()
              // Ends the settings screen the same way as the dialog path, with code 5 and no
              // transition animation.
              activity.setResult(5, finishIntent)
              activity.finish()
              activity.overridePendingTransition(0, 0)
            }
          }
        }
      }
    }
  }
}
