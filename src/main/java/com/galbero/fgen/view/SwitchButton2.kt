/*
 * Draws a two-label, switch-style button with Compose ConstraintLayout. SwitchButton2 puts
 * SwitchButton2Content in a box above a corner drawable, which is pinned near the bottom-end.
 * SwitchButton2Content stacks two rows 8dp apart: a left-aligned label ending at a right-hand line
 * drawable, then a right-aligned label starting after a left-hand line drawable. MyLayout repeats
 * the first-row pattern with the corner drawable. The previews render each with sample strings.
 */
package com.galbero.fgen.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.galbero.fgen.R

@Composable
fun SwitchButton2(
    modifier : Modifier = Modifier,
    text1 : String,
    text2 : String
) {
    ConstraintLayout(
        modifier = modifier
    ) {
        val (box, icon) = createRefs()
        Box(
            modifier = Modifier.constrainAs(box) {
                top.linkTo(parent.top)
                // Linking the box bottom to the icon's top, not to the parent bottom, keeps the
                // content from overlapping the corner drawable.
                bottom.linkTo(icon.top)
                // With fillToConstraints, the height is the gap from the parent top to the icon
                // top rather than the content's own height.
                height = Dimension.fillToConstraints

                start.linkTo(parent.start, margin = 8.dp)
                end.linkTo(parent.end, margin = 8.dp)
                // The width is the parent width less 8dp on each side, for example 200dp minus
                // 16dp gives 184dp.
                width = Dimension.fillToConstraints
            },
            contentAlignment = Alignment.Center
        ) {
            SwitchButton2Content(
                text1 = text1,
                text2 = text2
            )
        }

        Image(
            painter = painterResource(id = R.drawable.angleline),
            contentDescription = "",
            modifier = Modifier.constrainAs(icon) {
                // Only end and bottom are set, so the drawable keeps its intrinsic size and sits
                // 2dp in from the bottom-end corner.
                end.linkTo(parent.end, margin = 2.dp)
                bottom.linkTo(parent.bottom, margin = 2.dp)
            }
        )
    }
}

@Preview
@Composable
fun SwitchButton22Preview() {
    SwitchButton2(
        text1 = "asdfasdfasdf",
        text2 = "fffffffgggg"
    )
}

@Composable
fun SwitchButton2Content(
    modifier : Modifier = Modifier,
    text1 : String,
    text2 : String
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
            val (text, line) = createRefs()
            Box(
                modifier = Modifier.constrainAs(text) {
                    start.linkTo(parent.start)
                    // The label box ends where the line drawable starts, so a long label wraps
                    // inside that width instead of running under the drawable.
                    end.linkTo(line.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.fillToConstraints
                },
                contentAlignment = Alignment.CenterStart,
            ) {
                // The gray background sits on the Text, not the Box, so it covers only the text's
                // own bounds. With CenterStart, a short label leaves empty space to its right.
                Text(
                    text = text1,
                    modifier = Modifier.background(Color.Gray),
                    color = Color.White
                )
            }
            Image(
                painter = painterResource(id = com.galbero.fgen.R.drawable.ic_switch_button_line_right),
                contentDescription = "",
                modifier = Modifier.constrainAs(line) {
                    end.linkTo(parent.end)
                    // The drawable's bottom edge is aligned with the label box. That box spans the
                    // row top to bottom, so the drawable sits at the row's bottom.
                    bottom.linkTo(text.bottom)
                }
            )
        }

        Spacer(modifier = Modifier.height(8.dp))

        // This row mirrors the first one: the drawable is on the left with its top aligned to the
        // label, and the label is pushed to the right edge.
        ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
            val (text, line) = createRefs()
            Image(
                painter = painterResource(id = com.galbero.fgen.R.drawable.ic_switch_button_line_left),
                contentDescription = "",
                modifier = Modifier.constrainAs(line) {
                    start.linkTo(parent.start)
                    top.linkTo(text.top)
                }
            )
            Box(
                modifier = Modifier.constrainAs(text) {
                    // The label box starts at the drawable's end, and CenterEnd pushes the text
                    // against the right side.
                    start.linkTo(line.end)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.fillToConstraints
                },
                contentAlignment = Alignment.CenterEnd
            ) {
                Text(
                    text = text2,
                    modifier = Modifier.background(Color.Gray),
                    color = Color.White
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun SwitchButton2ContentPreview() {
    SwitchButton2Content(
        text1 = "asdfasdfasdf",
        text2 = "fffffffgggg"
    )
}

@Composable
fun MyLayout(text1 : String) {
    ConstraintLayout(
        modifier = Modifier.fillMaxWidth()
    ) {
        val (text, icon) = createRefs()
        Box(
            modifier = Modifier.constrainAs(text) {
                start.linkTo(parent.start)
                end.linkTo(icon.start)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                width = Dimension.fillToConstraints
            },
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = text1,
                modifier = Modifier.background(Color.Gray),
                color = Color.White
            )
        }

        Image(
            painter = painterResource(id = R.drawable.angleline),
            contentDescription = "",
            modifier = Modifier.constrainAs(icon) {
                end.linkTo(parent.end)
                // The icon's bottom matches the text box's bottom, which is linked to the parent
                // bottom, so the icon sits at the lower-right of the row.
                bottom.linkTo(text.bottom)
            })

    }

}

@Preview
@Composable
fun MyLayoutPreview() {
    MyLayout("asdfasdfasdf")
}
