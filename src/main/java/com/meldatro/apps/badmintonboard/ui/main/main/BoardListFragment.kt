/*
 * Shows the boards saved in the Room database as a list, lets the user reorder them by dragging,
 * remove them by swiping, and delete all of them after a confirmation dialog. When the view is
 * ready, it registers a back callback, sets up the toolbar, an optional banner ad and the
 * RecyclerView with its touch helper, then loads the list. boardList holds the shown order and is
 * changed in place. originalBoardList is a cloned snapshot of the last loaded or saved order, and
 * when a gesture ends, hasOrderChanged compares the two to decide whether new order values are
 * written. Opening a board, editing one, or pressing back posts a Bundle under
 * "REQUEST_BOARD_LIST" and navigates up.
 */
package com.meldatro.apps.badmintonboard.ui.main.main

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import base.BaseViewHolder
import board.BoardListAdapter
import viewmodel.MainViewModel
import com.afollestad.materialdialogs.MaterialDialog
import com.meldatro.apps.badmintonboard.R
import com.meldatro.apps.badmintonboard.room.database.DatabaseManager
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import constants.SettingKeys
import databinding.FragmentBoardListBinding
import decoration.SpaceItemDecoration
import model.RecyclerEmptyData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listener.ItemClearListener
import listener.ItemDragListener
import app.logging.AppLogger.d
import entity.BoardItem
import touch.ItemTouchCallback
import util.AppSettings as AdSettings
import util.isEqual
import java.util.ArrayList
import java.util.Collections

/**
 보드들을 생성 관리하는 생성 및 목록화면
 **/
class BoardListFragment() : BaseFragment<FragmentBoardListBinding, MainViewModel>(R.layout.fragment_board_list, MainViewModel::class), BaseFragment.OnScrollTop {
    /**
     * Starts at 0. openBoardDetail and openBoardEdit set it to 1, after which the back callback
     * neither posts a result nor navigates. Nothing shown sets it back to 0.
     */
    private var pendingAction = 0
    /**
     * Replaced by the DAO result on every load, which can be null. Drag and swipe callbacks then
     * swap or remove its items in place.
     */
    private var boardList: MutableList<BoardItem>? = ArrayList()
    /**
     * Holds clones, not the same objects, so swaps and setOrder calls on boardList leave this
     * snapshot unchanged.
     */
    private var originalBoardList: MutableList<BoardItem>? = ArrayList()
    /**
     * Created on first use with this fragment's view model and a Glide request manager tied to
     * this fragment.
     */
    private val adapter by lazy { BoardListAdapter(viewModel, Glide.with(this)) }
    private var itemTouchHelper: ItemTouchHelper? = null

    override fun onViewReady(savedInstanceState: Bundle?) {
        setupBase()
        // Registered with this fragment as lifecycle owner, so the callback is dropped when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
        setupListeners()
        initObserveData()
        setupObservers()
        // Also builds the RecyclerView and starts the first load, so it runs last, after listeners
        // and observers are set.
        setupToolbarAndAds()
    }

    override fun scrollToTop() {
        scrollRecyclerTo(0)
    }

    fun updateDeleteButton() {
        // A null list makes the inner test false, so the button is enabled. It is disabled only
        // for a list that is non-null and empty.
        binding?.deleteButton?.isEnabled = !(boardList?.isEmpty() == true)
    }

    fun hasOrderChanged(): Boolean {
        var hasOrderChanged = false
        if(!isEqual(originalBoardList, boardList)) {
            // boardList must be non-null here. Lists with zero or one item can't be reordered, so
            // the result stays false for them.
            if(boardList?.size!! > 1) {
                val oldListNames = ArrayList(originalBoardList!!.map { it.title })
                val newListNames = ArrayList(boardList!!.map { it.title })
                // Compares titles position by position. For example, [A,B,C] against [B,A,C]
                // differs at index 0, giving true. Two boards with the same title trading places
                // give false.
                hasOrderChanged = !oldListNames.toTypedArray().contentEquals(newListNames.toTypedArray())
            }
        }
        d("check count : ${if (hasOrderChanged) 1 else 0}")
        return hasOrderChanged
    }

    private fun onOrderChanged() {
    }

    fun openBoardDetail(item: BoardItem?) {
        pendingAction = 1
        val result = Bundle().apply {
            // A null item is left out of the bundle, so the receiver finds no value under itemKey.
            item?.let { putParcelable(SettingKeys.itemKey(), it) }
            // Open sends type 1 and edit sends type 0. Both send position -1.
            putInt(SettingKeys.typeKey(), 1)
            putInt(SettingKeys.positionKey(), -1)
        }
        // Delivered to the listener registered for this key once that fragment is started again
        // after navigateUp.
        setFragmentResult("REQUEST_BOARD_LIST", result)
        findNavController().navigateUp()
    }

    fun openBoardEdit(item: BoardItem?) {
        pendingAction = 1
        val result = Bundle().apply {
            item?.let { putParcelable(SettingKeys.itemKey(), it) }
            putInt(SettingKeys.typeKey(), 0)
            putInt(SettingKeys.positionKey(), -1)
        }
        setFragmentResult("REQUEST_BOARD_LIST", result)
        findNavController().navigateUp()
    }

    fun initObserveData() {
        observeData(this)
    }

    fun setupBase() {
    }

    fun setupListeners() {
    }

    fun setupObservers() {
    }

    fun reloadBoardList() {
        getBoardListInfo()
    }

    private fun getBoardListInfo() {
        CoroutineScope(Dispatchers.Default).launch {
            // The DAO query runs on the Default dispatcher, off the main thread. The result is
            // null if getInstance returns null.
            boardList = DatabaseManager.getInstance(context)?.playerDao?.all
            // Cloning each item makes the snapshot independent of later in-place edits to
            // boardList.
            originalBoardList = boardList?.map { item-> item.clone() }?.toMutableList()
            // The view and adapter updates below must run on the main thread.
            withContext(Dispatchers.Main) {
                viewModel.updateBoards(adapter.currentState, boardList)
                updateDeleteButton()
                binding?.swipeRefresh?.isRefreshing = false
                adapter.setLoaded(true)
                adapter.notifyDataSetChanged()

                onOrderChanged()
            }
        }
    }

    private fun refreshBoardList() {
        // Stops the refresh spinner at once. getBoardListInfo clears it again after loading.
        binding?.swipeRefresh?.isRefreshing = false
        getBoardListInfo()
    }

    fun setupAds() {
        context?.let {
            // Old views are removed first, so repeated calls leave a single banner.
            binding?.adContainer?.removeAllViews()
            val adView = AdView(it).apply {
                adListener = object : AdListener() {
                    override fun onAdClicked() {
                        super.onAdClicked()
                        d("onAdClicked")
                    }

                    override fun onAdClosed() {
                        super.onAdClosed()
                        d("onAdClosed")
                    }

                    override fun onAdFailedToLoad(error: LoadAdError) {
                        super.onAdFailedToLoad(error)
                        d("onAdFailedToLoad")
                    }

                    override fun onAdImpression() {
                        super.onAdImpression()
                        d("onAdImpression")
                    }

                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        d("onAdLoaded")
                    }

                    override fun onAdOpened() {
                        super.onAdOpened()
                        d("onAdOpened")
                    }
                }
                // Size and unit id are set before loadAd below, which needs both.
                adSize = AdSettings.getAdSize(requireActivity())
                adUnitId = AdSettings.getString(it, "admob_banner_ad_unitId")
            }
            val relativeLayoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            relativeLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
            binding?.adContainer?.addView(adView, relativeLayoutParams)
            val adRequest = AdRequest.Builder()
                .build()
            adView.loadAd(adRequest)
        }
    }

    /**
     * Created enabled, so it takes every back press. While pendingAction is 1, a press does
     * nothing.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (pendingAction == 0) {
                val result = Bundle().apply {
                    // Back sends only position 0, with no type or item, while open and edit send
                    // position -1 together with a type.
                    putInt(SettingKeys.positionKey(), 0)
                }
                setFragmentResult(
                    "REQUEST_BOARD_LIST",
                    result
                )
                findNavController().navigateUp()
            }
        }
    }

    fun setupToolbarAndAds() {
        setupToolbar(binding?.toolbar)
        binding?.toolbar?.elevation = 0.0f
        // The ad is set up unless "remove_ads" is true. A missing value counts as false, so the ad
        // is shown.
        if (!AdSettings.getBoolean(context, "remove_ads", false)) { setupAds() }
        initRecyclerView()
        reloadBoardList()
    }

    fun initRecyclerView() {
        binding?.recyclerView?.let { recyclerView ->
            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
            recyclerView.setDefaults()
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // check first visible item position
                    val firstVisibleItemPosition = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    // NO_POSITION comes back when nothing is laid out. The arrow is left as it was
                    // in that case.
                    if (firstVisibleItemPosition != RecyclerView.NO_POSITION) {
                        // The arrow is hidden when the first row is visible at the top and shown
                        // once the first visible row is past index 0.
                        if(firstVisibleItemPosition == 0) {
                            binding?.scrollArrow?.setVisibleArrow(View.GONE)
                        }else if(firstVisibleItemPosition > 0) {
                            binding?.scrollArrow?.setVisibleArrow(View.VISIBLE)
                        }
                    }
                }
            })
            recyclerView.addItemDecoration(SpaceItemDecoration(RecyclerView.VERTICAL, AdSettings.dpToPx( recyclerView.context,  10F)).apply {
                setInsets(recyclerView, AdSettings.dpToPx( recyclerView.context,  10F
                ), AdSettings.dpToPx( recyclerView.context,  54F
                ), AdSettings.dpToPx( recyclerView.context,  10F
                ), AdSettings.dpToPx( recyclerView.context,  10F
                ))
            })
            recyclerView.recyclerEmptyData = RecyclerEmptyData(getString(R.string.text_for_empty_board)).apply { setColorRes(R.color.defaultTextColor) }
        }
        binding?.swipeRefresh?.apply {
            setColorSchemeResources(R.color.colorPrimary)
            setOnRefreshListener {
                refreshBoardList()
            }
        }
        adapter.setDragListener(object : ItemDragListener{
            override fun onItemSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // Is NO_POSITION when the holder is already being removed, and then nothing is
                // changed.
                val itemPosition = viewHolder.adapterPosition
                if (itemPosition != RecyclerView.NO_POSITION) {
                    // Only boardList loses the item. The database and originalBoardList still hold
                    // it until the next load.
                    if (boardList?.size!! > itemPosition) {
                        //삭제 실행
                        boardList?.removeAt(itemPosition)
                    }
                }
            }

            override fun onItemMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                val fromPosition = viewHolder.adapterPosition
                val toPosition = target.adapterPosition
                val listSize = this@BoardListFragment.boardList?.size

                // Moves the item one step at a time with adjacent swaps. For example, in [A,B,C,D]
                // a move from 1 to 3 swaps (1,2) then (2,3), giving [A,C,D,B]. A move from 3 to 1
                // swaps (3,2) then (2,1), giving [A,D,B,C].
                if (fromPosition != RecyclerView.NO_POSITION && toPosition != RecyclerView.NO_POSITION) {
                    if (fromPosition < toPosition) {
                        for (i in fromPosition until toPosition) {
                            // The size check skips any swap that would reach past the end of the
                            // list.
                            if (listSize!! > i && listSize > i + 1) { Collections.swap(boardList, i, i + 1) }
                        }
                    } else {
                        for (i in fromPosition downTo toPosition + 1) {
                            if (listSize!! > i && listSize > i - 1) { Collections.swap(boardList, i, i - 1) }
                        }
                    }
                }
                return false
            }

            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                d("onSelectedChanged : $actionState")
                // The idle state means the drag or swipe has ended, so the order is checked once
                // per gesture rather than on every move.
                if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                    d("onSelectedChanged : $actionState")
                    if(this@BoardListFragment.hasOrderChanged()) {
                        CoroutineScope(Dispatchers.Default).launch {
                            val count = boardList!!.size
                            for (i in 0 until count) {
                                // Order values count down from the size. With 3 items, index 0
                                // gets 3, index 1 gets 2 and index 2 gets 1.
                                boardList!![i].setOrder(count - i)
                            }
                            DatabaseManager.getInstance(context)?.playerDao?.updateAll(boardList!!)
                            // The saved order is the one later drags are compared with.
                            originalBoardList = boardList?.map { item -> item.clone() }?.toMutableList()
                        }
                    }
                }
            }
        })

        adapter.setClearListener(object : ItemClearListener{
            override fun onItemClear(viewHolder: BaseViewHolder<*>) {
                // Starts a drag for the holder the adapter reports, through the helper attached
                // below.
                itemTouchHelper?.startDrag(viewHolder)
            }
        })
        val callback = ItemTouchCallback(adapter)
        itemTouchHelper = ItemTouchHelper(callback)
        // The helper must be attached to the same RecyclerView that uses this adapter, so the
        // callback's drag and swipe events reach the listener set above.
        itemTouchHelper?.attachToRecyclerView(binding?.recyclerView)
    }

    fun onClickAllDelete(view: View) {
        context?.let { ctx ->
            val dialog = MaterialDialog(ctx).apply {
                message(R.string.text_for_all_delete_desc)
                cancelable(true)
                positiveButton(android.R.string.ok) { materialDialog ->
                    CoroutineScope(Dispatchers.Default).launch {
                        // Deletes on the Default dispatcher, then reloads from the same coroutine.
                        // getBoardListInfo switches to the main thread for its view updates.
                        DatabaseManager.getInstance(materialDialog.context)?.playerDao?.deleteAll()
                        getBoardListInfo()
                    }
                }
                negativeButton(android.R.string.cancel)
            }
            dialog.show()
        }
    }

    fun scrollRecyclerTo(position: Int) {
        binding?.recyclerView?.let { recyclerView ->
            recyclerView.scrollToPosition(position)
        }
    }
}
