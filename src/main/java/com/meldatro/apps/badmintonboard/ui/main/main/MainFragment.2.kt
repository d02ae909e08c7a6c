package com.meldatro.apps.badmintonboard.ui.main.main

import app.input.BoardSaveInputView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.meldatro.apps.badmintonboard.R
import com.meldatro.apps.badmintonboard.data.BoardInfoData
import com.meldatro.apps.badmintonboard.room.database.DatabaseManager
import config.SettingKeys
import prefs.PrefsHelper
import util.AppSettings
import logging.AppLogger
import entity.BoardItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainFragment : Fragment(R.layout.part_main_content) {

    /**
     * Confirm action for editing a saved board. It reads the entered name, then hands it and the
     * dialog to saveBoardEditJob on an IO coroutine.
     */
    private class EditSaveConfirmHandler(
        private val input: BoardSaveInputView,
        private val fragment: MainFragment,
        private val dialogBuilder: MaterialDialog
    ) : (MaterialDialog) -> Unit {
        override fun invoke(dialog: MaterialDialog) {
            CoroutineScope(Dispatchers.IO).launch {
                val name = input.getName()
                AppLogger.log("name : $name")

                CoroutineScope(Dispatchers.IO).launch {
                    fragment.saveBoardEditJob(dialogBuilder, name)
                }
            }
        }
    }

    /**
     * Confirm action for saving a new board. It snapshots the board and draw state plus the
     * current display settings into one JSON row.
     */
    private class BoardSaveConfirmHandler(
        private val input: BoardSaveInputView,
        private val fragment: MainFragment,
        private val dialogBuilder: MaterialDialog
    ) : (MaterialDialog) -> Unit {
        override fun invoke(dialog: MaterialDialog) {
            CoroutineScope(Dispatchers.IO).launch {
                val name = input.getName()
                AppLogger.log("name : $name")

                CoroutineScope(Dispatchers.IO).launch {
                    val boardInfoData = BoardInfoData()

                    // == 현재 보드 상태 정보 가져오기 ==
                    boardInfoData.playerList = fragment.binding?.boardTouchView?.playerList!!
                    boardInfoData.equipmentList = fragment.binding?.boardTouchView?.equipmentList!!

                    // When no background color is stored, the board color resource is used.
                    val defaultBoardBgColor = ContextCompat.getColor(fragment.requireContext(), R.color.boardBackgroundColor)
                    boardInfoData.boardBgColor = AppSettings.getInt(fragment.requireContext(), "BOARD_BACKGROUND_COLOR", defaultBoardBgColor)

                    // 필드 스타일
                    boardInfoData.groundStyleType = AppSettings.getInt(dialogBuilder.context, "GROUND_STYLE_TYPE", 0)

                    // 플레이어 크기
                    boardInfoData.playerSize = AppSettings.getFloat(dialogBuilder.context, "PLAYER_SIZE", 0.0f)

                    // 플레이어 이름 표시 여부
                    boardInfoData.visiblePlayerName = AppSettings.getBoolean(dialogBuilder.context, "IS_PLAYER_NAME", true)

                    // 플레이어 이미지 타입
                    boardInfoData.playerViewType = AppSettings.getInt(dialogBuilder.context, "PLAYER_VIEW_TYPE", 0)

                    // 플레이어 A 색상
                    boardInfoData.teamAPlayerColor = AppSettings.getInt(dialogBuilder.context, "TEAM_A_PLAYER_COLOR", ContextCompat.getColor(dialogBuilder.context, R.color.defaultTeamAColor))

                    // 플레이어 B 색상
                    boardInfoData.teamBPlayerColor = AppSettings.getInt(dialogBuilder.context, "TEAM_B_PLAYER_COLOR", ContextCompat.getColor(dialogBuilder.context, R.color.defaultTeamBColor))

                    // 플레이어 수
                    boardInfoData.teamAPlayerCount = AppSettings.getInt(dialogBuilder.context, "TEAM_A_PLAYER_COUNT", SettingKeys.defaultPlayerCount())
                    // Both teams fall back to the same default player count.
                    boardInfoData.teamBPlayerCount = AppSettings.getInt(dialogBuilder.context, "TEAM_B_PLAYER_COUNT", SettingKeys.defaultPlayerCount())

                    // 셔틀콕 보기 여부
                    boardInfoData.visibleBall = AppSettings.getBoolean(dialogBuilder.context, "IS_VISIBLE_BALL", false)

                    // The draw view's path lists are saved with the board, so the drawing is
                    // stored alongside the players.
                    boardInfoData.paths = fragment.binding?.drawView!!.paths
                    boardInfoData.lastPaths = fragment.binding?.drawView!!.lastPaths
                    boardInfoData.undonePaths = fragment.binding?.drawView!!.undonePaths


                    // == json으로 변환 ==
                    val resultJson = boardInfoData.toJsonString()
                    AppLogger.log("resultJson : $resultJson")

                    // == DB 등록 ==
                    val boardItem = BoardItem().apply {
                        this.name = name
                        this.json = resultJson
                        // Wall-clock time in milliseconds, taken when the row is built.
                        this.time = System.currentTimeMillis()
                    }

                    // If getInstance or playerDao returns null, the safe calls skip the insert,
                    // but the toast and refresh below still run.
                    DatabaseManager.getInstance(dialogBuilder.context)?.playerDao()
                        ?.insert(boardItem)

                    // The toast, the callback and the screen refresh touch the UI, so they switch
                    // to the main thread.
                    withContext(Dispatchers.Main) {
                        AppSettings.showToast(fragment.requireContext(), fragment.getString(R.string.text_for_saved))

                        fragment.onBoardSaved()

                        (fragment.baseActivity as MainActivity).refreshScreen()
                    }
                }
            }
        }
    }

    /**
     * No-op for dialog buttons that only dismiss.
     */
    private object EmptyDialogAction : (MaterialDialog) -> Unit {
        override fun invoke(it: MaterialDialog) {

        }
    }

    private class ClearBoardHandler(
        private val dialogBuilder: MaterialDialog,
        private val fragment: MainFragment
    ) : (MaterialDialog) -> Unit {
        override fun invoke(it: MaterialDialog) {
            // Preferences are cleared before initFragmentViews, so the views are rebuilt after the
            // stored settings are gone.
            PrefsHelper.clear(dialogBuilder.context)
            fragment.onFocusChangedSlide(fragment.binding?.bottomPanel, false)
            fragment.initFragmentViews()
        }
    }

    private class DrawBackgroundColorHandler(
        private val dialogBuilder: MaterialDialog,
        private val fragment: MainFragment
    ) : (MaterialDialog, Int) -> Unit {
        override fun invoke(dialog: MaterialDialog, color: Int) {
            // The color is stored first and then applied to the live draw view.
            PrefsHelper.putInt(dialogBuilder.context, "DRAW_BACKGROUND_COLOR", color)
            fragment.binding?.drawView?.setBgColor(color)
        }
    }

    private object EmptyDialogCallback : (MaterialDialog) -> Unit {
        override fun invoke(it: MaterialDialog) {}
    }

    private class ClearDrawHandler(
        private val fragment: MainFragment
    ) : (MaterialDialog) -> Unit {
        /**
         * After j(), the bottom panel is collapsed and the activity screen is refreshed.
         */
        override fun invoke(it: MaterialDialog) {
            fragment.binding?.drawView?.j()
            fragment.onFocusChangedSlide(fragment.binding?.bottomPanel, false)
            (fragment.baseActivity as MainActivity).refreshScreen()
        }
    }

}
