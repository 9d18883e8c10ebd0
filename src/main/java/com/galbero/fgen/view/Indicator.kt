/*
 * Draws a label with a 1dp line beside it, placed on the side chosen by a direction. Indicator
 * builds a ConstraintSet that refers to its children by the ids "label" and "line", then emits
 * Label and Line tagged with those same ids through layoutId. The direction controls three things
 * together: which constraints apply, which axis of the line is fixed at 1dp, and the orientation
 * passed to Line. The previews render one Indicator for each of the four directions.
 */
package com.galbero.fgen.view

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension

/**
 * The width and height parameters size only the label, and both default to 0.dp. The line's length
 * comes from the constraint set instead, so it fills whatever space the parent leaves beside the
 * label.
 */
@Composable
fun Indicator(
    modifier: Modifier = Modifier,
    width: Dp = 0.dp,
    height: Dp = 0.dp,
    direction: Direction = Direction.Bottom,
    color: Color = Color.Green,
    text: String = "",
    textStyle: TextStyle = TextStyle(),
    angle: Double = 90.0,
    pathEffect: PathEffect? = PathEffect.dashPathEffect(floatArrayOf(10f, 10f)),
) {
    // These id strings must equal the layoutId values given to the children below; a child whose
    // id matches nothing gets no constraints from this set.
    val constraints = createConstraintSet("label", "line", direction)

    ConstraintLayout(
        constraints,
        modifier = modifier
    ) {
        Label(
            modifier = Modifier
                .layoutId("label")
                .size(width = width, height = height),
            direction = direction,
            color = color,
            text = text,
            textStyle = textStyle,
            angle = angle
        )

        // For Start and End the line runs horizontally, so only its height is fixed and its width
        // comes from fillToConstraints. For Top and Bottom the width is fixed and the height is
        // filled instead.
        val lineModifier = when (direction) {
            Direction.Start,
            Direction.End -> Modifier.height(1.dp)

            else -> Modifier.width(1.dp)
        }

        // This uses the same split as lineModifier, so the drawn orientation always agrees with
        // the axis the constraints stretch.
        val orientation = when (direction) {
            Direction.Start,
            Direction.End -> Orientation.Horizontal

            else -> Orientation.Vertical
        }

        Line(
            modifier = lineModifier.layoutId("line"),
            orientation = orientation,
            color = color,
            pathEffect = pathEffect
        )
    }
}

// Places the label on the side given by direction and stretches the line from it across the rest.
private fun createConstraintSet(
    labelRef: String,
    lineRef: String,
    direction: Direction
) = ConstraintSet(
    {
        val label = createRefFor(labelRef)
        val line = createRefFor(lineRef)
        // In every branch the label is pinned to one parent edge and centred on the cross axis by
        // linking both of its opposite edges to the parent.
        when (direction) {
            Direction.Start -> {
                constrain(label) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
                // The line spans from the label's end to the parent's end; for example, a
                // 100dp-wide parent and a 30dp label leave a 70dp line. Linking its top and bottom
                // to the label centres it on the label.
                constrain(line) {
                    start.linkTo(label.end)
                    end.linkTo(parent.end)
                    top.linkTo(label.top)
                    bottom.linkTo(label.bottom)
                    width = Dimension.fillToConstraints
                }
            }

            // This mirrors Start: the label hugs the parent's end and the line fills from the
            // parent's start up to the label.
            Direction.End -> {
                constrain(label) {
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
                constrain(line) {
                    start.linkTo(parent.start)
                    end.linkTo(label.start)
                    top.linkTo(label.top)
                    bottom.linkTo(label.bottom)
                    width = Dimension.fillToConstraints
                }
            }

            // The label sits at the top and the line fills downward to the parent's bottom,
            // centred horizontally on the label.
            Direction.Top -> {
                constrain(label) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                constrain(line) {
                    top.linkTo(label.bottom)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(label.start)
                    end.linkTo(label.end)
                    height = Dimension.fillToConstraints
                }
            }

            // The label sits at the bottom and the line fills from the parent's top down to the
            // label's top.
            Direction.Bottom -> {
                constrain(label) {
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                constrain(line) {
                    top.linkTo(parent.top)
                    bottom.linkTo(label.top)
                    start.linkTo(label.start)
                    end.linkTo(label.end)
                    height = Dimension.fillToConstraints
                }
            }
        }
    }
)

/**
 * The horizontal previews use 30x20 labels, while the Top and Bottom previews swap these to 20x30.
 */
@Preview(showBackground = true)
@Composable
fun IndicatorDirectionEndPreview() {
    Indicator(width = 30.dp, height = 20.dp, direction = Direction.End, text = "1")
}

@Preview(showBackground = true)
@Composable
fun IndicatorDirectionStartPreview() {
    Indicator(width = 30.dp, height = 20.dp, direction = Direction.Start, text = "1")
}

@Preview(showBackground = true)
@Composable
fun IndicatorDirectionTopPreview() {
    Indicator(width = 20.dp, height = 30.dp, direction = Direction.Top, text = "2")
}

@Preview(showBackground = true)
@Composable
fun IndicatorDirectionBottomPreview() {
    Indicator(width = 20.dp, height = 30.dp, direction = Direction.Bottom, text = "2")
}
