/*
 * Draws a horizontal row of channel status items, one per channel, from the LiveData of three view
 * models. Nothing is drawn until the output list, the channel list and the app parameters have all
 * emitted. Each item is dimmed and cannot be clicked while its channel reports itself unavailable.
 * A tap opens the tab of the channel that already has focus, or passes the channel id to
 * selectChannel otherwise.
 */
package com.galbero.afg.main.settingbar

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.galbero.afg.data.setting.isAvailable
import com.galbero.afg.data.utility.selectChannel
import com.galbero.afg.dialog.utility.UtilityViewModel2
import com.galbero.afg.main.menu.content.setting.ChannelViewModel2
import com.galbero.afg.main.menu.content.setting.OutputViewModel2
import com.galbero.afg.util.fakeChannelViewModel
import com.galbero.afg.util.fakeOutputViewModel
import com.galbero.afg.util.fakeUtilityViewModel
import com.galbero.afg.util.noRippleClickable

@Composable
fun ChannelStatusList(
    outputViewModel: OutputViewModel2 = viewModel(),
    channelViewModel: ChannelViewModel2 = viewModel(),
    utilityViewModel: UtilityViewModel2 = viewModel()
) {

    val outputList = outputViewModel.outputDataSource.outputList.observeAsState().value
    val channelList = channelViewModel.channelDataSource.channelList.observeAsState().value
    val appInfo = utilityViewModel.utilityDataSource.param.observeAsState().value

    // observeAsState gives null until its LiveData first emits, so the row appears only after all
    // three sources hold a value.
    if (outputList != null && channelList != null && appInfo != null) {

        LazyRow(modifier = Modifier.fillMaxSize()) {


            itemsIndexed(channelList) { index, channelViewModel ->

                val channelId = channelViewModel.param.channelID

                val triple = channelViewModel.isChannelAvailable().observeAsState().value

                // A null availability value, as before its first emission, counts as unavailable.
                val isAvailable = triple?.isAvailable() == true


                val alpha = if (isAvailable) 1f else 0.5f
                val modifier = Modifier
                    .alpha(alpha)
                    .noRippleClickable(enabled = isAvailable) {
                        // A tap on the focused channel opens its tab, otherwise the focus moves to it
                        if (appInfo.menuFocus.value == channelId) {
                            channelViewModel.selectChannelTab()
                        } else {
                            appInfo.param.selectChannel(channelId)
                        }
                    }

                // The output entry is taken at the channel's position, so outputList must hold at
                // least as many entries as channelList.
                ChannelStatusItem(
                    modifier = modifier,
                    channel = outputList[index],
                    channelViewModel = channelViewModel,
                    parentParams = appInfo
                )

                // Spacers go only between items: with three channels, two spacers are drawn and
                // none follows the last.
                if (index < channelList.size - 1) {
                    Spacer(modifier = Modifier.width(3.dp))
                }
            }
        }
    }

}

@Preview
@Composable
fun ChannelStatusListPreview() {
    val context = LocalContext.current
    // Fake view models stand in for the default viewModel() lookups so the preview can render.
    ChannelStatusList(fakeOutputViewModel(context), fakeChannelViewModel(context), fakeUtilityViewModel(context))
}
