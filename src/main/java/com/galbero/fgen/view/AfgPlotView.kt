/*
 * Draws a waveform preview on an Android view, with optional overlays: a measuring ruler with
 * arrowheads, three dashed horizontal guides, a solid horizontal line and a rectangle. Callers
 * push state through the setters and updateRuler, and draw rebuilds the wave rectangle from the
 * measured size on every pass. It then paints the plot first, then the ruler, guides, solid line
 * and rectangle, so later layers sit on top. In OTHER mode the plot traces samples that are
 * already in pixel units, one per pixel; in ARB mode it rescales raw samples with
 * convertShortPlotDataToFullView and packs several samples into each pixel column. One Paint and
 * one Path are shared by every step, so each step sets the paint properties it needs before
 * drawing.
 */
package com.galbero.fgen.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.util.AttributeSet
import androidx.core.content.ContextCompat

import com.galbero.fgen.R

class AfgPlotView : BasePlotView {
    /**
     * Full length of the short tick drawn across each end of the ruler; half of it (8 px) goes on
     * each side of the end point.
     */
    private val LINE_LENGTH = 16
    /**
     * Ruler length threshold: above 25 the arrowheads sit inside the ruler span, and at 25 or
     * below they flip outside it so a short ruler still shows its span.
     */
    private val MIN_LENGTH = 25
    private lateinit var mPath: Path
    private var mWaveColor = Color.WHITE
    private var mShapeColor = Color.WHITE
    private var mWaveRect: Rect? = null
    private var mWaveData: ShortArray? = null
    private var mShapeData: ShortArray? = null
    /**
     * Raw ARB samples; empty until setConvertPlotData is called, and while empty the conversion
     * returns null, so ARB mode draws no trace.
     */
    protected var mOriginPlotData = ShortArray(0)

    /**
     * Value range that convertShortPlotDataToFullView maps onto the view height; maxVal lands near
     * the top edge.
     */
    protected var mMaxVal: Short = 0
    protected var mMinVal: Short = 0
    private var mBDrawSolidLine = false
    private var mSolidLineStartP: PointF? = null
    private lateinit var mPaint: Paint
    private var mDrawRuler = false
    private var mRulerWidth = 0f
    private var mEuRulerDir: RulerDirectionEu? = null
    private var mRulerStartP: PointF? = null
    private var mRulerEndP: PointF? = null
    /**
     * Total ARB sample count; divided by mArbViewWidth to get how many samples share one pixel
     * column.
     */
    private var mArbLen = 0
    private var mAfgPlotDisplayModeEnum: AfgPlotDisplayModeEnum =
        AfgPlotDisplayModeEnum.OTHER


    constructor(context: Context?) : super(context) {
        initParam()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initParam()
    }

    fun setArbLen(arbLen: Int) {
        mArbLen = arbLen
    }

    /**
     * Pixel width of the ARB trace; it must be non-zero, because a zero width makes the conversion
     * return null and ARB mode then draws nothing.
     */
    fun setmArbViewWidth(mArbViewWidth: Int) {
        this.mArbViewWidth = mArbViewWidth
    }

    private var mArbViewWidth = 0
    /**
     * Called from both constructors so that mPaint and mPath exist before the first draw; both are
     * lateinit and would throw if used earlier.
     */
    private fun initParam() {
        mPaint = Paint()
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeWidth = 0.5f
        mPaint.isAntiAlias = true
        mPath = Path()
    }

    fun setColor(waveColor: Int, shapeColor: Int) {
        mWaveColor = waveColor
        mShapeColor = shapeColor
    }

    /**
     * Replaces only the wave samples and leaves any earlier shape samples in place; the values are
     * used directly as pixel y offsets below mWaveRect.top.
     */
    fun setData(waveData: ShortArray?) {
        mWaveData = waveData
    }

    /**
     * Both arrays are drawn only in OTHER mode; shape samples are joined into one path and wave
     * samples are drawn pair by pair.
     */
    fun setData(waveData: ShortArray?, shapeData: ShortArray?) {
        mWaveData = waveData
        mShapeData = shapeData
    }

    fun setData(
        waveData: ShortArray?, waveColor: Int,
        shapeData: ShortArray?, shapeColor: Int
    ) {
        setData(waveData, shapeData)
        setColor(waveColor, shapeColor)
    }


    /**
     * startP is read with !! in drawSlodLine, so it must be non-null whenever isDrawSolidLine is
     * true.
     */
    fun setDrawSolidLine(isDrawSolidLine: Boolean, startP: PointF?) {
        mBDrawSolidLine = isDrawSolidLine
        mSolidLineStartP = startP
    }


    override fun setDrawDashLine(bDrawDashLine: Boolean) {
        mBDrawDashLine = bDrawDashLine
    }


    fun setAfgPlotDisplayModeEnum(afgPlotDisplayModeEnum: AfgPlotDisplayModeEnum) {
        mAfgPlotDisplayModeEnum = afgPlotDisplayModeEnum
    }


    /**
     * Stores the ruler geometry and redraws at once. startP must be non-null because the end point
     * is derived from it. For example, a vertical ruler from (10, 20) with width 50 ends at (10,
     * 70), and a horizontal one ends at (60, 20).
     */
    fun updateRuler(
        isDrawRuler: Boolean, euRulerDir: RulerDirectionEu,
        startP: PointF?, rulerWidth: Float
    ) {
        mDrawRuler = isDrawRuler
        mEuRulerDir = euRulerDir
        mRulerStartP = startP
        mRulerWidth = rulerWidth
        mRulerEndP = if (euRulerDir == RulerDirectionEu.RULER_VERTICAL) {
            PointF(
                mRulerStartP!!.x,
                mRulerStartP!!.y + rulerWidth
            )
        } else {
            PointF(
                mRulerStartP!!.x + rulerWidth,
                mRulerStartP!!.y
            )
        }
        updateView()
    }


    /**
     * Clears the overlay flags and both sample arrays but does not request a redraw, so the change
     * only shows on the next draw.
     */
    fun eraseRuler() {
        mDrawRuler = false
        mBDrawSolidLine = false
        mBDrawDashLine = false
        mWaveData = null
        mShapeData = null
    }


    /**
     * Unlike eraseRuler, keeps the sample data and dash-line flag and redraws immediately, hiding
     * only the ruler and the solid line.
     */
    fun eraseAndUpdateRuler() {
        mDrawRuler = false
        mBDrawSolidLine = false
        updateView()
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        mViewWidth = measuredWidth
        mViewHeight = measuredHeight
        // Rebuilt from the measured size on every pass, so a resize is picked up; left and top are
        // inset by WAVE_TO_RULER_SPACE (16), and top is the y offset added to each OTHER-mode
        // sample.
        mWaveRect = Rect(
            WAVE_TO_RULER_SPACE,
            WAVE_TO_RULER_SPACE, mViewWidth,
            mViewHeight
        )
        // The plot must come first so that the ruler and guide overlays are painted over the
        // trace.
        drawPlot(canvas)
        if (mDrawRuler) {
            // 画标尺
            drawRuler(canvas)
        }
        if (mBDrawDashLine) {
            drawCenterDashLine(canvas)
        }
        if (mBDrawSolidLine) {
            drawSlodLine(canvas)
        }
        if (mBDrawRect) {
            drawRect(canvas)
        }
    }


    /**
     * Draws three full-width dashed guides at 10 %, 90 % and 50 % of the height; with a 200 px
     * view they fall at y = 20, 180 and 100.
     */
    private fun drawCenterDashLine(canvas: Canvas) {
        mPath.reset()
        // 绘制虚线
        mPaint.color = Color.parseColor("#808080")
        mPaint.strokeWidth = 0.5f
        mPaint.style = Paint.Style.STROKE
        mPaint.pathEffect = mDashPathEffect
        mPath.moveTo(0f, mViewHeight * 0.1f)
        mPath.lineTo(mViewWidth.toFloat(), mViewHeight * 0.1f)
        canvas.drawPath(mPath, mPaint)
        mPath.moveTo(0f, mViewHeight * 0.9f)
        mPath.lineTo(mViewWidth.toFloat(), mViewHeight * 0.9f)
        canvas.drawPath(mPath, mPaint)
        mPath.moveTo(0f, mViewHeight / 2f)
        mPath.lineTo(mViewWidth.toFloat(), mViewHeight / 2f)
        canvas.drawPath(mPath, mPaint)
    }

    /**
     * Draws from the stored start point to 16 px short of the right edge, at a constant y. The
     * full paint reset also clears the style and anti-aliasing, which later steps set again for
     * themselves.
     */
    private fun drawSlodLine(canvas: Canvas) {
        mPath.reset()
        mPaint.reset()
        mPaint.strokeWidth = 1f
        mPaint.color = ContextCompat.getColor(context, R.color.popup_bg_color)
        mPaint.pathEffect = null
        mPath.moveTo(mSolidLineStartP!!.x, mSolidLineStartP!!.y)
        canvas.drawLine(
            mSolidLineStartP!!.x, mSolidLineStartP!!.y,
            (mViewWidth - WAVE_TO_RULER_SPACE).toFloat(),
            mSolidLineStartP!!.y, mPaint
        )
    }

    /**
     * Non-ARB mode plots pre-scaled samples as they are; ARB mode rescales raw samples to the view
     * before tracing them.
     */
    private fun drawPlot(canvas: Canvas) {
        if (mAfgPlotDisplayModeEnum != AfgPlotDisplayModeEnum.ARB) {
            mPath.reset()
            mPaint.style = Paint.Style.STROKE
            mPaint.isAntiAlias = true
            mPaint.pathEffect = null
            // Shape samples form one stroked path: it starts at x = 1 with sample 0, and each
            // sample i then goes to x = i + 2, so sample 0 is repeated one pixel to the right.
            if (mShapeData != null && mShapeData!!.size > 0) {
                mPaint.color = mShapeColor
                mPaint.pathEffect = null
                mPaint.strokeWidth = 1f
                mPath.moveTo(1f, (mShapeData!![0].toInt() + mWaveRect!!.top).toFloat())
                for (i in mShapeData!!.indices) {
                    mPath.lineTo(
                        (i + 2).toFloat(),
                        (mShapeData!![i].toInt() + mWaveRect!!.top).toFloat()
                    )
                }
                canvas.drawPath(mPath, mPaint)
            }


            mPath.reset()
            // The path is reset so that the shape points are not drawn again; the wave itself is
            // drawn with separate line segments, one per neighbouring pair.
            if (mWaveData != null && mWaveData!!.size > 0) {
                mPaint.color = mWaveColor
                for (i in 0 until mWaveData!!.size - 1) {
                    //当数据出现折叠时 才打点
                    var isCrossing = false
                    // A value above mViewHeight counts as off the plot. A pair with exactly one
                    // such value is a crossing; for example, with a 200 px view, 150 followed by
                    // 250 is a crossing.
                    if (mWaveData!![i] > mViewHeight && mWaveData!![i + 1] <= mViewHeight) {
                        isCrossing = true
                    }
                    if (mWaveData!![i] <= mViewHeight && mWaveData!![i + 1] > mViewHeight) {
                        isCrossing = true
                    }
                    // The segment from x = i + 1 to x = i + 2 is drawn only when both values are
                    // inside; if both are above mViewHeight, nothing is drawn for that pair.
                    if (!isCrossing && mWaveData!![i] <= mViewHeight) {
                        canvas.drawLine(
                            (i + 1).toFloat(),
                            (mWaveData!![i] + mWaveRect!!.top).toFloat(),
                            (i + 2).toFloat(),
                            (mWaveData!![i + 1].toInt() + mWaveRect!!.top).toFloat(),
                            mPaint
                        )
                    }
                    //当数据出现折叠时 才打点
                    if (isCrossing) {
                        // A crossing is marked by a single dot at mid-height in column i + 1 in
                        // place of a line segment.
                        canvas.drawPoint(
                            (i + 1).toFloat(),
                            mViewHeight * 0.5f, mPaint
                        )
                    }
                }
            }
        } else {
            if (mAfgPlotDisplayModeEnum != AfgPlotDisplayModeEnum.ARB) {
                return
            }
            // Height is the full view height, but width is mArbViewWidth. A null result (empty
            // data or a zero size) ends the ARB drawing for this frame.
            mConvertedPlotData = convertShortPlotDataToFullView(
                mOriginPlotData,
                mMinVal, mMaxVal,
                mArbViewWidth, mViewHeight
            ) ?: return
            mPath.reset()
            mPaint.style = Paint.Style.STROKE
            mPaint.strokeWidth = 0.5f
            mPaint.isAntiAlias = true
            mPaint.pathEffect = null
            mPaint.color = mWaveColor
            // The trace starts 22 px from the left edge; each y gets WAVE_TO_RULER_SPACE / 2,
            // which is 8 in integer division, added to it.
            mPath.moveTo(
                Arb_TO_RULER_SPACE.toFloat(),
                mConvertedPlotData[0] + WAVE_TO_RULER_SPACE / 2
            )
            // Samples per pixel column, truncated; for example, mArbLen 1000 over a width of 100
            // gives 10.
            val totalPointNum = (mArbLen / mArbViewWidth.toDouble()).toInt()
            // With 10 samples per column, column i draws samples (i-1)*10+1 to (i-1)*10+9 at x = i
            // + 21, then sample i*10 at the same x, then steps right to x = i + 22 at that level.
            for (i in 1 until mArbViewWidth) {
                for (j in 1 until totalPointNum) {
                    mPath.lineTo(
                        (i + Arb_TO_RULER_SPACE - 1).toFloat(),
                        mConvertedPlotData[(i - 1) * totalPointNum + j] + WAVE_TO_RULER_SPACE / 2
                    )
                }
                mPath.lineTo(
                    (i + Arb_TO_RULER_SPACE - 1).toFloat(),
                    mConvertedPlotData[i * totalPointNum] + WAVE_TO_RULER_SPACE / 2
                )
                // This horizontal step joins one column to the next, so the trace reads as a
                // staircase between the columns.
                mPath.lineTo(
                    (i + Arb_TO_RULER_SPACE).toFloat(),
                    mConvertedPlotData[i * totalPointNum] + WAVE_TO_RULER_SPACE / 2
                )
            }
            canvas.drawPath(mPath, mPaint)
        }
    }

    /**
     * Stores the raw ARB samples and their range; nothing is converted here, since the conversion
     * runs on each ARB draw pass.
     */
    fun setConvertPlotData(
        originPlotData: ShortArray,
        minVal: Short,
        maxVal: Short
    ) {
        mOriginPlotData = originPlotData
        mMaxVal = maxVal
        mMinVal = minVal
        mBConvertPlotData = true
    }



    /**
     * Arrowheads and ticks are filled green. The horizontal branch puts the ticks across each end
     * vertically; any other direction draws the vertical form with horizontal ticks.
     */
    private fun drawRuler(canvas: Canvas) {
        mPath.reset()
        mPaint.color = Color.GREEN
        mPaint.style = Paint.Style.FILL
        if (mEuRulerDir == RulerDirectionEu.RULER_HORIZON) {
            //绘制水平标尺
            drawLeftTriangle(canvas)
            drawRightTriangle(canvas)
            // For a long ruler the main line stops 8 px short of each arrow apex so it meets the
            // triangle bases; a short ruler's arrows sit outside, so the line runs the full
            // length.
            if (mRulerWidth > MIN_LENGTH) {
                //画水平横线
                canvas.drawLine(
                    mRulerStartP!!.x + TRIANGLE_WIDTH,
                    mRulerStartP!!.y, mRulerEndP!!.x - TRIANGLE_WIDTH,
                    mRulerEndP!!.y, mPaint
                )
            } else {
                canvas.drawLine(
                    mRulerStartP!!.x, mRulerStartP!!.y,
                    mRulerEndP!!.x, mRulerEndP!!.y, mPaint
                )
            }
            //左边 垂直 短线
            canvas.drawLine(
                mRulerStartP!!.x,
                mRulerStartP!!.y - LINE_LENGTH / 2,
                mRulerStartP!!.x,
                mRulerStartP!!.y + LINE_LENGTH / 2, mPaint
            )
            //右边 垂直 短线
            canvas.drawLine(
                mRulerEndP!!.x,
                mRulerEndP!!.y - LINE_LENGTH / 2,
                mRulerEndP!!.x,
                mRulerEndP!!.y + LINE_LENGTH / 2, mPaint
            )
        } else {
            //垂直标尺，反过来画
            drawUpTriangle(canvas)
            drawDownTriangle(canvas)
            if (mRulerWidth > MIN_LENGTH) {
                canvas.drawLine(
                    mRulerStartP!!.x,
                    mRulerStartP!!.y + TRIANGLE_WIDTH, mRulerEndP!!.x,
                    mRulerEndP!!.y - TRIANGLE_WIDTH, mPaint
                )
            } else {
                canvas.drawLine(
                    mRulerStartP!!.x, mRulerStartP!!.y,
                    mRulerEndP!!.x, mRulerEndP!!.y, mPaint
                )
            }
            //上边 水平 短线
            canvas.drawLine(
                mRulerStartP!!.x - LINE_LENGTH / 2,
                mRulerStartP!!.y, mRulerStartP!!.x + LINE_LENGTH / 2,
                mRulerStartP!!.y, mPaint
            )
            //下边 水平 短线
            canvas.drawLine(
                mRulerEndP!!.x - LINE_LENGTH / 2, mRulerEndP!!.y,
                mRulerEndP!!.x + LINE_LENGTH / 2, mRulerEndP!!.y, mPaint
            )
        }
    }


    /**
     * Arrowhead at the ruler start of a vertical ruler. When long, the base is 8 px below the apex
     * and it points up, inside the span. When short, the base is 8 px above and it points down at
     * the ruler.
     */
    private fun drawUpTriangle(canvas: Canvas) {
        val triPoints = arrayOfNulls<PointF>(3)
        if (mRulerWidth > MIN_LENGTH) {
            triPoints[0] = mRulerStartP
            triPoints[1] = PointF(
                mRulerStartP!!.x + TRIANGLE_WIDTH,
                mRulerStartP!!.y + TRIANGLE_WIDTH
            )
            triPoints[2] = PointF(
                mRulerStartP!!.x - TRIANGLE_WIDTH,
                mRulerStartP!!.y + TRIANGLE_WIDTH
            )
        } else {
            // Short-ruler case: besides the outside arrow, a lead line from 16 px above the start
            // down to the arrow base makes the arrow visible.
            triPoints[0] = mRulerStartP
            triPoints[1] = PointF(
                mRulerStartP!!.x - TRIANGLE_WIDTH,
                mRulerStartP!!.y - TRIANGLE_WIDTH
            )
            triPoints[2] = PointF(
                mRulerStartP!!.x + TRIANGLE_WIDTH,
                mRulerStartP!!.y - TRIANGLE_WIDTH
            )
            canvas.drawLine(
                mRulerStartP!!.x,
                mRulerStartP!!.y - WAVE_TO_RULER_SPACE, mRulerStartP!!.x,
                mRulerStartP!!.y - TRIANGLE_WIDTH, mPaint
            )
        }
        mPath.moveTo(triPoints[0]!!.x, triPoints[0]!!.y)
        mPath.lineTo(triPoints[1]!!.x, triPoints[1]!!.y)
        mPath.lineTo(triPoints[2]!!.x, triPoints[2]!!.y)
        mPath.close()
        canvas.drawPath(mPath, mPaint)
    }


    /**
     * Mirror of drawUpTriangle at the end point: when long it points down inside the span, and
     * when short it sits below the end, pointing up, with a lead line from 16 px below.
     */
    private fun drawDownTriangle(canvas: Canvas) {
        val triPoints = arrayOfNulls<PointF>(3)
        if (mRulerWidth > MIN_LENGTH) {
            triPoints[0] = mRulerEndP
            triPoints[1] = PointF(
                mRulerEndP!!.x - TRIANGLE_WIDTH,
                mRulerEndP!!.y - TRIANGLE_WIDTH
            )
            triPoints[2] = PointF(
                mRulerEndP!!.x + TRIANGLE_WIDTH,
                mRulerEndP!!.y - TRIANGLE_WIDTH
            )
        } else {
            triPoints[0] = mRulerEndP
            triPoints[1] = PointF(
                mRulerEndP!!.x - TRIANGLE_WIDTH,
                mRulerEndP!!.y + TRIANGLE_WIDTH
            )
            triPoints[2] = PointF(
                mRulerEndP!!.x + TRIANGLE_WIDTH,
                mRulerEndP!!.y + TRIANGLE_WIDTH
            )
            canvas.drawLine(
                mRulerEndP!!.x, mRulerEndP!!.y + WAVE_TO_RULER_SPACE,
                mRulerEndP!!.x, mRulerEndP!!.y + TRIANGLE_WIDTH, mPaint
            )
        }
        mPath.moveTo(triPoints[0]!!.x, triPoints[0]!!.y)
        mPath.lineTo(triPoints[1]!!.x, triPoints[1]!!.y)
        mPath.lineTo(triPoints[2]!!.x, triPoints[2]!!.y)
        mPath.close()
        canvas.drawPath(mPath, mPaint)
    }


    /**
     * Horizontal arrowhead at the end point. A long ruler gets a triangle whose base is 8 px left
     * of the apex; a short one gets a triangle 8 px to the right, pointing left, with a lead line
     * from 16 px out.
     */
    private fun drawRightTriangle(canvas: Canvas) {
        val triPoints = arrayOfNulls<PointF>(3)
        if (mRulerWidth > MIN_LENGTH) {
            triPoints[0] = mRulerEndP
            triPoints[1] = PointF(
                mRulerEndP!!.x - TRIANGLE_WIDTH,
                mRulerEndP!!.y - TRIANGLE_WIDTH
            )
            triPoints[2] = PointF(
                mRulerEndP!!.x - TRIANGLE_WIDTH,
                mRulerEndP!!.y + TRIANGLE_WIDTH
            )
        } else {
            triPoints[0] = mRulerEndP
            triPoints[1] = PointF(
                mRulerEndP!!.x + TRIANGLE_WIDTH,
                mRulerEndP!!.y - TRIANGLE_WIDTH
            )
            triPoints[2] = PointF(
                mRulerEndP!!.x + TRIANGLE_WIDTH,
                mRulerEndP!!.y + TRIANGLE_WIDTH
            )
            canvas.drawLine(
                mRulerEndP!!.x + WAVE_TO_RULER_SPACE,
                mRulerEndP!!.y, mRulerEndP!!.x + TRIANGLE_WIDTH,
                mRulerEndP!!.y, mPaint
            )
        }
        mPath.moveTo(triPoints[0]!!.x, triPoints[0]!!.y)
        mPath.lineTo(triPoints[1]!!.x, triPoints[1]!!.y)
        mPath.lineTo(triPoints[2]!!.x, triPoints[2]!!.y)
        mPath.close()
        canvas.drawPath(mPath, mPaint)
    }


    /**
     * Mirror of drawRightTriangle at the start point. For example, with a width of 20, which is at
     * most 25, the base lies at start.x - 8 and a lead line runs from start.x - 16 to start.x - 8.
     */
    private fun drawLeftTriangle(canvas: Canvas) {
        val triPoints = arrayOfNulls<PointF>(3)
        if (mRulerWidth > MIN_LENGTH) {
            triPoints[0] = mRulerStartP
            triPoints[1] = PointF(
                mRulerStartP!!.x + TRIANGLE_WIDTH,
                mRulerStartP!!.y - TRIANGLE_WIDTH
            )
            triPoints[2] = PointF(
                mRulerStartP!!.x + TRIANGLE_WIDTH,
                mRulerStartP!!.y + TRIANGLE_WIDTH
            )
        } else {
            triPoints[0] = mRulerStartP
            triPoints[1] = PointF(
                mRulerStartP!!.x - TRIANGLE_WIDTH,
                mRulerStartP!!.y - TRIANGLE_WIDTH
            )
            triPoints[2] = PointF(
                mRulerStartP!!.x - TRIANGLE_WIDTH,
                mRulerStartP!!.y + TRIANGLE_WIDTH
            )
            canvas.drawLine(
                mRulerStartP!!.x - WAVE_TO_RULER_SPACE,
                mRulerStartP!!.y, mRulerStartP!!.x - TRIANGLE_WIDTH,
                mRulerStartP!!.y, mPaint
            )
        }
        mPath.moveTo(triPoints[0]!!.x, triPoints[0]!!.y)
        mPath.lineTo(triPoints[1]!!.x, triPoints[1]!!.y)
        mPath.lineTo(triPoints[2]!!.x, triPoints[2]!!.y)
        mPath.close()
        canvas.drawPath(mPath, mPaint)
    }

    enum class RulerDirectionEu {
        RULER_VERTICAL, RULER_HORIZON
    }

    enum class AfgPlotDisplayModeEnum {
        ARB, OTHER
    }

    companion object {
        /**
         * Used as the inset of the wave rectangle, as the length of the short-ruler lead lines,
         * and (halved to 8) as the vertical offset of the ARB trace.
         */
        const val WAVE_TO_RULER_SPACE = 16
        const val Arb_TO_RULER_SPACE = 22
        /**
         * Distance from an arrow apex to its base, and half the base width, in pixels.
         */
        const val TRIANGLE_WIDTH = 8
        /**
         * Maps raw sample values to y pixels, top-down, with the higher values nearer the top.
         * Returns null for null or empty data or a zero width or height. plotViewW is checked only
         * for zero and does not affect the output.
         */
        fun convertShortPlotDataToFullView(
            originData: ShortArray?, minVal: Short,
            maxVal: Short, plotViewW: Int, plotViewH: Int
        ): FloatArray? {
            if (originData != null && originData.size > 0 && plotViewH != 0 && plotViewW != 0) {
                val dataCount = originData.size
                val convertData = FloatArray(dataCount)
                // 数值范围映射到视图高度（上下留边）
                val ratio = if (maxVal == minVal) 0f else (plotViewH - 24) / (maxVal - minVal).toFloat()
                for (i in 0 until dataCount) {
                    // With height 124, min 0 and max 100 the ratio is 1: a value of 100 maps to y
                    // = 2 and a value of 0 to y = 102. Values outside the range land beyond these
                    // limits.
                    convertData[i] = 2 + (maxVal - originData[i]) * ratio
                }
                return convertData
            }
            return null
        }
    }
}
