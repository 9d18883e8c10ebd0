/*
 * Draws a status button as an icon stacked above a caption, centered in a column inside a box
 * sized by the caller's modifier. Both parts fade to half opacity unless enable is exactly true.
 * Two previews show the faded state at the default and a larger text size.
 */
package com.galbero.fgen.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galbero.fgen.R

@Composable
fun StatusButtonItem(
    modifier: Modifier = Modifier,
    buttonStr: String,
    buttonImg: Int,
    enable: Boolean?,
    textSize: TextUnit = 12.sp,
    textColor: Color = Color.White,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // fillMaxSize stretches the column to the box's bounds, so centering is measured against
        // the caller's size and the box's TopStart alignment has no visible effect.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // enable is nullable, and null falls into the same branch as false, so a null state
            // renders dimmed at alpha 0.5.
            Image(
                painter = painterResource(id = buttonImg),
                contentDescription = "",
                modifier = Modifier.alpha(if(enable == true) 1f else 0.5f)
            )

            // Uses the same alpha rule as the icon so both fade together, with 5 dp top padding
            // between icon and caption.
            Text(
                text = buttonStr,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(start = 0.dp, top = 5.dp, end = 0.dp, bottom = 0.dp)
                    .alpha(if(enable == true) 1f else 0.5f),
                color = textColor,
                fontSize = textSize
            )
        }
    }
}

@Preview
@Composable
fun StatusButtonItemPreview() {
    StatusButtonItem(
        buttonStr = stringResource(id = R.string.msg_afg_wave_basic_param_channel_copy),
        buttonImg = R.drawable.ic_channel_copy,
        enable = false
    )
}

@Preview
@Composable
fun StatusButtonItemPreview2() {
    // Matches the first preview except the caption is 14.sp, to check the layout with larger text.
    StatusButtonItem(
        buttonStr = stringResource(id = R.string.msg_afg_wave_basic_param_channel_copy),
        buttonImg = R.drawable.ic_channel_copy,
        enable = false,
        textSize = 14.sp
    )
}
