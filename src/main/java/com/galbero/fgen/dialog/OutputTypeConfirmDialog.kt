/*
 * Asks the user to confirm a new output type. The prompt shows the type's mapped label between two
 * prompt strings. On OK, the type is saved to utilityParam in a coroutine on the IO dispatcher.
 * The index is kept in the companion so setLanguageChanged can rebuild the same text in the new
 * language.
 */
package com.galbero.fgen.dialog

import com.blankj.utilcode.util.ActivityUtils
import com.galbero.fgen.R
import com.galbero.fgen.data.base.Property
import com.galbero.fgen.data.utility.UtilityParam
import com.galbero.util.MappingHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OutputTypeConfirmDialog: CommonDialog() {
    companion object {
        /**
         * Shared by all instances; the most recent create call sets it.
         */
        var outputType: Int = 0
    }

    fun create(utilityParam: UtilityParam, outputType: Int): OutputTypeConfirmDialog {
        mResID = R.string.msg_change_out_put_tip1
        OutputTypeConfirmDialog.outputType = outputType
        val dialog = setContext(ActivityUtils.getTopActivity())
            .apply()
            .touchMove(true)
        // outputType indexes the api_fgen_output_type list, so 2 picks its third entry's label. An
        // index outside the list throws.
        var str = mContext.getString(R.string.msg_change_out_put_tip1)+" "+MappingHelper.getList(mContext, R.array.api_fgen_output_type)[outputType].str+" ?\n"+mContext.getString(R.string.msg_change_out_put_tip2);
        mBinding.tipsText.text =str
        dialog.setOnOkClickListener(object : OnOkClickListener {
            override fun onClick() {
                CoroutineScope(Dispatchers.IO).launch {
                    // Nothing waits for this save; the dialog's OK handling carries on at once.
                    utilityParam.outputType.save(outputType)
                }
            }
        })
        return this
    }



    override fun setLanguageChanged() {
        var str = mContext.getString(R.string.msg_change_out_put_tip1)+" "+MappingHelper.getList(mContext, R.array.api_fgen_output_type)[outputType].str+" ?\n"+mContext.getString(R.string.msg_change_out_put_tip2);
        mBinding.tipsText.text =str
    }

}
