/*
 * Draws a small bar chart of twenty values with Compose: a row holding an "A" label and a canvas
 * with two axis lines and one bar per entry, then a row of even-numbered labels below. Each string
 * in harmnoicDot is parsed with toFloat and used as a bar height in pixels above a baseline at y =
 * 65, so the array needs at least twenty numeric entries.
 */
package com.galbero.fgen.main.menu.content.cont

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun ColumnChart(
    harmnoicDot: Array<String>,
    itemColor: Color,
    modifier: Modifier = Modifier
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Row(
            modifier = Modifier.height(65.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = "A",
                color = Color(0xFFB3B3B3),
                fontSize = 14.sp,
            )

            // Coordinates inside are fixed pixel values and are not scaled to the canvas size.
            Canvas(Modifier.fillMaxSize()) {
                drawLine(
                    start = Offset(x = 2F, y = 65f),
                    end = Offset(x = 190f, y = 65f),
                    color = Color(0xFF4C4C4C),
                    strokeWidth = 1f
                )
                drawLine(
                    start = Offset(x = 2F, y = 65f),
                    end = Offset(x = 2f, y = 0f),
                    color = Color(0xFF4C4C4C),
                    strokeWidth = 1f
                )

                // One 2px-wide bar per harmonic, spaced 9px apart along the x axis
                for (i in 0 until 20) {
                    // Bar i starts at x = 9i + 9, so bar 0 sits at 9 and bar 19 at 180, inside the
                    // 190px axis; top is 65 minus the value and height is value plus 1, so a value
                    // of 30 spans y 35 to 66 and a value of 0 still draws a 1px stub.
                    drawRect(
                        color = itemColor,
                        topLeft = Offset(x = i * 9 + 9f, 65f - harmnoicDot[i].toFloat()),
                        size = Size(2f, harmnoicDot[i].toFloat() + 1)
                    )
                }
            }
        }

        Row(
            modifier = Modifier.padding(start = 15.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            for (i in 0 until 21) {
                // Only even i from 2 to 20 pass, giving ten labels: 2, 4, up to 20.
                if (i % 2 == 0 && i != 0) {
                    val isText = i.toString()
                    // One-digit labels get 10.5dp of left padding and two-digit labels 4.5dp, so
                    // "8" is padded wider than "10".
                    val textMargin: Dp = when (isText.length) {
                        1 -> 10.5.dp
                        else -> 4.5.dp
                    }
                    Text(
                        text = i.toString(),
                        modifier = Modifier.padding(start = textMargin, top = 0.dp, end = 0.dp, bottom = 0.dp),
                        color = Color(0xFFB3B3B3),
                        fontSize = 12.sp,
                    )
                }
            }
        }
    }
}
