/*
 * Draws one counter menu tab as a column: a 25dp rounded title bar holding a bold localized title,
 * a 3dp gap, and then two full-width lines of caller-supplied text. The highlight arguments choose
 * only the title bar's colors. Two previews show the normal and highlighted looks at 140x75dp.
 */
package com.galbero.afg.main.menu.counter

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.galbero.afg.R
import com.galbero.fgen.main.theme.channelMenuTabTitleBackground
import com.galbero.fgen.main.theme.primaryMenuWidgetBackground
import com.galbero.fgen.main.theme.textColor
import com.galbero.fgen.view.AutoSizeText

/**
 * titleResId is resolved with stringResource while composing, so it must name a string resource.
 * highlightColor has an effect only when isHighlight is true.
 */
@Composable
fun CounterMenuTabItem(
    modifier: Modifier = Modifier,
    @StringRes titleResId: Int,
    text1: String,
    text2: String,
    isHighlight: Boolean = false,
    highlightColor: Color? = null,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The highlight color is used only when isHighlight is true and highlightColor is
        // non-null. If isHighlight is true but the color is null, the default title background
        // stays.
        val titleBackgroundColor =
            if (isHighlight && highlightColor != null) {
                highlightColor
            } else {
                channelMenuTabTitleBackground
            }
        // Text color depends on isHighlight alone, so a highlighted tab with no highlightColor
        // shows black text on the default background.
        val titleTextColor = if (isHighlight) {
            Color.Black
        } else {
            Color.White
        }
        // The title bar has a fixed 25dp height. Its 5dp horizontal padding matches the two text
        // lines below, so all three start at the same inset.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(25.dp)
                .background(
                    color = titleBackgroundColor,
                    shape = RoundedCornerShape(4.dp)
                )
                .padding(horizontal = 5.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            AutoSizeText(
                buildAnnotatedString {
                    append(stringResource(id = titleResId))
                },
                style = TextStyle(
                    color = titleTextColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                ),
            )
        }
        Spacer(modifier = Modifier.height(3.dp))
        // Both value lines use the same 15sp textColor style and pass 0.5.sp as the third
        // positional argument to AutoSizeText.
        AutoSizeText(
            buildAnnotatedString {
                append(text1)
            },
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 5.dp),
            0.5.sp,
            style = TextStyle(
                color = textColor,
                fontSize = 15.sp,
            ),
        )
        AutoSizeText(
            buildAnnotatedString {
                append(text2)
            },
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 5.dp),
            0.5.sp,
            style = TextStyle(
                color = textColor,
                fontSize = 15.sp,
            ),
        )
    }
}

@Preview(
    name = "NormalPreview",
    showBackground = true,
)
@Composable
fun CounterMenuTabItemPreview() {
    // With highlight off, the title bar uses channelMenuTabTitleBackground and white text.
    CounterMenuTabItem(
        modifier = Modifier.size(140.dp, 75.dp).primaryMenuWidgetBackground(
            false,
            Color.Blue
        ),
        titleResId = R.string.app_name,
        text1 = "输入阻抗：50欧姆",
        text2 = "统计：开"
    )
}

@Preview(
    name = "HighlightPreview",
    showBackground = true,
)
@Composable
fun CounterMenuTabItemHighlightPreview() {
    // With highlight on and a color given, the title bar is blue and its text is black.
    CounterMenuTabItem(
        modifier = Modifier.size(140.dp, 75.dp).primaryMenuWidgetBackground(
            false,
            Color.Blue
        ),
        titleResId = R.string.app_name,
        text1 = "输入阻抗：50欧姆",
        text2 = "统计：开",
        isHighlight = true,
        highlightColor = Color.Blue,
    )
}
