/*
 * Builds a confirmation popup on the top activity with the msg_confirm_rosc_source text; pressing
 * OK saves the external trigger value into roscSourceType.
 */
package com.galbero.fgen.dialog

import com.blankj.utilcode.util.ActivityUtils
import com.galbero.fgen.R
import com.galbero.fgen.cil.TApiTrigOutSourceEnum
import com.galbero.fgen.util.getUtilityDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ClockSourceConfirmDialog : CommonDialog() {

    fun create(): ClockSourceConfirmDialog {
        // Written to the shared companion field before the popup builds its views, because
        // CommonDialog copies it when it initialises them.
        mResID = R.string.msg_confirm_rosc_source
        setContext(ActivityUtils.getTopActivity()).apply().touchMove(true)
            .onOkClickListener = object : OnOkClickListener {
                override fun onClick() {
                    CoroutineScope(Dispatchers.IO).launch {
                        // If the utility param is not loaded, the safe calls skip the save; the
                        // launch is not tied to the dialog, which dismisses right away.
                        getUtilityDataSource(mContext).param.value?.param?.roscSourceType?.save(
                            TApiTrigOutSourceEnum.API_TRIG_EXTERNAL.value1,
                            true
                        )
                    }
                }
            }
        return this
    }
}
