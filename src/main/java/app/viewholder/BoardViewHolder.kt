/*
 * Binds a stored board to a list row. It shows the board's bold title and formatted dates, and
 * resets the drawing, touch and board views to a locked view mode. It then parses the board's JSON
 * off the main thread and applies the parsed colors, players, equipment and paths on the main
 * thread. create() inflates the row layout and builds the holder, whose constructor takes the
 * adapter from the parent RecyclerView. The delete, detail and edit handlers act on whatever item
 * the last bindItem() call stored, and deleting also reloads the board list fragment when that
 * fragment is current.
 */
package app.viewholder

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.SizeF
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BoardBaseBinding
import adapter.CustomMultiItemAdapter
import com.meldatro.apps.badmintonboard.R
import com.meldatro.apps.badmintonboard.data.BoardInfoData
import com.meldatro.apps.badmintonboard.room.database.DatabaseManager
import com.meldatro.apps.badmintonboard.ui.main.main.BoardListFragment
import com.meldatro.apps.badmintonboard.ui.main.main.MainActivity
import com.fasterxml.jackson.core.type.TypeReference
import com.afollestad.materialdialogs.MaterialDialog
import util.AppSettings
import json.JsonMapper
import util.ObjectUtils
import common.LanguageStore
import app.logging.AppLogger
import entity.BoardItem
import base.BaseViewHolder
import viewmodel.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BoardViewHolder (parent: ViewGroup, view: View, binding: ViewDataBinding, listener: MainViewModel) : BaseViewHolder<BoardItem>(view),  View.OnClickListener, View.OnLongClickListener {

    /**
     * Cast once in the constructor from the generic binding, so the layout must be the one
     * BoardBaseBinding was generated for.
     */
    private var binding: BoardBaseBinding

    /**
     * Item from the most recent bind; the delete, detail and edit handlers read it.
     */
    private var item: BoardItem? = null
    /**
     * Board load of the current bind, kept so the next bind can cancel it.
     */
    private var loadJob: Job? = null

    private var listener: MainViewModel
    /**
     * The parent must be a RecyclerView whose adapter is a CustomMultiItemAdapter, or the casts
     * throw; parentView, context and adapter are fields of the base holder.
     */
    init {
        this.binding = binding as BoardBaseBinding
        parentView = parent
        context = parent.context
        this.adapter = (parentView as RecyclerView).adapter as CustomMultiItemAdapter
        this.listener = listener
        prepareViews()
        bindLongClick()
    }

    private fun bindLongClick() {
        // Only the drag handle gets a long-click listener, so onLongClick sees no other view.
        binding?.dragButton?.setOnLongClickListener(this)
    }

    private fun prepareViews() {

    }

    override fun bindItem(item: BoardItem?) {
        this.item = item

        // data binding variable ids: view model, item, view holder
        binding?.setVariable(6, this.listener)
        binding?.setVariable(3, item)
        binding?.setVariable(5, this)
        binding?.executePendingBindings()

        // The drag handle is shown only for deletable items, and a null item hides it.
        binding?.dragButton?.visibility = if (item?.isDeletable == true) View.VISIBLE else View.GONE

        // The title is wrapped in bold tags before HTML conversion, e.g. "Drill A" becomes
        // "<b>Drill A</b>", and an empty title becomes "<b>-</b>".
        val msg = StringBuffer()
        msg.append("<b>")
        msg.append(if (!ObjectUtils.isEmpty(item?.title)) item?.title!! else "-")
        msg.append("</b>")
        binding?.titleText?.setText(
            AppSettings.toHtml(msg.toString())
        )

        // Both dates use the same pattern taken from the text_for_date_format2 string resource.
        val createDate = AppSettings.formatDate(item?.createDate, context?.getString(R.string.text_for_date_format2))
        binding?.createDateText?.setText(createDate)

        val updateDate = AppSettings.formatDate(item?.modifyDate, context?.getString(R.string.text_for_date_format2))
        binding?.updateDateText?.setText(updateDate)

        // Every view is reset before the async load starts, so a recycled row does not keep
        // showing the previous item's board, players or paths while the new JSON is parsed.
        binding?.drawView?.setLock(true)
        binding?.touchView?.lock = true
        binding?.touchView?.setViewMode(true)
        binding?.boardView?.viewMode = true
        binding?.backgroundImage?.setBackgroundResource(android.R.color.transparent)
        binding?.boardView?.boardBackgroundColor = ContextCompat.getColor(context!!, android.R.color.transparent)
        binding?.boardView?.groundStyleType = 4
        binding?.drawView?.clearCanvas()
        binding?.touchView?.playerList?.clear()
        binding?.touchView?.equipmentList?.clear()
        try {
            binding?.loadingProgress?.visibility = View.VISIBLE
            // JSON parsing runs on the Default dispatcher, and views are touched only inside the
            // Main block below. A rebind cancels the previous item's load, and each load keeps its
            // own parsed board.
            loadJob?.cancel()
            loadJob = CoroutineScope(Dispatchers.Default).launch {

                // Turns the item's stored JSON text into a BoardInfoData; a null result is handled
                // on the main thread below.
                val boardInfo = JsonMapper.getInstance()?.fromJson(item?.boardInfo, object : TypeReference<BoardInfoData>() {})


                withContext(Dispatchers.Main) {
                    // A board that is missing or unreadable stays empty.
                    if (boardInfo == null) {
                        binding?.loadingProgress?.visibility = View.GONE
                        return@withContext
                    }

                    // The hex string of an opaque color has eight digits, and its first two (the
                    // alpha) are replaced by the fixed 4D prefix, e.g. 0xFF336699 gives
                    // "ff336699", then "336699", then "#4D336699".
                    binding?.backgroundImage?.setBackgroundColor(
                        Color.parseColor("#4D%s".format(
                                                                    Integer.toHexString(boardInfo.boardBgColor)
                                                                        .removeRange(0, 2))
                                                            )) // 투명도 30%

                    binding?.boardView?.viewMode = true
                    binding?.boardView?.groundStyleType = boardInfo.groundStyleType
                    binding?.boardView?.boardBackgroundColor = boardInfo.boardBgColor
                    binding?.touchView?.boardBackgroundColor = boardInfo.boardBgColor
                    binding?.touchView?.viewPlayerViewType = boardInfo.playerViewType
                    binding?.touchView?.viewIsPlayerName = boardInfo.visiblePlayerName
                    binding?.touchView?.playerSize = boardInfo.playerSize
                    // The parsed lists replace the lists cleared before the load, instead of being
                    // merged into them.
                    binding?.touchView?.playerList = boardInfo.playerList
                    binding?.touchView?.equipmentList = boardInfo.equipmentList


                    // While the shared width is still 1f, this row's drawView rates are stored in
                    // LanguageStore, so later binds reuse the first rates captured.
                    if( LanguageStore.screenSize.width == 1f) {
                        LanguageStore.screenSize = SizeF(
                            binding?.drawView?.getSizeWidthRate()!!,
                            binding?.drawView?.getSizeHeightRate()!!
                        )
                    }

                    //board refresh
                    Handler(Looper.getMainLooper()).postDelayed(
                        {
                            // Posted with a zero delay, this runs on a later pass of the main
                            // loop, after the rest of this block has updated the views.
                            binding?.boardView?.invalidate()
                            binding?.touchView?.invalidate()

                            // The size rates are set before loadPaths() so the paths are drawn with the
                            // shared rates.
                            binding?.drawView?.setSizeWidthRate(LanguageStore.screenSize.width)
                            binding?.drawView?.setSizeHeightRate(LanguageStore.screenSize.height)

                            binding?.drawView?.loadPaths(
                                boardInfo.paths,
                                boardInfo.lastPaths,
                                boardInfo.undonePaths
                            )

                        }, 0
                    )


                    // The progress indicator is hidden as soon as the redraw is posted, which is
                    // before the posted paths load has run.
                    binding?.loadingProgress?.visibility = View.GONE

                    AppLogger.log("mBoardInfoData : $boardInfo")
                }
            }

        } catch(e: Exception){
            e.printStackTrace()
        }




    }

    /**
     * Clicks do nothing here; the actions live in the named handlers below.
     */
    override fun onClick(v: View)  = Unit

    override fun onLongClick(v: View?): Boolean {
        when (v) {
            binding?.dragButton -> {
                // Hands the holder to the adapter's long-click listener, which receives the holder
                // itself and not the position.
                adapter?.getItemLongClickListener()?.onItemLongClick(this)
            }
        }
        // Returning false reports the long click as not consumed.
        return false
    }

    /**
     * After confirmation, the row is deleted through the database on a background thread. Then, on
     * the main thread, the holder is removed from the adapter, the whole adapter is redrawn, and
     * the board list is reloaded if it is the current fragment.
     */
    fun onClickDelete(view: View) {
        context?.let {
            MaterialDialog(it).apply {
                message(R.string.text_for_delete_desc)
                setCancelable(true)
                positiveButton(android.R.string.ok) {
                    CoroutineScope(Dispatchers.Default).launch {
                        DatabaseManager.getInstance(this@BoardViewHolder.context)?.playerDao?.delete(item!!)

                        withContext(Dispatchers.Main) {
                            adapter?.removeItem(this@BoardViewHolder, 0)
                            adapter?.notifyDataSetChanged()

                            (LanguageStore.currentActivity as? MainActivity)?.getCurrentFragment()?.let {
                                when (it) {
                                    is BoardListFragment -> {
                                        it.reloadBoardList()
                                    }

                                    else -> {

                                    }
                                }
                            }
                        }
                    }
                }
                negativeButton(android.R.string.cancel)
            }.show()
        }

    }

    /**
     * Shows the drag message as a toast and does nothing else.
     */
    fun showDragHint(view: View) {
        AppSettings.showToast(
            context,
            context?.getString(R.string.text_for_drag_msg)
        )
    }

    /**
     * Opens the bound item's detail only when the current activity is a MainActivity showing a
     * BoardListFragment; in any other case the tap is ignored.
     */
    fun openBoardDetail(view: View) {
        (LanguageStore.currentActivity as? MainActivity)?.getCurrentFragment()?.let {
            when (it) {

                is BoardListFragment -> {
                    AppLogger.log("BoardListFragment")
                    it.openBoardDetail(item)
                }
                else -> {

                }
            }

        }
    }

    /**
     * Same routing as openBoardDetail, but opens the board for editing.
     */
    fun openBoardEdit(view: View) {
        (LanguageStore.currentActivity as? MainActivity)?.getCurrentFragment()?.let {
            when (it) {

                is BoardListFragment -> {
                    AppLogger.log("BoardListFragment")
                    it.openBoardEdit(item)
                }
                else -> {

                }
            }

        }
    }


    companion object {
        /**
         * The layout is inflated without attaching to the parent, since RecyclerView adds row
         * views itself.
         */
        fun create(parent: ViewGroup, listener: MainViewModel): BoardViewHolder {
            //DataBind binding

            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context)
                ,R.layout.viewholder_board
                ,parent
                , false)

            val view = binding.root

            return BoardViewHolder(parent, view, binding, listener)
        }
    }
}
