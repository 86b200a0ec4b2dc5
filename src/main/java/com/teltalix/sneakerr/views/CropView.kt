/*
 * Draws a crop rectangle with four circular handles and lets the user resize it by a corner or
 * move it as a whole by touch. The four Point objects are shared by reference with the ColorBall
 * handles, so when onTouchEvent moves a handle, onDraw sees the new corner through point0 to
 * point3 and rebuilds currentCropRect from them. onTouchEvent picks a handle or the rectangle's
 * interior on ACTION_DOWN, moves it on ACTION_MOVE, realigns the other corners and calls
 * invalidate, which leads to onDraw. The first onDraw creates the initial square, so the handles
 * exist only after the view has been drawn once.
 */
package com.teltalix.sneakerr.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat

import com.teltalix.sneakerr.R
import com.teltalix.sneakerr.extensions.convertDpToPixel

import kotlin.math.sqrt

class CropView : View {
    /**
     * Smallest gap, in pixels, that a dragged corner must keep from its neighbouring corners on
     * each axis.
     */
    private val MINIMUM_RECT_SIZE = context.convertDpToPixel(100.0f)
    /**
     * Corners are 0 top-left, 1 top-right, 2 bottom-left and 3 bottom-right after
     * initBallsWithPoints. The same instances back the ColorBall handles, so writes through a
     * handle show up here.
     */
    private val point0 = Point()
    private val point1 = Point()
    private val point2 = Point()
    private val point3 = Point()
    private val BALL_RADIUS = context.convertDpToPixel(20.0f)
    private var currentDraggedBallId = 0
    /**
     * Picks the diagonal that defines the rectangle in onDraw: 1 uses corners 0 and 3, 2 uses
     * corners 1 and 2. Any other value, including 3 during a whole-rectangle drag and -1 after a
     * touch that hits no handle, falls back to corners 0 and 3.
     */
    private var groupId = 1
    private val colorballs = ArrayList<ColorBall>()
    private var rectPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    val currentCropRect = Rect()
    private var startX = 0
    private var startY = 0
    /**
     * False until the first onDraw completes; guards the one-time corner setup, which needs the
     * measured width and height.
     */
    private var hasInitRect = false
    private var dragCropRect = false

    constructor(context: Context) : super(context) {
        isFocusable = true
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        isFocusable = true
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        isFocusable = true
    }

    override fun onDraw(canvas: Canvas) {
        if (!hasInitRect) {
            initBallsWithPoints()
        }

        rectPaint.color = ContextCompat.getColor(context, android.R.color.transparent)
        rectPaint.style = Paint.Style.FILL
        rectPaint.strokeJoin = Paint.Join.ROUND
        rectPaint.strokeWidth = 8f
        canvas.drawPaint(rectPaint)

        rectPaint.color = ContextCompat.getColor(context, R.color.white)
        rectPaint.style = Paint.Style.STROKE
        // Before the first draw completes, the rectangle spans point0 to point3. After that it
        // uses the diagonal of the handle last grabbed, because the realignment in onTouchEvent
        // copies from that diagonal onto the other two corners.
        if (!hasInitRect) {
            currentCropRect.left = point0.x
            currentCropRect.top = point0.y
            currentCropRect.right = point3.x
            currentCropRect.bottom = point3.y
        } else {
            if (groupId == 1) {
                currentCropRect.left = point0.x
                currentCropRect.top = point0.y
                currentCropRect.right = point3.x
                currentCropRect.bottom = point3.y
            } else if (groupId == 2) {
                currentCropRect.left = point2.x
                currentCropRect.top = point1.y
                currentCropRect.right = point1.x
                currentCropRect.bottom = point2.y
            } else {
                currentCropRect.left = point0.x
                currentCropRect.top = point0.y
                currentCropRect.right = point3.x
                currentCropRect.bottom = point3.y
            }
        }
        canvas.drawRect(currentCropRect, rectPaint)

        // Draw the circles
        for (ball in colorballs) {
            canvas.drawCircle(ball.pointX.toFloat(), ball.pointY.toFloat(), BALL_RADIUS, ball.paint)
        }
        hasInitRect = true
    }


    /**
     * Places the corners 200 px from the view centre on each axis, which gives a 400 by 400 px
     * square. For a 1080 by 1920 view, point0 is (340, 760) and point3 is (740, 1160). Handle ids
     * match list positions 0 to 3, and the touch code relies on this when it indexes colorballs.
     */
    private fun initBallsWithPoints() {
        val centerX = width / 2
        val centerY = height / 2

        point0.x = centerX - 200
        point0.y = centerY - 200

        point1.x = centerX + 200
        point1.y = centerY - 200

        point2.x = centerX - 200
        point2.y = centerY + 200

        point3.x = centerX + 200
        point3.y = centerY + 200

        colorballs.add(ColorBall(context, point0, R.color.white, 0))
        colorballs.add(ColorBall(context, point1, R.color.white, 1))
        colorballs.add(ColorBall(context, point2, R.color.white, 2))
        colorballs.add(ColorBall(context, point3, R.color.white, 3))
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) {
            invalidate()
            return true
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // -1 means no handle is held, so ACTION_MOVE falls through to the whole-rectangle
                // drag and the corner realignment below is skipped.
                currentDraggedBallId = -1
                groupId = -1
                startX = event.x.toInt()
                startY = event.y.toInt()
                // Strict inside test against the rectangle from the last draw, so a touch exactly
                // on an edge does not start a rectangle drag.
                dragCropRect = event.x.toInt() > currentCropRect.left && event.x.toInt() < currentCropRect.right && event.y.toInt() > currentCropRect.top && event.y.toInt() < currentCropRect.bottom
                for (ball in colorballs) {
                    val deltaX = ball.pointX - event.x.toInt()
                    val deltaY = ball.pointY - event.y.toInt()
                    val distanceInPx: Double = sqrt((deltaX * deltaX + deltaY * deltaY).toDouble())

                    // A hit is a touch closer than BALL_RADIUS to a handle centre. The loop does
                    // not stop at the first hit, so where handles overlap the one later in the
                    // list wins.
                    if (distanceInPx < BALL_RADIUS) {
                        currentDraggedBallId = ball.id
                        groupId = when (ball.id) {
                            0 -> 1
                            1 -> 2
                            2 -> 2
                            3 -> 1
                            else -> -1
                        }
                    }
                }
            }
            // Each corner case measures the gap between the finger and the neighbouring handle on
            // each axis. The local flag is true when that gap would fall under MINIMUM_RECT_SIZE,
            // and the coordinate is written only when the flag is false. For handle 0, with handle
            // 1 at x 700 and a minimum of 300 px, a finger at x 450 leaves a gap of 250, so x
            // stays put; at x 380 the gap is 320, so x moves to 380.
            MotionEvent.ACTION_MOVE -> when (currentDraggedBallId) {
                0 -> {
                    val canMoveX = (colorballs[1].pointX - event.x.toInt()) < MINIMUM_RECT_SIZE
                    val canMoveY = (colorballs[2].pointY - event.y.toInt()) < MINIMUM_RECT_SIZE

                    if (canMoveX.not()) colorballs[currentDraggedBallId].pointX = event.x.toInt()
                    if (canMoveY.not()) colorballs[currentDraggedBallId].pointY = event.y.toInt()
                }
                1 -> {
                    val canMoveX = (event.x.toInt() - colorballs[0].pointX) < MINIMUM_RECT_SIZE
                    val canMoveY = (colorballs[3].pointY - event.y.toInt()) < MINIMUM_RECT_SIZE

                    if (canMoveX.not()) colorballs[currentDraggedBallId].pointX = event.x.toInt()
                    if (canMoveY.not()) colorballs[currentDraggedBallId].pointY = event.y.toInt()
                }
                2 -> {
                    val canMoveX = (colorballs[3].pointX - event.x.toInt()) < MINIMUM_RECT_SIZE
                    val canMoveY = (event.y.toInt() - colorballs[0].pointY) < MINIMUM_RECT_SIZE

                    if (canMoveX.not()) colorballs[currentDraggedBallId].pointX = event.x.toInt()
                    if (canMoveY.not()) colorballs[currentDraggedBallId].pointY = event.y.toInt()
                }
                3 -> {
                    val canMoveX = (event.x.toInt() - colorballs[2].pointX) < MINIMUM_RECT_SIZE
                    val canMoveY = (event.y.toInt() - colorballs[1].pointY) < MINIMUM_RECT_SIZE

                    if (canMoveX.not()) colorballs[currentDraggedBallId].pointX = event.x.toInt()
                    if (canMoveY.not()) colorballs[currentDraggedBallId].pointY = event.y.toInt()
                }
                else -> {
                    if (dragCropRect) {
                        groupId = 3
                        // Works out to BALL_RADIUS, so each handle centre stays more than one
                        // radius inside the view edges.
                        val BALL_MIN_BORDER = BALL_RADIUS * 2 / 2
                        val deltaX = (event.x - startX).toInt()
                        val deltaY = (event.y - startY).toInt()
                        // Each axis is shifted on its own, and only when the leading handle stays
                        // past its margin and the trailing handle stays before the far margin.
                        // When a shift is refused, startX or startY is not advanced, so the next
                        // delta is still measured from the last accepted position.
                        if (colorballs[0].pointX + deltaX > BALL_MIN_BORDER && colorballs[1].pointX + deltaX < width - BALL_MIN_BORDER) {
                            startX = event.x.toInt()
                            colorballs[0].pointX = colorballs[0].pointX + deltaX
                            colorballs[1].pointX = colorballs[1].pointX + deltaX
                            colorballs[2].pointX = colorballs[2].pointX + deltaX
                            colorballs[3].pointX = colorballs[3].pointX + deltaX

                        }
                        if (colorballs[0].pointY + deltaY > BALL_MIN_BORDER && colorballs[2].pointY + deltaY < height - BALL_MIN_BORDER) {
                            startY = event.y.toInt()
                            colorballs[0].pointY = colorballs[0].pointY + deltaY
                            colorballs[1].pointY = colorballs[1].pointY + deltaY
                            colorballs[2].pointY = colorballs[2].pointY + deltaY
                            colorballs[3].pointY = colorballs[3].pointY + deltaY

                        }
                    }
                }
            }
        }

        // Keep the other two corners aligned with the dragged ball's group
        if (event.action == MotionEvent.ACTION_MOVE && currentDraggedBallId > -1) {
            // Group 1 treats handles 0 and 3 as the moved diagonal and rebuilds 1 and 2 from them.
            // Otherwise 1 and 2 are the source and 0 and 3 are rebuilt, so the four handles still
            // form a rectangle after one corner moves.
            if (groupId == 1) {
                colorballs[1].pointX = colorballs[3].pointX
                colorballs[1].pointY = colorballs[0].pointY

                colorballs[2].pointX = colorballs[0].pointX
                colorballs[2].pointY = colorballs[3].pointY
            } else {
                colorballs[0].pointX = colorballs[2].pointX
                colorballs[0].pointY = colorballs[1].pointY

                colorballs[3].pointX = colorballs[1].pointX
                colorballs[3].pointY = colorballs[2].pointY
            }
        }


        invalidate() // Redraw
        return true
    }

    /**
     * Handle whose coordinates read and write straight through to the shared Point. The color
     * parameter is a color resource id, resolved once into paint.
     */
    inner class ColorBall(context: Context, val point: Point, color: Int, val id: Int) {
        var pointX: Int
            get() = point.x
            set(value) {
                point.x = value
            }

        var pointY: Int
            get() = point.y
            set(value) {
                point.y = value
            }

        val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        init {
            paint.color = ContextCompat.getColor(context, color)
        }
    }
}
