/*
 * Lists the preset colour pairs for ThemeColorSettingActivity, building a ThemeColorViewHolder for
 * each row.
 */
package com.meldatro.apps.badmintonboard.ui.setting

import android.view.ViewGroup
import adapter.CustomMultiItemAdapter
import app.viewholder.ThemeColorViewHolder
import base.BaseViewHolder
import viewmodel.LanguageViewModel

/**
 * The preset colour pairs: one ThemeColorViewHolder row per ThemeColorData.
 */
class ThemeColorAdapter(private val viewModel: LanguageViewModel) : CustomMultiItemAdapter() {

    /**
     * viewType is ignored; each holder gets the view model the activity passes in, the one whose
     * themeColor the activity observes.
     */
    override fun createRowHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
        ThemeColorViewHolder.create(parent, viewModel)
}
