/*
 * Builds a horizontal Compose status bar from left to right: a start-menu tile, then
 * channel-status and counter tiles, a global button panel and a notification tile, separated by 5
 * dp spacers. The utility view model's observed parameters gate the channel, counter and
 * notification tiles. Its channel count decides whether those tiles use the narrow or the wide
 * widths. Taps go to PopupWindowManager for the start menu and the utility popup, or to the
 * utility parameters' menu focus.
 */
package com.galbero.afg.main.settingbar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.galbero.afg.data.counter.CounterParamWrapper
import com.galbero.afg.data.utility.UtilityParamWrapper
import com.galbero.afg.dialog.startMenu.StartMenuDialog
import com.galbero.afg.dialog.utility.UtilityPopupWindow
import com.galbero.afg.dialog.utility.UtilityViewModel2
import com.galbero.afg.main.menu.content.cont.ContViewModel2
import com.galbero.afg.main.menu.content.setting.ChannelViewModel2
import com.galbero.afg.main.menu.content.setting.OutputViewModel2
import com.galbero.afg.main.menu.counter.CounterViewModel2
import com.galbero.afg.main.theme.channelStatusListWidth1
import com.galbero.afg.main.theme.channelStatusListWidth2
import com.galbero.afg.main.theme.counterStatusWidth1
import com.galbero.afg.main.theme.counterStatusWidth2
import com.galbero.afg.main.theme.globalButtonLayoutWidth
import com.galbero.afg.main.theme.notificationLayoutWidth
import com.galbero.afg.main.theme.primaryBackground
import com.galbero.afg.main.theme.startMenuIconWidth
import com.galbero.afg.util.PopupWindowManager
import com.galbero.afg.util.fakeChannelViewModel
import com.galbero.afg.util.fakeContViewModel
import com.galbero.afg.util.fakeCounterViewModel
import com.galbero.afg.util.fakeOutputViewModel
import com.galbero.afg.util.fakeUtilityViewModel

/**
 * Each view model defaults to viewModel(), so callers pass one only to override it, as the preview
 * below does with fakes.
 */
@Composable
fun StatusBar(
    modifier: Modifier = Modifier,
    outputViewModel: OutputViewModel2 = viewModel(),
    utilityViewModel: UtilityViewModel2 = viewModel(),
    channelViewModel: ChannelViewModel2 = viewModel(),
    contViewModel2: ContViewModel2 = viewModel(),
    counterViewModel: CounterViewModel2 = viewModel()
) {
    // Remembered state read only in the click handler, so writing it never triggers recomposition.
    var positionInRoot by remember { mutableStateOf(Offset(0f, 0f)) }
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = modifier
    ) {
        StartMenu(
            Modifier
                .primaryBackground()
                .width(startMenuIconWidth)
                .fillMaxHeight()
                .onGloballyPositioned {
                    // Runs on every layout pass, so the click below always passes the tile's
                    // latest offset in the root; before the first layout it is still (0, 0).
                    positionInRoot = it.positionInRoot()
                }
                .clickable {
                    // The start menu dialog is anchored at the tile position recorded above.
                    PopupWindowManager.showStartMenu(StartMenuDialog::class.java, positionInRoot)
                }
        )
        Spacer(modifier = Modifier.width(5.dp))
        // observeAsState has no initial value here, so this is null until the LiveData emits.
        // Until then every block guarded by utilityParam?.let is left out, and the button panel
        // moves left to take their place.
        val utilityParam by utilityViewModel.utilityDataSource.param.observeAsState()

        utilityParam?.let { param ->
            val channelNum by param.channelNum.value.observeAsState()
            // Only the third component of channelNum is compared. A missing value counts as 1, so
            // the narrow layout is the default. For example, a third of 2 gives false, which
            // selects channelStatusListWidth2, the 207 dp inner box and counterStatusWidth2.
            val isOneChannel = (channelNum?.third ?: 1) == 1
            Box(
                modifier = Modifier
                    .primaryBackground()
                    .width(if (isOneChannel) channelStatusListWidth1 else channelStatusListWidth2)
                    .fillMaxHeight()
            ) {
                // A fixed-size box centered in the tile, 102 by 62 dp for one channel and 207 by
                // 62 dp otherwise, gives ChannelStatusList a constant area whatever the tile
                // width.
                Box(
                    modifier = Modifier
                        .size(if (isOneChannel) 102.dp else 207.dp, 62.dp)
                        .align(Alignment.Center)
                ) {
                    ChannelStatusList(outputViewModel, channelViewModel, utilityViewModel)
                }
            }
            Spacer(modifier = Modifier.width(5.dp))
            Box(
                modifier = Modifier
                    .primaryBackground()
                    .width(if (isOneChannel) counterStatusWidth1 else counterStatusWidth2)
                    .fillMaxHeight()
                    .padding(horizontal = 4.dp)
                    .clickable {
                        // Moves the utility menu focus to menu item 38
                        utilityParam?.updateMenuFocus(38)
                    },
                contentAlignment = Alignment.CenterStart
            ) {
                // The counter parameters are read through .value rather than observed. A change to
                // them alone does not recompose this box; it shows the value current at the last
                // recomposition.
                val counterParam: CounterParamWrapper? = counterViewModel.counterDataSource.param.value
                // A local val copies the delegated utilityParam because a delegated property
                // cannot be smart-cast after the null check below.
                val currentUtilityParam: UtilityParamWrapper? = utilityParam
                // If either parameter is missing, the tile stays empty but keeps its width,
                // background and click handler.
                if (currentUtilityParam != null && counterParam != null) {
                    StatusCounter(
                        Modifier.wrapContentSize(),
                        counterParam,
                        currentUtilityParam
                    )
                }
            }
        }

        Spacer(modifier = Modifier.width(5.dp))
        // The button panel does not depend on utilityParam and is always composed.
        Box(
            modifier = Modifier
                .primaryBackground()
                .width(globalButtonLayoutWidth)
                .fillMaxHeight()
                .padding(start = 4.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
        ) {
            StatusButtonList(
                utilityViewModel,
                contViewModel2
            )
        }
        Spacer(modifier = Modifier.width(5.dp))
        // The notification tile needs the same utility parameters as the channel and counter
        // tiles. Tapping it toggles the utility popup instead of opening it each time.
        utilityParam?.let {
            StatusAndNotification(
                Modifier
                    .primaryBackground()
                    .width(notificationLayoutWidth)
                    .fillMaxHeight()
                    .clickable {
                        PopupWindowManager.toggleUtilityPop(UtilityPopupWindow::class.java)
                    },
                utilityParamWrapper = it
            )
        }
    }
}

/**
 * Builds every view model from the fake factories with the composition's context, so the bar can
 * render without real data sources.
 */
@Composable
fun StatusBarPreview() {
    val context = LocalContext.current
    StatusBar(
        outputViewModel = fakeOutputViewModel(context),
        utilityViewModel = fakeUtilityViewModel(context),
        channelViewModel = fakeChannelViewModel(context),
        contViewModel2 = fakeContViewModel(context),
        counterViewModel = fakeCounterViewModel(context)
    )
}
