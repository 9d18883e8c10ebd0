/*
 * Draws a button face: a dark box with rounded corners and a thin border, holding an icon and a
 * white label centred side by side. The composable draws the content only and handles no clicks
 * itself, so size and click handling come from the caller's modifier. The enable flag fades both
 * icon and label to half opacity unless it is exactly true, so null looks the same as false.
 */
package com.galbero.fgen.dialog.startMenu.arbBuild

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galbero.fgen.R
import com.galbero.fgen.main.theme.navigationMenuWidgetBackground

/**
 *describe:Arb自定波形编辑页面中的按钮
 **/
@Composable
fun ArbBuildButton(
    modifier: Modifier = Modifier,
    buttonStr: String,
    buttonImg: Int,
    enable: Boolean?,
    textSize: TextUnit = 14.sp
) {
    // The caller's modifier comes first, so any size or click it sets applies before the
    // background and border. Both use the same 3dp corner radius, which keeps their edges lined
    // up.
    Box(modifier = modifier
        .background(
            color = navigationMenuWidgetBackground,
            shape = RoundedCornerShape(3.dp)
        )
        .border(width = 0.5.dp, color = Color(0XFF3E4D51), RoundedCornerShape(3.dp))
    ) {
        // The row fills the box, so the centred arrangement places the icon and label in the
        // middle of whatever size the caller gives.
        Row(
            modifier = Modifier
                .fillMaxSize(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            //这里加透明度是为了让禁用时图标变淡
            Image(
                painter = painterResource(buttonImg),
                contentDescription = "",
                modifier = Modifier.alpha(
                    if (enable == true) 1.0f
                    else 0.5f
                )
            )
            // The 10dp start padding is the gap between icon and label. The label uses the same
            // alpha rule as the icon, so both fade together.
            Text(
                text = buttonStr,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = 10.dp)
                    .alpha( //这里加透明度是为了禁用时图标名字变淡
                        if (enable == true) 1.0f
                        else 0.5f
                    ),
                style = TextStyle(color = Color.White, fontSize = textSize)
            )
        }
    }
}

@Preview
@Composable
fun ArbBuildButtonPreview() {
    // With enable true, the preview shows the fully opaque state at the default 14sp text size.
    ArbBuildButton(
        buttonStr = stringResource(R.string.msg_fgen_mmemory_cut),
        buttonImg = R.drawable.ic_channel_copy,
        enable = true
    )
}
