package com.meldatro.apps.badmintonboard.ui.main.main

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import com.meldatro.apps.badmintonboard.R
import com.meldatro.apps.badmintonboard.data.BoardInfoData
import com.meldatro.apps.badmintonboard.data.DrawInfoData
import com.meldatro.apps.badmintonboard.room.database.DatabaseManager
import com.fasterxml.jackson.core.type.TypeReference
import common.AppSettings
import common.JsonMapper
import common.ObjectUtils
import config.BoardConstants
import databinding.MainBinding
import dialog.DialogBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import log.AppLogger
import prefs.PrefsHelper
import viewmodel.ObservableViewModel

class MainFragment : BaseFragmentKt<MainBinding, ObservableViewModel>() {

    // Applies a custom colour picked in the palette colour dialog
    private fun onCustomColorSelected(colorDialog: DialogBuilder): (DialogBuilder, Int) -> Unit =
        { _, color ->
            PrefsHelper.putInt(colorDialog.context, "DRAW_PALETTE_CUSTOM_COLOR", color)
            binding?.drawView?.setColor(color)
            binding?.selectedColorView?.setColor(color)
            binding?.paletteColorView?.setColor(color)
            setSelectedPalette(binding?.paletteLayout?.customColorButton)
            PrefsHelper.setTintColor(binding?.paletteLayout?.customColorButton!!, color)
            PrefsHelper.putInt(colorDialog.context, "DRAW_PALETTE_COLOR_INDEX", 8)
        }

    /**
     * The board JSON is parsed on the caller's dispatcher; only applying it to views is switched
     * to the main thread.
     */
    private suspend fun loadBoardData() {
        val boardInfoData: BoardInfoData? = JsonMapper.get()?.fromJson(
            getSelectedBoardInfo()?.boardInfo,
            object : TypeReference<BoardInfoData>() {}
        )
        withContext(Dispatchers.Main) {
            setBoardData(boardInfoData)
        }
    }

    /**
     * Builds a snapshot from the live views plus the AppSettings values, stores it as JSON in the
     * selected board record and upserts that record. The binding and a selected board are
     * required, or the !! calls throw.
     */
    private suspend fun saveBoardData(dialog: DialogBuilder, title: String) {
        val boardInfoData = BoardInfoData()

        boardInfoData.playerList = binding?.boardTouchView?.playerList!!
        boardInfoData.equipmentList = binding?.boardTouchView?.equipmentList!!
        val defaultBgColor = ContextCompat.getColor(requireContext(), R.color.boardBackgroundColor)
        boardInfoData.boardBgColor =
            AppSettings.getInt(requireContext(), "BOARD_BACKGROUND_COLOR", defaultBgColor)
        // When a key was never stored, these fall back to 0, 0.0f, true and 0.
        boardInfoData.groundStyleType = AppSettings.getInt(dialog.context, "GROUND_STYLE_TYPE", 0)
        boardInfoData.playerSize = AppSettings.getFloat(dialog.context, "PLAYER_SIZE", 0.0f)
        boardInfoData.visiblePlayerName = AppSettings.getBoolean(dialog.context, "IS_PLAYER_NAME", true)
        boardInfoData.playerViewType = AppSettings.getInt(dialog.context, "PLAYER_VIEW_TYPE", 0)
        val defaultTeamAColor = ContextCompat.getColor(dialog.context, R.color.defaultTeamAColor)
        boardInfoData.teamAPlayerColor =
            AppSettings.getInt(dialog.context, "TEAM_A_PLAYER_COLOR", defaultTeamAColor)
        val defaultTeamBColor = ContextCompat.getColor(dialog.context, R.color.defaultTeamBColor)
        boardInfoData.teamBPlayerColor =
            AppSettings.getInt(dialog.context, "TEAM_B_PLAYER_COLOR", defaultTeamBColor)
        boardInfoData.teamAPlayerCount = AppSettings.getInt(
            dialog.context,
            "TEAM_A_PLAYER_COUNT",
            BoardConstants.defaultPlayerCount()
        )
        boardInfoData.teamBPlayerCount = AppSettings.getInt(
            dialog.context,
            "TEAM_B_PLAYER_COUNT",
            BoardConstants.defaultPlayerCount()
        )
        boardInfoData.visibleBall = AppSettings.getBoolean(dialog.context, "IS_VISIBLE_BALL", false)

        // The drawing is taken from drawView in three lists: paths, lastPaths and undonePaths.
        boardInfoData.paths = binding?.drawView!!.paths
        boardInfoData.lastPaths = binding?.drawView!!.lastPaths
        boardInfoData.undonePaths = binding?.drawView!!.undonePaths

        val resultJson = boardInfoData.toJsonString()
        AppLogger.log("resultJson : $resultJson")

        // All three fields are set on the record returned by getSelectedBoardInfo before it is
        // persisted.
        getSelectedBoardInfo()?.title = title
        getSelectedBoardInfo()?.boardInfo = resultJson
        getSelectedBoardInfo()?.modifyDate = System.currentTimeMillis()

        DatabaseManager.getInstance(dialog.context)?.getPlayerDao()
            ?.insertOrUpdate(getSelectedBoardInfo()!!)

        // Toast, visibility and toolbar changes touch views, so they run on Dispatchers.Main after
        // the database write.
        withContext(Dispatchers.Main) {
            AppSettings.showToast(requireContext(), getString(R.string.text_for_edit_completed))
            // Leaves edit mode: the menu is shown again and the edit/save bar is hidden.
            binding?.menuLayout?.visibility = View.VISIBLE
            binding?.editSaveLayout?.visibility = View.GONE
            (baseActivity as MainActivity).updateToolbar()
        }
    }

    /**
     * Both board views are redrawn first, then drawView is given the saved path lists.
     */
    private fun refreshBoardView(boardInfoData: BoardInfoData) {
        binding?.boardView?.invalidate()
        binding?.boardTouchView?.invalidate()
        binding?.drawView?.l(
            boardInfoData.paths,
            boardInfoData.lastPaths,
            boardInfoData.undonePaths,
        )
    }

    private fun setBoardData(boardInfoData: BoardInfoData?) {
        // Every field is written to AppSettings under the same keys that saveBoardData reads back,
        // so a loaded board saved again keeps its values. A null boardInfoData throws at the !!
        // below.
        val boardBgColor = boardInfoData?.boardBgColor!!
        // Board colour without its alpha byte, drawn at about 30% opacity
        val backgroundColor = Color.parseColor(
            String.format("#4D%s", Integer.toHexString(boardBgColor).removeRange(0, 2))
        )
        // For a board colour of 0xFF336699 the hex string "ff336699" loses "ff" and becomes
        // "#4D336699"; 0x4D is 77 of 255.
        binding?.boardLayout?.setBackgroundColor(backgroundColor)
        AppSettings.setInt(
            requireContext(),
            "BOARD_BACKGROUND_COLOR",
            boardBgColor
        )
        val groundStyleType = boardInfoData?.groundStyleType!!
        binding?.boardView?.groundStyleType = groundStyleType
        AppSettings.setInt(requireContext(), "GROUND_STYLE_TYPE", groundStyleType)
        binding?.boardView?.invalidate()

        AppSettings.setBoolean(
            requireContext(),
            "IS_PLAYER_NAME",
            boardInfoData.visiblePlayerName
        )
        AppSettings.setInt(
            requireContext(),
            "PLAYER_VIEW_TYPE",
            boardInfoData.playerViewType
        )
        AppSettings.setInt(
            requireContext(),
            "TEAM_A_PLAYER_COLOR",
            boardInfoData.teamAPlayerColor
        )
        AppSettings.setInt(
            requireContext(),
            "TEAM_B_PLAYER_COLOR",
            boardInfoData.teamBPlayerColor
        )
        AppSettings.setFloat(
            requireContext(),
            "PLAYER_SIZE",
            boardInfoData.playerSize
        )
        AppSettings.setInt(
            requireContext(),
            "TEAM_A_PLAYER_COUNT",
            boardInfoData.teamAPlayerCount
        )
        AppSettings.setInt(
            requireContext(),
            "TEAM_B_PLAYER_COUNT",
            boardInfoData.teamBPlayerCount
        )
        binding?.boardTouchView?.setPlayerList(boardInfoData.playerList!!)
        binding?.boardTouchView?.setEquipmentList(boardInfoData.equipmentList!!)
        binding?.ballView?.isSelected = boardInfoData.visibleBall
        AppSettings.setBoolean(
            context,
            "IS_VISIBLE_BALL",
            boardInfoData.visibleBall
        )

        val playerListInfoJson = JsonMapper.get()?.toJson(boardInfoData.playerList!!)
        AppLogger.log("## playerListInfoJson : $playerListInfoJson")
        // If the mapper yields null, nothing is written and the previous PLAYER_LIST_INFO_JSON
        // stays in place.
        playerListInfoJson?.let {
            AppSettings.setString(
                context,
                "PLAYER_LIST_INFO_JSON",
                playerListInfoJson
            )
        }

        // This checks the view's list, which was set from boardInfoData above. When it is empty,
        // an empty string is stored instead of JSON.
        if (!ObjectUtils.isEmpty(binding?.boardTouchView?.equipmentList)) {
            val equipmentListInfoJson = JsonMapper.get()?.toJson(boardInfoData.equipmentList!!)
            AppLogger.log("## equipmentListInfoJson : $equipmentListInfoJson")
            equipmentListInfoJson?.let {
                AppSettings.setString(
                    context,
                    "EQUIPMENT_LIST_INFO_JSON",
                    equipmentListInfoJson
                )
            }
        } else {
            AppSettings.setString(
                context,
                "EQUIPMENT_LIST_INFO_JSON",
                ""
            )
        }

        AppLogger.log("boardInfoData.paths : ${boardInfoData.paths}")
        AppLogger.log("boardInfoData.lastPaths : ${boardInfoData.lastPaths}")
        AppLogger.log("boardInfoData.undonePaths : ${boardInfoData.undonePaths}")

        // The drawing state is stored on its own under DRAW_INFO_JSON, apart from the player and
        // equipment lists.
        val drawInfoData = DrawInfoData()
        drawInfoData.paths = boardInfoData.paths
        drawInfoData.lastPaths = boardInfoData.lastPaths
        drawInfoData.undonePaths = boardInfoData.undonePaths

        val drawInfoJson = drawInfoData.toJsonString()
        AppLogger.log("## drawInfoJson : $drawInfoJson")
        AppSettings.setString(
            context,
            "DRAW_INFO_JSON",
            drawInfoJson
        )

        // A zero delay still defers the refresh to a later main-looper message, so it runs after
        // this method and the setters above have returned.
        Handler(Looper.getMainLooper()).postDelayed({
            refreshBoardView(boardInfoData)
        }, 0)

        binding?.boardControlLayout?.visibility = View.VISIBLE
        binding?.emptyView?.visibility = View.GONE

        (baseActivity as MainActivity).updateToolbar()
    }
}
