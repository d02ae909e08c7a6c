/*
 * Shows a badminton board on which player discs and a ball can be dragged, raised to the top by
 * touch, edited by double tap and saved to app settings. Positions are stored in design units,
 * which are screen pixels divided by sizeWidthRate and sizeHeightRate; onMeasure derives those
 * rates from a design size recorded on the first layout. onMeasure then rebuilds playerList and
 * equipmentList from saved JSON, or from the team counts and colours in settings, and onTouchEvent
 * hit-tests, drags and, on release, clamps and writes both lists back as JSON. dispatchDraw paints
 * both lists over the children on every frame, reading sizes and colours from settings, or from
 * the view* fields in view mode. loadPlayerList and loadEquipmentList leave both lists untouched
 * while view mode is on.
 */
package com.meldatro.apps.badmintonboard.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Size
import android.view.MotionEvent
import android.widget.FrameLayout

import com.meldatro.apps.badmintonboard.R
import com.meldatro.apps.badmintonboard.data.EquipmentInfoData
import com.meldatro.apps.badmintonboard.data.PlayerInfoData
import com.fasterxml.jackson.core.type.TypeReference

import app.input.PlayerInfoInputView

import constants.SettingKeys

import util.AppSettings
import util.ObjectUtils

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView

import app.logging.AppLogger

/**
 * Lays out children as a FrameLayout and draws the board items over them. List order is drawing
 * order, so the last item of a list is drawn topmost, and touch checks it first.
 */
class BoardTouchView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Stays 0 until the first release, so the first press after creation is far more than
     * MAX_DURATION away and never counts as a double tap.
     */
    var lastUpTime: Long = 0L
    val MAX_DURATION = 150
    /**
     * The item last pressed, one for each kind. The next press compares against it with ==, which
     * calls equals. Neither field is cleared on release, so a double tap only needs the same item
     * twice in quick succession.
     */
    var selectPlayerInfoData: PlayerInfoData? = null
    var selectEquipmentInfoData: EquipmentInfoData? = null

    /**
     * Base sizes in sp. dispatchDraw converts them, multiplies by sizeWidthRate and adds the
     * player size in pixels, so the labels grow with both the view and the disc.
     */
    private val playerTextSize: Float = 17f
    private val nameTextSize: Float = 15f
    /**
     * While true, onTouchEvent skips every event. Nothing can then be selected, dragged,
     * double-tapped or saved by touch.
     */
    var lock: Boolean = false
    /**
     * Loaded once in initPaints. dispatchDraw asserts it non-null with !! for every equipment
     * item, whatever the item's type.
     */
    private var ballBitmap: Bitmap? = null
    private var equipmentBounds = RectF()
    /**
     * Index of the item being dragged in its list, or -1 for none. A hit on ACTION_DOWN sets it to
     * the last index, because the hit item has just been moved to the end. ACTION_UP resets both
     * to -1.
     */
    var playerTouchIndex = -1
    var equipmentTouchIndex = -1
    /**
     * Screen pixels per design unit. For example, a design width of 1080 and a view 720 px wide
     * give 0.667, so a stored x of 540 is drawn at 360.
     */
    var sizeWidthRate = 1f
    var sizeHeightRate = 1f

    /**
     * These four fields replace the matching settings only while viewMode is true. A type of 1
     * draws each player's position in place of its number, and playerSize is in dp.
     */
    var viewPlayerViewType = 0
    var viewIsPlayerName = true
    var boardBackgroundColor = 0
    var playerSize = 0f
    private var viewMode = false
    /**
     * Inner size after padding, set in onMeasure. The default spawn points, the ball spot and
     * clamping are all measured against it.
     */
    private var viewWidth = 0
    private var viewHeight = 0
    /**
     * Distance in screen pixels from the item centre to the finger at ACTION_DOWN. Moves subtract
     * it so the item keeps its grab point and does not jump to centre under the finger.
     */
    private var touchOffsetX = 0f
    private var touchOffsetY = 0f

    /**
     * The order of each list is its z-order: items near the end are drawn later and hit-tested
     * first.
     */
    var playerList: MutableList<PlayerInfoData> = mutableListOf()
    var equipmentList: MutableList<EquipmentInfoData> = mutableListOf()

    private val fillPaint: Paint = Paint()
    private val borderPaint: Paint = Paint()
    /**
     * A var because dispatchDraw points it at teamAPaint or teamBPaint for each player. From then
     * on, setting its textSize changes that team paint.
     */
    private var playerNumberPaint: TextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG or Paint.LINEAR_TEXT_FLAG)
    private val teamAPaint: TextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG or Paint.LINEAR_TEXT_FLAG)
    private val teamBPaint: TextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG or Paint.LINEAR_TEXT_FLAG)
    private val namePaint: TextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG or Paint.LINEAR_TEXT_FLAG)

    init {
        initPaints()
    }

    /**
     * Takes effect at the next load or draw. While it is true, the loaders leave the lists alone
     * and dispatchDraw reads the view* fields instead of settings.
     */
    fun setViewMode(viewMode: Boolean) {
        this.viewMode = viewMode
    }

    /**
     * Only logs. Returning the FrameLayout default adds no interception of its own, so children
     * still get the events they would normally get.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        AppLogger.log("onInterceptTouchEvent")

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                AppLogger.log("ACTION_DOWN 1")
            }

            MotionEvent.ACTION_UP -> {
                AppLogger.log("ACTION_UP 1")
            }
        }
        return super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        AppLogger.log("onTouchEvent")

        if (!lock) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    AppLogger.log("ACTION_DOWN 2")

                    // Raw view coordinates in pixels. Stored centres are multiplied by the rates
                    // below so that both are in the same space.
                    val touchX = event.x
                    val touchY = event.y

                    // 뒤에서 부터 체크하여 선택된 항목을 찾는다.
                    for (i in equipmentList.size - 1 downTo 0) {
                        val equipmentData: EquipmentInfoData = equipmentList[i]
                        // Screen centre is the stored centre times the rate. The test compares
                        // squared distance with the squared stored radius, and the radius is not
                        // multiplied by the rate. The < is strict: at radius 50, a touch 30 px
                        // right and 40 px down is exactly 50 away and misses.
                        val circleX: Float = equipmentData.circleX * sizeWidthRate
                        val circleY: Float = equipmentData.circleY * sizeHeightRate
                        val radius: Float = equipmentData.radius
                        if (Math.pow((touchX - circleX).toDouble(), 2.0)
                            + Math.pow((touchY - circleY).toDouble(), 2.0) < Math.pow(
                                radius.toDouble(), 2.0
                            )
                        ) {
                            // Z-Order 를 변경 한다.
                            equipmentList.removeAt(i)
                            // A fresh nanoTime key marks this as the item touched most recently.
                            // loadPlayerList sorts players by this key, and showPlayerEditDialog
                            // finds its target by it.
                            equipmentData.uniqueKey = System.nanoTime()
                            equipmentList.add(equipmentData)
                            equipmentTouchIndex = equipmentList.size - 1
                            // For example, a centre drawn at (100, 200) and a touch at (110, 195)
                            // give offsets (10, -5). A later move to (300, 300) puts the centre at
                            // (290, 305) on screen.
                            touchOffsetX = event.x - circleX
                            touchOffsetY = event.y - circleY

                            AppLogger.log("gabX : $touchOffsetX, gabY : $touchOffsetY")

                            // lastUpTime is set on the previous ACTION_UP. This counts as a double
                            // tap when a press comes within MAX_DURATION (150 ms) of the last
                            // release and lands on the item selected before.
                            if (System.currentTimeMillis() - lastUpTime <= MAX_DURATION) {
                                // DoubleTab
                                if (selectEquipmentInfoData == equipmentData) {
                                    AppLogger.log("DOUBLE TAP")
                                    onClickEquipmentInfo(equipmentData)
                                }
                            }
                            // Updated only after the double-tap check, so that check sees the item
                            // from the previous press and not this one.
                            selectEquipmentInfoData = equipmentData
                            // Returning true on ACTION_DOWN claims the gesture, so the MOVE and UP
                            // events that follow come to this view.
                            return true
                        }
                    }

                    // Players are only searched when no equipment is being dragged. A hit on
                    // equipment returns above, so the ball wins over a player beneath it, matching
                    // the drawing order.
                    if (equipmentTouchIndex == -1) {
                        for (i in playerList.size - 1 downTo 0) {
                            val playerData: PlayerInfoData = playerList[i]
                            val circleX: Float = playerData.circleX * sizeWidthRate
                            val circleY: Float = playerData.circleY * sizeHeightRate
                            val radius: Float = playerData.radius
                            if (Math.pow((touchX - circleX).toDouble(), 2.0)
                                + Math.pow((touchY - circleY).toDouble(), 2.0) < Math.pow(
                                    radius.toDouble(), 2.0
                                )
                            ) {
                                // Z-Order 를 변경 한다.
                                playerList.removeAt(i)
                                playerData.uniqueKey = System.nanoTime()
                                playerList.add(playerData)
                                playerTouchIndex = playerList.size - 1
                                touchOffsetX = event.x - circleX
                                touchOffsetY = event.y - circleY

                                AppLogger.log("gabX : $touchOffsetX, gabY : $touchOffsetY")

                                if (System.currentTimeMillis() - lastUpTime <= MAX_DURATION) {
                                    // DoubleTab
                                    if (selectPlayerInfoData == playerData) {
                                        AppLogger.log("DOUBLE TAP")
                                        // The dialog opens while the press is still held.
                                        // playerTouchIndex is already set, so moving the finger
                                        // still drags the player.
                                        showPlayerEditDialog(playerData)
                                    }
                                }
                                selectPlayerInfoData = playerData
                                return true
                            }
                        }
                    }
                }

                MotionEvent.ACTION_UP -> {
                    AppLogger.log("ACTION_UP 2")

                    // Stored for the next press's double-tap test. The drag indices are cleared so
                    // later MOVE events move nothing.
                    lastUpTime = System.currentTimeMillis()
                    playerTouchIndex = -1
                    equipmentTouchIndex = -1
                    // Clamping runs before saving, so positions written to settings are always the
                    // clamped ones.
                    clampToBounds()

                    // 저장 한다.
                    if (!ObjectUtils.isNullOrEmpty(playerList)) {

                        // If getInstance() returns null, the safe call yields null, nothing is
                        // written, and the previous saved value stays.
                        val playerListInfoJson = json.JsonMapper.getInstance()?.toJson(playerList)

                        AppLogger.log("## playerListInfoJson : $playerListInfoJson")

                        if (playerListInfoJson != null) {
                            AppSettings.putString(
                                context,
                                "PLAYER_LIST_INFO_JSON",
                                playerListInfoJson
                            )
                        }
                    } else {
                        // An empty string is what loadPlayerList treats as "nothing saved", so an
                        // empty list makes it build default players next time.
                        AppSettings.putString(context, "PLAYER_LIST_INFO_JSON", "")
                    }

                    // 저장 한다.
                    if (!ObjectUtils.isNullOrEmpty(equipmentList)) {

                        val equipmentListInfoJson = json.JsonMapper.getInstance()?.toJson(equipmentList)

                        AppLogger.log("## equipmentListInfoJson : $equipmentListInfoJson")

                        if (equipmentListInfoJson != null) {
                            AppSettings.putString(
                                context,
                                "EQUIPMENT_LIST_INFO_JSON",
                                equipmentListInfoJson
                            )
                        }
                    } else {
                        // An empty value makes loadEquipmentList fall back to a single centred
                        // ball, or to none, depending on IS_VISIBLE_BALL.
                        AppSettings.putString(context, "EQUIPMENT_LIST_INFO_JSON", "")
                    }
                }

                MotionEvent.ACTION_MOVE -> {
                    AppLogger.log("ACTION_MOVE")
                    val touchX = event.x
                    val touchY = event.y
                    // In practice at most one index is set, because a press that hits equipment
                    // returns before the player search.
                    if (playerTouchIndex != -1) {
                        movePlayer(touchX, touchY, playerTouchIndex)
                    }
                    if (equipmentTouchIndex != -1) {
                        moveEquipment(touchX, touchY, equipmentTouchIndex)
                    }
                }
            }
        }
        // Every event except a hit on ACTION_DOWN returns false. A press that misses all items is
        // therefore not claimed, and that gesture's later events are not delivered here.
        return false
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The spec sizes are used as given, whatever the spec mode, so the view fills whatever
        // size its parent offers.
        var width = MeasureSpec.getSize(widthMeasureSpec)
        var height = MeasureSpec.getSize(heightMeasureSpec)

        setMeasuredDimension(width, height)

        // Rates and both lists are rebuilt here, so a size change reloads items from settings and
        // replaces what is in memory. Positions last saved on release are what come back.
        if (viewWidth != width || viewHeight != height) {
            viewWidth = width - paddingLeft - paddingRight
            viewHeight = height - paddingTop - paddingBottom

            AppLogger.log("mViewWidth : $viewWidth, mViewHeight : $viewHeight")
            AppLogger.log("widthPixels : ${common.LanguageStore.AppVersionStrings.displayMetrics()?.widthPixels}")

            // On the first run the design size is the current inner size, so both rates start at
            // 1. Later sizes are scaled against that first size.
            if (common.LanguageStore.AppVersionStrings.getDesignSize().width == 0) {
                // 최초 실행시에 대한 처리
                common.LanguageStore.AppVersionStrings.setDesignSize(Size(viewWidth, viewHeight))
            }

            // For example, a design size of 1080×1920 and an inner size of 540×960 give rates 0.5
            // and 0.5.
            sizeWidthRate = viewWidth.toFloat() / common.LanguageStore.AppVersionStrings.getDesignSize().width.toFloat()
            sizeHeightRate = viewHeight.toFloat() / common.LanguageStore.AppVersionStrings.getDesignSize().height.toFloat()

            AppLogger.log("BoardTouchView sizeWidthRate : $sizeWidthRate, sizeHeightRate : $sizeHeightRate")

            // Both loaders read viewWidth, viewHeight and the rates to work out radius and spawn
            // points, so they must run after the lines above.
            loadPlayerList()

            loadEquipmentList()
        }
    }

    /**
     * Keeps each centre, where it is drawn, at least one radius from every edge. The radius is
     * (PLAYER_SIZE dp + 20 dp) in pixels times sizeWidthRate. For example, 10 dp at density 2 and
     * rate 1 gives (20 + 40) * 1 = 60 px, so x is held within [60, viewWidth - 60]. If the view is
     * narrower than two radii, the left or top bound wins.
     */
    fun clampToBounds() {

        // invalidate is only called when at least one item was moved, so a release that clamps
        // nothing does not redraw.
        var needRedraw = false

        val playerSizeDP = AppSettings.getFloat(context, "PLAYER_SIZE", 0f)
        val playerSizePixel = AppSettings.dpToPx(context, playerSizeDP)
        val radius = (playerSizePixel + AppSettings.dpToPx(context, 20f)) * sizeWidthRate

        for (item in playerList) {
            val x = item.circleX * sizeWidthRate
            val y = item.circleY * sizeHeightRate
            if (x < radius) {
                // Bounds are found in screen pixels and then written back in design units. At rate
                // 0.5 and radius 60, a disc drawn at x 40 is stored at x 120, which is drawn at
                // 60.
                item.circleX = radius / sizeWidthRate
                needRedraw = true
            } else if (x > viewWidth - radius) {
                item.circleX = (viewWidth - radius) / sizeWidthRate
                needRedraw = true
            }
            if (y < radius) {
                item.circleY = radius / sizeHeightRate
                needRedraw = true
            } else if (y > viewHeight - radius) {
                item.circleY = (viewHeight - radius) / sizeHeightRate
                needRedraw = true
            }
        }

        // Equipment is clamped with the same player-based radius, which matches the size
        // dispatchDraw uses for the ball.
        for (item in equipmentList) {
            val x = item.circleX * sizeWidthRate
            val y = item.circleY * sizeHeightRate
            if (x < radius) {
                item.circleX = radius / sizeWidthRate
                needRedraw = true
            } else if (x > viewWidth - radius) {
                item.circleX = (viewWidth - radius) / sizeWidthRate
                needRedraw = true
            }
            if (y < radius) {
                item.circleY = radius / sizeHeightRate
                needRedraw = true
            } else if (y > viewHeight - radius) {
                item.circleY = (viewHeight - radius) / sizeHeightRate
                needRedraw = true
            }
        }

        if (needRedraw) invalidate()
    }

    fun initPaints() {
        // The fill colour set here is a placeholder: dispatchDraw sets it again for each player.
        fillPaint.color = context.getColor(R.color.random4Color)
        fillPaint.style = Paint.Style.FILL
        fillPaint.isAntiAlias = true
        fillPaint.strokeWidth = 10f
        fillPaint.strokeCap = Paint.Cap.ROUND
        fillPaint.strokeJoin = Paint.Join.ROUND

        // The border colour is also reset on each frame, from the brightness of the board
        // background.
        borderPaint.color = context.getColor(R.color.defaultTextColor)
        borderPaint.style = Paint.Style.STROKE
        borderPaint.isAntiAlias = true
        borderPaint.strokeWidth = 5f
        borderPaint.strokeCap = Paint.Cap.ROUND
        borderPaint.strokeJoin = Paint.Join.ROUND

        // All four text paints start bold and white, with a 1.5 px shadow offset by (2, 2).
        // dispatchDraw later sets their colour, shadow and size again for each player.
        playerNumberPaint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        playerNumberPaint.textSize = AppSettings.spToPx(context, playerTextSize)
        playerNumberPaint.color = androidx.core.content.ContextCompat.getColor(context, android.R.color.white)
        playerNumberPaint.setShadowLayer(
            1.5f,
            2.0f,
            2.0f,
            androidx.core.content.ContextCompat.getColor(context, android.R.color.black)
        )

        teamAPaint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        teamAPaint.textSize = AppSettings.spToPx(context, playerTextSize)
        teamAPaint.color = androidx.core.content.ContextCompat.getColor(context, android.R.color.white)
        teamAPaint.setShadowLayer(
            1.5f,
            2.0f,
            2.0f,
            androidx.core.content.ContextCompat.getColor(context, android.R.color.black)
        )

        teamBPaint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        teamBPaint.textSize = AppSettings.spToPx(context, playerTextSize)
        teamBPaint.color = androidx.core.content.ContextCompat.getColor(context, android.R.color.white)
        teamBPaint.setShadowLayer(
            1.5f,
            2.0f,
            2.0f,
            androidx.core.content.ContextCompat.getColor(context, android.R.color.black)
        )

        namePaint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        namePaint.textSize = AppSettings.spToPx(context, nameTextSize)
        namePaint.color = androidx.core.content.ContextCompat.getColor(context, android.R.color.white)
        namePaint.setShadowLayer(
            1.5f,
            2.0f,
            2.0f,
            androidx.core.content.ContextCompat.getColor(context, android.R.color.black)
        )

        ballBitmap =
            AppSettings.getBitmap(context, R.drawable.ic_ball_48)

    }

    /**
     * Rebuilds playerList from saved JSON. It keeps at most each team's configured count, taking
     * the lowest numbers first. It then restores the saved z-order and adds new players for any
     * missing slots. With no saved data it builds default players, and in view mode it does
     * nothing. forceUpdate recolours players from settings and redraws.
     */
    fun loadPlayerList(forceUpdate: Boolean = false) {
        AppLogger.log("initPlayer")

        val playerSizeDP = AppSettings.getFloat(context, "PLAYER_SIZE", 0f)
        val playerSizePixel = AppSettings.dpToPx(context, playerSizeDP)
        // Same radius formula as dispatchDraw and clampToBounds: (player size + 20 dp) in pixels,
        // times sizeWidthRate.
        val radius = (playerSizePixel + AppSettings.dpToPx(context, 20f)) * sizeWidthRate

        // Positions are handed out with index % size, so this array must not be empty.
        val positionItems = context.resources.getStringArray(R.array.position_items)

        var playerListInfoJson =
            AppSettings.getString(context, "PLAYER_LIST_INFO_JSON", "")

        AppLogger.log("## playerListInfoJson : $playerListInfoJson")

        if (!TextUtils.isEmpty(playerListInfoJson) && !viewMode) {
            // The list is cleared before parsing. If parsing throws, the list stays empty, or
            // partly filled if the error comes later, until the next load.
            playerList.clear()

            try {
                // The !! throws if the mapper or its result is null. The catch below takes that
                // the same way as a parse error.
                val preList: MutableList<PlayerInfoData> =
                    json.JsonMapper.getInstance()?.fromJson(
                        playerListInfoJson,
                        object : TypeReference<MutableList<PlayerInfoData>>() {}
                    )!!
                // Sorting by number first means the count limit below keeps the lowest numbers.
                // With numbers 4, 1, 7 saved for team A and a count of 2, players 1 and 4 are
                // kept.
                if (preList.size > 1) {
                    preList.sortWith(compareBy<PlayerInfoData> { it.number })
                }

                val preTeamACount = AppSettings.getInt(
                    context, "TEAM_A_PLAYER_COUNT", SettingKeys.DEFAULT_PLAYER_COUNT
                )
                val preTeamBCount = AppSettings.getInt(
                    context, "TEAM_B_PLAYER_COUNT", SettingKeys.DEFAULT_PLAYER_COUNT
                )
                var preTeamACurrentAdded = 0
                var preTeamBCurrentAdded = 0

                val teamAPlayers: MutableList<PlayerInfoData> =
                    mutableListOf()
                val teamBPlayers: MutableList<PlayerInfoData> =
                    mutableListOf()
                for (playerInfoData in preList) {

                    // Only on forceUpdate are players recoloured from the current team colour
                    // settings. Otherwise each keeps the colour that was saved with it.
                    if (forceUpdate) {
                        if (playerInfoData.team == 0) {
                            playerInfoData.color = AppSettings.getInt(
                                context, "TEAM_A_PLAYER_COLOR",
                                androidx.core.content.ContextCompat.getColor(context, R.color.defaultTeamAColor)
                            )
                        } else {
                            playerInfoData.color = AppSettings.getInt(
                                context, "TEAM_B_PLAYER_COLOR",
                                androidx.core.content.ContextCompat.getColor(context, R.color.defaultTeamBColor)
                            )
                        }
                    }

                    // A player beyond its team's count is dropped, and so is any team value other
                    // than 0 or 1.
                    if (playerInfoData.team == 0 && preTeamACount > preTeamACurrentAdded) {
                        preTeamACurrentAdded++
                        teamAPlayers.add(playerInfoData)
                    } else if (playerInfoData.team == 1 && preTeamBCount > preTeamBCurrentAdded) {
                        preTeamBCurrentAdded++
                        teamBPlayers.add(playerInfoData)
                    }
                }

                // The final sort is by uniqueKey, and sortWith is stable. These per-team sorts
                // therefore decide order only between players with equal keys.
                if (teamAPlayers.size > 1) {
                    teamAPlayers.sortWith(compareBy<PlayerInfoData> { it.number })
                }
                if (teamBPlayers.size > 1) {
                    teamBPlayers.sortWith(compareBy<PlayerInfoData> { it.number })
                }

                playerList.addAll(teamAPlayers)
                playerList.addAll(teamBPlayers)

                if (playerList.size > 1) {
                    // Ordering by uniqueKey puts the player touched most recently last, which
                    // brings back the z-order from before the save.
                    playerList.sortWith(compareBy<PlayerInfoData> { it.uniqueKey })
                }

                AppLogger.log("playerAList : $teamAPlayers")
                AppLogger.log("playerBList : $teamBPlayers")

                val textForPlayer = context.getString(R.string.text_for_player)
                // New team A players spawn left of centre and team B players right of centre, each
                // one radius plus 4 dp away, 50 dp above the bottom. With viewWidth 720, radius
                // 60, 4 dp = 8 px and rate 1, team A spawns at x 292 and team B at x 428. Every
                // new player of a team starts at the same point.
                var playerX = (viewWidth / 2 - radius) - AppSettings.dpToPx(context, 4f) * sizeWidthRate
                val playerY = viewHeight - AppSettings.dpToPx(context, 50f) * sizeHeightRate

                var teamColor = AppSettings.getInt(
                    context, "TEAM_A_PLAYER_COLOR",
                    androidx.core.content.ContextCompat.getColor(context, R.color.defaultTeamAColor)
                )

                // Fills the missing slots after the kept players. With a count of 3 and 2 kept,
                // index 2 makes player number 3 with the name suffix " 3", whatever numbers the
                // kept players have.
                for (index in preTeamACurrentAdded until preTeamACount) {
                    val playerData = PlayerInfoData(
                        System.nanoTime(),
                        textForPlayer + " " + (index + 1),
                        0,
                        index + 1,
                        playerX,
                        playerY,
                        radius,
                        teamColor
                    )
                    // Positions cycle through the array. With 4 items, index 5 gets the second
                    // one.
                    playerData.position = positionItems[index % positionItems.size]
                    playerList.add(playerData)
                }

                teamColor = AppSettings.getInt(
                    context, "TEAM_B_PLAYER_COLOR",
                    androidx.core.content.ContextCompat.getColor(context, R.color.defaultTeamBColor)
                )
                playerX = (viewWidth / 2 + radius) + AppSettings.dpToPx(context, 4f) * sizeWidthRate

                for (index in preTeamBCurrentAdded until preTeamBCount) {
                    val playerData = PlayerInfoData(
                        System.nanoTime(),
                        textForPlayer + " " + (index + 1),
                        1,
                        index + 1,
                        playerX,
                        playerY,
                        radius,
                        teamColor
                    )
                    playerData.position = positionItems[index % positionItems.size]
                    playerList.add(playerData)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // With nothing saved, the default players are built straight from the team counts; in
            // view mode the list is left as it is.
            if (!viewMode) {
                playerList.clear()

                val textForPlayer = context.getString(R.string.text_for_player)
                var playerX = (viewWidth / 2 - radius) - AppSettings.dpToPx(context, 4f) * sizeWidthRate
                val playerY = viewHeight - AppSettings.dpToPx(context, 50f) * sizeHeightRate

                var teamColor = AppSettings.getInt(
                    context, "TEAM_A_PLAYER_COLOR",
                    androidx.core.content.ContextCompat.getColor(context, R.color.defaultTeamAColor)
                )
                val teamAPlayerCount =
                    AppSettings.getInt(context, "TEAM_A_PLAYER_COUNT", SettingKeys.DEFAULT_PLAYER_COUNT)
                for (i in 0 until teamAPlayerCount) {
                    val playerData = PlayerInfoData(
                        System.nanoTime(),
                        textForPlayer + " " + (i + 1),
                        0,
                        i + 1,
                        playerX,
                        playerY,
                        radius,
                        teamColor
                    )
                    playerData.position = positionItems[i % positionItems.size]
                    playerList.add(playerData)
                }

                teamColor = AppSettings.getInt(
                    context, "TEAM_B_PLAYER_COLOR",
                    androidx.core.content.ContextCompat.getColor(context, R.color.defaultTeamBColor)
                )
                val teamBPlayerCount =
                    AppSettings.getInt(context, "TEAM_B_PLAYER_COUNT", SettingKeys.DEFAULT_PLAYER_COUNT)
                playerX = (viewWidth / 2 + radius) + AppSettings.dpToPx(context, 4f) * sizeWidthRate
                for (i in 0 until teamBPlayerCount) {
                    val playerData = PlayerInfoData(
                        System.nanoTime(),
                        textForPlayer + " " + (i + 1),
                        1,
                        i + 1,
                        playerX,
                        playerY,
                        radius,
                        teamColor
                    )
                    playerData.position = positionItems[i % positionItems.size]
                    playerList.add(playerData)
                }
            }
        }

        // Only the forced path redraws here. When called from onMeasure, the layout pass already
        // leads to a draw.
        if (forceUpdate) invalidate()
    }

    /**
     * Restores equipment from saved JSON as it was saved, whatever IS_VISIBLE_BALL says. With
     * nothing saved, it adds one ball at the centre when that setting is on. In view mode it does
     * nothing, and forceUpdate redraws.
     */
    fun loadEquipmentList(forceUpdate: Boolean = false) {

        val playerSizeDP = AppSettings.getFloat(context, "PLAYER_SIZE", 0f)
        val playerSizePixel = AppSettings.dpToPx(context, playerSizeDP)
        val radius = (playerSizePixel + AppSettings.dpToPx(context, 20f)) * sizeWidthRate

        val isEquipmentBall = AppSettings.getBoolean(context, "IS_VISIBLE_BALL", false)

        val equipmentInfoJson =
            AppSettings.getString(context, "EQUIPMENT_LIST_INFO_JSON", "")

        AppLogger.log("## equipmentInfoJson : $equipmentInfoJson")

        if (!TextUtils.isEmpty(equipmentInfoJson) && !viewMode) {
            try {
                equipmentList.clear()

                val preList: List<EquipmentInfoData> =
                    json.JsonMapper.getInstance()?.fromJson(
                        equipmentInfoJson,
                        object : TypeReference<List<EquipmentInfoData>>() {}
                    )!!
                // The saved list is taken whole, order included. Turning the ball setting off does
                // not remove a saved ball; only resetEquipment rebuilds from that setting.
                equipmentList.addAll(preList)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        } else {
            if (!viewMode) {
                equipmentList.clear()

                if (isEquipmentBall) {
                    // The ball's centre is the midpoint of the inner size.
                    val ballInfoData =
                        EquipmentInfoData(
                            System.nanoTime(),
                            "ball",
                            viewWidth / 2f,
                            viewHeight / 2f,
                            radius
                        )
                    equipmentList.add(ballInfoData)
                } else {
                    equipmentList.clear()
                }
            }
        }

        if (forceUpdate) invalidate()
    }

    /**
     * Takes the touch back through the grab offset and into design units. At rate 0.5, a touch at
     * 300 with offset 10 stores 580.
     */
    fun movePlayer(touchX: Float, touchY: Float, index: Int) {
        val playerInfoData = playerList[index]
        playerInfoData.circleX = (touchX - touchOffsetX) / sizeWidthRate
        playerInfoData.circleY = (touchY - touchOffsetY) / sizeHeightRate

        invalidate()
    }

    fun moveEquipment(touchX: Float, touchY: Float, index: Int) {
        val equipmentInfoData = equipmentList[index]
        equipmentInfoData.circleX = (touchX - touchOffsetX) / sizeWidthRate
        equipmentInfoData.circleY = (touchY - touchOffsetY) / sizeHeightRate

        invalidate()
    }

    fun onClickEquipmentInfo(equipmentInfoData: EquipmentInfoData) {
        AppLogger.log("onClickEquipmentInfo")

    }

    /**
     * Opens a dialog built around PlayerInfoInputView for this player. OK copies the edited values
     * into the matching list item, gives it a new key, saves the whole list and redraws. Cancel
     * changes nothing.
     */
    fun showPlayerEditDialog(playerInfoData: PlayerInfoData) {
        val playerInfoInputView =
            PlayerInfoInputView(context, playerInfoData)

        val playerDialog = MaterialDialog(context)
        playerDialog.title(R.string.text_for_player_edit)
        playerDialog.customView(
            null, playerInfoInputView, true,
            false, true, false
        )
        playerDialog.positiveButton(
            android.R.string.ok
        ) { dialog ->
            val playerInfoDataClone = playerInfoInputView.playerInfoData
            AppLogger.log("onClickPlayerInfo## playerInfoDataClone : $playerInfoDataClone")

            // The target is found by uniqueKey, not by reference. If no item has that key, nothing
            // is changed, but the list is still saved.
            var findData: PlayerInfoData? = null
            for (item in playerList) {
                if (item.uniqueKey == playerInfoData.uniqueKey) {
                    findData = item
                    break
                }
            }

            AppLogger.log("onClickPlayerInfo## findData : $findData")

            if (findData != null) {
                findData.settingData(playerInfoDataClone)
            }

            // A new key keeps the edited player highest in the uniqueKey order, so it stays on top
            // after a reload.
            findData?.uniqueKey = System.nanoTime()


            // 저장 한다.
            if (!ObjectUtils.isNullOrEmpty(playerList)) {

                val playerListInfoJson = json.JsonMapper.getInstance()?.toJson(playerList)

                AppLogger.log("## playerListInfoJson : $playerListInfoJson")

                if (playerListInfoJson != null) {
                    AppSettings.putString(
                        playerDialog.context,
                        "PLAYER_LIST_INFO_JSON",
                        playerListInfoJson
                    )
                }
            } else {
                AppSettings.putString(
                    playerDialog.context,
                    "PLAYER_LIST_INFO_JSON",
                    ""
                )
            }

            invalidate()
        }
        // Cancel does nothing, so any edits held by the input view are dropped.
        playerDialog.negativeButton(
            android.R.string.cancel
        ) { }
        playerDialog.show()
    }

    /**
     * Reloads both lists with forceUpdate, which recolours players and redraws, and then saves
     * them. The team counts and colours now in settings are written back into the saved JSON.
     */
    fun refreshSettings() {
        AppLogger.log("refreshSettingInfo")

        loadPlayerList(true)

        // 저장 한다.
        if (!ObjectUtils.isNullOrEmpty(playerList)) {
            val playerListInfoJson = json.JsonMapper.getInstance()?.toJson(playerList)

            AppLogger.log("## playerListInfoJson : $playerListInfoJson")

            if (playerListInfoJson != null) {
                AppSettings.putString(
                    context,
                    "PLAYER_LIST_INFO_JSON",
                    playerListInfoJson
                )
            }
        } else {
            AppSettings.putString(context, "PLAYER_LIST_INFO_JSON", "")
        }

        // The saved equipment list is reloaded as it was, so a change to IS_VISIBLE_BALL alone
        // does not add or remove a saved ball here.
        loadEquipmentList(true)

        // 저장 한다.
        if (!ObjectUtils.isNullOrEmpty(equipmentList)) {
            val equipmentListInfoJson = json.JsonMapper.getInstance()?.toJson(equipmentList)

            AppLogger.log("## equipmentListInfoJson : $equipmentListInfoJson")

            if (equipmentListInfoJson != null) {
                AppSettings.putString(
                    context,
                    "EQUIPMENT_LIST_INFO_JSON",
                    equipmentListInfoJson
                )
            }
        } else {
            AppSettings.putString(context, "EQUIPMENT_LIST_INFO_JSON", "")
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Children are drawn first, so the players and ball appear above any child views.
        super.dispatchDraw(canvas)

        AppLogger.log("dispatchDraw : $playerList")

        for (playerInfoData in playerList) {
            if (!viewMode) {
                // Outside view mode, the fill comes from the team colour setting on every frame. A
                // team other than 0 takes team B's colour.
                if (playerInfoData.team == 0) {
                    fillPaint.color = AppSettings.getInt(
                        context, "TEAM_A_PLAYER_COLOR",
                        androidx.core.content.ContextCompat.getColor(context, R.color.defaultTeamAColor)
                    )
                } else {
                    fillPaint.color = AppSettings.getInt(
                        context, "TEAM_B_PLAYER_COLOR",
                        androidx.core.content.ContextCompat.getColor(context, R.color.defaultTeamBColor)
                    )
                }
            } else {
                fillPaint.color = playerInfoData.color
            }

            // The radius is worked out from the current size setting on every frame, not from each
            // item's radius field. A size change therefore shows at once for every item.
            val storedPlayerSize = AppSettings.getFloat(context, "PLAYER_SIZE", 0f)
            val realPlayerSize = AppSettings.dpToPx(
                context, if (viewMode) playerSize else storedPlayerSize
            )
            val radius = (realPlayerSize + AppSettings.dpToPx(context, 20f)) * sizeWidthRate

            canvas.drawCircle(
                playerInfoData.circleX * sizeWidthRate,
                playerInfoData.circleY * sizeHeightRate, radius, fillPaint
            )

            // The border is drawn after the fill with the same radius, so its stroke is centred on
            // the edge of the fill.
            val storeBoardBackgroundColor = AppSettings.getInt(
                context, "BOARD_BACKGROUND_COLOR",
                androidx.core.content.ContextCompat.getColor(context, R.color.boardBackgroundColor)
            )
            val localBoardBackgroundColor =
                if (viewMode) boardBackgroundColor else storeBoardBackgroundColor
            // The border is white on a dark board background and black on a light one.
            borderPaint.color = android.graphics.Color.WHITE
            if (!AppSettings.isDarkColor(localBoardBackgroundColor)) {
                borderPaint.color = android.graphics.Color.BLACK
            }
            canvas.drawCircle(
                playerInfoData.circleX * sizeWidthRate,
                playerInfoData.circleY * sizeHeightRate, radius, borderPaint
            )

            val textColorRes: Int
            val shadowColorRes: Int
            // For either team, a dark fill gives white text with a black shadow. Any other fill
            // gives black text with a white shadow.
            if (playerInfoData.team == 0 && AppSettings.isDarkColor(playerInfoData.color)) {
                textColorRes = android.R.color.white
                shadowColorRes = android.R.color.black
            } else {
                textColorRes = android.R.color.black
                shadowColorRes = android.R.color.white
            }

            teamAPaint.color = context.getColor(textColorRes)
            teamAPaint.setShadowLayer(
                1.5f,
                2.0f,
                2.0f,
                androidx.core.content.ContextCompat.getColor(context, shadowColorRes)
            )

            if (playerInfoData.team != 1 || !AppSettings.isDarkColor(playerInfoData.color)) {
                teamBPaint.color = context.getColor(android.R.color.black)
                teamBPaint.setShadowLayer(
                    1.5f,
                    2.0f,
                    2.0f,
                    androidx.core.content.ContextCompat.getColor(context, android.R.color.white)
                )
            } else {
                teamBPaint.color = context.getColor(android.R.color.white)
                teamBPaint.setShadowLayer(
                    1.5f,
                    2.0f,
                    2.0f,
                    androidx.core.content.ContextCompat.getColor(context, android.R.color.black)
                )
            }

            // Any team other than 0 uses teamBPaint.
            playerNumberPaint = if (playerInfoData.team == 0) {
                teamAPaint
            } else {
                teamBPaint
            }

            // For example, if spToPx gives 34 px for 17 sp, the rate is 1 and the player size is
            // 10 px, the label is 44 px.
            playerNumberPaint.textSize = AppSettings.spToPx(
                context,
                playerTextSize
            ) * sizeWidthRate + realPlayerSize
            var playerNumber = playerInfoData.number.toString()

            // Type 1 shows the player's position string; any other value shows the number.
            val playerViewType = AppSettings.getInt(context, "PLAYER_VIEW_TYPE", 0)
            val localPlayerViewType = if (viewMode) viewPlayerViewType else playerViewType
            if (localPlayerViewType == 1) {
                playerNumber = playerInfoData.position
            }

            // The layout is 1000 px wide with its text centred inside, and it is limited to one
            // line.
            val layoutForPlayer = StaticLayout.Builder.obtain(
                playerNumber, 0, playerNumber.length, playerNumberPaint, 1000
            ).setAlignment(Layout.Alignment.ALIGN_CENTER)
                .setLineSpacing(0f, 1.2f).setIncludePad(true).setMaxLines(1).build()

            canvas.save()
            // Shifting by half the layout's width and height centres the label on the disc; the
            // extra 1 dp, scaled, lifts it slightly.
            canvas.translate(
                playerInfoData.circleX * sizeWidthRate - layoutForPlayer.width / 2,
                playerInfoData.circleY * sizeHeightRate - layoutForPlayer.height / 2 - AppSettings.dpToPx(
                    context,
                    1f
                ) * sizeHeightRate
            )
            layoutForPlayer.draw(canvas)
            canvas.restore()

            // Names are drawn only when IS_PLAYER_NAME is on, or viewIsPlayerName in view mode.
            // The text starts one radius below the centre, so it sits just under the disc.
            val isPlayerName = AppSettings.getBoolean(context, "IS_PLAYER_NAME", true)
            if (if (viewMode) viewIsPlayerName else isPlayerName) {

                namePaint.textSize = AppSettings.spToPx(
                    context,
                    nameTextSize
                ) * sizeWidthRate + realPlayerSize

                val playerName = playerInfoData.name
                val layoutForPlayerName = StaticLayout.Builder.obtain(
                    playerName, 0, playerName.length, namePaint, 1000
                ).setAlignment(Layout.Alignment.ALIGN_CENTER)
                    .setLineSpacing(0f, 1.2f).setIncludePad(true).setMaxLines(1).build()

                canvas.save()
                canvas.translate(
                    playerInfoData.circleX * sizeWidthRate - layoutForPlayerName.width / 2,
                    playerInfoData.circleY * sizeHeightRate + radius
                )
                layoutForPlayerName.draw(canvas)
                canvas.restore()
            }
        }

        // Equipment is drawn after all players, so the ball always appears above them.
        for (equipmentInfoData in equipmentList) {
            val storedPlayerSize = AppSettings.getFloat(context, "PLAYER_SIZE", 0f)
            val realPlayerSize = AppSettings.dpToPx(
                context, if (viewMode) playerSize else storedPlayerSize
            )
            val radius = (realPlayerSize + AppSettings.dpToPx(context, 20f)) * sizeWidthRate

            // Each item gets a new square of side 2 × radius around its drawn centre. The ball
            // uses the same size as a player disc.
            equipmentBounds = RectF()
            equipmentBounds.left = equipmentInfoData.circleX * sizeWidthRate - radius
            equipmentBounds.top = equipmentInfoData.circleY * sizeHeightRate - radius
            equipmentBounds.right = equipmentBounds.left + (radius * 2)
            equipmentBounds.bottom = equipmentBounds.top + (radius * 2)

            // A null source rectangle scales the whole bitmap into the bounds.
            canvas.drawBitmap(ballBitmap!!, null, equipmentBounds, null)
        }
    }

    /**
     * Clears the saved player JSON and rebuilds the default players for both teams from the
     * current counts and colours. The new list is not saved here; a later release or
     * refreshSettings writes it.
     */
    fun resetPlayers() {
        AppLogger.log("resetPlayer")

        AppSettings.putString(
            context, "PLAYER_LIST_INFO_JSON",
            ""
        )

        val playerSizeDP = AppSettings.getFloat(context, "PLAYER_SIZE", 0f)
        val playerSizePixel = AppSettings.dpToPx(context, playerSizeDP)
        val radius = (playerSizePixel + AppSettings.dpToPx(context, 20f)) * sizeWidthRate

        playerList.clear()

        val textForPlayer = context.getString(R.string.text_for_player)
        val positionItems = context.resources.getStringArray(R.array.position_items)

        var playerX = (viewWidth / 2 - radius) - AppSettings.dpToPx(context, 4f) * sizeWidthRate
        val playerY = viewHeight - AppSettings.dpToPx(context, 50f) * sizeHeightRate

        var teamColor = AppSettings.getInt(
            context, "TEAM_A_PLAYER_COLOR",
            androidx.core.content.ContextCompat.getColor(context, R.color.defaultTeamAColor)
        )
        val teamAPlayerCount =
            AppSettings.getInt(context, "TEAM_A_PLAYER_COUNT", SettingKeys.DEFAULT_PLAYER_COUNT)
        for (i in 0 until teamAPlayerCount) {
            val playerData = PlayerInfoData(
                System.nanoTime(),
                textForPlayer + " " + (i + 1),
                0,
                i + 1,
                playerX,
                playerY,
                radius,
                teamColor
            )
            playerData.position = positionItems[i % positionItems.size]
            playerList.add(playerData)
        }

        teamColor = AppSettings.getInt(
            context, "TEAM_B_PLAYER_COLOR",
            androidx.core.content.ContextCompat.getColor(context, R.color.defaultTeamBColor)
        )
        // Team B spawns to the right of centre, mirroring team A's offset.
        playerX = (viewWidth / 2 + radius) + AppSettings.dpToPx(context, 4f) * sizeWidthRate

        val teamBPlayerCount =
            AppSettings.getInt(context, "TEAM_B_PLAYER_COUNT", SettingKeys.DEFAULT_PLAYER_COUNT)

        for (i in 0 until teamBPlayerCount) {
            val playerData = PlayerInfoData(
                System.nanoTime(),
                textForPlayer + " " + (i + 1),
                1,
                i + 1,
                playerX,
                playerY,
                radius,
                teamColor
            )
            playerData.position = positionItems[i % positionItems.size]
            playerList.add(playerData)
        }

        invalidate()
    }

    /**
     * Clears saved equipment and puts one ball at the centre when IS_VISIBLE_BALL is on, otherwise
     * leaves no equipment. As with resetPlayers, the result is only saved on a later release or
     * refresh.
     */
    fun resetEquipment() {
        AppSettings.putString(context, "EQUIPMENT_LIST_INFO_JSON", "")

        val playerSizeDP = AppSettings.getFloat(context, "PLAYER_SIZE", 0f)
        val playerSizePixel = AppSettings.dpToPx(context, playerSizeDP)
        val radius = (playerSizePixel + AppSettings.dpToPx(context, 20f)) * sizeWidthRate

        equipmentList.clear()

        val isEquipmentBall = AppSettings.getBoolean(context, "IS_VISIBLE_BALL", false)
        if (isEquipmentBall) {
            val ballInfoData =
                EquipmentInfoData(
                    System.nanoTime(),
                    "ball",
                    viewWidth / 2f,
                    viewHeight / 2f,
                    radius
                )
            equipmentList.add(ballInfoData)
        }

        invalidate()
    }

}
