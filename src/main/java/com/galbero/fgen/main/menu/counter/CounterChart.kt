/*
 * Draws a framed line chart that scales a list of values between a given minimum and maximum and
 * overlays tick-mark images along the left and bottom edges. The ConstraintLayout stacks three
 * children: a centered Canvas inset by 10dp that strokes the data path, a 5dp-wide left strip with
 * a tick at the top and bottom, and a 5dp-tall bottom strip with eleven evenly spaced ticks. A
 * preview function feeds it eight sample values.
 */
package com.galbero.fgen.main.menu.counter

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.galbero.fgen.R
import com.galbero.fgen.main.theme.counterOn

@Composable
fun CounterChart(width: Dp, height: Dp, borderBg: Color, lineColor: Color, lineSize: Dp, maxValue: Double, minValue: Double, points: List<Double>, modifier: Modifier = Modifier) {
    ConstraintLayout(
        modifier
            .size(width, height)
            .background(Color(0xFF151E21), shape = RoundedCornerShape(0.dp))
            .border(BorderStroke(0.5.dp, borderBg), RoundedCornerShape(0.dp))
            .alpha(0.85f)
    ) {
        val (canvas, hRuler, vRuler) = createRefs()
        /// draw chart here
        Column(
            modifier.size(width, height).constrainAs(canvas) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val path = Path()
            Canvas(
                modifier = modifier.size(width - 10.dp, height - 10.dp)
            ) {
                // A zero range would divide by zero, so every point is skipped and the empty path
                // draws nothing.
                val range = maxValue - minValue
                // scale each value into the plot area, 256 samples across the width
                points.forEachIndexed { index, value ->
                    if (range != 0.0) {
                        // maxValue maps to the top (y = 0) and minValue to the bottom of the inset
                        // height; with the preview's max 2000.056 and min 999.9648, a value of
                        // 1000.0 lands at about 0.99996 of 110dp, near the bottom.
                        val y = (maxValue - value) / range * (height - 10.dp).toPx()
                        // The x step is fixed at 1/256 of the inset width, so 257 points reach the
                        // right edge; the preview's eight points use only 7/256 of it.
                        val x = (width - 10.dp).toPx() / 256.0 * index.toDouble()
                        if (index == 0) {
                            // The draw block can rerun without recomposition and reuse this path,
                            // so resetting at the first point keeps segments from piling up.
                            path.reset()
                            path.moveTo(x.toFloat(), y.toFloat())
                        } else {
                            path.lineTo(x.toFloat(), y.toFloat())
                        }
                    }
                }
                drawPath(
                    path,
                    lineColor,
                    style = Stroke(
                        width = lineSize.toPx()
                    )
                )
            }
        }
        Box(
            modifier = Modifier
                .size(5.dp, height)
                .constrainAs(hRuler) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
        ) {
            for (i in 0..1) {
                // With i in 0..1 this gives 0 and the full inset height, placing ticks 5dp from
                // the top and 5dp from the bottom.
                val dy = (height - 10.dp) / 1f * i.toFloat()
                Image(
                    painterResource(R.drawable.ic_counter_ruler_x),
                    null,
                    modifier = Modifier.padding(top = dy + 5.dp)
                )
            }
        }
        Box(
            modifier = Modifier
                .size(width, 5.dp)
                .constrainAs(vRuler) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                }
        ) {
            for (i in 0..10) {
                // Steps are a tenth of the inset width; at 375dp that is 36.5dp, so ticks sit at
                // 5dp, 41.5dp, up to 370dp.
                val dx = (width - 10.dp) / 10f * i.toFloat()
                Image(
                    painterResource(R.drawable.ic_counter_ruler_y),
                    null,
                    modifier = Modifier.padding(start = dx + 5.dp)
                )
            }
        }
    }
}

@Composable
fun PreviewCounterChat() {
    val list = listOf(
        1000.0,
        1001.0,
        1030.0,
        1008.0,
        2000.056,
        2000.046,
        2000.030,
        2000.040
    )
    // Max equals the largest sample so it touches the top edge, and min sits just under 1000.0 so
    // the lowest point stays barely above the bottom.
    CounterChart(
        375.dp,
        120.dp,
        Color.White,
        counterOn,
        0.75.dp,
        2000.056,
        999.9648,
        list
    )
}
