/*
 * Draws the tappable "Back" tile on a channel's menu page, with an icon above a label, both tinted
 * in the channel's theme color. The tile watches the channel wrapper's selected-widget LiveData
 * and highlights its background when the menu-page back widget is selected. A tap goes through
 * clickableWithSelectChannel, tagged with that widget type, along with a lambda that switches on
 * showPreview.
 */
package com.galbero.afg.menu.channel

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galbero.afg.R
import com.galbero.fgen.cil.TUIWidgetTypeEnum
import com.galbero.fgen.data.setting.ChannelParamWrapper
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.main.theme.channelBackBackground
import com.galbero.fgen.main.theme.getChannelColor
import com.galbero.fgen.util.clickableWithSelectChannel
import com.galbero.fgen.util.fakeChannelParamWrapper
import com.galbero.fgen.util.fakeUtilityParamWrapper

@Composable
fun ChannelMenuBack(
    modifier: Modifier = Modifier,
    channelParamWrapper: ChannelParamWrapper,
    utilityParamWrapper: UtilityParamWrapper
) {
    val param = channelParamWrapper.param
    // observeAsState triggers a recomposition whenever the selection changes, and a null value
    // before the first emission leaves the tile unselected.
    val isSelected = channelParamWrapper.selectedWidget.observeAsState().value == TUIWidgetTypeEnum.MENU_PAGE_BACK
    // The color comes from the channel ID, so the background, icon tint and label all share the
    // same per-channel color.
    val themeColor = getChannelColor(param.channelID)
    Column(
        modifier = modifier.channelBackBackground(isSelected, themeColor)
            .clickableWithSelectChannel(true, channelParamWrapper, utilityParamWrapper, TUIWidgetTypeEnum.MENU_PAGE_BACK, {
                // This lambda is handed to clickableWithSelectChannel, which decides when it runs.
                // It writes true into the shared showPreview state held by the utility wrapper.
                utilityParamWrapper.param.showPreview.setValue(true)
            }),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_menu_back),
            contentDescription = stringResource(id = R.string.Back),
            modifier = Modifier
                .size(35.dp, 35.dp),
            colorFilter = ColorFilter.tint(themeColor)
        )
        
        Spacer(modifier = Modifier.height(8.dp))
        
        Text(
            text = "Back",
            color = themeColor,
            fontSize = 16.sp,
        )
    }
}

@Preview(device = "id:pixel_tablet", locale = "en", showBackground = true)
@Composable
fun ChannelMenuBackPreview() {
    // Fake wrappers for channel 2 let the tile render in the IDE.
    ChannelMenuBack(
        channelParamWrapper = fakeChannelParamWrapper(2, LocalContext.current),
        utilityParamWrapper = fakeUtilityParamWrapper(LocalContext.current)
    )
}
