/*
 * Whenever the selected channel string changes, the result of getCurrentSelectChannel for that
 * string is passed to the utility parameter's menu focus update. Nothing happens while that
 * parameter is null.
 */
package com.galbero.afg.dialog.utility

import androidx.lifecycle.Observer
import com.galbero.afg.data.utility.UtilityDataSource
import com.galbero.afg.data.utility.getCurrentSelectChannel

class SelectedChannelObserver(
    val utilityDataSource: UtilityDataSource
) : Observer<String> {

    override fun onChanged(value: String) {
        // 观察系统参数中 currentSelectChannel 和 menuFocus 的关系常量表，在此处更新 menuFocus 对应的值。
        getCurrentSelectChannel(value).apply {
            utilityDataSource.param.value?.updateMenuFocus(this)
        }
    }
}
