/*
 * Draws a court-style board: a filled rectangle with white or black lines, sized to the view and
 * scaled against a shared design size. onMeasure takes the parent's size, stores the first
 * measured size as the design size in LanguageStore.AppVersionStrings, and derives sizeWidthRate
 * and sizeHeightRate from it. onDraw calls drawBoard, which rescales margin, strokes and text by
 * sizeWidthRate. It then picks the background from AppSettings, or from the boardBackgroundColor
 * field in viewMode, and chooses black lines on light backgrounds. Only groundStyleType 0 draws
 * anything, and touches are never consumed.
 */
package com.meldatro.apps.badmintonboard.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.util.Size
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.meldatro.apps.badmintonboard.R
import common.LanguageStore
import app.logging.AppLogger
import util.AppSettings
import util.ObjectUtils

class BoardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var colorIds: List<Int> = listOf(
        R.color.random1Color,
        R.color.random2Color,
        R.color.random3Color,
        R.color.random4Color,
        R.color.random5Color,
        R.color.random6Color,
        R.color.random7Color,
        R.color.random8Color,
        R.color.random9Color,
        R.color.random10Color,
        R.color.random23Color,
        R.color.random38Color,
        R.color.random36Color,
        R.color.random15Color,
        R.color.random16Color,
        R.color.random21Color,
        R.color.random33Color,
        R.color.random35Color,
        R.color.random39Color,
        R.color.random44Color
    )

    val boardLineList: MutableList<PointF> = mutableListOf()

    val handballPaint: Paint = Paint()
    val boardPaint: Paint = Paint()   //판 페인트
    val groundPaint: Paint = Paint()   //구역 포인트 표기 페인트
    val linePaint: Paint = Paint()
    val dashedPaint: Paint = Paint()
    val transparentPaint: Paint = Paint()   //투명 페인트
    val outlinePaint: Paint = Paint()
    val fillPaint: Paint = Paint()
    val textPaint: TextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG or Paint.LINEAR_TEXT_FLAG)   //텍스트 페인트

    /**
     * Recomputed on every draw with the width scale applied; initPaints only sets the unscaled
     * start value.
     */
    var marginPx: Float = 0f
    var strokeWidthPx: Float = 0f

    //텍스트 사이즈
    val textSizeSp = 15f

    var lastMeasuredWidth = 0 //측정된 너비
    var lastMeasuredHeight = 0 //측정된 높이

    /**
     * Read from the groundStyleType XML attribute with 0 as default; drawBoard draws only for 0.
     */
    var groundStyleType = 0
    /**
     * When true, drawBoard uses the boardBackgroundColor field instead of the stored
     * BOARD_BACKGROUND_COLOR setting.
     */
    var viewMode = false
    var boardBackgroundColor = 0

    /**
     * Measured size divided by the design size, set in onMeasure; they stay 1.0 until the first
     * measure. Drawing uses only the width rate.
     */
    var sizeWidthRate : Float = 1.0f
    var sizeHeightRate : Float = 1.0f

    val marginDp = 40f       // ✅ Dp 단위
    val strokeDp = 10f           // ✅ Dp 단위

    init {
        // ✅ TypedArray 사용하여 속성 읽기
        if(!ObjectUtils.isEmpty(attrs)) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BoardView)
            try {
                groundStyleType = typedArray.getInt(R.styleable.BoardView_groundStyleType, 0)
            } finally {
                // recycle in finally frees the TypedArray even if getInt throws.
                typedArray.recycle()
            }
        }

        initPaints()
    }

    fun initPaints() {
        AppLogger.log("initView")

        handballPaint.apply {
            color = context.getColor(R.color.handballBgColor)
            style =  Paint.Style.FILL
            isAntiAlias = true
            strokeWidth = 7.0f
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
        }

        boardPaint.apply {
            color = context.getColor(R.color.boardBackgroundColor)
            style =  Paint.Style.FILL
            isAntiAlias = true
            strokeWidth = 7.0f
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
        }

        groundPaint.apply {
            color = context.getColor(R.color.groundPointColor)
            style =  Paint.Style.FILL
            isAntiAlias = true
            strokeWidth = 7.0f
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
        }

        linePaint.apply {
            color = context.getColor(android.R.color.white)
            style =  Paint.Style.STROKE
            isAntiAlias = true
            strokeWidth = 7.0f
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
        }

        dashedPaint.apply {
            color = context.getColor(android.R.color.white)
            style =  Paint.Style.STROKE
            isAntiAlias = true
            strokeWidth = 7.0f
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
            // Dashes of 20 px drawn, 20 px gap, starting at phase 0.
            pathEffect = DashPathEffect(floatArrayOf(20f, 20f, 20f, 20f), 0f) //점선 간격 조정
        }

        transparentPaint.apply {
            color = context.getColor(R.color.transparentColor)
            style =  Paint.Style.FILL
            isAntiAlias = true
            strokeWidth = 7.0f
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
        }

        outlinePaint.apply {
            color = context.getColor(android.R.color.white)
            style = Paint.Style.STROKE
            isAntiAlias = true
            strokeWidth = 7.0f
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
        }

        fillPaint.apply {
            color = context.getColor(android.R.color.white)
            style =  Paint.Style.FILL
            isAntiAlias = true
            strokeWidth = 7.0f
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
        }

        textPaint.apply {
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            textSize = AppSettings.spToPx(context, textSizeSp)
            color = ContextCompat.getColor(context, R.color.defaultTextColor)
        }

        // Unscaled start values; drawBoard overwrites both with scaled values before any drawing.
        marginPx = AppSettings.dpToPx(context, marginDp)    // ✅ 마진 Px 변환
        strokeWidthPx = AppSettings.dpToPx(context, strokeDp)   // ✅ 선 두께 Px 변환
    }

    // ✅ 배드민턴 판 그리기 (단순 화면 분할)
    fun drawBoard(canvas: Canvas?) {

        // Example: if dpToPx gives 110 for 40 dp and sizeWidthRate is 0.5, the margin becomes 55
        // px.
        marginPx = AppSettings.dpToPx(context, marginDp) * sizeWidthRate     // ✅ 마진을 Px로 변환 및 스케일 적용
        strokeWidthPx = AppSettings.dpToPx(context, strokeDp) * sizeWidthRate    // ✅ 선 두께 Px 변환 및 스케일 적용

        // The base stroke of 7 px follows the width scale: at rate 0.5 it becomes 3.5 px.
        boardPaint.strokeWidth =  sizeWidthRate * 7
        linePaint.strokeWidth =  sizeWidthRate * 7
        transparentPaint.strokeWidth =  sizeWidthRate * 7
        outlinePaint.strokeWidth =  sizeWidthRate * 7
        fillPaint.strokeWidth =  sizeWidthRate * 7

        textPaint.textSize = AppSettings.spToPx(context, textSizeSp) * sizeWidthRate

        // This local hides the field of the same name; the resource color is the fallback when the
        // setting is absent.
        var boardBackgroundColor: Int = AppSettings.getInt(
            context,
            "BOARD_BACKGROUND_COLOR",
            ContextCompat.getColor(
                context,
                R.color.boardBackgroundColor
            )
        )

        if (viewMode)
            boardBackgroundColor = this.boardBackgroundColor

        boardPaint.color = boardBackgroundColor
        // Colors are reset to white on each draw, so a switch to black for a light background does
        // not carry over to the next draw.
        linePaint.color = Color.WHITE
        dashedPaint.color = Color.WHITE
        outlinePaint.color = Color.WHITE
        fillPaint.color = Color.WHITE

        if (!AppSettings.isDarkColor(boardBackgroundColor)) {
            linePaint.color = Color.BLACK
            dashedPaint.color = Color.BLACK
            outlinePaint.color = Color.BLACK
            fillPaint.color = Color.BLACK
        }

        if (groundStyleType == 0)
        {
            // Clears any path effect so the court lines are drawn solid.
            linePaint.pathEffect = null

            val boardRect = RectF()

            // 코트 너비는 좌우 마진을 뺀 값, 높이는 너비의 1.95배
            val boardWidth = getWidth() - marginPx - marginPx
            // Example: width 1000 and margin 50 give boardWidth 900 and boardHeight 1755; in a
            // view 2000 tall, the top is at 122.5 and the bottom at 1877.5.
            val boardHeight = boardWidth * 1.95f
            val boardTop = (getHeight() / 2) - (boardHeight / 2)
            val boardBottom = (getHeight() / 2) + (boardHeight / 2)
            boardRect.set(
                marginPx,
                boardTop,
                (getWidth() - marginPx),
                boardBottom
            )

            // Fill first and stroke second, so the outline is drawn over the filled area.
            canvas?.drawRect(boardRect, boardPaint)
            canvas?.drawRect(boardRect, linePaint)

            // Full-width line through the vertical center of the view.
            canvas?.drawLine(marginPx, getHeight() / 2f, getWidth() - marginPx, getHeight() / 2f,  linePaint)

            // Two full-height lines inset by a tenth of boardWidth from each side, e.g. 90 px when
            // boardWidth is 900.
            canvas?.drawLine(marginPx + (boardWidth / 10f), boardTop, marginPx + (boardWidth / 10f), boardBottom,  linePaint)
            canvas?.drawLine((getWidth() - marginPx) - (boardWidth / 10f), boardTop, (getWidth() - marginPx) - (boardWidth / 10f), boardBottom,  linePaint)

            // Lines at 0.3 and 0.85 of half the board height below the center; with half height
            // 877.5 they sit 263.25 and 745.875 px below it.
            canvas?.drawLine(marginPx, (getHeight() / 2f) + ((boardHeight / 2f) * 0.3f), getWidth() - marginPx, (getHeight() / 2f) + ((boardHeight / 2f) * 0.3f),  linePaint)
            canvas?.drawLine(marginPx, (getHeight() / 2f) + ((boardHeight / 2f) * 0.85f),  getWidth() - marginPx, (getHeight() / 2f) + ((boardHeight / 2f) * 0.85f),  linePaint)

            // Center vertical line running from the 0.3 line to the bottom edge; the three calls
            // after it mirror these lines above the center.
            canvas?.drawLine(getWidth() / 2f, (getHeight() /  2f) + ((boardHeight / 2f) * 0.3f), getWidth() / 2f, (getHeight() / 2f) + (boardHeight / 2f),  linePaint)

            canvas?.drawLine(marginPx, (getHeight() / 2f) - ((boardHeight / 2f) * 0.3f), getWidth() - marginPx, (getHeight() / 2f) - ((boardHeight / 2f) * 0.3f),  linePaint)
            canvas?.drawLine(marginPx, (getHeight() / 2f) - ((boardHeight / 2f) * 0.85f),  getWidth() - marginPx, (getHeight() / 2f) - ((boardHeight / 2f) * 0.85f),  linePaint)

            canvas?.drawLine(getWidth() / 2f, (getHeight() /  2f) - ((boardHeight / 2f) * 0.3f), getWidth() / 2f, (getHeight() / 2f) - (boardHeight / 2f),  linePaint)
        }
    }

    // ✅ 화면 갱신
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // ✅ 판 그리기
        drawBoard(canvas)
    }

    /**
     * Takes the size from both specs whatever their mode, so the view fills what the parent
     * offers.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 부모가 요청한 폭/높이 제한
        val desiredWidth = MeasureSpec.getSize(widthMeasureSpec)
        val desiredHeight = MeasureSpec.getSize(heightMeasureSpec)

        // 강제로 부모 크기 사용
        setMeasuredDimension(desiredWidth, desiredHeight)

        // 측정된 크기 저장
        if (lastMeasuredWidth != desiredWidth || lastMeasuredHeight != desiredHeight) {
            lastMeasuredWidth = desiredWidth
            lastMeasuredHeight = desiredHeight
        }

        // The first measure that finds a design width of 0 fixes the design size; later measures
        // scale against it. Example: a first measure of 1080x1920 gives rates 1.0, and a later
        // 540x960 gives 0.5 for each.
        if(LanguageStore.AppVersionStrings.getDesignSize().width == 0)
            LanguageStore.AppVersionStrings.setDesignSize(Size(lastMeasuredWidth, lastMeasuredHeight))

        sizeWidthRate = lastMeasuredWidth / LanguageStore.AppVersionStrings.getDesignSize().width.toFloat()
        sizeHeightRate = lastMeasuredHeight / LanguageStore.AppVersionStrings.getDesignSize().height.toFloat()

        AppLogger.log("BoardView sizeWidthRate : ${sizeWidthRate}, sizeHeightRate : ${sizeHeightRate}")
    }


    /**
     * Returning false means touches are not consumed and go on to other views.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return false
    }
}
