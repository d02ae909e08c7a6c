/*
 * Draws a two-player preview on top of this FrameLayout: one filled, outlined circle per team,
 * each labelled with a number or position and optionally a name. When the measured inner size
 * changes, onMeasure stores it and calls initPlayer. initPlayer clears the players list and
 * refills it, placing the circles at one quarter and three quarters of the width on the vertical
 * centre. dispatchDraw reads colours, size and display options from AppSettings on every frame, so
 * most setting changes appear on the next redraw. Circle positions change only when initPlayer
 * runs again, either from onMeasure or from setting isRedraw to true.
 */
package com.meldatro.apps.badmintonboard.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import com.meldatro.apps.badmintonboard.R
import com.meldatro.apps.badmintonboard.data.PlayerInfoData

import androidx.core.content.ContextCompat

import util.AppSettings

import app.logging.AppLogger

/**
 * 배드민턴 게임 뷰
 */
class PlayerView @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(ctx, attrs, defStyle) {

    private var viewWidth = 0 // 확장뷰의 넓이
    private var viewHeight = 0 // 확장뷰의 높이
    /**
     * Vertical offset shared by the drawing steps. It is half the height of a one-line name
     * layout, or 0 when names are hidden. It lifts the circle and its label so the name fits
     * below, and it is reassigned for each player during a draw.
     */
    var gab = 0f

    /**
     * Cleared and refilled by initPlayer and read only by dispatchDraw.
     */
    private var players = mutableListOf<PlayerInfoData>()

    private var fillPaint = Paint()
    private var strokePaint = Paint()
    private var playerNumberPaint = TextPaint(Paint.LINEAR_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG or Paint.SUBPIXEL_TEXT_FLAG)
    private var teamATextPaint = TextPaint(Paint.LINEAR_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG or Paint.SUBPIXEL_TEXT_FLAG)
    private var teamBTextPaint = TextPaint(Paint.LINEAR_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG or Paint.SUBPIXEL_TEXT_FLAG)
    private var playerNamePaint = TextPaint(Paint.LINEAR_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG or Paint.SUBPIXEL_TEXT_FLAG)
    /**
     * Base size in sp for the number label; dispatchDraw adds the circle size in px to it.
     */
    private var textSize: Float = 17f
    private var textNameSize: Float = 15f

    /**
     * Set by the settings screen after a change: the preview players are rebuilt with the stored
     * colours and size and drawn again.
     */
    var isRedraw: Boolean = false
        set(value) {
            field = value
            // Only true triggers the rebuild; assigning false just stores the flag.
            if (value) initPlayer(true)
        }

    init
    {
        setupPaints()
    }

    /**
     * Sets the starting paint state. dispatchDraw later overwrites the fill colour, the outline
     * colour, and the team text colours, shadows and sizes for each player.
     */
    fun setupPaints() {
        fillPaint.apply {
            color = context.getColor(R.color.random4Color)
            style = Paint.Style.FILL
            isAntiAlias = true
            strokeWidth = 10f
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
        }

        strokePaint.apply {
            color = context.getColor(R.color.defaultTextColor)
            style = Paint.Style.STROKE
            isAntiAlias = true
            strokeWidth = 5f
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
        }

        playerNumberPaint.apply {
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            // The qualifier is needed because inside apply a bare textSize refers to the paint's
            // own property.
            textSize = AppSettings.spToPx(context, this@PlayerView.textSize)
            color = ContextCompat.getColor(context, android.R.color.white)
            setShadowLayer(1.5f, 2f, 2f, ContextCompat.getColor(context, android.R.color.black))
        }

        teamATextPaint.apply {
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            textSize = AppSettings.spToPx(context, this@PlayerView.textSize)
            color = ContextCompat.getColor(context, android.R.color.white)
            setShadowLayer(1.5f, 2f, 2f, ContextCompat.getColor(context, android.R.color.black))
        }

        teamBTextPaint.apply {
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            textSize = AppSettings.spToPx(context, this@PlayerView.textSize)
            color = ContextCompat.getColor(context, android.R.color.white)
            setShadowLayer(1.5f, 2f, 2f, ContextCompat.getColor(context, android.R.color.black))
        }

        playerNamePaint.apply {
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            textSize = AppSettings.spToPx(context, textNameSize)
            color = ContextCompat.getColor(context, android.R.color.white)
            setShadowLayer(1.5f, 2f, 2f, ContextCompat.getColor(context, android.R.color.black))
        }

    }

    /**
     * Uses viewWidth and viewHeight, so it must run after onMeasure. Before that both are 0 and
     * both circles sit at (0, 0). Example: an inner size of 800 x 400 gives centres (200, 200) and
     * (600, 200).
     */
    fun initPlayer(notify: Boolean = false)
    {
        AppLogger.tagged.log("initPlayer")
        // With the default of 0 the radius is just 20dp.
        val playerSize = AppSettings.getFloat(context, "PLAYER_SIZE", 0f)
        val circleRadius = AppSettings.dpToPx(context, playerSize) + AppSettings.dpToPx(context, 20f)
        players.clear()

        val playerText = context.getString(R.string.text_for_player)
        val roleItems = context.resources.getStringArray(R.array.position_items)
        val totalWidth = viewWidth
        val circleY = viewHeight.toFloat().div(2)
        val defaultAPlayerColor = ContextCompat.getColor(context, R.color.defaultTeamAColor)
        val teamAPlayerColor = AppSettings.getInt(context, "TEAM_A_PLAYER_COLOR", defaultAPlayerColor)
        // The role label is the first item of position_items; if that array is empty, 0 % size
        // throws ArithmeticException.
        players.add(PlayerInfoData(System.nanoTime(), "$playerText 1", 0, 1,
            totalWidth.toFloat().div(2f) - totalWidth.toFloat().div(2).div(2),  circleY,
            circleRadius, teamAPlayerColor).apply { position = roleItems[0 % roleItems.size] })

        val defaultBPlayerColor = ContextCompat.getColor(context, R.color.defaultTeamBColor)
        val teamBPlayerColor = AppSettings.getInt(context, "TEAM_B_PLAYER_COLOR", defaultBPlayerColor)
        players.add(PlayerInfoData(System.nanoTime(), "$playerText 1", 1, 1,
            totalWidth.toFloat().div(2f) + totalWidth.toFloat().div(2).div(2),  circleY,
            circleRadius, teamBPlayerColor).apply { position = roleItems[0 % roleItems.size] })
        // onMeasure passes false because a draw follows layout anyway, while the isRedraw path
        // needs the explicit invalidate.
        if (notify)
            invalidate()

    }

    /**
     * super.dispatchDraw runs first, so the player circles are painted over any child views.
     */
    override fun dispatchDraw(canvas: Canvas) {

        super.dispatchDraw(canvas)

        players.forEach { player ->

            val isPlayerName = AppSettings.getBoolean(context, "IS_PLAYER_NAME", true)
            if (isPlayerName) {
                val strText = player.name
                val layout = StaticLayout.Builder
                    .obtain(strText, 0, strText.length, playerNamePaint, 1000)
                    .setAlignment(Layout.Alignment.ALIGN_CENTER) // 정렬 설정
                    .setLineSpacing(0f, 1.2f) // 줄 간격 설정
                    .setIncludePad(true) // 패딩 포함 여부
                    .setMaxLines(1) // 최대 줄 수 설정
                    .build()
                // Example: a name layout 40px tall gives gab 20, so the circle and its label are
                // drawn 20px higher.
                gab = layout.height.toFloat().div(2)
            }
            else gab = 0f

            // Set the color and draw the circle
            fillPaint.color = player.color
            // The radius is recomputed from the current setting here, not taken from the stored
            // player, so a size change shows on the next draw.
            val playerSize = AppSettings.getFloat(context, "PLAYER_SIZE", 0f)
            val circleSize = AppSettings.dpToPx(context, playerSize)
            val circleRadius = circleSize + AppSettings.dpToPx(context, 20f)
            canvas.drawCircle(player.circleX, player.circleY - gab, circleRadius, fillPaint)

            val defaultColor = ContextCompat.getColor(context, R.color.boardBackgroundColor)
            val boardBackgroundColor = AppSettings.getInt(context, "BOARD_BACKGROUND_COLOR", defaultColor)
            strokePaint.color = Color.WHITE
            // White outline on a dark board, black otherwise.
            if(!AppSettings.isDarkColor(boardBackgroundColor))
                strokePaint.color = Color.BLACK
            canvas.drawCircle(player.circleX, player.circleY - gab, circleRadius, strokePaint)

            // On a dark colour, team 0 gets white text with a black shadow. Every other case gets
            // black text with a white shadow.
            val (teamATextColor, teamAShadowColor) = if (player.team == 0 && AppSettings.isDarkColor(player.color))
            { android.R.color.white to android.R.color.black }
            else
            // Default values
            { android.R.color.black to android.R.color.white }

            teamATextPaint.color = context.getColor(teamATextColor)
            teamATextPaint.setShadowLayer(
                1.5f,
                2f,
                2f,
                ContextCompat.getColor(context, teamAShadowColor)
            )

            // Same rule as for team A: white text only for team 1 on a dark colour.
            val (teamBTextColor, teamBShadowColor) = if (player.team == 1 && AppSettings.isDarkColor(player.color))
            { android.R.color.white to android.R.color.black }
            else
            // Default values
            { android.R.color.black to android.R.color.white }

            teamBTextPaint.color = context.getColor(teamBTextColor)
            teamBTextPaint.setShadowLayer(
                1.5f,
                2f,
                2f,
                ContextCompat.getColor(context, teamBShadowColor)
            )
            // This replaces the reference, so the paint built in setupPaints is dropped after the
            // first draw and the size change below writes into the team paint. Example: with
            // PLAYER_SIZE 0 the label is 17sp plus 0px.
            playerNumberPaint = if (player.team == 0) teamATextPaint else teamBTextPaint
            playerNumberPaint.textSize = AppSettings.spToPx(context, textSize) + circleSize
            var strText = player.number.toString()

            // PLAYER_VIEW_TYPE 1 shows the position label instead of the number.
            if (AppSettings.getInt(context, "PLAYER_VIEW_TYPE", 0) == 1) strText = player.position
            // The layout is always 1000px wide with the text centred in it, so the translate below
            // subtracts 500 to centre the text on circleX.
            val layout = StaticLayout.Builder
                .obtain(strText, 0, strText.length, playerNumberPaint, 1000)
                .setAlignment(Layout.Alignment.ALIGN_CENTER) // 정렬 설정
                .setLineSpacing(0f, 1.2f) // 줄 간격 설정
                .setIncludePad(true) // 패딩 포함 여부
                .setMaxLines(1) // 최대 줄 수 설정
                .build()

            // The label is centred on the raised circle centre, then nudged up 1dp more.
            canvas.save()
            canvas.translate(
                player.circleX - (layout.width / 2),
                player.circleY - (layout.height / 2) - AppSettings.dpToPx(context, 1f) - gab
            )
            layout.draw(canvas)
            canvas.restore()

            // 선수 이름을 원 하단에 그리기
            if (isPlayerName) {
                // The name grows with the circle, just like the number.
                playerNamePaint.textSize = AppSettings.spToPx(context, textNameSize) + circleSize
                val strText = player.name
                val layout = StaticLayout.Builder
                    .obtain(strText, 0, strText.length, playerNamePaint, 1000)
                    .setAlignment(Layout.Alignment.ALIGN_CENTER) // 정렬 설정
                    .setLineSpacing(0f, 1.2f) // 줄 간격 설정
                    .setIncludePad(true) // 패딩 포함 여부
                    .setMaxLines(1) // 최대 줄 수 설정
                    .build()

                canvas.save()
                // 이름을 원 아래에 표시하기 위해 y 좌표 계산
                val nameX = player.circleX - (layout.width / 2)
                // Example: with radius 60 and a 40px-tall name layout, the name's top edge sits at
                // circleY + 40. gab is recomputed here from the larger name text, not the one
                // measured at the top of the loop.
                gab = layout.height.toFloat().div(2)
                canvas.translate(
                    nameX,
                    player.circleY + circleRadius - gab
                )
                layout.draw(canvas)
                canvas.restore()
            }
            else gab =  0f

        }
    }

    /**
     * Only logs the event; the default result is returned, so interception behaviour is unchanged.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean
    {
        AppLogger.tagged.log("onInterceptTouchEvent")
        when (ev.action) {

            MotionEvent.ACTION_DOWN -> AppLogger.tagged.log("ACTION_DOWN 1")
            MotionEvent.ACTION_UP -> AppLogger.tagged.log("ACTION_UP 1")
        }
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Returning true consumes every touch that reaches this view, with no further action.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean
    {
        AppLogger.tagged.log("onTouchEvent")
        return true
    }

    /**
     * Takes the parent's size for any measure mode. The inner size excludes padding, and players
     * are rebuilt only when it changes, so repeated measure passes keep the current circles.
     * Example: spec 1000 with padding 20 on each side gives viewWidth 960.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val specWidth = View.MeasureSpec.getSize(widthMeasureSpec)
        val specHeight = View.MeasureSpec.getSize(heightMeasureSpec)

        setMeasuredDimension(specWidth, specHeight)

        if (viewWidth != specWidth - this.paddingLeft - this.paddingRight
            || viewHeight != specHeight - this.paddingTop - this.paddingBottom)
        {
            AppLogger.tagged.log("mViewWidth == 0")
            viewWidth = specWidth - this.paddingLeft - this.paddingRight
            viewHeight = specHeight - this.paddingTop - this.paddingBottom
            initPlayer()
        }
    }
}
