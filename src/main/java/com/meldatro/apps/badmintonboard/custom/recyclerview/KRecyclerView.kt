/*
 * A RecyclerView that turns off splitting of touches across child views when it is built, and
 * attaches an EmptyDataObserver built around itself to adapters it receives; small helpers fix its
 * size or drop the item animator.
 */
package com.meldatro.apps.badmintonboard.custom.recyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import model.RecyclerEmptyData
import emptyobserver.EmptyDataObserver

/**
 * RecyclerView Empty 뷰 처리
 */
class KRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    var recyclerEmptyData: RecyclerEmptyData? = null
    private val emptyObserver: AdapterDataObserver = EmptyDataObserver(this)
    private var isViewPager = false

    init {
        init(context)
    }

    private fun init(context: Context?) {
        //어쨋든. 터치 NG 처리
        setMotionEventSplittingEnabled(false)
    }

    fun setDefaults() {
        setHasFixedSize(true)
    }

    fun disableAnimations() {
        itemAnimator = null
    }

    fun setIsViewPager(isViewPager: Boolean) {
        this.isViewPager = isViewPager
    }

    /**
     * The empty observer is registered only when the adapter is non-null and has no observers yet,
     * before super.setAdapter adds the view's own observer; an adapter already observed elsewhere
     * is left without it.
     */
    override fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        val observers = adapter?.hasObservers()
        if (observers != null) {
            if (!observers && adapter != null) {
                adapter.registerAdapterDataObserver(emptyObserver)
            }
        }

        super.setAdapter(adapter)
    }
}
