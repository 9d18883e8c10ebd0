/*
 * Chooses the startup screens from a progress and prompt pair. The main screen appears once
 * progress is above 0, and the splash screen stays until progress reaches 100.
 */
package com.galbero.afg

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.galbero.fgen.main.SplashScreen

/**
 * 创建内容界面的可组合函数
 * @param isShowStartupProcess 是否显示启动过程
 * @param prompt 包含进度和提示的状态
 */
@Composable
fun StartupContent(
    isShowStartupProcess: Boolean,
    prompt: State<Pair<Int, String>?>,
) {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = MaterialTheme.colorScheme.background
    ) {
        // 如果加载进度大于0，显示主界面
        if ((prompt.value?.first ?: 0) > 0) {
            // A null prompt counts as 0, so only the splash shows.
            MainScreen()
        }
        // 判断如果所有的初始化流程完成之前，显示控制进度条界面
        if ((prompt.value?.first ?: 0) < 100) {
            // Between 1 and 99 both screens are composed, splash second.
            SplashScreen(prompt.value, isShowStartupProcess)
        }
    }
}
