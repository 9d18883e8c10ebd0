/*
 * Responds to each observed Int triple by running checkAndModifyStateToOffset on the wrapper's
 * param, then getIsCouplingAvailable across five data sources. The triple itself is never read.
 */
package com.galbero.afg.main.menu.content.cont

import androidx.lifecycle.Observer
import com.galbero.afg.getIsCouplingAvailable
import com.galbero.afg.data.cont.ContDataSource
import com.galbero.afg.data.cont.ContParamWrapper
import com.galbero.afg.data.cont.checkAndModifyStateToOffset
import com.galbero.afg.data.counter.CounterDataSource
import com.galbero.afg.data.display.DisplayDataSource
import com.galbero.afg.data.output.OutputDataSource
import com.galbero.afg.data.setting.ChannelDataSource

/**
 * Arb 类型改变时，执行：
 * 1. 检查并修改状态为 Offset
 * 2. 调用 getIsCouplingAvailable 检查耦合
 */
class ArbTypeObserver(
    val contParamWrapper: ContParamWrapper,
    val channelDataSource: ChannelDataSource,
    val outputDataSource: OutputDataSource,
    val counterDataSource: CounterDataSource,
    val displayDataSource: DisplayDataSource,
    val contDataSource: ContDataSource
) : Observer<Triple<Int, Int, Int>> {
    override fun onChanged(value: Triple<Int, Int, Int>) {
        // This runs before the coupling check, so that check sees the param state after any change
        // this call makes.
        checkAndModifyStateToOffset(contParamWrapper.param)
        // The return value is discarded, so any effect comes from the call itself.
        getIsCouplingAvailable(
            channelDataSource, outputDataSource, counterDataSource,
            displayDataSource, contDataSource
        )
    }
}
