/*
 * Keeps the burst wrapper's infinite-cycles flag and cached cycles value in step with each
 * observed cycles change.
 */
package com.galbero.afg.main.menu.content.burst

import androidx.lifecycle.Observer
import com.galbero.afg.data.burst.BurstParamWrapper
import com.galbero.afg.data.burst.cacheCyclesValue
import com.galbero.afg.data.burst.isCycleInf

/**
 * Burst Cycles 改变时，执行：
 * 1. 根据参数，设置 Cycles 是否为无穷
 * 2. 备份 Cycles 值
 */
class BurstCyclesObserver(
    val burstParamWrapper: BurstParamWrapper
) : Observer<Pair<String, String>> {
    /**
     * The emitted pair is unused; both steps read burstParamWrapper.param, so the wrapper must
     * already hold the new value.
     */
    override fun onChanged(value: Pair<String, String>) {
        burstParamWrapper.isInfiniteCycles.value = isCycleInf(burstParamWrapper.param)
        cacheCyclesValue(burstParamWrapper.param)
    }
}
