/*
 * Draws one channel tab tile as a vertical stack: a 22dp rounded title bar with text from a string
 * resource, above a column that centers two free-text lines in the height left below it.
 * Highlighting changes only the title bar. It swaps the bar's background for the caller's
 * highlight color, or the default title color when none is given, and turns its text from white to
 * black. Size, border and tile background all come from the caller's modifier, as the previews
 * show with fixed 140dp tiles styled by primaryMenuWidgetBackground.
 */
package com.galbero.fgen.main.menu.tab

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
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

import com.galbero.fgen.R
import com.galbero.fgen.main.theme.channelMenuTabTitleBackground
import com.galbero.fgen.main.theme.primaryMenuWidgetBackground
import com.galbero.fgen.main.theme.textColor
import com.galbero.fgen.view.AutoSizeText

/**
 * titleResId is resolved with stringResource during composition, so it must name a real string
 * resource; text1 and text2 are shown as given.
 */
@Composable
fun ChannelMenuTabItem(
    modifier: Modifier = Modifier,
    titleResId: Int,
    text1: String,
    text2: String,
    isHighlight: Boolean = false,
    highlightColor: Color? = null,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        //标题项
        val backgroundColor = if (isHighlight) {
            // A highlighted item with a null highlightColor keeps the normal title background, so
            // only its text color changes, to black.
            highlightColor?:channelMenuTabTitleBackground
        } else {
            channelMenuTabTitleBackground
        }
        // Text color depends on isHighlight alone, not on which background was picked above.
        val contentColor = if (isHighlight) Color.Black else Color.White
        // With a fixed 22dp height and 5dp side padding, the title text gets the tile width minus
        // 10dp, which is 130dp in a 140dp preview tile if the caller's modifier adds no padding.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(22.dp)
                .background(
                    color = backgroundColor,
                    shape = RoundedCornerShape(4.dp)
                )
                .padding(vertical = 0.dp, horizontal = 5.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            // The resolved string is wrapped with buildAnnotatedString so it can be passed to
            // AutoSizeText as an AnnotatedString.
            AutoSizeText(
                text = buildAnnotatedString { append(stringResource(id = titleResId)) },
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    color = contentColor
                )
            )
        }

        //两项内容
        Column(
            modifier = Modifier.fillMaxHeight(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // The enclosing column fills the height left under the title bar: at most 53dp in the
            // 75dp preview and 43dp in the 65dp one. Both lines are centered vertically in that
            // space.
            AutoSizeText(
                buildAnnotatedString { append(text1) },
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = 0.dp, horizontal = 5.dp),
                0.5.sp,
                style = TextStyle(
                    fontSize = 15.sp,
                    color = textColor
                )
            )

            // The second line repeats the first line's padding, 15sp style and third positional
            // argument, so both lines start from the same sizing.
            AutoSizeText(
                buildAnnotatedString { append(text2) },
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = 0.dp, horizontal = 5.dp),
                0.5.sp,
                style = TextStyle(
                    fontSize = 15.sp,
                    color = textColor
                )
            )
        }
    }
}

/**
 * Shows the normal state at 140x75dp, with a yellow tile border and the title in default colors.
 */
@Composable
@Preview(widthDp = 140)
fun ChannelMenuTabItemPreview() {
    ChannelMenuTabItem(
        modifier = Modifier
            .size(width = 140.dp, height = 75.dp)
            .primaryMenuWidgetBackground(isSelected = false, borderColor = Color.Yellow),
        titleResId = R.string.app_name,
        text1 = "频率：0.000Hz",
        text2 = "幅度：0.000V",
        isHighlight = false
    )
}

/**
 * Shows the same tile highlighted with yellow, which gives black title text on a yellow bar.
 */
@Composable
@Preview(widthDp = 140)
fun ChannelMenuTabItemHighlightPreview() {
    ChannelMenuTabItem(
        modifier = Modifier
            .size(width = 140.dp, height = 75.dp)
            .primaryMenuWidgetBackground(isSelected = false, borderColor = Color.Yellow),
        titleResId = R.string.app_name,
        text1 = "频率：0.000Hz",
        text2 = "幅度：0.000V",
        isHighlight = true,
        highlightColor = Color.Yellow
    )
}

/**
 * Shows the highlighted tile at 65dp tall, leaving 43dp instead of 53dp for the two content lines.
 */
@Composable
@Preview(widthDp = 140)
fun ChannelMenuTabItemHighlightPreview2() {
    ChannelMenuTabItem(
        modifier = Modifier
            .size(width = 140.dp, height = 65.dp)
            .primaryMenuWidgetBackground(isSelected = false, borderColor = Color.Yellow),
        titleResId = R.string.app_name,
        text1 = "频率：0.000Hz",
        text2 = "幅度：0.000V",
        isHighlight = true,
        highlightColor = Color.Yellow
    )
}
