/*
 * Shows a single-row self-check menu in which tapping one of four layouts opens the key, touch or
 * LCD test activity, or replaces the utility popup with the board test dialog. onCreateViewHolder
 * inflates the row and reads the current utility parameters, keeping both in fields that onClick
 * and onLanguageChanged later use. onBindViewHolder routes every tapped layout to this adapter's
 * onClick, which branches on the view id. When the top activity is a LifecycleOwner, it becomes
 * the binding's lifecycle owner so observable values in the layout can update.
 */
package com.galbero.fgen.dialog.utility

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.galbero.fgen.R
import com.galbero.fgen.cil.TApiAppTypeEnum
import com.galbero.fgen.data.utility.UtilityParamWrapper
import com.galbero.fgen.databinding.AdapterUtilitySelfcheckBinding
import com.galbero.fgen.util.PopupWindowManager
import com.galbero.fgen.util.getUtilityDataSource
import com.galbero.util.ContextUtil

class UtilitySelfCheckAdapter(private val context: Context) :
    UtilityBaseAdapter<UtilitySelfCheckAdapter.SelfCheckHolder>(), View.OnClickListener {

    /**
     * Holds the most recently inflated binding; because there is only one row, this is that row's
     * binding.
     */
    private var binding: AdapterUtilitySelfcheckBinding? = null
    /**
     * Snapshot taken when the view is created; if it or its appType is null, the key test falls
     * back to the project variant.
     */
    private var utilityParam2: UtilityParamWrapper? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelfCheckHolder {
        binding = AdapterUtilitySelfcheckBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        utilityParam2 = getUtilityDataSource(parent.context).param.value
        binding?.utilityParamWrapper = utilityParam2
        // If the top activity is not a LifecycleOwner, the binding is left without a lifecycle
        // owner.
        ActivityUtils.getTopActivity().let {
            if (it is LifecycleOwner) {
                binding?.lifecycleOwner = it
            }
        }
        return SelfCheckHolder(binding!!)
    }

    override fun onBindViewHolder(holder: SelfCheckHolder, position: Int) {
        // Listeners are attached again on every bind, and each one points at this adapter.
        initClick(holder)
    }

    /**
     * The list always has exactly one row.
     */
    override fun getItemCount(): Int = 1

    private fun initClick(holder: SelfCheckHolder) {
        holder.binding.keycheckLayout.setOnClickListener(this)
        holder.binding.touchLayout.setOnClickListener(this)
        holder.binding.screenLayout.setOnClickListener(this)
        holder.binding.boardLayout.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.keycheck_layout -> {
                // The key test screen depends on the app type
                val intent: Intent = if (utilityParam2?.appType?.value == TApiAppTypeEnum.API_QI_QIU) {
                    Intent(
                        ActivityUtils.getTopActivity(),
                        ActivityGalberoQiQiuKeyTest::class.java
                    )
                } else {
                    Intent(
                        ActivityUtils.getTopActivity(),
                        ActivityGalberoProjectKeyTest::class.java
                    )
                }
                // Every test activity is started from the current top activity, not from the
                // adapter's context.
                ActivityUtils.getTopActivity().startActivity(intent)
            }

            R.id.touch_layout -> {
                val intent = Intent(
                    ActivityUtils.getTopActivity(),
                    ActivityGalberoTouchTest::class.java
                )
                ActivityUtils.getTopActivity().startActivity(intent)
            }

            R.id.screen_layout -> {
                val intent = Intent(
                    ActivityUtils.getTopActivity(),
                    ActivityGalberoLcdTest::class.java
                )
                ActivityUtils.getTopActivity().startActivity(intent)
            }

            R.id.board_layout -> {
                // The utility popup is dismissed before the board dialog is shown, so the two
                // never appear together.
                PopupWindowManager.dismiss(UtilityPopupWindow::class.java)
                PopupWindowManager.show(BoardTestDialog::class.java, true)
            }
        }
    }

    /**
     * Relabels only the stored row binding; if no row has been created yet, the null binding makes
     * each assignment a no-op.
     */
    override fun onLanguageChanged() {
        super.onLanguageChanged()
        binding?.tvKeyboardCheck?.text =
            ContextUtil.getString(context, R.string.msg_afg_wave_basic_utility_key_test)
        binding?.tvTouchTest?.text =
            ContextUtil.getString(context, R.string.msg_afg_wave_basic_utility_touch_test)
        binding?.tvScreenTest?.text =
            ContextUtil.getString(context, R.string.msg_afg_wave_basic_utility_screen_test)
        binding?.tvBoardTest?.text =
            ContextUtil.getString(context, com.galbero.fgen.R.string.api_fgen_utility_board_test)
    }

    /**
     * The holder exposes its binding so initClick can reach the four layouts.
     */
    class SelfCheckHolder(val binding: AdapterUtilitySelfcheckBinding) : RecyclerView.ViewHolder(binding.root)
}
