/*
 * Builds the single row of the utility popup's debug page and wires every control on it to a
 * shared utility parameter object. The parameter object is read once per view creation and drives
 * several Compose toggles, an export-logs button, HDMI ratio and colour pickers, and a fan-speed
 * picker. HDMI selections write their values back to that object and also issue shell commands and
 * system properties. The last inflated binding is kept in a field so that language changes can
 * relabel it later.
 */
package com.galbero.fgen.dialog.utility

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ShellUtils
import com.galbero.fgen.R
import com.galbero.fgen.cil.AppUtilityHdmiColorMode
import com.galbero.fgen.cil.AppUtilityHdmiRatio
import com.galbero.fgen.cil.getAppUtilityHdmiColorModeFromValue1
import com.galbero.fgen.cil.getAppUtilityHdmiRatioFromValue1
import com.galbero.fgen.data.utility.getHdmiColor
import com.galbero.fgen.data.utility.saveHdmiColor
import com.galbero.fgen.databinding.AdapterUtilityDebugItemBinding
import com.galbero.fgen.main.theme.counterOn
import com.galbero.fgen.util.ViewUtil
import com.galbero.fgen.util.getUtilityDataSource
import com.galbero.fgen.util.noRippleClickable
import com.galbero.fgen.view.SwitchButton
import com.galbero.util.ContextUtil
import com.galbero.util.MappingHelper
import com.galbero.util.ReflectUtil
import com.galbero.view.OnClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Always exposes exactly one item, so all wiring happens in onCreateViewHolder and binding needs
 * no per-position work.
 */
class UtilityDebugAdapter(
    val mContext: Context,
    private val baseView: View,
    private val popup: UtilityPopupWindow
) : UtilityBaseAdapter<UtilityDebugAdapter.DebugViewHolder>() {
    /**
     * Holds only the most recently inflated binding, and onLanguageChanged relabels only that one;
     * it stays null until the first view holder is created.
     */
    private var binding: AdapterUtilityDebugItemBinding? = null

    /**
     * Counter shared by the HDMI ratio and colour pickers; each pick sends its current value to
     * sys.display.timeline and then increments it, so the first pick sends 1 and the next sends 2.
     */
    private var hdmiId = 1

    /**
     * System property that is switched off after a ratio change and later switched back on through
     * setDpStateOn.
     */
    val SYS_DP_STATE = "sys.hdmi_status.aux"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DebugViewHolder {
        binding = AdapterUtilityDebugItemBinding.inflate(
            LayoutInflater.from(mContext),
            parent, false
        )
        val binding = binding!!
        // The HDMI colour row is dimmed and its spinner disabled, so the click listener installed
        // below only runs if something re-enables it.
        binding.hdmiColorTitle.alpha = 0.5f
        binding.hdmiColorSpinner.alpha = 0.5f
        binding.hdmiColorSpinner.isEnabled = false

        // Snapshot of the current parameter object; if it is null, the Compose switches get no
        // content and the pickers update nothing.
        val utilityParamWrapper =
            getUtilityDataSource(mContext).param.value

        val debugLogDialogSwitcher: ComposeView = binding.debugDialogSwitch
        if (null != utilityParamWrapper) {
            debugLogDialogSwitcher.setContent {
                val loading by utilityParamWrapper.isShowDebugDialog.observeAsState()

                SwitchButton(
                    modifier = Modifier
                        .size(width = 100.dp, height = 45.dp)
                        .noRippleClickable {
                            // Flips the LiveData flag, treating an unset value as false, so the
                            // first tap turns it on.
                            utilityParamWrapper.isShowDebugDialog.value =
                                (utilityParamWrapper.isShowDebugDialog.value?:false).not()
                        },
                    state = loading ?: false,
                    width = 100.dp,
                    textSize = 16.sp,
                    leftText = R.string.msg_afg_switch_on,
                    rightText = R.string.msg_afg_switch_off,
                    thumbcolor = counterOn
                )
            }
        }

        val showRenderingTimeSwitcher: ComposeView = binding.renderingTimeSwitch
        if (null != utilityParamWrapper) {
           showRenderingTimeSwitcher.setContent {
               RenderingTimeSwitch(
                   utilityParamWrapper
               )
           }
        }
        val logDisplaySwitcher: ComposeView = binding.startupProcessSwitch
        if (null != utilityParamWrapper) {
            logDisplaySwitcher.setContent {
                StartupProcessSwitch(
                    utilityParamWrapper
                )
            }
        }

        val showCommitIdText: ComposeView = binding.lastCommitIdText
        if (null != utilityParamWrapper) {
            showCommitIdText.setContent {
                LastCommitIdText(
                    utilityParamWrapper
                )
            }
        }


        // Runs the log export on the IO dispatcher so file work stays off the main thread.
        binding.exportLogsButton.setOnClickListener {
            CoroutineScope(Dispatchers.IO).launch {
                exportLogs()
            }
        }

        val hdmiRatioList = MappingHelper.getList(mContext, R.array.api_utility_hdmi_ratio_list)
        // Falls back to the 1920x1080 value when no ratio is stored.
        val hdmiRatio: Int =
            (utilityParamWrapper?.hdmiRatio?.value)
                ?: (AppUtilityHdmiRatio.HDMI_1920x1080.value1)
        val initialHdmiRatio = getAppUtilityHdmiRatioFromValue1(hdmiRatio)
        // The resolved ratio's value1 is used as the index into hdmiRatioList to pick the label.
        binding.hdmiSpinner.text =
            AppUtilityHdmiRatio.HDMI_1920x1080.let {
                mContext.resources.getString(
                    hdmiRatioList[initialHdmiRatio?.value1 ?: it.value1].strResId
                )
            }
        binding.hdmiSpinner.setOnClickListener(object : OnClickListener() {
            override fun onClick(v: View) {
                super.onClick(v)
                ViewUtil.showPopupSpinner(
                    baseView,
                    hdmiRatioList,
                    binding.hdmiSpinner,
                    popup.height,
                    popup.yBottom
                ) { _, _, position ->
                    val tmpAppUtilityHdmiRatio = getAppUtilityHdmiRatioFromValue1(hdmiRatioList[position].value)

                    if (null != tmpAppUtilityHdmiRatio) {
                        utilityParamWrapper?.hdmiRatio?.value =
                            tmpAppUtilityHdmiRatio.value1

                        binding.hdmiSpinner.text =
                            mContext.resources.getString(hdmiRatioList[position].strResId)

                        // The second argument asks blankj ShellUtils to run the commands as root,
                        // and the empty callback ignores the result; the ratio command runs first,
                        // then the timeline property is bumped.
                        ShellUtils.execCmdAsync(
                            listOf(
                                tmpAppUtilityHdmiRatio.value2,
                                "setprop sys.display.timeline ${hdmiId++}"
                            ),
                            true
                        ) {
                        }

                        // Switching the DP state off here and back on later, from setDpStateOn,
                        // appears to make the display pick up the new timing.
                        ReflectUtil.setProperty("persist.sys.rotation.efull", "true")
                        ReflectUtil.setProperty(SYS_DP_STATE, "off")

                        // The DP state is set back on after 500 ms, off the main thread.
                        CoroutineScope(Dispatchers.IO).launch {
                            setDpStateOn(this@UtilityDebugAdapter)
                        }
                    }
                }
            }
        })


        val hdmiColorList = MappingHelper.getList(mContext, R.array.api_utility_hdmi_color_list)
        // Seeds the LiveData from the persisted colour each time a view is created, so the label
        // reflects the saved choice and not a stale in-memory value.
        utilityParamWrapper?.hdmiColor?.value = getHdmiColor()
        val currentHdmiColor: Int =
            utilityParamWrapper?.hdmiColor?.value
                ?: (AppUtilityHdmiColorMode.HDMI_COLOR_RGB.value1)
        // As with the ratio, the resolved mode's value1 indexes hdmiColorList for the initial
        // label.
        val initialHdmiColor = getAppUtilityHdmiColorModeFromValue1(currentHdmiColor)
        binding.hdmiColorSpinner.text =
            AppUtilityHdmiRatio.HDMI_1920x1080.let {
                mContext.resources.getString(
                    hdmiColorList[initialHdmiColor?.value1 ?: it.value1].strResId
                )
            }
        binding.hdmiColorSpinner.setOnClickListener(object : OnClickListener() {
            override fun onClick(v: View) {
                super.onClick(v)
                ViewUtil.showPopupSpinner(
                    baseView,
                    hdmiColorList,
                    binding.hdmiColorSpinner,
                    popup.height,
                    popup.yBottom
                ) { _, _, position ->
                    val tmpAppUtilityHdmiColorMode = getAppUtilityHdmiColorModeFromValue1(hdmiColorList[position].value)

                    if (null != tmpAppUtilityHdmiColorMode) {
                        utilityParamWrapper?.hdmiColor?.value =
                            tmpAppUtilityHdmiColorMode.value1

                        // The localized label is also used below as the text to replace in the
                        // YUV444 command.
                        val curHdmiStr = mContext.resources.getString(hdmiColorList[position].strResId)

                        binding.hdmiColorSpinner.text =
                            curHdmiStr

                        ShellUtils.execCmdAsync(
                            listOf(
                                if (tmpAppUtilityHdmiColorMode.value1 == AppUtilityHdmiColorMode.HDMI_COLOR_YUV444.value1) {
                                    // For YUV444 only, every occurrence of the displayed label
                                    // inside the command string is replaced with a quoted empty
                                    // string before it runs; the other modes run value2 unchanged.
                                    tmpAppUtilityHdmiColorMode.value2.replace(
                                        curHdmiStr,
                                        "\"\""
                                    )
                                }
                                else {
                                    tmpAppUtilityHdmiColorMode.value2
                                },
                                "setprop sys.display.timeline ${hdmiId++}"
                            ),
                            true
                        ) {
                        }

                        // Persists the choice so that getHdmiColor restores it when the view is
                        // next created.
                        saveHdmiColor(tmpAppUtilityHdmiColorMode.value1)
                    }
                }
            }
        })




        val fanSpeedEdit: ComposeView = binding.fanSpeedEdit
        utilityParamWrapper?.let {
            fanSpeedEdit.setContent {
                // The fan-speed editor receives both the parameter object and this adapter.
                FanSpeedButton(it, this@UtilityDebugAdapter)
            }
        }
        val fanSpeedIdList = MappingHelper.getList(mContext, R.array.api_fgen_fan_speed_list)
        // Fan speed IDs are 1-based and the list is 0-based, so ID 3 shows entry 2; a missing ID
        // shows entry 0.
        binding.fanSpeedSpinner.text =
            fanSpeedIdList[
                utilityParamWrapper?.param?.fanSpeedID?.value?.toInt()?.minus(1) ?: 0
            ].str

        binding.fanSpeedSpinner.setOnClickListener(object : OnClickListener() {
            override fun onClick(v: View) {
                super.onClick(v)
                ViewUtil.showPopupSpinner(
                    baseView,
                    fanSpeedIdList,
                    binding.fanSpeedSpinner,
                    popup.height,
                    popup.yBottom
                ) { _, _, position ->
                    val fanSpeedId = fanSpeedIdList[position]
                    // Only the stored ID and the label change here; no shell command is issued for
                    // fan speed.
                    utilityParamWrapper?.param?.fanSpeedID?.setValue(fanSpeedId.value)
                    binding.fanSpeedSpinner.text = fanSpeedId.str
                }
            }
        })

        // Gives the data binding the top activity as lifecycle owner, when it is one, so that
        // LiveData expressions in the layout can observe; otherwise the binding keeps no owner.
        val lifecycleOwner = ActivityUtils.getTopActivity()
        if (lifecycleOwner != null && lifecycleOwner is LifecycleOwner) {
            binding.lifecycleOwner = lifecycleOwner
        }

        return DebugViewHolder(binding)
    }

    /**
     * 描述 : 语言改变时调用
     */
    override fun onLanguageChanged() {
        super.onLanguageChanged()
        // Safe calls make this a no-op before any view has been inflated.
        binding?.debugDialogTitle?.text =
            ContextUtil.getString(mContext, R.string.msg_afg_debug_log_dialog)
        binding?.renderingTimeTitle?.text =
            ContextUtil.getString(mContext, R.string.msg_afg_debug_rendering_time)
        binding?.lastCommitIdTitle?.text =
            ContextUtil.getString(mContext, R.string.msg_afg_debug_last_commit_id)
        binding?.exportLogsTitle?.text =
            ContextUtil.getString(mContext, R.string.msg_afg_debug_logs)
        binding?.exportLogsButton?.text =
            ContextUtil.getString(mContext, R.string.msg_afg_debug_export_logs)
        binding?.fanSpeedTitle?.text =
            ContextUtil.getString(mContext, R.string.api_fgen_fan_control_speed)
    }

    /**
     * Intentionally empty because everything is wired once in onCreateViewHolder.
     */
    override fun onBindViewHolder(holder: DebugViewHolder, position: Int) {
    }

    override fun getItemCount() = 1

    /**
     * Keeps only the root view; controls are reached through the adapter's binding field.
     */
    class DebugViewHolder(binding: AdapterUtilityDebugItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
