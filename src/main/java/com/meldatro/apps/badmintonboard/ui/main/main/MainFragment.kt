/*
 * Runs the main board screen, which has three layers: a court view, a touch layer holding players
 * and equipment, and a drawing layer with its tool panel. Board state is kept in three places that
 * the methods keep in step: the views, AppSettings and PrefsHelper preferences, and a BoardItem
 * stored through DatabaseManager as a BoardInfoData JSON string. A board picked in the list comes
 * back as a fragment result. It is parsed on a background dispatcher and applied on the main
 * thread by setBoardData. Saving goes the other way: the dialog handlers read the views and
 * preferences, serialize them and insert or update the row. The drawing is held in keptDrawing
 * while the view is destroyed, so it survives the trip to the board list.
 */
package com.meldatro.apps.badmintonboard.ui.main.main

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.widget.ImageViewCompat
import androidx.navigation.fragment.findNavController
import app.input.BoardSaveInputView
import com.afollestad.materialdialogs.color.ColorPalette
import com.afollestad.materialdialogs.color.colorChooser
import com.afollestad.materialdialogs.customview.customView
import com.meldatro.apps.badmintonboard.R
import com.meldatro.apps.badmintonboard.data.BoardInfoData
import com.meldatro.apps.badmintonboard.data.DrawInfoData
import com.meldatro.apps.badmintonboard.room.database.DatabaseManager
import com.fasterxml.jackson.core.type.TypeReference
import util.AppSettings
import json.JsonMapper
import util.ObjectUtils
import constants.SettingKeys
import app.databinding.MainBindingBase
import base.BaseFragment
import com.afollestad.materialdialogs.MaterialDialog
import entity.BoardItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging.AppLogger
import prefs.PrefsHelper
import viewmodel.ObservableViewModel
import java.io.File
import java.io.FileOutputStream

class MainFragment : BaseFragment<MainBindingBase, ObservableViewModel>() {

    override val layoutId: Int = R.layout.part_main_content

    // The board opened from the list (type 1) or being edited (type 0); null for a new board.
    private var selectedBoardInfo: BoardItem? = null

    // While locked, neither the players nor the drawing take touches.
    private var isLocked = false

    // The slider's starting width, the pen width that "restore tool defaults" brings back.
    private var defaultStrokeWidth = 0f

    // The drawing kept while the view is away (the board list is shown in its place).
    private var keptDrawing: DrawInfoData? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // BoardListFragment answers here: open (type 1) or edit (type 0) with position -1, or a
        // plain back with position 0 only, which leaves the board as it is.
        parentFragmentManager.setFragmentResultListener("REQUEST_BOARD_LIST", viewLifecycleOwner) { _, result ->
            if (result.getInt(SettingKeys.positionKey(), 0) == -1) {
                // Only position -1 replaces selectedBoardInfo. The type defaults to 1, so a result
                // without a type opens the board rather than editing it. For example, position -1
                // with type 0 hides the main menu and shows the edit-save bar.
                selectedBoardInfo = result.getParcelable(SettingKeys.itemKey())
                val isEdit = result.getInt(SettingKeys.typeKey(), 1) == 0
                binding?.menuLayout?.visibility = if (isEdit) View.GONE else View.VISIBLE
                binding?.editSaveLayout?.visibility = if (isEdit) View.VISIBLE else View.GONE
                // Parsing runs on Dispatchers.Default. loadBoardData switches back to Main before
                // it touches any view.
                CoroutineScope(Dispatchers.Default).launch { loadBoardData() }
            }
        }
        // The tools are wired and reset to their defaults first, then the kept drawing is put back
        // into the new draw view, and applyLock runs last so both touch layers get the current
        // lock.
        setupDrawTools()
        binding?.boardView?.groundStyleType = AppSettings.getInt(requireContext(), "GROUND_STYLE_TYPE", 0)
        // keptDrawing is filled in onDestroyView. On the first creation it is null, so the drawing
        // starts empty.
        keptDrawing?.let { binding?.drawView?.loadPaths(it.paths, it.lastPaths, it.undonePaths) }
        binding?.ballVisibleButton?.isSelected = AppSettings.getBoolean(requireContext(), "IS_VISIBLE_BALL", false)
        binding?.lockButton?.isSelected = isLocked
        // isLocked is a field, so it outlives the view. Applying it here pushes it into the touch
        // and draw views that were just created.
        applyLock()
        (baseActivity as MainActivity).updateToolbar()
    }

    override fun onDestroyView() {
        // Takes the draw view's three path lists before super.onDestroyView runs, while the
        // binding can still be reached. onViewCreated loads them back when the view is created
        // again.
        binding?.drawView?.let { drawView ->
            keptDrawing = DrawInfoData().apply {
                paths = drawView.paths
                lastPaths = drawView.lastPaths
                undonePaths = drawView.undonePaths
            }
        }
        super.onDestroyView()
    }

    /**
     * The load and edit paths read the board through this getter. saveBoardData also writes title,
     * boardInfo and modifyDate into the object it returns.
     */
    fun getSelectedBoardInfo(): BoardItem? = selectedBoardInfo

    /**
     * On confirm, ClearBoardHandler clears the PrefsHelper values and resets the views. Cancel
     * does nothing.
     */
    fun showResetConfirmDialog(view: View) {
        val dialog = MaterialDialog(requireContext())
        dialog.message(R.string.text_for_reset_board_desc)
        dialog.positiveButton(android.R.string.ok, click = ClearBoardHandler(dialog, this))
        dialog.negativeButton(android.R.string.cancel, click = EmptyDialogAction)
        dialog.show()
    }

    fun onRemoveAdsClick(view: View) {
        (baseActivity as MainActivity).onClickRemoveAds(view)
    }

    fun onSettingClick(view: View) {
        (baseActivity as MainActivity).onClickSetting(view)
    }

    /**
     * Leaving for the list destroys this view, which is why onDestroyView keeps the drawing.
     */
    fun navigateToBoardList(view: View) {
        findNavController().navigate(R.id.action_mainFragment_to_boardListFragment)
    }

    /**
     * This always creates a new row through BoardSaveConfirmHandler, even when a board was opened
     * from the list.
     */
    fun showSaveBoardDialog(view: View) {
        val input = BoardSaveInputView(requireContext())
        val dialog = MaterialDialog(requireContext())
        dialog.title(R.string.text_for_board_save)
        dialog.customView(view = input, scrollable = true)
        dialog.positiveButton(android.R.string.ok, click = BoardSaveConfirmHandler(input, this, dialog))
        dialog.negativeButton(android.R.string.cancel, click = EmptyDialogAction)
        dialog.show()
    }

    // Edit mode: saves the changes into the opened board under the name given here.
    fun showEditBoardNameDialog(view: View) {
        // The opened board's current title is passed to the input. It is null when no board is
        // selected.
        val input = BoardSaveInputView(requireContext(), getSelectedBoardInfo()?.title)
        val dialog = MaterialDialog(requireContext())
        dialog.title(R.string.text_for_rename)
        dialog.customView(view = input, scrollable = true)
        dialog.positiveButton(android.R.string.ok, click = EditSaveConfirmHandler(input, this, dialog))
        dialog.negativeButton(android.R.string.cancel, click = EmptyDialogAction)
        dialog.show()
    }

    /**
     * Called from EditSaveConfirmHandler on an IO coroutine. A null name is stored as an empty
     * title.
     */
    suspend fun saveBoardEditJob(dialog: MaterialDialog, name: String?) {
        saveBoardData(dialog, name.orEmpty())
    }

    // A new board was stored: edit mode, if any, ends.
    fun onBoardSaved() {
        binding?.menuLayout?.visibility = View.VISIBLE
        binding?.editSaveLayout?.visibility = View.GONE
    }

    // Sends a picture of the board (court, players and drawing) through the system share sheet.
    fun onShareClick(view: View) {
        // Draws shareLayout into an ARGB_8888 bitmap at its laid-out size. Bitmap.createBitmap
        // does not accept a zero width or height, so a view that has not been measured yet makes
        // the method return.
        val board = binding?.shareLayout ?: return
        if (board.width == 0 || board.height == 0) return
        val bitmap = Bitmap.createBitmap(board.width, board.height, Bitmap.Config.ARGB_8888)
        board.draw(Canvas(bitmap))
        // The PNG always goes to cache/shared/board.png, so each share overwrites the previous
        // file.
        val file = File(File(requireContext().cacheDir, "shared").apply { mkdirs() }, "board.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // FileProvider turns the file into a content URI under the authority packageName +
        // ".fileprovider". FLAG_GRANT_READ_URI_PERMISSION lets the app the user picks read it.
        val uri = FileProvider.getUriForFile(requireContext(), requireContext().packageName + ".fileprovider", file)
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "image/png"
            putExtra(Intent.EXTRA_STREAM, uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        startActivity(Intent.createChooser(send, getString(R.string.text_for_share)))
    }

    // Opens or closes the drawing tools; drawing is possible only while they are open.
    fun showDrawView(view: View) {
        // The panel flips according to its current visibility. onFocusChangedSlide then works out
        // the draw lock again.
        onFocusChangedSlide(binding?.bottomPanel, binding?.bottomPanel?.visibility != View.VISIBLE)
    }

    /**
     * isLocked holds the lock and the button's selected state mirrors it. applyLock pushes it to
     * both touch layers.
     */
    fun toggleDrawLock(view: View) {
        isLocked = !isLocked
        view.isSelected = isLocked
        applyLock()
    }

    // Shows the shuttle at the centre of the court or removes it.
    fun toggleBallVisible(view: View) {
        // The preference holds the state and the button only mirrors it. resetEquipment is called
        // after the new value has been written.
        val visible = !AppSettings.getBoolean(requireContext(), "IS_VISIBLE_BALL", false)
        AppSettings.putBoolean(requireContext(), "IS_VISIBLE_BALL", visible)
        view.isSelected = visible
        binding?.boardTouchView?.resetEquipment()
    }

    // Back from Settings: the board takes the new colours, counts, size and labels.
    fun refreshBoard() {
        binding?.boardView?.groundStyleType = AppSettings.getInt(requireContext(), "GROUND_STYLE_TYPE", 0)
        binding?.boardView?.invalidate()
        binding?.boardTouchView?.refreshSettings()
        binding?.ballVisibleButton?.isSelected = AppSettings.getBoolean(requireContext(), "IS_VISIBLE_BALL", false)
    }

    // After a reset: players back at their starting places, no shuttle, no drawing.
    fun initFragmentViews() {
        AppSettings.putBoolean(requireContext(), "IS_VISIBLE_BALL", false)
        binding?.ballVisibleButton?.isSelected = false
        binding?.boardTouchView?.resetPlayers()
        binding?.boardTouchView?.resetEquipment()
        binding?.drawView?.clearCanvas()
        binding?.drawView?.setBgColor(Color.TRANSPARENT)
        binding?.boardView?.invalidate()
    }

    // Shows or hides a panel. The drawing tools panel also decides whether the pen is live.
    fun onFocusChangedSlide(view: View?, focus: Boolean) {
        view?.visibility = if (focus) View.VISIBLE else View.GONE
        // Only the tools panel closes the sub menu and changes the lock. Without this, closing the
        // panel while a slider is open would leave the sub menu visible with no panel.
        if (view != null && view == binding?.bottomPanel) {
            binding?.subMenuLayout?.visibility = View.GONE
            applyLock()
        }
    }

    private fun applyLock() {
        // The touch layer follows only the lock button. The draw layer is also locked whenever the
        // tools panel is not visible. For example, when unlocked with the panel closed, players
        // can be moved but the pen does not draw.
        binding?.boardTouchView?.lock = isLocked
        binding?.drawView?.setLock(isLocked || binding?.bottomPanel?.visibility != View.VISIBLE)
    }

    // Marks the chosen palette colour.
    fun setSelectedPalette(view: View?) {
        // Selects exactly the view passed in. Passing null clears every palette mark.
        paletteViews().forEach { it.isSelected = it == view }
    }

    /**
     * A view's position in this list is the index stored as DRAW_PALETTE_COLOR_INDEX, with 0 for
     * black. Without a binding the list is empty.
     */
    private fun paletteViews(): List<ImageView> = binding?.drawSettingsBinding?.run {
        listOf(imageColorBlack, imageColorRed, imageColorYellow, imageColorGreen, imageColorBlue,
            imageColorPink, imageColorBrown, customColorButton)
    } ?: emptyList()

    // Shows one part of the tools' sub menu (width, opacity, line style or colours), or closes it
    // when that part is already open.
    private fun showSubMenu(vararg parts: View) {
        val b = binding ?: return
        val all = listOf(b.seekBarWidth, b.circleViewWidth, b.seekBarOpacity, b.circleViewOpacity,
            b.lineScrollView, b.drawSettingsBinding.root)
        // The parts open when the sub menu is closed or when any requested part is hidden. For
        // example, with width showing, tapping opacity finds its parts hidden, so only opacity is
        // shown. Tapping width again while it shows gives open = false, which hides every part and
        // the sub menu.
        val open = b.subMenuLayout.visibility != View.VISIBLE || parts.any { it.visibility != View.VISIBLE }
        all.forEach { it.visibility = if (open && it in parts) View.VISIBLE else View.GONE }
        b.subMenuLayout.visibility = if (open) View.VISIBLE else View.GONE
    }

    private fun setupDrawTools() {
        val b = binding ?: return
        // This is read before restoreDrawDefaults runs at the end of this method, so it holds the
        // slider's value from the layout.
        defaultStrokeWidth = b.seekBarWidth.value
        b.menuIb.setOnClickListener { onFocusChangedSlide(b.bottomPanel, false) }
        b.imageDrawWidth.setOnClickListener { showSubMenu(b.seekBarWidth, b.circleViewWidth) }
        b.imageDrawOpacity.setOnClickListener { showSubMenu(b.seekBarOpacity, b.circleViewOpacity) }
        b.imageDrawLine.setOnClickListener { showSubMenu(b.lineScrollView) }
        b.imageDrawColor.setOnClickListener { showSubMenu(b.drawSettingsBinding.root) }
        b.imageDrawUndo.setOnClickListener { b.drawView.undo() }
        b.imageDrawRedo.setOnClickListener { b.drawView.redo() }
        b.imageDrawEraser.setOnClickListener {
            b.drawView.toggleEraser()
            it.isSelected = b.drawView.isEraserOn
        }
        b.seekBarWidth.addOnChangeListener { _, value, _ ->
            b.drawView.setStrokeWidth(value)
            b.circleViewWidth.setCircleRadius(value)
        }
        b.seekBarOpacity.addOnChangeListener { slider, value, _ ->
            val alpha = (value / slider.valueTo * 255).toInt()
            b.drawView.setAlpha(alpha)
            b.circleViewOpacity.setAlpha(alpha)
        }
        b.imageDrawLineLine.setOnClickListener { setLineDash(false) }
        b.imageDrawLineDash.setOnClickListener { setLineDash(true) }
        // The custom colour button opens a chooser. Every other swatch applies its own tint
        // together with its list index.
        paletteViews().forEachIndexed { index, paletteView ->
            if (paletteView == b.drawSettingsBinding.customColorButton) {
                paletteView.setOnClickListener {
                    val dialog = MaterialDialog(requireContext())
                    dialog.title(R.string.text_for_custom_color)
                    // The selection callback is onCustomColorSelected, which stores the chosen
                    // colour, applies it to the pen and previews, and tints the custom button.
                    dialog.colorChooser(ColorPalette.Primary, allowCustomArgb = true, selection = onCustomColorSelected(dialog))
                    dialog.positiveButton(android.R.string.ok)
                    dialog.negativeButton(android.R.string.cancel)
                    dialog.show()
                }
            } else {
                paletteView.setOnClickListener { onPaletteColorSelected(paletteView, index) }
            }
        }
        b.imageDrawBgColor.setOnClickListener {
            val dialog = MaterialDialog(requireContext())
            dialog.title(R.string.text_for_bg_color)
            // Sets the drawing layer's background. DrawBackgroundColorHandler also stores the
            // colour under DRAW_BACKGROUND_COLOR.
            dialog.colorChooser(ColorPalette.Primary, allowCustomArgb = true, selection = DrawBackgroundColorHandler(dialog, this))
            dialog.positiveButton(android.R.string.ok)
            dialog.negativeButton(android.R.string.cancel, click = EmptyDialogAction)
            dialog.show()
        }
        b.imageDrawReset.setOnClickListener {
            val dialog = MaterialDialog(requireContext())
            dialog.message(R.string.text_for_clear_draw_desc)
            dialog.positiveButton(android.R.string.ok, click = ClearDrawHandler(this))
            dialog.negativeButton(android.R.string.cancel, click = EmptyDialogAction)
            dialog.show()
        }
        b.imageDrawSettingRestore.setOnClickListener { restoreDrawDefaults() }
        // Runs once during setup so the pen, the sliders and the buttons start from the same
        // state.
        restoreDrawDefaults()
    }

    private fun onPaletteColorSelected(view: ImageView, index: Int) {
        // A swatch's colour is read from its image tint. A swatch without a tint list gives black.
        val color = ImageViewCompat.getImageTintList(view)?.defaultColor ?: Color.BLACK
        binding?.drawView?.setColor(color)
        binding?.circleViewWidth?.setColor(color)
        binding?.circleViewOpacity?.setColor(color)
        setSelectedPalette(view)
        // Stores the swatch index, the same index as its position in paletteViews.
        PrefsHelper.putInt(requireContext(), "DRAW_PALETTE_COLOR_INDEX", index)
    }

    /**
     * Exactly one of the two line-style buttons stays selected.
     */
    private fun setLineDash(dash: Boolean) {
        binding?.drawView?.setDash(dash)
        binding?.imageDrawLineLine?.isSelected = !dash
        binding?.imageDrawLineDash?.isSelected = dash
    }

    // Tool defaults: black solid pen, the sliders' starting width and full opacity, no eraser.
    private fun restoreDrawDefaults() {
        val b = binding ?: return
        // Black is at index 0 in paletteViews.
        onPaletteColorSelected(b.drawSettingsBinding.imageColorBlack, 0)
        b.seekBarWidth.value = defaultStrokeWidth
        b.seekBarOpacity.value = b.seekBarOpacity.valueTo
        // The pen and the preview circles are also set directly from the slider's value and from
        // 255, so they match the sliders.
        b.drawView.setStrokeWidth(b.seekBarWidth.value)
        b.circleViewWidth.setCircleRadius(b.seekBarWidth.value)
        b.drawView.setAlpha(255)
        b.circleViewOpacity.setAlpha(255)
        // toggleEraser flips the state, so it is called only when the eraser is on.
        if (b.drawView.isEraserOn) b.drawView.toggleEraser()
        b.imageDrawEraser.isSelected = false
        setLineDash(false)
    }

    // Applies a custom colour picked in the palette colour dialog
    private fun onCustomColorSelected(colorDialog: MaterialDialog): (MaterialDialog, Int) -> Unit =
        { _, color ->
            PrefsHelper.putInt(colorDialog.context, "DRAW_PALETTE_CUSTOM_COLOR", color)
            binding?.drawView?.setColor(color)
            binding?.circleViewWidth?.setColor(color)
            binding?.circleViewOpacity?.setColor(color)
            setSelectedPalette(binding?.drawSettingsBinding?.customColorButton)
            PrefsHelper.setTintColor(binding?.drawSettingsBinding?.customColorButton!!, color)
            PrefsHelper.putInt(colorDialog.context, "DRAW_PALETTE_COLOR_INDEX", 8)
        }

    /**
     * Runs on Dispatchers.Default. The JSON is parsed there, and the result, which may be null,
     * goes to setBoardData on Main.
     */
    private suspend fun loadBoardData() {
        val boardInfoData: BoardInfoData? = JsonMapper.getInstance()?.fromJson(
            getSelectedBoardInfo()?.boardInfo,
            object : TypeReference<BoardInfoData>() {}
        )
        withContext(Dispatchers.Main) {
            setBoardData(boardInfoData)
        }
    }

    /**
     * Edit-save: takes a snapshot of the touch layer, the draw layer and the stored board settings
     * into BoardInfoData. It writes the result into the selected BoardItem and stores it with
     * insertOrUpdate. It runs on an IO coroutine, and only the final UI step switches to Main.
     */
    private suspend fun saveBoardData(dialog: MaterialDialog, title: String) {
        val boardInfoData = BoardInfoData()

        boardInfoData.playerList = binding?.boardTouchView?.playerList!!
        boardInfoData.equipmentList = binding?.boardTouchView?.equipmentList!!
        val defaultBgColor = ContextCompat.getColor(requireContext(), R.color.boardBackgroundColor)
        boardInfoData.boardBgColor =
            AppSettings.getInt(requireContext(), "BOARD_BACKGROUND_COLOR", defaultBgColor)
        boardInfoData.groundStyleType = AppSettings.getInt(dialog.context, "GROUND_STYLE_TYPE", 0)
        // The defaults here are the same as in BoardSaveConfirmHandler, so a new save and an
        // edit-save record the same values for the same settings.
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
            SettingKeys.DEFAULT_PLAYER_COUNT
        )
        boardInfoData.teamBPlayerCount = AppSettings.getInt(
            dialog.context,
            "TEAM_B_PLAYER_COUNT",
            SettingKeys.DEFAULT_PLAYER_COUNT
        )
        boardInfoData.visibleBall = AppSettings.getBoolean(dialog.context, "IS_VISIBLE_BALL", false)

        boardInfoData.paths = binding?.drawView!!.paths
        boardInfoData.lastPaths = binding?.drawView!!.lastPaths
        boardInfoData.undonePaths = binding?.drawView!!.undonePaths

        val resultJson = boardInfoData.toJsonString()
        AppLogger.log("resultJson : $resultJson")

        // The selected BoardItem is changed in place, so the object the list returned carries the
        // new title, JSON and modify time before it is stored.
        getSelectedBoardInfo()?.title = title
        getSelectedBoardInfo()?.boardInfo = resultJson
        getSelectedBoardInfo()?.modifyDate = System.currentTimeMillis()

        DatabaseManager.getInstance(dialog.context)?.playerDao
            ?.insertOrUpdate(getSelectedBoardInfo()!!)

        // Back on Main: shows the toast and applies the same layout switch as onBoardSaved.
        withContext(Dispatchers.Main) {
            AppSettings.showToast(requireContext(), getString(R.string.text_for_edit_completed))
            binding?.menuLayout?.visibility = View.VISIBLE
            binding?.editSaveLayout?.visibility = View.GONE
            (baseActivity as MainActivity).updateToolbar()
        }
    }

    /**
     * Redraws the court and the touch layer, and loads the saved path lists into the draw view.
     */
    private fun refreshBoardView(boardInfoData: BoardInfoData) {
        binding?.boardView?.invalidate()
        binding?.boardTouchView?.invalidate()
        binding?.drawView?.loadPaths(
            boardInfoData.paths,
            boardInfoData.lastPaths,
            boardInfoData.undonePaths,
        )
    }

    private fun setBoardData(boardInfoData: BoardInfoData?) {
        // Copies every saved board setting into AppSettings, so later reads of those keys (for
        // example in refreshBoard and in the save paths) get the loaded board's values. It then
        // puts the players, equipment and drawing into the views.
        val boardBgColor = boardInfoData?.boardBgColor!!
        // Board colour without its alpha byte, drawn at about 30% opacity
        val backgroundColor = Color.parseColor(
            String.format("#4D%s", Integer.toHexString(boardBgColor).removeRange(0, 2))
        )
        // For example, boardBgColor 0xFF336699 gives the hex string "ff336699"; dropping the first
        // two digits leaves "336699", and the result is #4D336699.
        binding?.backgroundImage?.setBackgroundColor(backgroundColor)
        AppSettings.putInt(
            requireContext(),
            "BOARD_BACKGROUND_COLOR",
            boardBgColor
        )
        val groundStyleType = boardInfoData.groundStyleType
        binding?.boardView?.groundStyleType = groundStyleType
        AppSettings.putInt(requireContext(), "GROUND_STYLE_TYPE", groundStyleType)
        binding?.boardView?.invalidate()

        AppSettings.putBoolean(
            requireContext(),
            "IS_PLAYER_NAME",
            boardInfoData.visiblePlayerName
        )
        AppSettings.putInt(
            requireContext(),
            "PLAYER_VIEW_TYPE",
            boardInfoData.playerViewType
        )
        AppSettings.putInt(
            requireContext(),
            "TEAM_A_PLAYER_COLOR",
            boardInfoData.teamAPlayerColor
        )
        AppSettings.putInt(
            requireContext(),
            "TEAM_B_PLAYER_COLOR",
            boardInfoData.teamBPlayerColor
        )
        AppSettings.putFloat(
            requireContext(),
            "PLAYER_SIZE",
            boardInfoData.playerSize
        )
        AppSettings.putInt(
            requireContext(),
            "TEAM_A_PLAYER_COUNT",
            boardInfoData.teamAPlayerCount
        )
        AppSettings.putInt(
            requireContext(),
            "TEAM_B_PLAYER_COUNT",
            boardInfoData.teamBPlayerCount
        )
        binding?.boardTouchView?.playerList = boardInfoData.playerList
        binding?.boardTouchView?.equipmentList = boardInfoData.equipmentList
        binding?.ballVisibleButton?.isSelected = boardInfoData.visibleBall
        AppSettings.putBoolean(
            context,
            "IS_VISIBLE_BALL",
            boardInfoData.visibleBall
        )

        // The player list is also kept as JSON in AppSettings. If the mapper returns null, the old
        // stored value stays.
        val playerListInfoJson = JsonMapper.getInstance()?.toJson(boardInfoData.playerList)
        AppLogger.log("## playerListInfoJson : $playerListInfoJson")
        playerListInfoJson?.let {
            AppSettings.putString(
                context,
                "PLAYER_LIST_INFO_JSON",
                playerListInfoJson
            )
        }

        // This check reads the equipment list just assigned above, so it reflects the loaded
        // board. An empty list is stored as an empty string.
        if (!ObjectUtils.isEmpty(binding?.boardTouchView?.equipmentList)) {
            val equipmentListInfoJson = JsonMapper.getInstance()?.toJson(boardInfoData.equipmentList)
            AppLogger.log("## equipmentListInfoJson : $equipmentListInfoJson")
            equipmentListInfoJson?.let {
                AppSettings.putString(
                    context,
                    "EQUIPMENT_LIST_INFO_JSON",
                    equipmentListInfoJson
                )
            }
        } else {
            AppSettings.putString(
                context,
                "EQUIPMENT_LIST_INFO_JSON",
                ""
            )
        }

        AppLogger.log("boardInfoData.paths : ${boardInfoData.paths}")
        AppLogger.log("boardInfoData.lastPaths : ${boardInfoData.lastPaths}")
        AppLogger.log("boardInfoData.undonePaths : ${boardInfoData.undonePaths}")

        // The three path lists are also stored together as DRAW_INFO_JSON.
        val drawInfoData = DrawInfoData()
        drawInfoData.paths = boardInfoData.paths
        drawInfoData.lastPaths = boardInfoData.lastPaths
        drawInfoData.undonePaths = boardInfoData.undonePaths

        val drawInfoJson = drawInfoData.toJsonString()
        AppLogger.log("## drawInfoJson : $drawInfoJson")
        AppSettings.putString(
            context,
            "DRAW_INFO_JSON",
            drawInfoJson
        )

        // Posting with a delay of 0 moves refreshBoardView to a later main-thread message, after
        // this method and the visibility changes below have run.
        Handler(Looper.getMainLooper()).postDelayed({
            refreshBoardView(boardInfoData)
        }, 0)

        // The board controls appear and the loading indicator hides only once a board has been
        // applied.
        binding?.boardControlLayout?.visibility = View.VISIBLE
        binding?.loadingProgress?.visibility = View.GONE

        (baseActivity as MainActivity).updateToolbar()
    }

    /**
     * OK handler for the rename dialog. It reads the name and runs saveBoardEditJob on an IO
     * coroutine, and the rename dialog is passed along only for its context.
     */
    private class EditSaveConfirmHandler(
        private val input: BoardSaveInputView,
        private val fragment: MainFragment,
        private val dialogBuilder: MaterialDialog
    ) : (MaterialDialog) -> Unit {
        override fun invoke(dialog: MaterialDialog) {
            CoroutineScope(Dispatchers.IO).launch {
                val name = input.name
                AppLogger.log("name : $name")

                CoroutineScope(Dispatchers.IO).launch {
                    fragment.saveBoardEditJob(dialogBuilder, name)
                }
            }
        }
    }

    /**
     * OK handler for the save dialog. It builds BoardInfoData the same way as saveBoardData, but
     * stores it as a new BoardItem with the given name and a create date, and leaves
     * selectedBoardInfo untouched.
     */
    private class BoardSaveConfirmHandler(
        private val input: BoardSaveInputView,
        private val fragment: MainFragment,
        private val dialogBuilder: MaterialDialog
    ) : (MaterialDialog) -> Unit {
        override fun invoke(dialog: MaterialDialog) {
            CoroutineScope(Dispatchers.IO).launch {
                val name = input.name
                AppLogger.log("name : $name")

                CoroutineScope(Dispatchers.IO).launch {
                    val boardInfoData = BoardInfoData()

                    // == 현재 보드 상태 정보 가져오기 ==
                    boardInfoData.playerList = fragment.binding?.boardTouchView?.playerList!!
                    boardInfoData.equipmentList = fragment.binding?.boardTouchView?.equipmentList!!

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
                    boardInfoData.teamAPlayerCount = AppSettings.getInt(dialogBuilder.context, "TEAM_A_PLAYER_COUNT", SettingKeys.DEFAULT_PLAYER_COUNT)
                    boardInfoData.teamBPlayerCount = AppSettings.getInt(dialogBuilder.context, "TEAM_B_PLAYER_COUNT", SettingKeys.DEFAULT_PLAYER_COUNT)

                    // 셔틀콕 보기 여부
                    boardInfoData.visibleBall = AppSettings.getBoolean(dialogBuilder.context, "IS_VISIBLE_BALL", false)

                    boardInfoData.paths = fragment.binding?.drawView!!.paths
                    boardInfoData.lastPaths = fragment.binding?.drawView!!.lastPaths
                    boardInfoData.undonePaths = fragment.binding?.drawView!!.undonePaths


                    // == json으로 변환 ==
                    val resultJson = boardInfoData.toJsonString()
                    AppLogger.log("resultJson : $resultJson")

                    // == DB 등록 ==
                    val boardItem = BoardItem().apply {
                        this.title = name
                        this.boardInfo = resultJson
                        this.createDate = System.currentTimeMillis()
                    }

                    // insert adds a new row, while saveBoardData uses insertOrUpdate on the
                    // selected item.
                    DatabaseManager.getInstance(dialogBuilder.context)?.playerDao
                        ?.insert(boardItem)

                    withContext(Dispatchers.Main) {
                        AppSettings.showToast(fragment.requireContext(), fragment.getString(R.string.text_for_saved))

                        // onBoardSaved hides the edit bar, so saving as new from edit mode also
                        // ends edit mode.
                        fragment.onBoardSaved()

                        (fragment.baseActivity as MainActivity).refreshScreen()
                    }
                }
            }
        }
    }

    /**
     * A shared no-op for cancel buttons.
     */
    private object EmptyDialogAction : (MaterialDialog) -> Unit {
        override fun invoke(it: MaterialDialog) {

        }
    }

    /**
     * Full reset behind the reset dialog. It clears the stored PrefsHelper values, closes the
     * tools panel (which also locks the pen through applyLock) and returns the board views to
     * their starting state.
     */
    private class ClearBoardHandler(
        private val dialogBuilder: MaterialDialog,
        private val fragment: MainFragment
    ) : (MaterialDialog) -> Unit {
        override fun invoke(it: MaterialDialog) {
            PrefsHelper.clear(dialogBuilder.context)
            fragment.onFocusChangedSlide(fragment.binding?.bottomPanel, false)
            fragment.initFragmentViews()
        }
    }

    /**
     * Chooser callback for the drawing background. The dialog given to the constructor supplies
     * only the context for the stored colour.
     */
    private class DrawBackgroundColorHandler(
        private val dialogBuilder: MaterialDialog,
        private val fragment: MainFragment
    ) : (MaterialDialog, Int) -> Unit {
        override fun invoke(dialog: MaterialDialog, color: Int) {
            PrefsHelper.putInt(dialogBuilder.context, "DRAW_BACKGROUND_COLOR", color)
            fragment.binding?.drawView?.setBgColor(color)
        }
    }

    private class ClearDrawHandler(
        private val fragment: MainFragment
    ) : (MaterialDialog) -> Unit {
        /**
         * After clearCanvas(), the bottom panel is collapsed and the activity screen is refreshed.
         */
        override fun invoke(it: MaterialDialog) {
            fragment.binding?.drawView?.clearCanvas()
            fragment.onFocusChangedSlide(fragment.binding?.bottomPanel, false)
            (fragment.baseActivity as MainActivity).refreshScreen()
        }
    }
}
