/*
 * Draws a small status block: a row of status icons above an optional time and date. Every value
 * comes from LiveData on the UtilityParamWrapper through observeAsState, so the block redraws
 * whenever one of them changes. The preview builds the same block from a fake wrapper made with
 * the current context.
 */
package com.galbero.afg.main.settingbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galbero.afg.R
import com.galbero.afg.cil.NetworkState
import com.galbero.afg.data.utility.UtilityParamWrapper
import com.galbero.afg.util.fakeUtilityParamWrapper

@Composable
fun StatusAndNotification(
    modifier: Modifier = Modifier, utilityParamWrapper: UtilityParamWrapper
) {
    // observeAsState gives null until its LiveData holds a value, so the checks below compare with
    // true and treat null the same as false.
    val isUsbExists by utilityParamWrapper.isUsbExists.observeAsState()
    val timeLocal by utilityParamWrapper.timeLocal.observeAsState()
    val dataLocal by utilityParamWrapper.dataLocal.observeAsState()
    Column(
        modifier = modifier, verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The row is fixed at 12dp high, while each icon and the label set their own height inside
        // it.
        Row(
            modifier = Modifier.height(12.dp), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically
        ) {
            // The USB icon appears only when the flag is true; a null or false value leaves it
            // out.
            if (isUsbExists == true) Image(
                painter = painterResource(id = R.drawable.ic_usb),
                contentDescription = "",
                modifier = Modifier
                    .wrapContentWidth()
                    .height(8.dp)
                    .padding(horizontal = 1.5.dp, vertical = 0.dp),
                contentScale = ContentScale.FillHeight
            )
            // networkState holds a LiveData in its value, and this observes whichever LiveData is
            // held there when the row is composed. The first element of the observed pair is
            // compared with NetworkState.DISCONNECTED.value1.
            val networkState by utilityParamWrapper.networkState.value.observeAsState()
            // The network icon is hidden only when a non-null state reports disconnected; a null
            // state still shows it.
            if (!(networkState != null && networkState!!.first == NetworkState.DISCONNECTED.value1)) Image(
                painter = painterResource(
                    id = R.drawable.ic_lxi
                ), contentDescription = "", modifier = Modifier
                    .wrapContentWidth()
                    .height(9.dp)
                    .padding(horizontal = 1.5.dp, vertical = 0.dp), contentScale = ContentScale.FillHeight
            )
            val isBeeper by utilityParamWrapper.beepSwitch.value.observeAsState()
            // The beeper icon is always drawn, and only its image changes; a null switch value
            // picks the off image.
            Image(
                painter = painterResource(
                    id = if (isBeeper == true) R.drawable.record_beeper_on else R.drawable.record_beeper_off
                ), contentDescription = ""
                , modifier = Modifier
                    .wrapContentWidth()
                    .height(10.dp)
                    .padding(horizontal = 1.5.dp, vertical = 0.dp), contentScale = ContentScale.FillHeight
            )
            // The "Rmt" label appears only when the remote state is true.
            val isRemote by utilityParamWrapper.remoteState.value.observeAsState()
            // includeFontPadding is turned off so the label's height comes from the glyphs alone,
            // without extra font padding.
            if (isRemote == true) Text(
                text = "Rmt", modifier = Modifier
                    .wrapContentWidth()
                    .height(13.dp)
                    .padding(horizontal = 1.5.dp, vertical = 0.dp), style = TextStyle(
                    color = Color.White, fontSize = 10.sp, platformStyle = PlatformTextStyle(
                        includeFontPadding = false
                    )
                )
            )
        }
        val isShowTime by utilityParamWrapper.showTimeSwitch.value.observeAsState()
        // The time and date lines appear only when the show-time switch is true; a null value
        // hides both.
        if (isShowTime == true) {
            // Until timeLocal and dataLocal receive values, fixed placeholder text is shown in
            // their place.
            Text(
                text = timeLocal ?: "12:00",
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(0.dp, 3.dp, 0.dp, 0.dp),
                color = Color.White, fontSize = 14.sp
            )
            Text(
                text = dataLocal ?: "2000/01/01",
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = Color.White, fontSize = 14.sp, letterSpacing = 0.sp
            )
        }
    }
}

/**
 * The preview gives the block an 83 by 70 dp size.
 */
@Preview
@Composable
fun StatusAndNotificationPreview() {
    val context = LocalContext.current
    val fakeUtilityParamWrapper = fakeUtilityParamWrapper(context)
    StatusAndNotification(
        modifier = Modifier.size(83.dp, 70.dp),
        utilityParamWrapper = fakeUtilityParamWrapper
    )
}
