/*
 * Shows a row of five action buttons (display mode, phase align, channel copy, store/recall,
 * screenshot) between a left and a right arrow that jump the row to either end. StatusButtonList
 * takes one snapshot of the utility param and observes its enable flags as state. It passes each
 * tap to onItemClick with the button's index, and onItemClick opens a popup dialog, saves phase
 * sync, or runs a screenshot on the IO dispatcher. The arrow flags are file-level LiveData written
 * by arrow clicks and by scroll stops. Index positions in the label list, the icon list and both
 * `when` blocks must stay in step.
 */
package com.galbero.afg.settingbar

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewmodel.compose.viewModel
import com.blankj.utilcode.util.ShellUtils
import com.galbero.afg.R
import com.galbero.fgen.cil.TApiAppTypeEnum
import com.galbero.fgen.dialog.mmemory.StoreDialog
import com.galbero.fgen.dialog.utility.UtilityViewModel2
import com.galbero.fgen.dialog.waveform.ChannelCopyQiqiuDialog
import com.galbero.fgen.dialog.waveform.ChannelDisplayModeDialog
import com.galbero.fgen.main.menu.content.cont.ContViewModel2
import com.galbero.fgen.main.theme.channel8StateOn
import com.galbero.fgen.main.theme.globalButtonBackground
import com.galbero.fgen.util.PopupWindowManager
import com.galbero.fgen.util.saveScreenshot
import com.galbero.fgen.view.StatusButtonItem
import com.galbero.util.ImageUtil
import com.galbero.util.LogUtil
import com.galbero.util.ToastUtil
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * File-level, not remembered, so every StatusButtonList instance shares it and it keeps its value
 * when the row leaves composition. It starts false because a new row begins at item 0 with nothing
 * to its left.
 */
private val leftImgEnable = MutableLiveData(false)
/**
 * Starts true and stays true until an arrow click or a finished scroll writes it, even if all five
 * buttons already fit.
 */
private val rightImgEnable = MutableLiveData(true)

/**
 * Draws nothing when the utility param is null. The view model defaults come from viewModel(), so
 * callers sharing a ViewModelStoreOwner get the same instances.
 */
@Composable
fun StatusButtonList(
    utilityViewModel: UtilityViewModel2 = viewModel(),
    contViewModel2: ContViewModel2 = viewModel(),
) {
    // Captured during composition because click handlers run outside it, and onItemClick needs a
    // Context for the screenshot and its string lookups.
    val current = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // Labels and icons are parallel lists: buttonStrList sets the item count and
    // buttonImgList[index] supplies the icon. A new button needs an entry in both, plus a branch
    // in onItemClick and, if it can be disabled, in the enable `when`.
    val buttonStrList = mutableListOf(
        stringResource(R.string.api_fgen_source_multi_window),
        stringResource(R.string.msg_afg_wave_basic_param_align_phase),
        stringResource(R.string.msg_afg_wave_basic_param_channel_copy),
        stringResource(R.string.msg_afg_wave_basic_param_store_recall),
        stringResource(R.string.msg_afg_wave_basic_param_print_screen),
    )
    val buttonImgList = mutableListOf(
        R.drawable.ic_display_mode,
        R.drawable.ic_align_phase,
        R.drawable.ic_channel_copy,
        R.drawable.ic_store_recall,
        R.drawable.ic_print_screen,
    )
    // Remembered state read only in the click handler, so writing it from the positioned callbacks
    // does not recompose. Both write it, so a click reads whichever value was written last.
    var positionInRoot by remember { mutableStateOf(Offset(0f, 0f)) }
    // Because of the early return below, a null param stops composition before any remembered list
    // state, effect or layout is created.
    val param = utilityViewModel.utilityDataSource.param.value
    // Used only to give both arrows a width of 25 dp or 0 dp. At 0 dp the arrows cannot be seen or
    // tapped and the row takes the full width.
    val eightChannel = utilityViewModel.utilityDataSource.isEightChannel()
    val twoChannel = utilityViewModel.utilityDataSource.isTwoChannel()
    if (param == null) {
        return
    }
    // Remembered so the scroll position and isScrollInProgress survive recomposition, which the
    // scroll-stop effect below relies on.
    val lazyListState = rememberLazyListState()
    // The effect exists only while a scroll is running, so onDispose fires when scrolling stops
    // and reads the list at rest. Left stays enabled unless the row is at item 0 with offset 0.
    // Right is disabled once the row can no longer scroll forward.
    if (lazyListState.isScrollInProgress) {
        // Once scrolling stops, update which arrow buttons are enabled
        DisposableEffect(key1 = Unit) {
            onDispose {
                // Example: at rest on item 0 with offset 0 the flag becomes false; after scrolling
                // so item 1 is first visible it becomes true.
                leftImgEnable.value =
                    !(lazyListState.firstVisibleItemIndex == 0 && lazyListState.firstVisibleItemScrollOffset == 0)
                rightImgEnable.value =
                    lazyListState.canScrollForward
            }
        }
    }
    // Observed as state so that, for example, onItemClick setting isScreenshotEnable to false
    // recomposes the row and greys out that button. A null value counts as disabled because each
    // check uses == true.
    val isScreenshotEnableObserverAsState: Boolean? by param.isScreenshotEnable.observeAsState()
    val isChannelCopyEnableObserverAsState: Boolean? by param.isChannelCopyEnable.observeAsState()
    val isPhaseSyncEnableObserverAsState: Boolean? by param.isPhaseSyncEnable.observeAsState()
    // The root modifier also records the layout's position into positionInRoot, and .let passes
    // the finished modifier into ConstraintLayout.
    Modifier
        .fillMaxSize()
        .onGloballyPositioned { coordinates ->
            positionInRoot = coordinates.positionInRoot()
        }
        .let {
            ConstraintLayout(it) {
                // The row is stretched between the two arrows with fillToConstraints, so its width
                // is whatever the arrows leave.
                val (leftImgRef, lazyListRef, rightImgRef) = createRefs()
                // Disabled means alpha 0.5 and a non-clickable image. Enabled means full alpha.
                val leftImgEnableObserverAsState by leftImgEnable.observeAsState()
                Image(
                    painter = painterResource(id = R.drawable.ic_arrow_left3),
                    contentDescription = "left",
                    modifier = Modifier
                        .constrainAs(leftImgRef) {
                            start.linkTo(parent.start)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                        }
                        .width(if (eightChannel) 25.dp else 0.dp)
                        .wrapContentHeight()
                        .padding(start = 0.dp)
                        .alpha(if (leftImgEnableObserverAsState == true) 1.0f else 0.5f)
                        .clickable(
                            enabled = leftImgEnableObserverAsState == true,
                            onClick = {
                                coroutineScope.launch {
                                    // Launched because animateScrollToItem suspends. The flag
                                    // writes after the launch run before the animation moves. When
                                    // the animation stops, the scroll-stop effect writes the flags
                                    // again from the actual list position.
                                    lazyListState.animateScrollToItem(0)
                                }
                                leftImgEnable.value = false
                                rightImgEnable.value = true
                            }
                        )
                )
                // The buttons scroll horizontally in one LazyRow driven by lazyListState, so both
                // arrows and the scroll-stop effect read the same position.
                LazyRow(
                    modifier = Modifier
                        .constrainAs(lazyListRef) {
                            start.linkTo(leftImgRef.end)
                            end.linkTo(rightImgRef.start)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            width = Dimension.fillToConstraints
                            height = Dimension.fillToConstraints
                        }
                        .onGloballyPositioned { coordinates ->
                            positionInRoot = coordinates.positionInRoot()
                        },
                    state = lazyListState,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Example: with appType API_XIAO_NI_QIU, button 1 follows the channel copy
                    // flag instead of the phase sync flag. Buttons 0 and 3 are always enabled.
                    itemsIndexed(buttonStrList) { index, str ->
                        val enable = when (index) {
                            1 -> {
                                if (param.appType.value == TApiAppTypeEnum.API_XIAO_NI_QIU) isChannelCopyEnableObserverAsState == true
                                else isPhaseSyncEnableObserverAsState == true
                            }

                            2 -> {
                                isChannelCopyEnableObserverAsState == true
                            }

                            4 -> {
                                isScreenshotEnableObserverAsState == true // 截屏按钮启用状态
                            }

                            else -> {
                                true
                            }
                        }
                        // Each button is a fixed 92 by 62 dp cell. Its background, clickability
                        // and content all take the same enable value, so a disabled button looks
                        // disabled and ignores taps.
                        StatusButtonItem(
                            Modifier
                                .size(92.dp, 62.dp)
                                .globalButtonBackground(enable = enable)
                                .clickable(enabled = enable,
                                    onClick = {
                                        onItemClick(
                                            current = current,
                                            coroutineScope = coroutineScope,
                                            index = index,
                                            utilityViewModel = utilityViewModel,
                                            contViewModel2 = contViewModel2,
                                            positionInRoot = positionInRoot
                                        )
                                    }),
                            buttonStr = str,
                            buttonImg = buttonImgList[index],
                            enable = enable,
                            textSize = 14.sp,
                            textColor = if (index == 0) channel8StateOn else Color.White
                        )
                        // A 4 dp gap follows every item except the last, so five buttons get four
                        // spacers.
                        if (index < buttonStrList.size - 1) {
                            Spacer(modifier = Modifier.width(4.dp))
                        }
                    }
                }
                val rightImgEnableObserverAsState by rightImgEnable.observeAsState()
                // Mirrors the left arrow: clicking animates the row forward to its end and
                // immediately flips both flags.
                Image(
                    painter = painterResource(id = R.drawable.ic_arrow_right3),
                    contentDescription = "right",
                    modifier = Modifier
                        .constrainAs(rightImgRef) {
                            end.linkTo(parent.end)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                        }
                        .width(if (eightChannel) 25.dp else 0.dp)
                        .wrapContentHeight()
                        .padding(start = 0.dp)
                        .alpha(if (rightImgEnableObserverAsState == true) 1.0f else 0.5f)
                        .clickable(
                            enabled = rightImgEnableObserverAsState == true,
                            onClick = {
                                coroutineScope.launch {
                                    lazyListState.animateScrollToItem(buttonStrList.size)
                                }
                                leftImgEnable.value = true
                                rightImgEnable.value = false
                            }
                        )
                )
            }
        }
}

/**
 * Dispatches a button tap by its index. positionInRoot is used only by button 0, as the anchor for
 * its popup.
 */
private fun onItemClick(
    current: Context, coroutineScope: CoroutineScope,
    index: Int, utilityViewModel: UtilityViewModel2,
    contViewModel2: ContViewModel2, positionInRoot: Offset,
) {
    when (index) {
        0 -> { // 多窗口
            PopupWindowManager.show(ChannelDisplayModeDialog::class.java, positionInRoot)
        }

        1 -> { // 相位同步
            // Phase sync is saved on the parameter wrapper of the channel currently selected in
            // the utility data. If the wrapper, its param or phaseSync is null, the safe calls
            // skip the save with no message.
            val currentSelectChannel = utilityViewModel.utilityDataSource.getCurrentSelectChannel()
            val contParamWrapper = contViewModel2.contDataSource.getParamWrapper(currentSelectChannel)
            contParamWrapper?.param?.phaseSync?.save("")
        }

        2 -> { // 通道复制
            // Opens the channel copy dialog through PopupWindowManager, passing true.
            PopupWindowManager.show(ChannelCopyQiqiuDialog::class.java, true)
        }

        3 -> { // 储存和调出
            // Store/recall goes through PopupWindowManager.toggleStore, passing false, instead of
            // show like the other dialogs.
            PopupWindowManager.toggleStore(StoreDialog::class.java, false)
        }

        4 -> { // 截屏
            val param = utilityViewModel.utilityDataSource.param.value
            // The screenshot button is disabled before the capture starts, so repeated taps cannot
            // launch overlapping captures. It is re-enabled after the 3.5 s delay, whether or not
            // the save succeeded, or at once if the capture fails or the scope is cancelled.
            param?.isScreenshotEnable?.value = false
            // Runs on Dispatchers.IO because the capture, the file write and the shell call block.
            // The scope is the composition's, so if the row leaves composition the job is
            // cancelled and the finally block still runs.
            coroutineScope.launch(Dispatchers.IO) {
                try {
                val bitmap = ImageUtil.screenshot(current)
                // Read again inside the coroutine so the print-screen type reflects its value when
                // the capture runs.
                val param = utilityViewModel.utilityDataSource.param.value
                val selectedPair = param?.printScreenType?.value?.value
                // The extension is the string resource in the first element of the selected
                // print-screen pair, lowercased. With no type selected, the app name string is
                // used instead.
                val suffix = current.getString(selectedPair?.first ?: R.string.app_name).lowercase(Locale.getDefault())
                // The name has one-second resolution. The 3.5 s re-enable delay keeps two captures
                // from this button from landing in the same second and sharing a name.
                // Locale.CHINA fixes the formatting locale regardless of the device setting.
                val fileName =
                    "/data/UserData/screenshot_" + SimpleDateFormat(
                        "yyyy_MM_dd_HH_mm_ss",
                        Locale.CHINA
                    ).format(System.currentTimeMillis()) + "." + suffix
                // Only the toast uses this path. Example: /data/UserData/screenshot_x.png is shown
                // as C:\screenshot_x.png, while the file itself is written to the /data path.
                val str_filePath_to_U_disk = fileName.replace("/data/UserData/", "C:\\")
                val saveBool = saveScreenshot(bitmap, fileName)
                LogUtil.TimberWrapper.w("saveBool: $saveBool")
                if (saveBool) {
                    ToastUtil.showLong(
                        str_filePath_to_U_disk,
                        "",
                    )
                    // Runs only after a successful save. It calls execCmd with true as its second
                    // argument and grants read and write on the new file to all users.
                    ShellUtils.execCmd("chmod a+rw $fileName", true)
                }
                delay(3500)/* 这个函数含义是，在程序执行到此位置的时候，暂停x毫秒，再继续执行，与线程的sleep()类似。注意：一定要在携程里运行此函数*/
                } finally {
                // postValue is used because this runs on an IO thread, and LiveData setValue must
                // be called on the main thread. The param is looked up again here, so if it is
                // null at that moment the flag is not reset.
                utilityViewModel.utilityDataSource.param.value?.isScreenshotEnable?.postValue(true)
                }
            }
        }
    }
}
