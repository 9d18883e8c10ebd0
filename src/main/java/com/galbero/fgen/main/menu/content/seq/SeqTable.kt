/*
 * Draws a two-row sequence table with a label column on the left and a value column on the right.
 * The top row holds a tinted waveform image and the bottom row holds the loop count. The grid
 * lines are 1dp white dividers, each constrained to the edges of the two label texts, so the row
 * heights and the 70dp label width decide where every line falls. Under the bottom border it shows
 * either a tinted hint text or, when isDisplayText is false, an edit icon pinned to the top-right
 * corner.
 */
package com.galbero.fgen.main.menu.content.seq

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Alignment.Companion.CenterVertically
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.galbero.fgen.R
import com.galbero.fgen.main.theme.seqTableClickTextStyle
import com.galbero.fgen.main.theme.seqTableTextStyle

/**
 * color tints both the waveform image and the hint text. A null seqTypeImg falls back to the
 * ic_sine drawable. imgLineHeight sets only the waveform row, while the loop row is fixed at 25dp.
 */
@Composable
fun SeqTable(//表格
    modifier: Modifier = Modifier,
    loopValue: String? = null,
    color: Color,//文本 字体颜色
    seqTypeImg: Int? = null,//波形
    imgLineHeight: Dp = 88.dp,
    waveImgSize: DpSize = DpSize(110.dp, 60.dp),
    isDisplayText: Boolean = true,
    editImgSize: DpSize = DpSize(20.dp, 20.dp)
) {

    ConstraintLayout(
        modifier = modifier.fillMaxSize()
    ) {
        // Twelve refs are created, but each composition uses only one of clickText and editImg,
        // depending on isDisplayText.
        val (wfmText, waveImg, loopText, loopValueText, line1, line2, line3, line4, line5, line6, clickText, editImg) = createRefs()

        //波形
        Text(
            modifier = Modifier
                .size(70.dp, imgLineHeight)
                .wrapContentWidth(CenterHorizontally)
                .wrapContentHeight(CenterVertically)
                .constrainAs(wfmText) {
                    // The label column is anchored at the top-left. Its fixed 70dp width places
                    // line6, and the value column starts at that line.
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                },
            text = stringResource(R.string.api_fgen_source_sequence_wfm),
            style = seqTableTextStyle,
        )

        //循环
        Text(
            modifier = Modifier
                .size(70.dp, 25.dp)
                .wrapContentWidth(CenterHorizontally)
                .wrapContentHeight(CenterVertically)
                .constrainAs(loopText) {
                    // The loop row sits directly under the waveform row. With the default 88dp row
                    // height it spans 88dp to 113dp from the top.
                    top.linkTo(wfmText.bottom)
                    start.linkTo(wfmText.start)
                },
            text = stringResource(R.string.api_fgen_source_sequence_loop),
            style = seqTableTextStyle
        )

        Image(
            modifier = Modifier
                .size(waveImgSize)
                .constrainAs(waveImg) {
                    // The image is centred in the waveform cell, between line6 and line3
                    // horizontally and between line2 and line5 vertically. With the default 60dp
                    // image height in an 88dp row, that leaves 14dp above and below.
                    start.linkTo(line6.start)
                    end.linkTo(line3.end)
                    top.linkTo(line2.top)
                    bottom.linkTo(line5.bottom)

                },
            painter = painterResource(if (seqTypeImg != null) seqTypeImg!! else R.drawable.ic_sine),
            contentDescription = "",
            colorFilter = ColorFilter.tint(color)
        )

        Text(
            modifier = Modifier
                .wrapContentSize()
                .wrapContentWidth(CenterHorizontally)
                .wrapContentHeight(CenterVertically)
                .constrainAs(loopValueText) {
                    // The loop value is centred in the value column and vertically aligned to the
                    // loop label, so it follows that row's 25dp height.
                    top.linkTo(loopText.top)
                    bottom.linkTo(loopText.bottom)
                    start.linkTo(line6.start)
                    end.linkTo(line3.end)
                },
            text = if (loopValue != null && loopValue.isNotEmpty()) {
                // Only null or an empty string falls back to "1". A non-empty blank string such as
                // " " is shown as it is.
                loopValue
            } else {
                "1"
            },
            style = seqTableTextStyle
        )


        //第1条竖线
        Divider(
            modifier = Modifier
                .width(1.dp)
                .constrainAs(line1) {
                    // Dimension.fillToConstraints stretches this left border from the top of the
                    // waveform row to the bottom of the loop row, which is 113dp with the
                    // defaults.
                    top.linkTo(wfmText.top)
                    bottom.linkTo(loopText.bottom)
                    start.linkTo(parent.start)
                    height = Dimension.fillToConstraints
                },
            color = Color.White
        )

        //第1条横线
        Divider(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth()
                .constrainAs(line2) {
                    // This top border spans the full parent width because of fillMaxWidth. Its top
                    // edge also serves as the upper bound of the waveform cell.
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                },
            color = Color.White
        )

        //第2条竖线
        Divider(
            modifier = Modifier
                .width(1.dp)
                .constrainAs(line3) {
                    // The right border ends at the loop row's bottom, not at the parent's bottom,
                    // so the hint text below stays outside the grid.
                    top.linkTo(parent.top)
                    bottom.linkTo(loopText.bottom)
                    end.linkTo(parent.end)
                    height = Dimension.fillToConstraints
                },
            color = Color.White
        )

        //第2条横线
        Divider(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth()
                .constrainAs(line4) {
                    // This bottom border is aligned to the loop row's bottom. The hint text is
                    // placed below it and right-aligned to it.
                    bottom.linkTo(loopText.bottom)
                    start.linkTo(parent.start)
                },
            color = Color.White
        )

        //第3条横线
        Divider(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth()
                .constrainAs(line5) {
                    // This line separates the two rows and is the lower bound of the waveform
                    // cell.
                    top.linkTo(wfmText.bottom)
                    start.linkTo(wfmText.start)
                },
            color = Color.White
        )

        //第3条竖线
        Divider(
            modifier = Modifier
                .width(1.dp)
                .constrainAs(line6) {
                    // This column separator starts at the label's end, at 70dp. The image and the
                    // loop value are centred between it and the right border.
                    top.linkTo(wfmText.top)
                    bottom.linkTo(loopText.bottom)
                    start.linkTo(wfmText.end)
                    height = Dimension.fillToConstraints
                },
            color = Color.White
        )

        //点击表格~
        if (isDisplayText) {

            // The 5dp top padding sits inside the constrained box, so the text starts 5dp below
            // the bottom border. The copy call replaces only the colour of the style.
            Text(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(top = 5.dp)
                    .constrainAs(clickText) {
                        top.linkTo(line4.bottom)
                        end.linkTo(line4.end)
                    },
                text = stringResource(id = R.string.msg_afg_wave_basic_param_click_table),
                style = seqTableClickTextStyle.copy(color),
            )
        } else {
            // The icon overlaps the top-right corner of the grid. Its size is applied after
            // constrainAs and defaults to 20dp square.
            Image(
                modifier = Modifier
                    .constrainAs(editImg) {
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                    }
                    .size(editImgSize),
                painter = painterResource(id = R.drawable.ic_plotview_edit),
                contentDescription = "editImg"
            )
        }

    }
}

@Preview
@Composable
fun SeqTablePreview() {
    // This preview passes a loop value of 555 with yellow tint, so the hint text branch is drawn.
    SeqTable(loopValue = "555", color = Color.Yellow, seqTypeImg = R.drawable.ic_sine)
}
