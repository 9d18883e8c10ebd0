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
 * Lists nearby Bluetooth devices, one tappable entry each.
 */
@Composable
fun BleContent(bleList: MutableLiveData<List<BluetoothDevice>>, bluetoothController: BluetoothController) {
    // observeAsState holds null until the LiveData has a value, and each new list recomposes the
    // rows.
    val bleListState = bleList.observeAsState()

    LogUtil.TimberWrapper.w("BleContent")

    LazyColumn(Modifier.fillMaxWidth().wrapContentHeight()) {
        // A null state shows no rows rather than failing, and the divider check below also treats
        // it as size 0.
        itemsIndexed(bleListState.value?: emptyList()) { index, it ->
            Column(
                modifier = Modifier
                    .size(500.dp, 70.dp)
                    .noRippleClickable {
                        LogUtil.TimberWrapper.w("connectDevice device -> ${it.name}")
                        // Tapping anywhere in the 500x70 dp entry connects to that device, with no
                        // ripple shown.
                        bluetoothController.connectDevice(it)
                    },
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // weight(1f) lets the row take whatever height the divider leaves, so the icon and
                // text stay vertically centred.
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
                        modifier = Modifier.size(40.dp)
                    )
                    // A device name can be null, so the row then shows just the address and
                    // trailing spaces.
                    Text(
                        text = "${it.address}  ${it.name ?: ""}",
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 16.dp)
                            .wrapContentHeight(),
                        color = Color.White,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Start
                    )
                }
                // Separator between entries, not drawn after the last one
                if (index < (bleListState.value?.size ?: 0) - 1) {
                    Divider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(0.5.dp)
                            .padding(start = 10.dp, end = 10.dp),
                        color = Color(0xFF626C75)
                    )
                }
            }
        }
    }
}
