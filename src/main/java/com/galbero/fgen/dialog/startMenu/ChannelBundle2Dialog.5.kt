package com.galbero.fgen.dialog.startMenu

import android.content.Context
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.MutableLiveData
import com.galbero.fgen.data.couple.CoupleDataSource
import com.galbero.fgen.data.couple.CoupleParamWrapper
import com.galbero.fgen.data.setting.ChannelDataSource
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.data.utility.getBaseChannelID
import com.galbero.fgen.main.theme.getChannelColor
import com.galbero.fgen.util.noRippleClickable
import com.galbero.util.LogUtil

/**
 * Shared by every row in this file and kept at file level, so the selected channel survives
 * recomposition and later displays of this list. It starts at -1 and is set only by tapping a row.
 */
private val selectChannel = MutableLiveData(-1)

@Composable
fun CoupAndTrackListArea(
    modifier: Modifier = Modifier, context: Context,
    anchorView: View,
    channelDataSource: ChannelDataSource,
    coupleDataSource: CoupleDataSource,
    utilityParamWrapper: UtilityParamWrapper
) {
    // Observing channelGroup makes this recompose when the group changes. channelList and
    // coupleList are read through value, so changes to them alone do not recompose.
    val channelGroup by utilityParamWrapper.channelGroup.observeAsState()

    LogUtil.v("channelGroup $channelGroup")

    //基准通道ID
    val baseChannelID = getBaseChannelID(utilityParamWrapper)

    // Keeps the first channelNum channels, then only those in the channel group, then drops the
    // base channel, because each row is coupled to the base. Example: channelNum 4, channels 1–4
    // all grouped, base 1, so rows show channels 2, 3 and 4.
    val channelList = channelDataSource.channelList.value?.take(utilityParamWrapper.param.channelNum.value)
        ?.filter { it.param.inChannelGroup.value }
        ?.filter { it.param.channelID != baseChannelID }


    LazyColumn(
        modifier = modifier
            .fillMaxWidth()
    ) {
        // A null channel list gives an empty column.
        itemsIndexed(channelList ?: emptyList()) { index, channelParamWrapper ->
            val baseParamWrapper = channelDataSource.channelList.value
                ?.find { it.param.channelID == baseChannelID }
            val coupleParamWrapper = coupleDataSource.coupleList.value
                ?.find { it.param.channelID == channelParamWrapper.param.channelID }
            // A row is skipped when the base channel or its couple entry is not found. index still
            // counts skipped rows, so if the first one is skipped no row shows the connector line.
            if (baseParamWrapper != null && coupleParamWrapper != null) {
                CoupAndTrackConfigItem(
                    modifier,
                    context,
                    anchorView,
                    baseParamWrapper,
                    channelParamWrapper,
                    coupleParamWrapper,
                    utilityParamWrapper,
                    index
                )
            }
        }
    }
}

@Composable
private fun CoupAndTrackConfigItem(
    modifier: Modifier = Modifier,
    context: Context,
    anchorView: View,
    baseParamWrapper: ChannelParamWrapper,
    channelParamWrapper: ChannelParamWrapper,
    coupleParamWrapper: CoupleParamWrapper,
    utilityParamWrapper: UtilityParamWrapper,
    index: Int
) {
    val channelID = coupleParamWrapper.param.channelID
    Row(
        modifier = modifier
            .padding(top = 35.dp)
            .noRippleClickable(callback = remember(channelID) { { selectChannel.value = channelID } }),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        /**
         * 连接线，仅首项可见
         */
        TriangleIcon(Modifier.size(55.dp, 1.dp), if (index == 0) Color.White else Color.Transparent)

        /**
         * 通道色彩标识
         * 当前选中的通道显示通道颜色
         */
        val selectedChannel by selectChannel.observeAsState()
        // Nothing selected counts as not selected.
        val isSelect = if (selectedChannel != null) {
            channelID == selectedChannel
        } else {
            false
        }

        val channelColor = if (isSelect) {
            getChannelColor(channelID)
        } else {
            Color(0xFF475257)
        }

        Text(
            text = "",
            modifier = Modifier
                .padding(start = 5.dp)
                .background(
                    color = channelColor,
                    shape = RoundedCornerShape(100)
                )
                .size(10.dp, 10.dp)
        )
        /**
         * 通道标题 + Spinner
         */
        ChannelTitleSpinner(context, anchorView, channelID, true, Color.White, utilityParamWrapper)


        TriangleIcon(modifier = Modifier
            .size(35.dp, 1.dp)
            .padding(start = 5.dp), color = if (isSelect) {
            getChannelColor(channelID)
        } else {
            Color.White
        })

        /**
         * 耦合/跟踪切换
         */
        CoupleOrTrackSpinner(context, anchorView, coupleParamWrapper, channelParamWrapper)

        TriangleIcon(modifier = Modifier
            .size(35.dp, 1.dp)
            .padding(start = 5.dp), color = if (isSelect) {
            getChannelColor(channelID)
        } else {
            Color.White
        })
        val coupleOrTrack by coupleParamWrapper.isCoupleOrTrack.value.observeAsState()
        // Only a third value of 0 shows the frequency, amplitude and phase coupling editors. Any
        // other value, or null, shows the tracking controls.
        if (coupleOrTrack != null && coupleOrTrack?.third == 0) {
            Spacer(modifier = Modifier.width(10.dp))
            //频率耦合Spinner
            FreqCoupleSpinnerAndEdit(context, anchorView, channelParamWrapper, coupleParamWrapper)
            Spacer(modifier = Modifier.width(10.dp))
            //幅度耦合Spinner
            AmplCoupleSpinnerAndEdit(context, anchorView, channelParamWrapper, coupleParamWrapper)
            Spacer(modifier = Modifier.width(10.dp))
            //相位耦合Spinner + 编辑
            PhaseCoupleSpinnerAndEdit(context, anchorView, channelParamWrapper, coupleParamWrapper)
        } else {
            Spacer(modifier = Modifier.width(10.dp))
            //跟踪模式图标 + Spinner
            TrackIconAndSpinner(context, anchorView, baseParamWrapper, channelParamWrapper)
        }
    }
}
