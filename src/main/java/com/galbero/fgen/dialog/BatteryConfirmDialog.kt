/*
 * Shows a keyboard-style popup that asks the user to confirm a battery self-check. On OK, an IO
 * coroutine marks the self-check status as started, calls BatteryHelper.startSelfCheck and then
 * shows a toast on the main thread. The dialog is dismissed at once, without waiting for that
 * work.
 */
package com.galbero.fgen.dialog

import com.blankj.utilcode.util.ActivityUtils
import com.galbero.fgen.R
import com.galbero.fgen.cil.BatteryInitPass
import com.galbero.fgen.util.BatteryHelper
import com.galbero.fgen.util.getBatteryDataSource
import com.galbero.util.ToastUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BatteryConfirmDialog : CommonDialog() {
    fun create(): BatteryConfirmDialog {
        mResID = R.string.msg_app_utility_battery_check
        setContext(ActivityUtils.getTopActivity())
            .setPopupWindowType(BasePopup.PopViewEnum.KEYBOARD).apply()
            .setOnOkClickListener {
            CoroutineScope(Dispatchers.IO).launch {
                val model = getBatteryDataSource(mContext).param.value
                model?.param?.selfCheckStatus?.setValue(BatteryInitPass.StartInit.value1)
                BatteryHelper.startSelfCheck()

                // Toasts must run on the main thread, so the IO coroutine switches here.
                withContext(Dispatchers.Main) {
                    ToastUtil.showShort(R.string.msg_battery_start_self_check)
                }
            }
            dismiss()
        }
        return this
    }
}
