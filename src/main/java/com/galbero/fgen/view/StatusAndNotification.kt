/*
 * Renders a compact status panel: a top row of USB, LAN and beeper icons, an optional row with a
 * remote indicator and battery gauge, and an optional time and date readout. Each value is
 * LiveData on UtilityParamWrapper observed as Compose state, so the panel recomposes whenever the
 * wrapper posts a new value. Observed values are null until the first emission, so the code
 * compares flags with true or falls back to defaults rather than failing. The preview feeds the
 * same composable a fake wrapper built from the current context.
 */
package com.galbero.fgen.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galbero.fgen.R
import com.galbero.fgen.cil.NetworkState
import com.galbero.fgen.data.battery.isCharging
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.util.fakeUtilityParamWrapper

/*
    状态、通知部分
 */

@Composable
fun StatusAndNotification(
    modifier: Modifier = Modifier,
    utilityParamWrapper: UtilityParamWrapper,
    textSize: TextUnit = 12.sp,
) {
    // Until the LiveData emits this is null, and the == true check below treats null as false, so
    // the USB icon stays hidden rather than flashing on.
    val isUsbExists by utilityParamWrapper.isUsbExists.observeAsState()

    // Time and date are observed at the top regardless of the show-time switch, but they are only
    // drawn further down when that switch is true.
    val timeLocal by  utilityParamWrapper.timeLocal.observeAsState()
    val dataLocal by  utilityParamWrapper.dataLocal.observeAsState()

    Column(modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.height(12.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (isUsbExists == true) {
                Image(
                    painter = painterResource(id = R.drawable.ic_usb),
                    contentDescription = "",
                    modifier = Modifier
                        .wrapContentWidth()
                        .height(8.dp)
                        .padding(horizontal = 1.5.dp),
                    contentScale = ContentScale.FillHeight
                )
            }
            // LAN
            val networkState by utilityParamWrapper.networkState.value.observeAsState()
            // Only the third element of the network triple is compared with the CONNECTED value;
            // any other state, or a null before the first emission, hides the LAN icon.
            if (networkState?.third == NetworkState.CONNECTED.value1) {
                Image(
                    painter = painterResource(R.drawable.ic_lxi),
                    contentDescription = "",
                    modifier = Modifier
                        .wrapContentWidth()
                        .height(9.dp)
                        .padding(horizontal = 1.5.dp),
                    contentScale = ContentScale.FillHeight
                )
            }
            // beep
            val beepOn by utilityParamWrapper.beepSwitch.value.observeAsState()
            // The beeper icon is always drawn; a null switch value is treated like off, so the off
            // icon shows until the switch emits true.
            val painter = if (beepOn == true) {
                painterResource(R.drawable.record_beeper_on)
            } else {
                painterResource(R.drawable.record_beeper_off)
            }
            Image(
                painter = painter,
                contentDescription = "",
                modifier = Modifier
                    .wrapContentWidth()
                    .height(10.dp)
                    .padding(horizontal = 1.5.dp),
                contentScale = ContentScale.FillHeight
            )
        }
        // Rmt battery
        val remoteState by utilityParamWrapper.remoteState.value.observeAsState()
        val batteryState by utilityParamWrapper.batteryState.observeAsState()
        // The second row and its 3 dp spacer are added only when at least one of its items will
        // appear, so no empty gap is left under the icon row.
        if (remoteState == true || batteryState?.first==true) {
            Spacer(modifier = Modifier.height(3.dp))
            Row(
                modifier = Modifier.height(15.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (remoteState == true) {
                    Text(
                        text = "Rmt",
                        modifier = Modifier
                            .wrapContentWidth()
                            .height(13.dp)
                            .padding(horizontal = 1.5.dp),
                        style = TextStyle(
                            color = Color.White,
                            fontSize = 10.sp,
                            platformStyle = PlatformTextStyle(includeFontPadding = false)
                        )
                    )
                }
                // The battery gauge shows only when the first flag of batteryState is true, and
                // that same flag is passed on as the plug state, so plugState is always true
                // inside this branch.
                if(batteryState?.first == true) {
                    Spacer(modifier = Modifier.width(3.dp))

                    // The inner pair of batteryState supplies the work status and status code;
                    // each falls back to 0 if the state or its pair is missing.
                    val percentage = batteryState?.second?.first ?: 0
                    val status = batteryState?.second?.second ?: 0
                    val plugState = batteryState?.first == true
                    val charging = isCharging(percentage, status, plugState)
                    // The percentage value also goes in as batteryWorkStatus, while the gauge fill
                    // comes from the third element divided by 100, falling back to 0f when that
                    // element or the state is null.
                    BatteryLevel(
                        modifier = Modifier
                            .wrapContentWidth()
                            .height(13.dp),
                        batteryWorkStatus = percentage,
                        percent = batteryState?.third?.div(100)?.toFloat() ?: 0f,
                        isCharging = charging
                    )
                }
            }
        }
        // time
        val showTime by utilityParamWrapper.showTimeSwitch.value.observeAsState()
        if (showTime == true) {
            // Placeholder time and date strings are shown when the switch is on but no value has
            // been emitted yet.
            Text(text = timeLocal ?: "12:00",
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(0.dp, 3.dp, 0.dp, 0.dp),
                color = Color.White,
                fontSize = textSize
            )
            Text(text = dataLocal ?: "2000/01/01",
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = Color.White,
                fontSize = textSize,
                letterSpacing = 0.sp
            )
        }
    }
}

@Composable
@Preview
fun StatusAndNotificationPreview() {
    val context = LocalContext.current
    // Only the wrapper is passed, so the preview uses the default modifier and the 12 sp text
    // size.
    StatusAndNotification(utilityParamWrapper = fakeUtilityParamWrapper(context))
}
