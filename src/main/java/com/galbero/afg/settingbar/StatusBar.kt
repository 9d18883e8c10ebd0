/*
 * Builds the instrument's top status bar as four ConstraintLayout slots: a start menu icon pinned
 * left, a notification area pinned right, a global button list anchored to the notification area's
 * start edge, and a channel status box that stretches across the space between the icon and the
 * button list. Nothing is drawn until the utility parameter LiveData holds a value. That wrapper
 * then supplies the model for start menu filtering, the channel count that picks the widths, and
 * the notification content. Tapping the icon opens a start menu popup at the icon's last recorded
 * position, and choosing an entry writes its value back into the utility parameters.
 */
package com.galbero.afg.settingbar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.viewmodel.compose.viewModel
import com.galbero.afg.theme.globalButtonLayoutWidth
import com.galbero.afg.theme.globalButtonLayoutWidth2
import com.galbero.afg.theme.menuItemSpace
import com.galbero.afg.theme.notificationLayoutWidth
import com.galbero.afg.theme.startMenuIconWidth
import com.galbero.fgen.cil.TUIStartMenuTypeEnum
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.dialog.startMenu.StartMenuDialog
import com.galbero.fgen.dialog.utility.UtilityPopupWindow
import com.galbero.fgen.dialog.utility.UtilityViewModel2
import com.galbero.fgen.main.menu.content.cont.ContViewModel2
import com.galbero.fgen.main.menu.content.setting.ChannelViewModel2
import com.galbero.fgen.main.menu.content.setting.OutputViewModel2
import com.galbero.fgen.main.theme.primaryBackground
import com.galbero.fgen.util.PopupWindowManager
import com.galbero.fgen.util.fakeChannelViewModel
import com.galbero.fgen.util.fakeContViewModel
import com.galbero.fgen.util.fakeOutputViewModel
import com.galbero.fgen.util.fakeUtilityViewModel
import com.galbero.fgen.view.StartMenu
import com.galbero.fgen.view.StatusAndNotification
import com.galbero.util.MappingHelper
import com.galbero.util.isDG5000

/**
 * Each view model defaults to viewModel(), so normal callers share the instances scoped to the
 * current owner; the preview below passes fakes instead.
 */
@Composable
fun StatusBar(
    modifier: Modifier = Modifier,
    outputViewModel: OutputViewModel2 = viewModel(),
    utilityViewModel: UtilityViewModel2 = viewModel(),
    channelViewModel: ChannelViewModel2 = viewModel(),
    contViewModel2: ContViewModel2 = viewModel()
) {
    val context = LocalContext.current
    ConstraintLayout(modifier = modifier) {

        val (
            startMenu,
            channelStatus,
            globalButtonList,
            notificationArea
        ) = createRefs()

        // Remembered state that is read only in the click handler, so writing it from the positioning
        // callback never triggers recomposition. The click handler reads whatever value was last written here.
        var startMenuIconPosition by remember { mutableStateOf(Offset(0.0f, 0.0f)) }

        // observeAsState yields null until the LiveData emits, so the whole bar body is skipped
        // until then and composed on the next emission; the unwrapped wrapper is captured by every
        // child below.
        utilityViewModel.utilityDataSource.param.observeAsState().value?.let { utilityParamWrapper ->

            StartMenu(
                modifier = Modifier
                    .constrainAs(startMenu) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }
                    .primaryBackground()
                    .width(startMenuIconWidth)
                    .fillMaxHeight()
                    .onGloballyPositioned {
                        // Runs after each layout pass, so the offset tracks the icon if it moves;
                        // the popup is anchored at whatever top-left root position was written
                        // last.
                        startMenuIconPosition = it.positionInRoot()
                    }.clickable {
                        // Coupling is never offered; the output type entry is hidden on DG5000 models
                        val startMenuTypes = MappingHelper.getList(
                            context,
                            com.galbero.afg.R.array.msg_afg_start_menu_list
                        )
                            .filter {
                                it.value != TUIStartMenuTypeEnum.MENU_COUPLING.value1
                            }
                            .filter {
                                // Keeps every entry unless the model is a DG5000; for example, on
                                // a DG5000 the list [A, COUPLING, OUTP_TYPE] shrinks to [A], while
                                // on other models it becomes [A, OUTP_TYPE].
                                !isDG5000(utilityParamWrapper.param.model.value) || it.value != TUIStartMenuTypeEnum.MENU_OUTP_TYPE.value1
                            }

                        // The popup receives the filtered list, and the callback's index is looked
                        // up in that same list, so positions match what was shown rather than the
                        // raw resource array.
                        PopupWindowManager.showStartMenu(
                            StartMenuDialog::class.java,
                            startMenuIconPosition,
                            startMenuTypes,
                        ) {
                            // Reads the LiveData's current value at selection time instead of the
                            // wrapper captured at composition; if it is null the selection is
                            // dropped.
                            utilityViewModel.utilityDataSource.param.value?.let { paramWrapper ->
                                paramWrapper.param?.startMenuType?.setValue(startMenuTypes[it].value)
                            }
                        }
                    },
                iconSize = 56.dp
            )

            // The channel count is the third element of the observed value and stays null until
            // that inner LiveData emits.
            val channelNum = utilityParamWrapper.channelNum.value.observeAsState().value?.third

            // Only a count of exactly 8 selects the eight-channel sizes; any other count,
            // including null, falls back to the 102dp item width and globalButtonLayoutWidth2.
            val isEightChannelLayout = (channelNum == 8)
            Box(
                modifier = Modifier
                    .constrainAs(channelStatus) {
                        start.linkTo(startMenu.end, menuItemSpace)
                        end.linkTo(globalButtonList.start, menuItemSpace)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        // fillToConstraints gives this box whatever width is left between the
                        // start menu and the button list, so a wider button list narrows the
                        // channel area.
                        width = Dimension.fillToConstraints
                    }
                    .primaryBackground()
                    .fillMaxHeight()
                    .padding(vertical = 0.0.dp, horizontal = 3.0.dp),
                contentAlignment = Alignment.CenterStart
            ) {

                ChannelStatusList(
                    modifier = Modifier.height(62.0.dp),
                    width = if (isEightChannelLayout) {
                        86.0.dp
                    } else {
                        102.0.dp
                    },
                    outputViewModel = outputViewModel,
                    channelViewModel = channelViewModel,
                    utilityViewModel = utilityViewModel,
                )
            }
            Box(
                modifier = Modifier
                    .constrainAs(globalButtonList) {
                        // No start constraint is set: the list takes its fixed width leftward from
                        // the notification area, and the channel box depends on where that leaves
                        // its start edge.
                        end.linkTo(notificationArea.start, menuItemSpace)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }
                    .primaryBackground()
                    .width(
                        if (isEightChannelLayout) {
                            globalButtonLayoutWidth
                        } else {
                            globalButtonLayoutWidth2
                        }
                    )
                    .fillMaxHeight()
                    .padding(vertical = 0.dp, horizontal = 4.dp),
                contentAlignment = Alignment.TopStart
            ) {
                StatusButtonList(
                    utilityViewModel = utilityViewModel,
                    contViewModel2 = contViewModel2
                )
            }
            // Fixed width and pinned to the parent's end, so this slot sets the right edge that
            // the button list and channel box lay out against.
            StatusAndNotification(
                modifier = Modifier
                    .constrainAs(notificationArea) {
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }
                    .primaryBackground()
                    .width(notificationLayoutWidth)
                    .fillMaxHeight()
                    .clickable {
                        // Each tap calls the popup manager's toggle for the utility popup class
                        // rather than always opening a new popup.
                        PopupWindowManager.toggleUtilityPop(
                            UtilityPopupWindow::class.java
                        )
                    },
                utilityParamWrapper = utilityParamWrapper,
                textSize = 12.sp
            )
        }


    }
}

/**
 * Renders the bar with fake view models built from the preview context, so it does not use the
 * viewModel() defaults.
 */
@Preview(showSystemUi = true, showBackground = true)
@Composable
fun StatusBarPreview() {
    val context = LocalContext.current
    StatusBar(
        outputViewModel = fakeOutputViewModel(context),
        utilityViewModel = fakeUtilityViewModel(context),
        channelViewModel = fakeChannelViewModel(context),
        contViewModel2 = fakeContViewModel(context)
    )
}
