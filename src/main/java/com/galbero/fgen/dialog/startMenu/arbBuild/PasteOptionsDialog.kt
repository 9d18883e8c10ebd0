/*
 * Shows a popup that lists the arb-build paste types as checkbox rows and enables its Apply button
 * only when the resulting point count is in range. initViews fetches a CreateWaveParamWrapper from
 * the wave data source and hands it to the Compose content, which observes the wrapper's paste
 * type. Picking a row writes that index into pasteType and calls setApplyState again.
 * getApplyEnable checks the computed count against ARB_BUILD_MIN_POINTS and ARB_BUILD_MAX_POINTS.
 * Apply passes the wrapper to onPasteApply, and Close resets the type to API_END before
 * dismissing.
 */
package com.galbero.fgen.dialog.startMenu.arbBuild

import android.view.LayoutInflater
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ActivityUtils
import com.galbero.fgen.R
import com.galbero.fgen.cil.TApiArbBuildPasteTypeEnum
import com.galbero.fgen.databinding.DialogPasteOptionsBinding
import com.galbero.fgen.dialog.BasePopup
import com.galbero.fgen.util.BeeperHelper
import com.galbero.fgen.util.noRippleClickable
import com.galbero.util.MappingHelper
import com.galbero.util.ToastUtil
import kotlin.math.abs

/** Paste type options for arb waveform builder. */
class PasteOptionsDialog : BasePopup<PasteOptionsDialog>() {
    /**
     * Set in initAttributes. setApplyState and the click listeners read it, so they rely on
     * initAttributes having run first.
     */
    lateinit var mBinding : DialogPasteOptionsBinding
    private var waveFormDataSource: WaveFormDataSource? = null
    /**
     * Stays null when the data source or its entry is missing. In that case no options are drawn
     * and Apply only dismisses.
     */
    private var waveParamWrapper: CreateWaveParamWrapper? = null
    companion object{
        /**
         * Returns a new, unconfigured instance each time it is called.
         */
        fun create(): PasteOptionsDialog{
            return PasteOptionsDialog()
        }
    }

    override fun initAttributes() {
        mBinding = DialogPasteOptionsBinding.inflate(LayoutInflater.from(mContext))
        contentView = mBinding.root
        // Lets the popup take focus and react to touches outside its content.
        isFocusAndOutsideEnable = true
    }

    override fun initViews(view: View, popup: PasteOptionsDialog) {
        waveFormDataSource = getWaveFormDataSource(mContext)
        // Takes entry 1 of the data source's param value. Every null along the chain ends in a
        // null wrapper.
        waveParamWrapper    = waveFormDataSource?.param?.value?.get(1)
        // The binding gets the top activity as its lifecycle owner. The cast assumes that activity
        // implements LifecycleOwner.
        ActivityUtils.getTopActivity()?.let { mBinding.lifecycleOwner = it as LifecycleOwner }
        mBinding.optionsCompose.setContent {
            waveParamWrapper?.let { wrapper ->
                OptionsContent(wrapper)
            }
        }
        mBinding.apply {
            applyButton.setOnClickListener {
                waveParamWrapper?.let { wrapper ->
                    onPasteApply(wrapper)
                }
                // Dismisses even when there is no wrapper and nothing is applied.
                dismiss()
            }
            close.setOnClickListener {
                // Resets the paste type to the end option before closing, so a choice that was not
                // applied does not stay selected.
                waveParamWrapper?.param?.pasteType?.setValue(TApiArbBuildPasteTypeEnum.API_END.value1)
                dismiss()
            }
        }
    }

    override fun onLanguageChanged() {
        // Adds nothing beyond the base behaviour.
        super.onLanguageChanged()
    }

    @Composable
    private fun OptionsContent(wrapper: CreateWaveParamWrapper) {
        // Each entry's str becomes a row label, and the entry's position is the paste-type index
        // the row stands for.
        val list = MappingHelper.getList(mContext, R.array.api_fgen_source_arb_build_paste_options_type)
        // The observed value is a Triple whose third element is the selected index; that element
        // drives the checkmarks.
        val pasteType = wrapper.pasteType.value.observeAsState()
        //初始化Apply状态
        LaunchedEffect(Unit) {
            // Runs once, on first composition. It evaluates Apply with the end-type rule, so an
            // out-of-range count can beep and toast as soon as the dialog opens.
            setApplyState(wrapper, TApiArbBuildPasteTypeEnum.API_END.value1)
        }
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            itemsIndexed(list) { index, map ->
                OptionsItem(
                    modifier = Modifier.height(30.dp).noRippleClickable {
                        // Tapping the row of the current type does nothing, so the count is not
                        // checked again.
                        if (index != wrapper.param.pasteType.value) {
                            wrapper.param.pasteType.setValue(index)
                            setApplyState(wrapper, index)
                        }
                    },
                    isCheck = pasteType.value?.third == index,
                    checkBoxStr = map.str?:""
                ){ isCheck ->
                    if (isCheck && index != wrapper.param.pasteType.value) {
                        wrapper.param.pasteType.setValue(index)
                        setApplyState(wrapper, index)
                    }
                }
                // Adds spacing only between rows, never after the last one.
                if (index < list.size-1) {
                    Spacer(Modifier.height(10.dp))
                }
            }
        }
    }

    fun setApplyState(waveParamWrapper: CreateWaveParamWrapper, index: Int) {
        // A missing or non-numeric length counts as 0.
        val lengthAll = waveParamWrapper.param.lengthAll.value?.toIntOrNull() ?: 0
        val x1Position = waveParamWrapper.param.x1Position.value
        val x2Position = waveParamWrapper.param.x2Position.value
        // The sign of deltaPrevious is dropped, and its size is passed as handleCount.
        val enable = getApplyEnable(index, lengthAll, abs(waveParamWrapper.param.deltaPrevious.value), x1Position, x2Position)
        mBinding.applyButton.apply {
            isEnabled = enable
            // Half opacity marks a disabled Apply button.
            alpha = if (enable) 1f else 0.5f
        }
    }

    private fun getApplyEnable(index: Int, lengthAll: Int, handleCount: Int, x1Position: Int, x2Position: Int): Boolean {
        val enable: Boolean
        if (index == TApiArbBuildPasteTypeEnum.API_BETWEEN_CURSORS.value1) { //在游标之间
            // Pasting between the cursors replaces the span between them. For example, lengthAll
            // 1000, handleCount 200, x1 100 and x2 400 give 1000 + 200 − 300 = 900.
            val cnt = lengthAll + handleCount - abs(x1Position - x2Position)
            if (cnt > ARB_BUILD_MAX_POINTS) { //超出上限
                BeeperHelper.warningBeep()
                ToastUtil.showShort(R.string.lim_arb_build_paste_up, ARB_BUILD_MAX_POINTS)
            } else if (cnt < ARB_BUILD_MIN_POINTS) { //低于下限
                BeeperHelper.warningBeep()
                ToastUtil.showShort(R.string.lim_arb_build_paste_low, ARB_BUILD_MIN_POINTS)
            }
            // Both bounds are inclusive. A warning has already been given when either bound is
            // crossed.
            enable = (ARB_BUILD_MIN_POINTS <= cnt && cnt <= ARB_BUILD_MAX_POINTS)
        } else {
            // Other paste types only add points, so the count is the total length plus
            // handleCount.
            val cnt = lengthAll + handleCount
            if (cnt > ARB_BUILD_MAX_POINTS) { //超出上限
                BeeperHelper.warningBeep()
                ToastUtil.showShort(R.string.lim_arb_build_paste_up, ARB_BUILD_MAX_POINTS)
            } else if (cnt < ARB_BUILD_MIN_POINTS) { //低于下限
                BeeperHelper.warningBeep()
                ToastUtil.showShort(R.string.lim_arb_build_paste_low, ARB_BUILD_MIN_POINTS)
            }
            enable = (ARB_BUILD_MIN_POINTS <= cnt && cnt <= ARB_BUILD_MAX_POINTS)
        }
        return enable
    }

    @Preview("100%", "100%")
    @Composable
    private fun OptionsItem(
        modifier: Modifier = Modifier,
        isCheck: Boolean,
        checkBoxStr: String,
        textSize: TextUnit = 14.sp,
        onCheckedChange: (Boolean) -> Unit
    ) {
        Row (
            modifier = modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Gets the same modifier as the Row, so the caller's height and click handler also
            // apply to the checkbox.
            Checkbox(
                checked = isCheck,
                onCheckedChange = { onCheckedChange(it) },
                modifier = modifier.size(40.dp),
                colors = CheckboxDefaults.colors(
                    checkedColor = colorResource(R.color.app_main_color),
                    uncheckedColor = colorResource(R.color.white)
                )
            )
            Text(
                text = checkBoxStr,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
                style = TextStyle(color = Color.White, fontSize = textSize)
            )
        }
    }

    @Preview("100%", "100%")
    @Composable
    fun OptionsItemPreview() {
        // Shows a checked row with a sample label for the design preview.
        OptionsItem(isCheck = true, checkBoxStr = "Paste at the End") { }
    }
}
