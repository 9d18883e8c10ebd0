/*
 * Draws a two-label switch indicator in which the label for the active state is shown larger and
 * in the accent color, and the other label smaller and gray. SwitchImage2 only picks a layout:
 * Vertical stacks the labels in a ConstraintLayout, and the other orientation sets them in a Row
 * with a slash between them. Both layouts derive font size, line height, box height and color from
 * state and from whether each label contains a line break. They then draw small marks with Canvas
 * blocks that share one Path, plus a drawable in the bottom-end corner. No click handling or
 * remembered state appears here; the caller passes state and recomposes to switch.
 */
package com.galbero.fgen.view

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.galbero.fgen.R
import com.galbero.fgen.main.theme.DolphinfishTheme

/**
 * @Description: 带图片的切换开关，支持垂直和水平两种方向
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
    orientation: Orientation = Orientation.Vertical //垂直、水平方向
) {

    // Only Orientation.Vertical selects the stacked layout; Horizontal, the only other Orientation
    // value, goes to the Row layout. The same seven arguments pass through in order, so a new
    // parameter has to be added to both calls.
    if (orientation == Orientation.Vertical)
        SwitchImageVertical(modifier,state,stateOnColor,stateOffStr,stateOnStr,smallFontSize,largeFontSize)
    else
        SwitchImageHorizontal(modifier,state,stateOnColor,stateOffStr,stateOnStr,smallFontSize,largeFontSize)
}

/**
 * Every check below is `state == false`, so a null state takes the else branch and renders like
 * true: the on label is large with the accent background, and the off label is small on gray.
 */
@Composable
fun SwitchImageVertical(
    modifier: Modifier = Modifier,
    state: Boolean? = false,  //是否是第二点开的状态, false是默认状态，true是第二种开的状态
    stateOnColor: Color,
    stateOffStr: String,
    stateOnStr: String,
    smallFontSize: TextUnit = 12.sp,
    largeFontSize: TextUnit = 16.sp
) {

    //各Canvas共用的绘制路径
    val path = Path()

    ConstraintLayout(modifier = modifier) {

        // Six references, one per child below; each child binds one through constrainAs so
        // children can anchor to each other and to the parent.
        val (offText, onText, lineImage, angleImage,onImage,offImage) = createRefs()

        //两段文本的字号、行高和背景色
        val onFontSize: TextUnit
        val onLineHeight: TextUnit
        val onBackground: Color
        val offFontSize: TextUnit
        val offLineHeight: TextUnit
        val offBackground: Color

        //不同状态下的文本高度
        val onHeight: Dp
        val offHeight: Dp

        //默认状态时off文本字大且带主题色背景，另一状态相反
        if(state == false){
         //在默认状态时，on文字小
            onFontSize = smallFontSize
            // A line break means two lines, so that label gets a tighter line height and a taller
            // box. For example, with state false and "Sine Wave" / "Modulation" (no breaks), off
            // gets a 16.sp font, 20.sp line and 20.dp box on the accent color; on gets 12.sp,
            // 15.sp and 15.dp on gray.
            onLineHeight = if(stateOnStr.contains("\n")) 10.sp else 15.sp
            onBackground = Color(0XFF9FA0A0)
            offFontSize = largeFontSize
            offLineHeight = if(stateOffStr.contains("\n")) 14.sp else 20.sp
            offBackground =  stateOnColor
            onHeight =  if(stateOnStr.contains("\n")) 25.dp else 15.dp
            offHeight =  if(stateOffStr.contains("\n")) 35.dp else 20.dp

        } else {
            //另一状态时off文字小
            onFontSize = largeFontSize
            // Mirror of the default branch with the roles swapped, but the box heights differ
            // slightly: 33/20 dp large and 23/15 dp small, against 35/20 and 25/15 in the default
            // branch.
            onLineHeight = if(stateOnStr.contains("\n")) 15.sp else 20.sp
            onBackground = stateOnColor
            offFontSize = smallFontSize
            offLineHeight = if(stateOffStr.contains("\n")) 10.sp else 15.sp
            offBackground =  Color(0XFF9FA0A0)
            onHeight =  if(stateOnStr.contains("\n")) 33.dp else 20.dp
            offHeight =  if(stateOffStr.contains("\n")) 23.dp else 15.dp
        }

        // The outer wrapContentHeight lets the box keep its own height instead of stretching to
        // the constraint. The background comes before height, so it paints the whole fixed-height
        // box, and the inner wrapContentHeight centers the text lines inside that box. The
        // trailing horizontal padding falls inside the background.
        Text(
            text = stateOffStr,
            modifier = Modifier
                .padding(start = 4.dp, top = 4.dp)
                .constrainAs(offText) {
                    // The off label is centered on both axes and the on label hangs from its
                    // bottom, so the pair is not centered as a group: the off label stays on the
                    // middle line and the on label extends below it.
                    centerHorizontallyTo(parent)
                    linkTo(top = parent.top, bottom = parent.bottom)
                }
                .wrapContentHeight(Alignment.CenterVertically)
                .background(offBackground, RoundedCornerShape(3.dp))
                .height(offHeight)
                .wrapContentHeight(Alignment.CenterVertically)
                .padding(start = 3.dp,end = 3.dp),
            color = Color.Black,
            fontWeight = FontWeight.Bold,
            fontSize = offFontSize,
            lineHeight = offLineHeight,
            textAlign = TextAlign.Center,
            style = TextStyle(
                platformStyle = PlatformTextStyle(includeFontPadding = false)   //FontPadding去除顶部多余的空白
            )
        )

        Text(
            text = stateOnStr,
            modifier = Modifier
                .padding(top = 4.dp, end = 4.dp)
                .constrainAs(onText) {
                    centerHorizontallyTo(parent)
                    // Only the top is linked, so the on label's height never shifts where the off
                    // label sits.
                    top.linkTo(offText.bottom)
                }
                .wrapContentHeight(Alignment.CenterVertically)
                .background(onBackground, RoundedCornerShape(3.dp))
                .height(onHeight)
                .wrapContentHeight(Alignment.CenterVertically)
                .padding(start = 3.dp,end = 3.dp),
            color = Color.Black,
            fontWeight = FontWeight.Bold,
            fontSize = onFontSize,
            lineHeight = onLineHeight,
            textAlign = TextAlign.Center,
            style = TextStyle(
                platformStyle = PlatformTextStyle(includeFontPadding = false)   //FontPadding去除顶部多余的空白
            )
        )

        //画中间连接的直线
        Canvas(
            modifier = Modifier
                .padding(start = 4.dp, top = 5.dp)
                .size(5.dp, 4.dp)
                .constrainAs(angleImage){
                    // Anchored at the parent's start, just under the off label, so the stub
                    // follows the off label when its height changes between states.
                    top.linkTo(offText.bottom)
                    start.linkTo(parent.start)
                },
        ) {
            path.apply {
                // The path is shared, so it is cleared before each canvas adds its own segment.
                reset()
                //从左下角开始画直线
                moveTo(0f, size.height)
                lineTo(size.width, size.height)
            }
            drawPath(
                path = path,
                color = Color(0XFFA7C6FF),
                style = Stroke(width = 2.dp.toPx())
            )
        }

        //画下方点击标志
        Canvas(
            modifier = Modifier
                .padding(end = 9.dp,bottom = 5.dp)
                .size(5.dp, 4.dp)
                .constrainAs(onImage){
                    // Mirrors the stub at the opposite corner: under the on label, at the parent's
                    // end, with the segment along the top edge and a thinner 1 dp stroke.
                    top.linkTo(onText.bottom)
                    end.linkTo(parent.end)
                },
        ) {
            path.apply {
                reset()
                moveTo(0f,0f)
                lineTo(size.width, 0f)
            }
            drawPath(
                path = path,
                color = Color(0XFFA7C6FF),
                style = Stroke(width = 1.dp.toPx())
            )
        }

        //画分割竖线
        Canvas(
            modifier = Modifier
                .padding(end = 2.5.dp, bottom = 2.5.dp)
                .size(15.dp, 13.dp)
                .constrainAs(offImage){
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end)
                },
        ) {
            path.apply {
                reset()
                // x is half the width plus one pixel, not one dp. On a 15 dp canvas at density 2
                // (30 px), the line sits at x = 16 px and runs the full 13 dp height with a 0.5 dp
                // (1 px) stroke.
                moveTo(size.width *0.5f+1, 0f)
                lineTo(size.width *0.5f+1, size.height)
            }
            drawPath(
                path = path,
                color = stateOnColor,
                style = Stroke(width = 0.5f.dp.toPx())
            )
        }

        //画下方点击标志
        //让图片的高度填满容器，宽度随容器大小变化
        Image(
            painterResource(id = R.drawable.angleline),
            contentDescription = "bottom_menu",
            modifier = Modifier
                .padding(end = 3.5.dp, bottom = 3.5.dp)
                .constrainAs(lineImage){
                    // The image and the divider canvas are both pinned to the bottom-end corner.
                    // The canvas spans 17.5 to 2.5 dp in from the right edge, which puts its line
                    // about 10 dp in; the 6.5 dp-wide image spans 10 to 3.5 dp in, so it starts at
                    // the line.
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end)
                }
                .size(6.5.dp, 6.dp),
            contentScale = ContentScale.FillHeight)
    }

}


/**
 * Places the off label, a slash and the on label in one Row centered in the parent. The active
 * label is marked by text color rather than a background box. As in the vertical layout, a null
 * state falls into the else branch.
 */
@Composable
fun SwitchImageHorizontal(
    modifier: Modifier = Modifier,
    state: Boolean? = false,  //是否是第二点开的状态, false是默认状态，true是第二种开的状态
    stateOnColor: Color,
    stateOffStr: String,
    stateOnStr: String,
    smallFontSize: TextUnit = 12.sp,
    largeFontSize: TextUnit = 16.sp
) {

    //各Canvas共用的绘制路径
    val path = Path()

    ConstraintLayout(modifier = modifier) {

        // Only the Row, the divider canvas and the image are constrained; the three texts are
        // positioned by the Row itself.
        val (switchRow,lineImage,  angleImage,) = createRefs()

        Row(
            modifier = Modifier
                .constrainAs(switchRow) {
                    centerHorizontallyTo(parent)
                    centerVerticallyTo(parent)
                },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {

            //两段文本的字号、行高和颜色
            val offFontSize:  TextUnit
            val offLineHeight: TextUnit
            val offColor:  Color
            val onFontSize: TextUnit
            val onLineHeight: TextUnit
            val onColor:  Color

            //不同状态下的文本高度
            val onHeight: Dp
            val offHeight: Dp


            //默认状态时off文本字大且带主题色，另一状态相反
            if (state == false) {
                //在默认状态时，on文字小
                offFontSize = largeFontSize
                // Worked case from the last preview: with state false, "Sine\nWave" gets a 16.sp
                // font, 14.sp line height and a 40.dp box in the accent color, while "Modulation"
                // gets 12.sp, 15.sp and a 20.dp box in gray.
                offLineHeight = if (stateOffStr.contains("\n")) 14.sp else 20.sp
                offColor = stateOnColor
                onFontSize = smallFontSize
                onLineHeight = if (stateOnStr.contains("\n")) 10.sp else 15.sp
                onColor = Color(0xff9fa0a0)
                onHeight = if (stateOnStr.contains("\n")) 30.dp else 20.dp
                offHeight = if (stateOffStr.contains("\n")) 40.dp else 25.dp

            } else {
                //另一状态时off文字小
                offFontSize = smallFontSize
                offLineHeight = if (stateOffStr.contains("\n")) 10.sp else 15.sp
                offColor = Color(0xff9fa0a0)
                onFontSize = largeFontSize
                onLineHeight = if (stateOnStr.contains("\n")) 15.sp else 20.sp
                onColor =  stateOnColor
                // The Row takes the height of its tallest child and centers the others. With state
                // true and "Sine\nWave" / "Modulation", the boxes are 30.dp (off), 15.dp (slash)
                // and 25.dp (on), so the Row is 30.dp tall.
                onHeight = if (stateOnStr.contains("\n")) 40.dp else 25.dp
                offHeight = if (stateOffStr.contains("\n")) 30.dp else 20.dp
            }

            // Same wrap, height, wrap sequence as the vertical labels but without a background:
            // the fixed height is the slot, and the inner wrapContentHeight centers the glyph
            // lines within it.
            Text(
                text = stateOffStr,
                modifier = Modifier
                    .wrapContentHeight(Alignment.CenterVertically)
                    .height(offHeight)
                    .wrapContentHeight(Alignment.CenterVertically),
                color = offColor,
                fontWeight = FontWeight.Bold,
                fontSize = offFontSize,
                lineHeight = offLineHeight,
                textAlign = TextAlign.Center,
                style = TextStyle(
                    platformStyle = PlatformTextStyle(includeFontPadding = false)   //FontPadding去除顶部多余的空白
                )
            )

            //画中间"/"
            var textColor: Color
            var modifierHeight: Dp
            val textSize: TextUnit
            val textLineHeight :TextUnit

            //"/"的字号和行高随状态变化
            if (state == false) {
                //在默认状态时，on文字小
                modifierHeight = if (stateOnStr.contains("\n")) 33.dp else 15.dp
                textSize = smallFontSize
                textLineHeight = if (stateOnStr.contains("\n")) 10.sp else 15.sp
                textColor = Color(0xff9fa0a0)
            } else {
                //另一状态时off文字小
                modifierHeight = if (stateOnStr.contains("\n")) 33.dp else 15.dp
                textSize = largeFontSize
                textLineHeight = if (stateOnStr.contains("\n")) 15.sp else 20.sp
                textColor = Color(0xff9fa0a0)
            }
            Text(
                text = "/",
                modifier = Modifier
                    .wrapContentHeight(Alignment.CenterVertically)
                    .height(modifierHeight)
                    .wrapContentHeight(Alignment.CenterVertically)
                    .padding(start = 5.dp, end = 5.dp),
                color = textColor,
                fontSize = textSize,
                lineHeight = textLineHeight,
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = if (state == false) Color(0xFF9FA0A0) else stateOnColor,
                    platformStyle = PlatformTextStyle(includeFontPadding = false)   //FontPadding去除顶部多余的空白
                ),
            )

            Text(
                text = stateOnStr,
                modifier = Modifier
                    .wrapContentHeight(Alignment.CenterVertically)
                    .height(onHeight)
                    .wrapContentHeight(Alignment.CenterVertically),
                color = onColor,
                fontWeight = FontWeight.Bold,
                fontSize = onFontSize,
                lineHeight = onLineHeight,
                textAlign = TextAlign.Center,
                style = TextStyle(
                    platformStyle = PlatformTextStyle(includeFontPadding = false)   //FontPadding去除顶部多余的空白
                )
            )

        }

        //画分割竖线
        Canvas(
            modifier = Modifier
                .padding(end = 2.5.dp, bottom = 2.5.dp)
                .size(15.dp, 13.dp)
                .constrainAs(angleImage){
                    // Same divider and corner image as the vertical layout, with identical sizes
                    // and paddings, so both orientations put them at the same bottom-end offsets.
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end)
                },
        ) {
            path.apply {
                reset()
                moveTo(size.width *0.5f+1, 0f)
                lineTo(size.width *0.5f+1, size.height)
            }
            drawPath(
                path = path,
                color = stateOnColor,
                style = Stroke(width = 0.5f.dp.toPx())
            )
        }

        //画下方点击标志
        //让图片的高度填满容器，宽度随容器大小变化
        Image(
            painterResource(id = R.drawable.angleline),
            contentDescription = "bottom_menu",
            modifier = Modifier
                .padding(end = 3.5.dp, bottom = 3.5.dp)
                .constrainAs(lineImage){
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end)
                }
                .size(6.5.dp, 6.dp),
            contentScale = ContentScale.FillHeight)
    }

}

/**
 * Vertical preview in the second state at 48x117 dp. Neither label has a line break, so the on
 * label gets the 20.dp accent box and the off label the 15.dp gray one.
 */
@Preview("开1", widthDp = 48, heightDp = 117, showSystemUi = false)
@Composable
fun SwitchImage2Preview() {
    DolphinfishTheme() {
        SwitchImage2(
            stateOnColor = Color(0XFFEAAE03),
            stateOffStr = "Sine Wave",
            stateOnStr = "Modulation",
            state = true   //true时是第2种状态
        )
    }
}

/**
 * Same labels in the default state, for side-by-side comparison with the preview above: the off
 * label now gets the 20.dp accent box.
 */
@Preview("开2", widthDp = 48, heightDp = 117, showSystemUi = false)
@Composable
fun SwitchImage2Preview2() {
    DolphinfishTheme() {
        SwitchImage2(
            stateOnColor = Color(0XFFEAAE03),
            stateOffStr = "Sine Wave",
            stateOnStr = "Modulation",
            state = false   //true时是第2种状态
        )
    }
}


/**
 * Horizontal preview at 121x50 dp. The off label's line break selects the multi-line values; with
 * state true that is a 30.dp box, a 12.sp font and a 10.sp line height.
 */
@Preview("开1", widthDp = 121, heightDp = 50, showSystemUi = false)
@Composable
fun SwitchImagePreview1() {
    DolphinfishTheme() {
        SwitchImage2(
            stateOnColor = Color(0XFFEAAE03),
            stateOffStr = "Sine\nWave",
            stateOnStr = "Modulation",
            state = true, //true时是第2种状态
            orientation = Orientation.Horizontal
        )
    }
}

/**
 * Default state with the same labels: the two-line off label is now the large one, 40.dp tall,
 * which also makes it the tallest child of the Row.
 */
@Preview("开2", widthDp = 121, heightDp = 50, showSystemUi = false)
@Composable
fun SwitchImagePreview2() {
    DolphinfishTheme() {
        SwitchImage2(
            stateOnColor = Color(0XFFEAAE03),
            stateOffStr = "Sine\nWave",
            stateOnStr = "Modulation",
            state = false   ,//true时是第2种状态
            orientation = Orientation.Horizontal
        )
    }
}
