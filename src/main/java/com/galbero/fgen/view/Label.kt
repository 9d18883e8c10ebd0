/*
 * Draws a filled arrow-shaped label on a Compose Canvas that points toward one side, with its text
 * centered in the arrow's body. Label picks one of four drawing functions by direction. Each of
 * these asks getEquilateralTriangleHeight how long the tip must be for the given apex angle across
 * the side it spans. If the tip would need the whole canvas or more, only a triangle filling the
 * canvas is drawn and the text is centered in the full area. Otherwise a tip plus a rectangular
 * body is drawn, and drawTextWidthAlignment centers the text in the body alone.
 */
package com.galbero.fgen.view

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.tooling.preview.Preview
import kotlin.math.sin

@Composable
fun Label(
    modifier: Modifier = Modifier,
    direction: Direction = Direction.Bottom,
    color: Color = Color.Green,
    text: String = "",
    textStyle: TextStyle = TextStyle(),
    angle: Double = 90.0,
) {
    // The measurer is remembered across recompositions; the shape itself is rebuilt from the
    // canvas size on every draw, so it follows whatever size the modifier gives.
    val textMeasurer = rememberTextMeasurer()
    Canvas(modifier) {
        // Bottom, and any direction not matched by the three branches above, gets the
        // downward-pointing shape.
        when (direction) {
            Direction.Top -> drawLabelDirectionTop(this, angle, color, textMeasurer, text, textStyle)
            Direction.Start -> drawLabelDirectionStart(this, angle, color, textMeasurer, text, textStyle)
            Direction.End -> drawLabelDirectionEnd(this, angle, color, textMeasurer, text, textStyle)
            else -> drawLabelDirectionBottom(this, angle, color, textMeasurer, text, textStyle)
        }
    }
}

/**
 * Draws a left-pointing arrow whose tip sits at the midpoint of the left edge and whose base spans
 * the full height. Example: height 100 and angle 90 give a tip 50 long, so with width 200 the tip
 * covers x 0..50 and the body covers 50..200.
 */
private fun drawLabelDirectionStart(
    scope: DrawScope,
    angle: Double,
    color: Color,
    textMeasurer: TextMeasurer,
    text: String,
    textStyle: TextStyle
) {
    val triangleHeight = getEquilateralTriangleHeight(scope.size.height, angle)
    // When the tip needs the whole width or more, it is cut to fit the canvas: the triangle's base
    // lies on the right edge, so the real apex angle comes out wider than requested.
    if (triangleHeight >= scope.size.width) {
        val path = Path()
        path.moveTo(0f, scope.size.height / 2)
        path.lineTo(scope.size.width, scope.size.height)
        path.lineTo(scope.size.width, 0f)
        path.close()
        scope.drawPath(path = path, color = color)
        drawTextWidthAlignment(
            scope,
            textLayoutResult = textMeasurer.measure(text, textStyle),
            size = scope.size
        )
    } else {
        // The path runs through the tip, the lower tip corner, the lower right, the upper right
        // and the upper tip corner. The body is the rectangle right of x = triangleHeight, which
        // is why CenterEnd is passed for the text.
        val path = Path()
        path.moveTo(0f, scope.size.height / 2)
        path.lineTo(triangleHeight, scope.size.height)
        path.lineTo(scope.size.width, scope.size.height)
        path.lineTo(scope.size.width, 0f)
        path.lineTo(triangleHeight, 0f)
        path.close()
        scope.drawPath(path = path, color = color)
        drawTextWidthAlignment(
            scope,
            textLayoutResult = textMeasurer.measure(text, textStyle),
            size = scope.size,
            triangleHeight = triangleHeight,
            alignment = Alignment.CenterEnd
        )
    }
}

/**
 * Mirror of the start case: the tip points right, the body covers x 0..width - triangleHeight, and
 * CenterStart centers the text there.
 */
private fun drawLabelDirectionEnd(
    scope: DrawScope,
    angle: Double,
    color: Color,
    textMeasurer: TextMeasurer,
    text: String,
    textStyle: TextStyle
) {
    val triangleHeight = getEquilateralTriangleHeight(scope.size.height, angle)
    if (triangleHeight >= scope.size.width) {
        val path = Path()
        path.moveTo(scope.size.width, scope.size.height / 2)
        path.lineTo(0f, 0f)
        path.lineTo(0f, scope.size.height)
        path.close()
        scope.drawPath(path = path, color = color)
        drawTextWidthAlignment(
            scope,
            textLayoutResult = textMeasurer.measure(text, textStyle),
            size = scope.size
        )
    } else {
        val path = Path()
        path.moveTo(scope.size.width, scope.size.height / 2)
        path.lineTo(scope.size.width - triangleHeight, 0f)
        path.lineTo(0f, 0f)
        path.lineTo(0f, scope.size.height)
        path.lineTo(scope.size.width - triangleHeight, scope.size.height)
        path.close()
        scope.drawPath(path = path, color = color)
        drawTextWidthAlignment(
            scope,
            textLayoutResult = textMeasurer.measure(text, textStyle),
            size = scope.size,
            triangleHeight = triangleHeight,
            alignment = Alignment.CenterStart
        )
    }
}

/**
 * Points up. Here the tip's base is the canvas width, so the tip length is compared with the
 * height and the body lies below y = triangleHeight.
 */
private fun drawLabelDirectionTop(
    scope: DrawScope,
    angle: Double,
    color: Color,
    textMeasurer: TextMeasurer,
    text: String,
    textStyle: TextStyle
) {
    val triangleHeight = getEquilateralTriangleHeight(scope.size.width, angle)
    if (triangleHeight >= scope.size.height) {
        val path = Path()
        path.moveTo(scope.size.width / 2, 0f)
        path.lineTo(0f, scope.size.height)
        path.lineTo(scope.size.width, scope.size.height)
        path.close()
        scope.drawPath(path = path, color = color)
        drawTextWidthAlignment(
            scope,
            textLayoutResult = textMeasurer.measure(text, textStyle),
            size = scope.size
        )
    } else {
        val path = Path()
        path.moveTo(scope.size.width / 2, 0f)
        path.lineTo(0f, triangleHeight)
        path.lineTo(0f, scope.size.height)
        path.lineTo(scope.size.width, scope.size.height)
        path.lineTo(scope.size.width, triangleHeight)
        path.close()
        scope.drawPath(path = path, color = color)
        drawTextWidthAlignment(
            scope,
            textLayoutResult = textMeasurer.measure(text, textStyle),
            size = scope.size,
            triangleHeight = triangleHeight,
            alignment = Alignment.BottomCenter
        )
    }
}

/**
 * Points down. The body covers y 0..height - triangleHeight and the tip ends at the bottom center.
 */
private fun drawLabelDirectionBottom(
    scope: DrawScope,
    angle: Double,
    color: Color,
    textMeasurer: TextMeasurer,
    text: String,
    textStyle: TextStyle
) {
    val triangleHeight = getEquilateralTriangleHeight(scope.size.width, angle)
    if (triangleHeight >= scope.size.height) {
        val path = Path()
        path.moveTo(scope.size.width / 2, scope.size.height)
        path.lineTo(scope.size.width, 0f)
        path.lineTo(0f, 0f)
        path.close()
        scope.drawPath(path = path, color = color)
        drawTextWidthAlignment(
            scope,
            textLayoutResult = textMeasurer.measure(text, textStyle),
            size = scope.size
        )
    } else {
        val path = Path()
        path.moveTo(scope.size.width / 2, scope.size.height)
        path.lineTo(scope.size.width, scope.size.height - triangleHeight)
        path.lineTo(scope.size.width, 0f)
        path.lineTo(0f, 0f)
        path.lineTo(0f, scope.size.height - triangleHeight)
        path.close()
        scope.drawPath(path = path, color = color)
        drawTextWidthAlignment(
            scope,
            textLayoutResult = textMeasurer.measure(text, textStyle),
            size = scope.size,
            triangleHeight = triangleHeight,
            alignment = Alignment.TopCenter
        )
    }
}

/**
 * Computes the text's top-left corner so the measured text is centered in the area left after
 * removing the tip. Only the five alignments below are recognized, by equality; any other
 * alignment puts the text at the origin. Text larger than the area gets a negative offset and
 * extends equally past both sides.
 */
private fun drawTextWidthAlignment(
    scope: DrawScope,
    textLayoutResult: TextLayoutResult,
    size: Size,
    triangleHeight: Float = 0f,
    alignment: Alignment = Alignment.Center
) {
    // The body is on the right, so its center is (triangleHeight + width) / 2. Example: width 200,
    // tip 50 and text 40 wide give x = 105, so the text spans 105..145 around the body center 125.
    val offset = if (alignment == Alignment.CenterEnd) {
        Offset(
            (size.width + triangleHeight - textLayoutResult.size.width) / 2,
            (size.height - textLayoutResult.size.height) / 2
        )
    } else if (alignment == Alignment.CenterStart) {
        // The body is on the left, so its center is (width - triangleHeight) / 2.
        Offset(
            (size.width - triangleHeight - textLayoutResult.size.width) / 2,
            (size.height - textLayoutResult.size.height) / 2
        )
    } else if (alignment == Alignment.BottomCenter) {
        // The body lies below the tip, so the vertical center moves down by half the tip length.
        Offset(
            (size.width - textLayoutResult.size.width) / 2,
            (size.height + triangleHeight - textLayoutResult.size.height) / 2
        )
    } else if (alignment == Alignment.TopCenter) {
        // The body lies above the tip, so the vertical center moves up by half the tip length.
        Offset(
            (size.width - textLayoutResult.size.width) / 2,
            (size.height - triangleHeight - textLayoutResult.size.height) / 2
        )
    } else if (alignment == Alignment.Center) {
        // Used by the triangle-only branches, which pass no tip length and center the text in the
        // whole canvas.
        Offset(
            (size.width - textLayoutResult.size.width) / 2,
            (size.height - textLayoutResult.size.height) / 2
        )
    } else {
        Offset.Zero
    }
    scope.drawText(textLayoutResult, topLeft = offset)
}

/**
 * 根据顶角角度和对边长度，求出等腰三角形的高度
 * @param base 底边长度
 * @param angle 顶角角度（∠A）
 * @return 顶角到底边的距离（h）
 */
fun getEquilateralTriangleHeight(base: Float, angle: Double): Float {
    // The angle is clamped to 1..179 degrees, so the sine in the divisor is never zero and the
    // result stays finite and positive for a positive base. The formula reduces to base / (2 *
    // tan(a / 2)). Worked for base 100: at 90 degrees the leg is 70.71 and the height is 50; at 60
    // degrees the height is 86.6; at 30 degrees it is about 186.6.
    val a = when {
        angle <= 0 -> 1.0
        angle >= 180 -> 179.0
        else -> angle
    }
    // 底边长度 BC = 2 * 腰长 * sin（顶角的一半）
    // 顶角到底边的距离 h = 腰长 * cos（顶角的一半）
    return (base / (2 * sin(Math.toRadians(a) / 2)) * sin(Math.toRadians((180 - a) / 2))).toFloat()
}

/**
 * Angle 30 makes the tip about 1.87 times the side it spans, so the triangle-only shape is drawn
 * unless the canvas reaches at least that far in the pointing direction.
 */
@Preview
@Composable
fun LabelDirectionBottomPreview() {
    Label(
        color = Color.Green,
        text = "1",
        textStyle = TextStyle(),
        angle = 30.0,
    )
}

/**
 * Same label with the tip pointing up; the tip length is measured against the width.
 */
@Preview
@Composable
fun LabelDirectionTopPreview() {
    Label(
        direction = Direction.Top,
        color = Color.Green,
        text = "1",
        textStyle = TextStyle(),
        angle = 30.0,
    )
}

/**
 * Same label with the tip at the left edge; the tip length is measured against the height.
 */
@Preview
@Composable
fun LabelDirectionStartPreview() {
    Label(
        direction = Direction.Start,
        color = Color.Green,
        text = "1",
        textStyle = TextStyle(),
        angle = 30.0,
    )
}

/**
 * Same label with the tip at the right edge; the text is centered left of the tip.
 */
@Preview
@Composable
fun LabelDirectionEndPreview() {
    Label(
        direction = Direction.End,
        color = Color.Green,
        text = "1",
        textStyle = TextStyle(),
        angle = 30.0,
    )
}
