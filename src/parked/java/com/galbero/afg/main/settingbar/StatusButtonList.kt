/*
 * Renders a horizontal row of four icon-and-label buttons and routes each tap to an action chosen
 * by the button's position. StatusButtonList reads enable flags from LiveData on the utility view
 * model's param object. It records the row's position in the root layout and passes that position,
 * with the tapped index, to onItemClick. The label list, the icon list and both index-based when
 * blocks must stay in the same order, because one index selects all four. The screenshot action
 * disables its own button, captures and saves on the IO dispatcher, then re-enables the button in
 * a finally block.
 */
package com.galbero.afg.main.settingbar

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.galbero.afg.R
import com.galbero.afg.dialog.mmemory.StoreDialog
import com.galbero.afg.dialog.utility.UtilityViewModel2
import com.galbero.afg.dialog.waveform.ChannelCopyDialog
import com.galbero.afg.main.menu.content.cont.ContViewModel2
import com.galbero.afg.main.theme.globalButtonBackground
import com.galbero.afg.util.PopupWindowManager
import com.galbero.afg.util.fakeContViewModel
import com.galbero.afg.util.fakeUtilityViewModel
import com.galbero.afg.util.saveScreenshot
import com.galbero.util.ImageUtil
import com.galbero.util.ToastUtil

import java.text.SimpleDateFormat
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Nothing is composed while utilityDataSource.param.value is null, because the whole row sits
 * inside the safe-call apply block. The three observeAsState calls recompose the row whenever one
 * of those LiveData flags changes.
 */
@Composable
fun StatusButtonList(
    utilityViewModel: UtilityViewModel2 = viewModel(),
    contViewModel2: ContViewModel2 = viewModel()
) {
    // 获取上下文以供使用
    val context = androidx.compose.ui.platform.LocalContext.current

    // 定义协程作用域，适用于 UI 层操作
    val coroutineScope = rememberCoroutineScope()

    // 状态按钮名称列表
    val buttonStrList: List<String> = listOf(
        stringResource(R.string.msg_afg_wave_basic_param_channel_copy),    // 通道复制
        stringResource(R.string.msg_afg_wave_basic_param_align_phase),     // 相位对齐
        stringResource(R.string.msg_afg_wave_basic_param_store_recall),    // 存储/调用
        stringResource(R.string.msg_afg_wave_basic_param_print_screen),    // 屏幕截图
    )

    // 状态按钮图标列表
    val buttonImgList: List<Int> = listOf(
        R.drawable.ic_channel_copy,       // 通道复制图标
        R.drawable.ic_align_phase,        // 相位对齐图标
        R.drawable.ic_store_recall,       // 存储/调用图标
        R.drawable.ic_print_screen,       // 屏幕截图图标
    )

    // 保存组件在根容器中的位置，用于弹窗定位
    var posInRoot: Offset by remember { mutableStateOf(Offset(0f, 0f)) }

    // 读取 utilityDataSource 中的参数数据
    utilityViewModel.utilityDataSource.param.value?.apply {
        // 是否允许截图
        val isScreenshotEnable = isScreenshotEnable().observeAsState()

        // 是否允许通道复制
        val isChannelCopyEnable = isChannelCopyEnable().observeAsState()

        // 是否允许相位对齐
        val isAlignPhaseEnable = isAlignPhaseEnable().observeAsState()

        // 横向列表显示按钮
        LazyRow(
            modifier = Modifier
                .fillMaxSize()
                .onGloballyPositioned { layoutCoordinates: LayoutCoordinates ->
                    // 获取布局在根容器中的位置，用于弹窗计算
                    posInRoot = layoutCoordinates.positionInRoot()
                },
            verticalAlignment = Alignment.CenterVertically,              // 垂直居中
        ) {
            // 遍历所有按钮项
            itemsIndexed(buttonStrList) { index: Int, item: String ->

                // 根据索引和数据状态判断当前按钮是否可用
                val enable = when (index) {
                    // A flag whose LiveData holds null counts as disabled, so a button stays
                    // greyed out until its source posts a value.
                    0 -> isChannelCopyEnable.value ?: false      // 通道复制按钮是否可用
                    // Index 2 has no branch here, so it falls to else and is always enabled.
                    1 -> isAlignPhaseEnable.value ?: false       // 相位对齐按钮是否可用
                    // This flag is also changed by onItemClick index 3, which switches it off
                    // during a capture. That change greys out this button and stops its clickable
                    // from responding.
                    3 -> isScreenshotEnable.value ?: false       // 截图按钮是否可用
                    else -> true                                 // 默认可用
                }

                // 渲染单个状态按钮项
                StatusButtonItem(
                    modifier = Modifier
                        .size(100.dp, 62.dp)                     // 固定尺寸
                        .globalButtonBackground(enable)          // 设置背景样式（根据可用性）
                        .clickable(enable) {                     // 可点击（只有可用时才响应）
                            // posInRoot is read when the click happens, not when the lambda is
                            // built, so it reflects the last layout pass.
                            onItemClick(
                                context,
                                coroutineScope,
                                index,
                                utilityViewModel,
                                contViewModel2,
                                posInRoot
                            )
                        },
                    buttonStr = item,                            // 按钮文字
                    buttonImg = buttonImgList[index],            // 按钮图标
                    enable = enable,                             // 是否启用
                )

                // 消除最后一个按钮后的尾部间距
                if (index < buttonStrList.size - 1) {
                    // The condition holds only for indices below size - 1; with four items,
                    // indices 0, 1 and 2 emit a spacer and index 3 does not.
                    Spacer(modifier = Modifier.width(2.5.dp))    // 添加按钮之间的间距
                }
            }
        }
    }
}


/**
 * This is called only from an enabled item's clickable, so disabled buttons never reach it. The
 * index must match the position in buttonStrList.
 */
private fun onItemClick(
    context: Context,
    coroutineScope: CoroutineScope,
    index: Int,
    utilityViewModel: UtilityViewModel2,
    contViewModel2: ContViewModel2,
    posInRoot: Offset
) {

    // The when has no else branch, so any index outside 0..3 does nothing.
    when (index) {
        // posInRoot is the row's top-left corner in root coordinates, as captured by
        // onGloballyPositioned, so the popup is placed relative to the whole row rather than to
        // the tapped button.
        0 -> { // 通道复制按钮点击事件
            // 在按钮列表的位置显示通道复制弹窗
            PopupWindowManager.show(ChannelCopyDialog::class.java, posInRoot)
        }
        // If there is no wrapper for the selected channel, or if param or phaseSync is null, the
        // chain short-circuits and the tap has no effect.
        1 -> { // 相位对齐按钮点击事件
            // 获取当前正在被选中的通道
            val curSelChannel = utilityViewModel.utilityDataSource.currentSelectChannel
            // 获取该通道对应的参数包装器
            val paramWrapper = contViewModel2.contDataSource.getParamWrapper(curSelChannel)
            // 执行相位同步操作
            paramWrapper?.param?.phaseSync?.save("")
        }
        // No position is passed here, unlike the channel copy popup.
        2 -> { // 存储/加载波形功能按钮点击事件
            // 切换存储对话框的显示
            PopupWindowManager.toggleStore(StoreDialog::class.java, false)
        }
        // The flag is cleared with a direct value assignment because click handlers run on the
        // main thread. LiveData's setValue must be called from there, and the button then greys
        // out before the coroutine starts.
        3 -> { // 截屏按钮点击事件
            // 暂时禁用截图功能，防止用户重复点击
            utilityViewModel.utilityDataSource.param.value?.isScreenshotEnable()?.value = false

            // 使用协程在 IO 线程中执行耗时操作
            coroutineScope.launch(Dispatchers.IO) {
                // The finally block re-enables the button even if the capture or save throws, or
                // if the scope is cancelled while delay is suspended. An exception skips the 3.5
                // second delay, so the button comes back at once in that case.
                try {

                // 使用 ImageUtil 工具类截屏，并获取 Bitmap
                ImageUtil.screenshot(context).let { bm ->

                    // 获取打印屏幕类型（格式类型）
                    val pst = utilityViewModel.utilityDataSource.param.value?.printScreenType?.value?.value

                    // The file extension is the text of the string resource whose id is pst.first,
                    // lowercased with the default locale; for example, a resource reading "PNG"
                    // gives ".png". The file name is screenshot_ followed by a timestamp in
                    // yyyy_MM_dd_HH_mm_ss form. Two captures within the same second would
                    // therefore get the same path.
                    val pstStr =  //截图格式
                        context.getString(pst?.first ?: R.string.app_name)
                            .lowercase(Locale.getDefault())

                    // 构造截图文件保存路径（使用当前时间戳和图片格式后缀）
                    val path = "/data/UserData/screenshot_" +
                            SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.CHINA).format(
                                System.currentTimeMillis()
                            ) + "." + pstStr

                    // 替换路径前缀以用于弹出的提示信息
                    val pathForChannel = path.replace("/data/UserData/", "C:\\")

                    // 如果图片保存成功，则在 Toast 中显示路径
                    if (saveScreenshot(bm, path)) {
                        // The toast appears only when saveScreenshot reports success; a failed
                        // save shows nothing. The toast shows the rewritten path, so
                        // /data/UserData/screenshot_X.png is shown as C:\screenshot_X.png.
                        ToastUtil.showLong(pathForChannel, "")
                    }

                    // 延迟 3.5 秒再恢复按钮状态，防止用户频繁点击
                    delay(3500)
                }
                } finally {
                    // 恢复截图按钮可用状态
                    utilityViewModel.utilityDataSource.param.value?.isScreenshotEnable()
                        ?.postValue(true)
                }
            }
        }
    }
}

/**
 * 通用按钮项组件：显示按钮图标和文字
 * @param buttonStr 按钮文字
 * @param buttonImg 按钮图标
 * @param enable 是否启用
 */
@Composable
fun StatusButtonItem(
    modifier: Modifier = Modifier,
    buttonStr: String,
    buttonImg: Int,
    enable: Boolean?
) {
    // The Box takes its size from the caller's modifier, which is 100 by 62 dp in
    // StatusButtonList. The Column fills that area to centre the icon above the label. Because
    // enable is nullable, only true gives full opacity; both false and null dim the icon and the
    // text to 0.5 alpha.
    Box(
        contentAlignment = Alignment.TopStart,  // 内部组件顶部起始对齐
        modifier = modifier
    ) {
        // 垂直排列图标和文字
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,         // 水平居中
            verticalArrangement = Arrangement.Center                    // 垂直居中
        ) {
            // 显示按钮图标，透明度根据启用状态调整
            Image(
                painter = painterResource(id = buttonImg),
                contentDescription = "",
                modifier = Modifier.alpha(if (enable == true) 1f else 0.5f)
            )
            // 显示按钮文字，透明度根据启用状态调整
            Text(
                text = buttonStr,
                modifier = Modifier
                    .padding(start = 0.dp, top = 5.dp, end = 0.dp, bottom = 0.dp)
                    .alpha(if (enable == true) 1f else 0.5f),
                color = Color.White,
                fontSize = 14.sp
            )
        }
    }
}

/**
 * The preview passes enable = false, so it shows the dimmed, half-alpha form of a single item.
 */
@Preview
@Composable
fun StatusButtonItemPreview() {
    StatusButtonItem(
        buttonStr = stringResource(R.string.msg_afg_wave_basic_param_channel_copy),
        buttonImg = R.drawable.ic_channel_copy,
        enable = false
    )
}

/**
 * The preview supplies fake view models built from the preview context instead of relying on the
 * viewModel() defaults. The row renders only if the fake's param LiveData holds a value.
 */
@Preview
@Composable
fun StatusButtonListPreview() {
    StatusButtonList(
        fakeUtilityViewModel(LocalContext.current),
        fakeContViewModel(LocalContext.current)
    )
}
