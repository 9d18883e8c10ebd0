package com.galbero.fgen.dialog.utility

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.blankj.utilcode.util.ShellUtils
import com.galbero.fgen.BuildConfig
import com.galbero.fgen.R
import com.galbero.fgen.data.mmemory.DEFAULT_PATH
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.data.utility.saveStartupProcessState
import com.galbero.fgen.main.theme.counterOn
import com.galbero.fgen.util.noRippleClickable
import com.galbero.fgen.view.SwitchButton
import com.galbero.util.LogUtil
import com.galbero.util.ToastUtil
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The debug page's switch that shows or hides the rendering time on the main screen.
 */
@Composable
fun RenderingTimeSwitch(wrapper: UtilityParamWrapper) {
    val showRenderingTime = wrapper.isShowRenderingTime.observeAsState()
    SwitchButton(
        modifier = Modifier
            .size(width = 100.dp, height = 45.dp)
            .noRippleClickable {
                wrapper.isShowRenderingTime.value = !(wrapper.isShowRenderingTime.value ?: false)
            },
        state = showRenderingTime.value ?: false,
        width = 100.dp,
        textSize = 16.sp,
        leftText = R.string.msg_afg_switch_on,
        rightText = R.string.msg_afg_switch_off,
        thumbcolor = counterOn
    )
}

/**
 * The debug page's switch that shows the start-up steps on the splash screen. The flipped value is
 * also stored, so the next start reads it (a null value counts as off).
 */
@Composable
fun StartupProcessSwitch(wrapper: UtilityParamWrapper) {
    val showStartupProcess = wrapper.isShowStartupProcess.observeAsState()
    SwitchButton(
        modifier = Modifier
            .size(width = 100.dp, height = 45.dp)
            .noRippleClickable {
                val checked = wrapper.isShowStartupProcess.value ?: false
                wrapper.isShowStartupProcess.value = !checked
                saveStartupProcessState(!checked)
            },
        state = showStartupProcess.value ?: false,
        width = 100.dp,
        textSize = 16.sp,
        leftText = R.string.msg_afg_switch_on,
        rightText = R.string.msg_afg_switch_off,
        thumbcolor = counterOn
    )
}

/**
 * The build's last commit id. Tapping it also toggles the rendering-time display, like the
 * rendering-time switch.
 */
@Composable
fun LastCommitIdText(wrapper: UtilityParamWrapper) {
    Box(modifier = Modifier.size(100.dp, 45.dp)) {
        Text(
            text = BuildConfig.LAST_COMMIT_ID,
            modifier = Modifier.noRippleClickable {
                wrapper.isShowRenderingTime.value = !(wrapper.isShowRenderingTime.value ?: false)
            },
            fontSize = 16.sp
        )
    }
}

/**
 * Writes the system log (logcat) to "/data/UserData/logs_<yyyy_MM_dd_HH_mm_ss>.txt" on the
 * internal disk, run as root like the screenshot's chmod, and toasts the file as the disk shows it
 * ("C:\logs_....txt"). Blocks while logcat runs, so callers run it off the main thread.
 */
fun exportLogs() {
    val fileName = "$DEFAULT_PATH/logs_" +
        SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.CHINA).format(System.currentTimeMillis()) + ".txt"
    val result = ShellUtils.execCmd(listOf("logcat -d -f $fileName", "chmod a+rw $fileName"), true)
    LogUtil.TimberWrapper.w("exportLogs: ${result.result} ${result.errorMsg}")
    if (result.result == 0) {
        ToastUtil.showShort(fileName.replace("$DEFAULT_PATH/", "C:\\"))
    }
}
