package language

import android.view.ViewGroup
import adapter.CustomMultiItemAdapter
import app.viewholder.LanguageViewHolder
import base.BaseViewHolder
import com.bumptech.glide.RequestManager
import com.meldatro.apps.badmintonboard.data.LanguageData
import viewmodel.LanguageViewModel

/**
 * The language list: one LanguageViewHolder row per LanguageData.
 */
class LanguageAdapter(
    private val viewModel: LanguageViewModel,
    requestManager: RequestManager
) : CustomMultiItemAdapter() {

    private val languages = mutableListOf<LanguageData>()

    /** The list to load the languages into (off the main thread); refresh then shows it. */
    fun getLanguages(): MutableList<LanguageData> = languages

    fun refresh() {
        currentState.clear()
        currentState.addAll(languages)
        setLoaded(true)
        notifyDataSetChanged()
    }

    override fun createRowHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
        LanguageViewHolder.create(parent, viewModel)
}
