package com.galbero.fgen.dialog

import android.bluetooth.BluetoothDevice
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.MutableLiveData
import com.galbero.fgen.R
import com.galbero.fgen.util.noRippleClickable
import com.galbero.util.LogUtil

/**
 * Lists each device as a fixed 500x70dp row with an icon and text.
 */
@Composable
fun WifiContent(wifiList: MutableLiveData<MutableList<BluetoothDevice>>) {
    // State holds null until the LiveData first emits, and recomposes only when a new value is
    // set; changing the list in place without setting it again does not redraw.
    val wifiListOb = wifiList.observeAsState()
    LogUtil.TimberWrapper.w( "BleContent")
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        // Before the first emission this is an empty list, so no rows are shown.
        val wifiListTmp = wifiListOb.value ?: listOf()
        itemsIndexed(wifiListTmp) { index, device ->
            Column(
                modifier = Modifier.size(500.dp, 70.dp).noRippleClickable{
                    LogUtil.TimberWrapper.w("connectDevice device -> ${device.name}")
                },
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // weight(1f) gives this row the 70dp height left after the divider.
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 20.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_ble),
                        contentDescription = "",
                        Modifier.size(40.dp)
                    )
                    // Shows the address, two spaces, then the name; a null name leaves just the
                    // address and trailing spaces.
                    Text(
                        device.address + "  " + (device.name ?: ""),
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 16.dp)
                            .wrapContentHeight(),
                        Color.White,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Start
                    )
                }
                // Separator between rows, left out after the last one
                if (index < (wifiListOb.value?.size ?: 0) - 1) {
                    Divider(
                        Modifier
                            .fillMaxWidth()
                            .height(0.5.dp)
                            .padding(start = 10.dp, end = 10.dp), Color(0xFF626C75)
                    )
                }
            }
        }
    }
}
