package com.galbero.fgen.dialog.startMenu

import android.content.Context
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galbero.fgen.R
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.data.utility.getBaseChannelID
import com.galbero.fgen.data.utility.getRealChanNum
import com.galbero.fgen.dialog.startMenu.arbBuild.ArbBuildButton
import com.galbero.fgen.main.theme.secondaryMenuWidgetBackground
import com.galbero.util.LogUtil

// Bounds of positioned widgets in root coordinates, keyed by widget name.
val widgetBounds: HashMap<String, Rect> = HashMap()

/**
 * Connector line with bundle controls: add a channel, group all, ungroup all. The controls show
 * only when the real channel count is not 2.
 */
@Composable
fun GlobalButtonList(
    modifier: Modifier = Modifier,
    context: Context,
    anchorView: View,
    channelDataSource: ChannelDataSource,
    utilityParamWrapper: UtilityParamWrapper
) {
    // Reading this state in the log line makes a change to the channel group recompose the list,
    // so the counts below are worked out again.
    val channelGroup = utilityParamWrapper.channelGroup.observeAsState()
    LogUtil.TimberWrapper.d("GlobalButtonList channelGroup ${channelGroup.value}")
    val channelNum = utilityParamWrapper.channelNum.value.observeAsState()
    val realChanNum =
        channelNum.value?.let { getRealChanNum(it.third, utilityParamWrapper.param) } ?: 2
    val baseChannelID = getBaseChannelID(utilityParamWrapper)
    // Counts grouped channels among the first realChanNum, leaving out the base channel. A null
    // list counts as 0.
    val bundleChannelSize =
        channelDataSource.channelList.value?.run {
            take(realChanNum)
                .filter {
                    it.param.channelID != baseChannelID
                }
                .filter { it.param.inChannelGroup.value == true }.size
        } ?: 0
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Divider(
            modifier = Modifier.size(width = 1.dp, height = 68.dp),
            color = Color.White
        )
        // With 2 channels only the top divider is drawn.
        if(realChanNum != 2) {
            Divider(
                modifier = Modifier.size(width = 1.dp, height = 37.dp),
                color = Color.White
            )
            Image(
                modifier = Modifier
                    .size(width = 10.dp, height = 10.dp)
                    .rotate(90f),
                painter = painterResource(id = R.drawable.ic_right_icon),
                contentDescription = "",
                contentScale = ContentScale.FillBounds,
                colorFilter = ColorFilter.tint(Color.White)
            )
            // Shared look for all three buttons; each one adds its own clickable.
            val btnModifier = Modifier
                .padding(top = 10.dp)
                .size(
                    width = 90.dp, height = 45.dp
                )
                .background(
                    color = secondaryMenuWidgetBackground,
                    shape = RoundedCornerShape(6.dp)
                )
                .border(
                    width = 1.dp,
                    color = Color.Black,
                    shape = RoundedCornerShape(6.dp)
                )

            // Enabled while a channel other than the base is still ungrouped. With 4 channels and
            // 2 grouped, 4 - 2 = 2 > 1 is enabled; with 3 grouped it is disabled.
            val addBtnEnabled = (realChanNum - bundleChannelSize) > 1
            ArbBuildButton(
                modifier = btnModifier.onGloballyPositioned {
                    // Bounds are refreshed on each layout pass so the spinner anchors to the
                    // latest position. They are null until the first pass.
                    widgetBounds["CHOOSE_CHANNEL"] = it.boundsInRoot()
                }
                    .clickable(enabled = addBtnEnabled) {
                        showChooseChannelSpinner(
                            context,
                            anchorView,
                            utilityParamWrapper,
                            channelDataSource,
                            widgetBounds["CHOOSE_CHANNEL"]
                        )
                    },
                text = stringResource(R.string.api_fgen_channel_add),
                resId = R.drawable.ic_waveform_new,
                enable = addBtnEnabled,
                fontSize = 16.sp
            )
            // Disabled once every non-base channel is grouped, as in 4 == 3 + 1.
            val allOnBtnEnabled = realChanNum != bundleChannelSize + 1
            ArbBuildButton(
                modifier = btnModifier.clickable(enabled = allOnBtnEnabled) {
                    utilityParamWrapper.param.channelGroupApply.setValue(true)
                },
                text = stringResource(R.string.api_fgen_channel_all),
                resId = R.drawable.ic_waveform_new,
                enable = allOnBtnEnabled,
                fontSize = 16.sp
            )
            // Ungrouping needs at least one grouped channel.
            val allOffBtnEnabled = bundleChannelSize > 0
            ArbBuildButton(
                modifier = btnModifier.clickable(enabled = allOffBtnEnabled) {
                    utilityParamWrapper.param.channelGroupApply.setValue(false)
                },
                text = stringResource(R.string.api_fgen_channel_all),
                resId = R.drawable.ic_storage_delete,
                enable = allOffBtnEnabled,
                fontSize = 16.sp
            )
        }
    }
}
