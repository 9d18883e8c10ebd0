package com.galbero.afg

import androidx.lifecycle.MutableLiveData
import com.galbero.data.Fourth
import com.galbero.fgen.data.SocketClient
import com.galbero.fgen.data.utility.UtilityDataSource
import com.galbero.util.LogUtil
import com.galbero.util.ToastUtil
import kotlinx.coroutines.delay

/**
 * 完成初始化的挂起函数
 * @param chanNumMemStatNumAndModel 包含频道数、存储状态数和型号的四元组
 * @param progressAndPrompt 进度和提示的可变LiveData
 * @param utilityDataSource 实用程序数据源
 */
internal suspend fun finishInitialization(
    chanNumMemStatNumAndModel: Fourth<String, String, String, String>,
    progressAndPrompt: MutableLiveData<Pair<Int, String>>,
    utilityDataSource: UtilityDataSource
) {
    //通知界面初始化完成
    SocketClient.postMessage("UI:INIT:FINISH")
    // toIntOrNull gives null for a non-numeric field, so the extra 7000 ms wait applies only when
    // the first field is exactly 8.
    val chanNum = chanNumMemStatNumAndModel.first.toIntOrNull()
    //如果频道数为8，则等待7000毫秒
    if (chanNum == 8) delay(7000)
    //更新进度条，表示正在初始化前面板
    progressAndPrompt.postValue(Pair(100, "初始化前面板..."))
    // Progress 100 has just been posted, which removes the splash screen in StartupContent.
    LogUtil.d("Pre-panel Initialization")
    //设置UI完成初始化状态
    if (utilityDataSource.param?.value?.isUIFinish != null) {
        utilityDataSource.param?.value?.isUIFinish?.postValue(true)
    }
    //等待2000毫秒
    delay(2000)
    //打开Toast提示
    ToastUtil.setOpenToast(true)
}
