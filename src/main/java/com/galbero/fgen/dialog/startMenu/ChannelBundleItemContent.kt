/*
 * Draws one checkbox row for a channel in a list. The check state comes from observing the channel
 * wrapper's group-membership value. A tap on the row or on the checkbox writes the negated state
 * into the channel's param and posts true on the utility wrapper's channel-group flag. A spacer
 * follows every row except the last.
 */
package com.galbero.fgen.dialog.startMenu

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.galbero.fgen.R
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.utility.UtilityParamWrapper

@Composable
internal fun ChannelBundleItem(
    channelParamWrappers: List<ChannelParamWrapper>,
    utilityParamWrapper: UtilityParamWrapper,
    textStyle: TextStyle,
    index: Int,
) {
    val checkedState by channelParamWrappers.get(index).inChannelGroup.value.observeAsState()
    // observeAsState yields null until a value exists, so a missing value counts as unchecked.
    val isChecked = checkedState ?: false
    Row(
        Modifier
            .size(100.dp, 40.dp)
            .clickable {
                // Toggles from the last observed state, so an unchecked row writes true.
                channelParamWrappers.get(index).param.inChannelGroup.setValue(!isChecked)
                utilityParamWrapper.channelGroup.postValue(true)
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ){
        // Repeats the row's click handling, so a direct checkbox tap toggles the same way.
        Checkbox(
            checked = isChecked,
            onCheckedChange = {
                channelParamWrappers.get(index).param.inChannelGroup.setValue(!isChecked)
                utilityParamWrapper.channelGroup.postValue(true)
            },
            modifier = Modifier
                .size(50.dp, 50.dp),
            colors = CheckboxDefaults.colors(
                checkedColor = colorResource(R.color.app_main_color),
                uncheckedColor = colorResource(R.color.white),
            ),
        )
        Text(
            text = "CH${channelParamWrappers.get(index).param.channelID}",
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(0.dp, 0.dp, 0.dp, 0.dp),
            style = textStyle,
        )
    }
    // With three channels, indices 0 and 1 get a 10 dp gap below them and index 2 gets none.
    if (index < channelParamWrappers.size -1) {
        Spacer(Modifier.height(10.dp))
    }

}
