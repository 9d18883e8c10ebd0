/*
 * Builds the single-row debug panel of a utility dialog as a RecyclerView adapter.
 * onCreateViewHolder inflates the row, hosts Compose switches in it that flip LiveData flags on
 * the parameter wrapper from the utility data source, hooks the log export button to a background
 * coroutine, and returns the holder. onBindViewHolder does nothing because the row has no
 * per-position data. The inflated binding is kept in a field so onLanguageChanged can later
 * rewrite the row's titles.
 */
package com.galbero.afg.dialog.utility

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.galbero.afg.BuildConfig
import com.galbero.afg.R
import com.galbero.afg.data.utility.saveStartupProcessState
import com.galbero.afg.databinding.AdapterUtilityDebugItemBinding
import com.galbero.afg.main.theme.channelMenuNormalItemHeight
import com.galbero.afg.main.theme.counterOn
import com.galbero.afg.util.getUtilityDataSource
import com.galbero.afg.util.noRippleClickable
import com.galbero.afg.view.SwitchButton2
import com.galbero.util.ContextUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UtilityDebugAdapter(private val mContext: Context) :
    UtilityBaseAdapter<UtilityDebugAdapter.DebugViewHolder>() {

    /**
     * Holds the most recently inflated row; since getItemCount returns 1, only one row normally
     * exists, and onLanguageChanged reads it.
     */
    private var binding: AdapterUtilityDebugItemBinding? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DebugViewHolder {
        binding = AdapterUtilityDebugItemBinding.inflate(LayoutInflater.from(mContext), parent, false)
        // The wrapper is read once, at creation; if it is null then, none of the four Compose
        // views get content, while the export button and lifecycle owner are still set.
        val wrapper = mContext.getUtilityDataSource().param.value
        if (wrapper != null) {
            binding!!.debugDialogSwitch.setContent {
                val showDebug = wrapper.isShowDebugDialog.observeAsState()
                SwitchButton2(
                    modifier = Modifier
                        .size(100.dp, channelMenuNormalItemHeight)
                        .noRippleClickable {
                            // A null flag counts as off, so the first tap on an unset flag turns
                            // it on.
                            wrapper.isShowDebugDialog.value = !(wrapper.isShowDebugDialog.value ?: false)
                        },
                    isOn = showDebug.value ?: false,
                    width = 100.dp,
                    textSize = 16.sp,
                    onText = R.string.msg_afg_switch_on,
                    offText = R.string.msg_afg_switch_off,
                    thumbColor = counterOn
                )
            }
        }

        if (wrapper != null) {
            binding!!.renderingTimeSwitch.setContent {
                // observeAsState recomposes this switch whenever the LiveData changes, so it also
                // redraws when the commit-id text below toggles the same flag.
                val showRenderingTime = wrapper.isShowRenderingTime.observeAsState()
                SwitchButton2(
                    modifier = Modifier
                        .size(100.dp, channelMenuNormalItemHeight)
                        .noRippleClickable {
                            wrapper.isShowRenderingTime.value = !(wrapper.isShowRenderingTime.value ?: false)
                        },
                    isOn = showRenderingTime.value ?: false,
                    width = 100.dp,
                    textSize = 16.sp,
                    onText = R.string.msg_afg_switch_on,
                    offText = R.string.msg_afg_switch_off,
                    thumbColor = counterOn
                )
            }
        }

        if (wrapper != null) {
            binding!!.startupProcessSwitch.setContent {
                val showStartupProcess = wrapper.isShowStartupProcess.observeAsState()
                SwitchButton2(
                    modifier = Modifier
                        .size(100.dp, channelMenuNormalItemHeight)
                        .noRippleClickable {
                            // Null is read as off; this switch alone in the adapter also passes
                            // the new value to saveStartupProcessState, besides setting the
                            // LiveData.
                            val checked = wrapper.isShowStartupProcess.value ?: false
                            wrapper.isShowStartupProcess.value = !checked
                            saveStartupProcessState(!checked)
                        },
                    isOn = showStartupProcess.value ?: false,
                    width = 100.dp,
                    textSize = 16.sp,
                    onText = R.string.msg_afg_switch_on,
                    offText = R.string.msg_afg_switch_off,
                    thumbColor = counterOn
                )
            }
        }

        if (wrapper != null) {
            binding!!.lastCommitIdText.setContent {
                Box(modifier = Modifier.size(100.dp, channelMenuNormalItemHeight)) {
                    // Tapping the commit id also toggles the rendering-time display
                    Text(
                        text = BuildConfig.LAST_COMMIT_ID,
                        modifier = Modifier.noRippleClickable {
                            // Same toggle as the rendering-time switch, so both controls stay in
                            // step through the shared LiveData.
                            wrapper.isShowRenderingTime.value = !(wrapper.isShowRenderingTime.value ?: false)
                        },
                        fontSize = 16.sp
                    )
                }
            }
        }
        binding!!.exportLogsButton.setOnClickListener {
            // Each click launches exportLogs in a fresh scope on Dispatchers.IO, keeping the work
            // off the main thread; repeated clicks start separate exports.
            CoroutineScope(Dispatchers.IO).launch {
                exportLogs()
            }
        }

        // The binding gets the top activity as lifecycle owner only when it is a LifecycleOwner,
        // so LiveData used in the layout's binding expressions can update; otherwise no owner is
        // set.
        val topActivity = ActivityUtils.getTopActivity()
        if (topActivity is LifecycleOwner) {
            binding!!.lifecycleOwner = topActivity
        }
        return DebugViewHolder(binding!!)
    }

    /**
     * Empty because all content is wired in onCreateViewHolder and the single row has nothing that
     * depends on position.
     */
    override fun onBindViewHolder(holder: DebugViewHolder, position: Int) {
    }

    override fun getItemCount(): Int {
        return 1
    }

    /**
     * Re-reads the five title and button strings through ContextUtil after a language switch; the
     * ?. calls make this do nothing before a row has been inflated.
     */
    override fun onLanguageChanged() {
        super.onLanguageChanged()
        binding?.debugDialogTitle?.text = ContextUtil.getString(mContext, R.string.msg_afg_debug_log_dialog)
        binding?.renderingTimeTitle?.text = ContextUtil.getString(mContext, R.string.msg_afg_debug_rendering_time)
        binding?.lastCommitIdTitle?.text = ContextUtil.getString(mContext, R.string.msg_afg_debug_last_commit_id)
        binding?.exportLogsTitle?.text = ContextUtil.getString(mContext, R.string.msg_afg_debug_logs)
        binding?.exportLogsButton?.text = ContextUtil.getString(mContext, R.string.msg_afg_debug_export_logs)
    }

    /**
     * Wraps only the root view; the adapter keeps the binding itself in its field.
     */
    class DebugViewHolder(binding: AdapterUtilityDebugItemBinding) : RecyclerView.ViewHolder(binding.root)

}
