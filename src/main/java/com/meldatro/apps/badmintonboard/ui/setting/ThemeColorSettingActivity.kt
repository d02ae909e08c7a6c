/*
 * Shows the eight preset team-colour pairs and returns the one picked to the caller. setupView
 * fills the adapter from PRESET_COLORS, then observes the view model's themeColor. A value there
 * is put into the result Intent and the screen finishes, while the up arrow finishes with no
 * result set.
 */
package com.meldatro.apps.badmintonboard.ui.setting

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.AbstractThemeColorSettingBinding
import base.BaseActivity
import com.meldatro.apps.badmintonboard.R
import com.meldatro.apps.badmintonboard.data.ThemeColorData
import constants.SettingKeys
import viewmodel.LanguageViewModel

/**
 * Preset team-colour pairs. A pick returns RESULT_OK with the ThemeColorData under
 * SettingKeys.themeColorKey(); back or up returns RESULT_CANCELED.
 */
class ThemeColorSettingActivity : BaseActivity<AbstractThemeColorSettingBinding, LanguageViewModel>(
    R.layout.activity_theme_color_setting, LanguageViewModel::class
) {

    /**
     * Built on first use, inside setupView, with the same view model whose themeColor is observed
     * below.
     */
    private val adapter by lazy { ThemeColorAdapter(viewModel) }

    override fun setupView(bundle: Bundle?) {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // The presets are added in the order listed, so row 0 is the pair ("#D32F2F", "#1976D2").
        adapter.currentState.addAll(PRESET_COLORS)
        adapter.setLoaded(true)
        adapter.notifyDataSetChanged()

        // Any value here ends the screen: the ThemeColorData goes back under the THEME_COLOR extra
        // with RESULT_OK.
        viewModel.themeColor.observe(this) { themeColorData ->
            setResult(RESULT_OK, Intent().putExtra(SettingKeys.themeColorKey(), themeColorData))
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up finishes without setResult, so the caller gets the default RESULT_CANCELED.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /** Team A's colour, then team B's. */
        val PRESET_COLORS = listOf(
            ThemeColorData("#D32F2F", "#1976D2"),
            ThemeColorData("#000000", "#FFFFFF"),
            ThemeColorData("#388E3C", "#FBC02D"),
            ThemeColorData("#7B1FA2", "#FF9800"),
            ThemeColorData("#0D47A1", "#FFEB3B"),
            ThemeColorData("#E91E63", "#00BCD4"),
            ThemeColorData("#212121", "#F44336"),
            ThemeColorData("#795548", "#8BC34A")
        )
    }
}
