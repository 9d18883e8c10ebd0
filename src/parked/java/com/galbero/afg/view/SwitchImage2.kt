/*
 * Draws a two-label switch indicator. The off label sits at the top start and the on label sits
 * below it at the end. The active label gets the caller's color, the larger font and the taller
 * box, while the other label gets a fixed color and the smaller size. A true or null state both
 * count as on, because every branch tests state != false or state == false. Two small stroked
 * corners sit beside the labels, and a filled corner tab with an icon sits at the bottom end. All
 * three canvases draw into one shared Path, so each one resets it before building its shape.
 */
package com.galbero.afg.view

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.galbero.afg.R
import com.galbero.afg.main.theme.DolphinfishTheme

/**
 * The state parameter selects which label is emphasised, and only false selects the off label.
 * smallFontSize and largeFontSize are swapped between the two labels, so the active one always
 * gets largeFontSize.
 */
@Composable
fun SwitchImage2(
    modifier: Modifier = Modifier,
    state: Boolean? = false,
    stateOnColor: Color,
    stateOffStr: String,
    stateOnStr: String,
    smallFontSize: TextUnit = 12.sp,
    largeFontSize: TextUnit = 16.sp,
) {
    ConstraintLayout(modifier) {
        val (leftText, rightText, bottomMenu, leftLine, rightLine, arrow) = createRefs()
        // This value is used only as a dp corner radius and as the horizontal inset inside each
        // label's background. The strokes themselves are 1dp wide.
        val lineWidth = 3
        // The apply receiver is a single Path, created again on each recomposition. The reset,
        // moveTo, lineTo, quadraticBezierTo and close calls inside the canvases all act on it, and
        // drawPath receives it as this@apply.
        Path().apply {
            // The constraint block is empty, so this label is placed at the layout's top start. In
            // the modifier chain, the outer padding stays outside the background. The background
            // covers the fixed height box, the second wrapContentHeight centres the text inside
            // that box, and the last padding adds horizontal room inside the colour.
            Text(
                text = stateOffStr,
                modifier = Modifier
                    .padding(start = 4.dp, top = 4.dp)
                    .constrainAs(leftText) {

                    }
                    .wrapContentHeight(Alignment.CenterVertically)
                    .background(
                        if (state != false) Color(0xff727171) else stateOnColor,
                        RoundedCornerShape(lineWidth.dp)
                    )
                    .height(
                        if (state != false) {
                            // A newline in the text marks a two-line label and gets a taller box.
                            // When this label is inactive, "ALEV.ON" gets 15dp, and a two-line
                            // label gets 23dp.
                            if (stateOffStr.indexOf("\n") >= 0) {
                                23.dp
                            } else {
                                15.dp
                            }
                        } else {
                            // When this label is active, its box is 20dp for one line and 35dp for
                            // two lines.
                            if (stateOffStr.indexOf("\n") >= 0) {
                                35.dp
                            } else {
                                20.dp
                            }
                        }
                    )
                    .wrapContentHeight(Alignment.CenterVertically)
                    .padding(start = lineWidth.dp, end = lineWidth.dp),
                color = Color.Black,
                fontSize = if (state != false) {
                    smallFontSize
                } else {
                    largeFontSize
                },
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = TextStyle(
                    platformStyle = PlatformTextStyle(
                        includeFontPadding = false
                    )
                ),
                lineHeight = if (state != false) {
                    // Two-line labels get a tighter line height so both lines fit the box. For
                    // example, the active left label uses 20sp for one line but 14sp for two.
                    if (stateOffStr.indexOf("\n") >= 0) {
                        10.sp
                    } else {
                        15.sp
                    }
                } else {
                    if (stateOffStr.indexOf("\n") >= 0) {
                        14.sp
                    } else {
                        20.sp
                    }
                },
            )

            // This label mirrors the left one with the condition inverted. When state is true or
            // null it takes stateOnColor and largeFontSize, and otherwise it takes the fixed
            // colour and smallFontSize.
            Text(
                text = stateOnStr,
                modifier = Modifier
                    .padding(top = 4.dp, end = 4.dp)
                    .constrainAs(rightText) {
                        // Linking its top to the left label's bottom and its end to the parent's
                        // end puts the two labels on a diagonal.
                        top.linkTo(leftText.bottom)
                        end.linkTo(parent.end)
                    }
                    .wrapContentHeight(Alignment.CenterVertically)
                    .background(
                        if (state == false) {
                            Color(0xff727171)
                        } else {
                            stateOnColor
                        },
                        RoundedCornerShape(lineWidth.dp)
                    )
                    .height(
                        if (state != false) {
                            // With the defaults and state null, "ALEV.OFF" has no newline, so it
                            // gets a 20dp box, 16sp text and a 20sp line height.
                            if (stateOnStr.indexOf("\n") >= 0) {
                                33.dp
                            } else {
                                20.dp
                            }
                        } else {
                            if (stateOnStr.indexOf("\n") >= 0) {
                                25.dp
                            } else {
                                15.dp
                            }
                        }
                    )
                    .wrapContentHeight(Alignment.CenterVertically)
                    .padding(start = lineWidth.dp, end = lineWidth.dp),
                color = Color.Black,
                fontSize = if (state != false) {
                    largeFontSize
                } else {
                    smallFontSize
                },
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = TextStyle(
                    platformStyle = PlatformTextStyle(
                        includeFontPadding = false
                    )
                ),
                lineHeight = if (state != false) {
                    if (stateOnStr.indexOf("\n") >= 0) {
                        15.sp
                    } else {
                        20.sp
                    }
                } else {
                    if (stateOnStr.indexOf("\n") >= 0) {
                        10.sp
                    } else {
                        15.sp
                    }
                },
            )

            // This draws a 1dp stroke that runs 4dp down from just below the left label's start
            // and then 5dp to the right.
            Canvas(
                modifier = Modifier
                    .padding(start = 4.dp, top = 5.dp)
                    .constrainAs(leftLine) {
                        start.linkTo(leftText.start)
                        top.linkTo(leftText.bottom)
                    }
            ) {
                // The reset is required because the Path is shared. Without it, segments from the
                // other canvases would stay in the path and be drawn again here.
                reset()
                moveTo(0f, 0f)
                lineTo(
                    0f,
                    (4.dp).toPx()
                )
                lineTo((5.dp).toPx(), (4.dp).toPx())
                drawPath(
                    path = this@apply,
                    color = Color(0xff9fa0a0),
                    style = Stroke(
                        width = (1.dp).toPx()
                    )
                )
            }

            // This draws a corner above the right label that runs 5dp right and then 4dp down. Its
            // end is inset 9dp from the label's end.
            Canvas(
                modifier = Modifier
                    .padding(end = 9.dp, bottom = 5.dp)
                    .constrainAs(rightLine) {
                        end.linkTo(rightText.end)
                        bottom.linkTo(rightText.top)
                    }
            ) {
                reset()
                moveTo(0f, 0f)
                lineTo((5.dp).toPx(), 0f)
                lineTo((5.dp).toPx(), (4.dp).toPx())
                drawPath(
                    path = this@apply,
                    color = Color(0xff9fa0a0),
                    style = Stroke(
                        width = (1.dp).toPx()
                    )
                )
            }

            //右下角菜单状态框
            Canvas(
                modifier = Modifier
                    .padding(end = 2.5.dp, bottom = 2.5.dp)
                    .size(width = 15.dp, height = 13.dp)
                    .constrainAs(arrow) {
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                    }
            ) {
                reset()
                // The shape is traced in dp within the 15 by 13 box. It runs from the bottom-left
                // (0,13) to (13,13), curves through (15,13) to (15,11) to round the bottom-right
                // corner, rises to (15,0) and then closes back along the diagonal. This gives a
                // filled right triangle in stateOnColor.
                moveTo(0f, (13.dp).toPx())
                lineTo((13.dp).toPx(), (13.dp).toPx())
                quadraticBezierTo((15.dp).toPx(), (13.dp).toPx(), (15.dp).toPx(), (11.dp).toPx())
                lineTo((15.dp).toPx(), 0f)
                close()
                drawPath(
                    path = this@apply,
                    color = stateOnColor,
                )
            }

            // The icon is anchored to the same bottom-end corner as the triangle. Its 3.5dp
            // padding, against the triangle's 2.5dp, places it 1dp further inside the coloured
            // tab.
            Image(
                painter = painterResource(R.drawable.angleline),
                contentDescription = "bottom_menu",
                modifier = Modifier
                    .padding(end = 3.5.dp, bottom = 3.5.dp)
                    .constrainAs(bottomMenu) {
                        bottom.linkTo(parent.bottom)
                        end.linkTo(parent.end)
                    }
                    .size(width = (6.5).dp, height = 6.dp),
                contentScale = ContentScale.FillHeight,
            )
        }
    }
}

/**
 * With state left at its false default, the preview shows "ALEV.ON" active: a 20dp box, 16sp text
 * and the orange background. "ALEV.OFF" is shown inactive in a 15dp box with 12sp text.
 */
@Preview(showBackground = true)
@Composable
fun SwitchImage2Preview() {
    DolphinfishTheme() {
        SwitchImage2(
            stateOnColor = Color(0xfff18518),
            stateOffStr = "ALEV.ON",
            stateOnStr = "ALEV.OFF"
        )
    }
}
