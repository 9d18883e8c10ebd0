/*
 * Draws a small Compose battery gauge. A bordered box holds a bar that fills in proportion to
 * percent, with the whole-number percent centred on top. A short nub sits to the right, and a
 * charging icon can follow it. The bar colour is chosen from batteryWorkStatus and percent before
 * layout, then applied to the bar.
 */
package com.galbero.fgen.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galbero.fgen.R

@Composable
fun BatteryLevel(
    modifier: Modifier = Modifier,
    batteryWorkStatus: Int = 0,
    /**已经充电的比例*/
    percent: Float = 0.1f,
    width: Dp = 20.dp,
    height: Dp = 15.dp,
    isCharging: Boolean = false
) {
    val greenColor = colorResource(id = R.color.green)
    val grayColor = Color.Gray
    var restColor = grayColor//剩余电量的颜色
    // Status 2 or 15 forces gray whatever the percent. Otherwise a percent above 0.2 gives green,
    // and 0.2 or below (e.g. 0.15) gives red.
    if (batteryWorkStatus == 2 || batteryWorkStatus == 15) {
        restColor = grayColor
    } else if (percent > 0.2f) {
        restColor = greenColor
    } else {
        restColor = Color.Red
    }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Box(modifier = Modifier.width(width), contentAlignment = Alignment.TopStart) {
            // The bar width is (width − 4.dp) × percent inside 1.5.dp padding. With width 30.dp
            // and percent 0.8 this gives 26 × 0.8 = 20.8.dp. Percent is not clamped here.
            Text(text = "", modifier = Modifier
                .padding(1.5.dp)
                .width((width - 4.dp) * percent)
                .fillMaxHeight()
                .background(restColor))
            // This empty Text is declared after the bar, so its white rounded border is drawn over
            // the bar at the full box width.
            Text(
                text = "",
                modifier = Modifier
                    .width(width)
                    .fillMaxHeight()
                    .border(0.5.dp, Color.White, shape = RoundedCornerShape(1.dp))
            )
            val textStyle =
                TextStyle(color = Color.White, fontSize = 9.sp, fontWeight = FontWeight.Light)

            // toInt truncates the value, so 0.8 shows "80" and 0.999 shows "99".
            Text(
                text = (percent * 100).toInt().toString(),
                modifier = Modifier.align(Alignment.Center),
                style = textStyle
            )
        }
        // The nub is a third of the height, so 15.dp gives 5.dp. It is centred vertically in the
        // Row.
        Text(
            text = "", modifier = Modifier
                .width(2.dp)
                .height(height / 3)
                .background(Color.White)
                .align(Alignment.CenterVertically)
        )
        // The icon is added only while charging. It is stretched with FillBounds to 10.dp by the
        // full height.
        if (isCharging) {
            Image(
                painter = painterResource(id = R.drawable.ic_battery_charging),
                contentDescription = "",
                modifier = Modifier
                    .width(10.dp)
                    .height(height)
                    .align(Alignment.CenterVertically),
                contentScale = ContentScale.FillBounds
            )
        }
    }
}

@Preview
@Composable
fun BatteryLevelPreview() {
    // 0.8f is the percent.
    BatteryLevel(batteryWorkStatus = 0, percent = 0.8f, width = 30.dp, height = 15.dp, isCharging = true)
}
