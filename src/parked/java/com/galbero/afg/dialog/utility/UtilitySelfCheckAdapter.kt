/*
 * Shows one row with three entries that launch the key, touch and screen test activities. Each
 * bind registers the adapter itself as the click listener on the three layouts. onClick picks the
 * activity by the clicked view's id and starts it from whichever activity is on top. The adapter
 * also keeps the last inflated binding so that onLanguageChanged can rewrite the three labels in
 * the current language.
 */
package com.galbero.afg.dialog.utility

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.galbero.afg.R
import com.galbero.afg.databinding.AdapterUtilitySelfcheckBinding
import com.galbero.util.ContextUtil

class UtilitySelfCheckAdapter(private val context: Context) :
    UtilityBaseAdapter<UtilitySelfCheckAdapter.SelfCheckHolder>(), View.OnClickListener {

    private var selfCheckClosePop: SelfCheckClosePop? = null
    /**
     * Holds only the most recently inflated binding; while it is null, before the first
     * onCreateViewHolder, onLanguageChanged changes nothing.
     */
    private var binding: AdapterUtilitySelfcheckBinding? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelfCheckHolder {
        binding = AdapterUtilitySelfcheckBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SelfCheckHolder(binding!!)
    }

    override fun getItemCount(): Int {
        return 1
    }

    override fun onBindViewHolder(holder: SelfCheckHolder, position: Int) {
        // setOnClickListener replaces the previous listener, so rebinding the row never stacks
        // handlers.
        initClick(holder)
    }

    class SelfCheckHolder(val binding: AdapterUtilitySelfcheckBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }

    private fun initClick(holder: SelfCheckHolder) {
        holder.binding.keycheckLayout.setOnClickListener(this)
        holder.binding.touchLayout.setOnClickListener(this)
        holder.binding.screenLayout.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // Matches the three layout ids wired in initClick; a click from any other view is ignored.
        when (v.id) {

            R.id.keycheck_layout -> {
                val intent = Intent()
                // The top activity serves both as the Intent's context and as the caller, so the
                // test screen opens over whatever is currently showing.
                intent.setClass(ActivityUtils.getTopActivity(), ActivityGalberoProjectKeyTest::class.java)
                ActivityUtils.getTopActivity().startActivity(intent)
            }
            R.id.touch_layout -> {
                val intent = Intent()
                intent.setClass(ActivityUtils.getTopActivity(), ActivityGalberoTouchTest::class.java)
                ActivityUtils.getTopActivity().startActivity(intent)
            }
            R.id.screen_layout -> {
                val intent = Intent()
                intent.setClass(ActivityUtils.getTopActivity(), ActivityGalberoLcdTest::class.java)
                ActivityUtils.getTopActivity().startActivity(intent)
            }
        }
    }

    /**
     * Stores the callback, replacing any earlier one; null clears it.
     */
    fun setCloseUtilityPopListener(selfCheckClosePop: SelfCheckClosePop?) {
        this.selfCheckClosePop = selfCheckClosePop
    }

    interface SelfCheckClosePop {
        fun setClosePop()
    }

    override fun onLanguageChanged() {
        // Runs the base handling first, then updates the labels directly through the stored
        // binding rather than rebinding the row.
        super.onLanguageChanged()
        binding?.tvKeyboardCheck?.text = ContextUtil.getString(context, R.string.msg_afg_wave_basic_utility_key_test)
        binding?.tvTouchTest?.text = ContextUtil.getString(context, R.string.msg_afg_wave_basic_utility_touch_test)
        binding?.tvScreenTest?.text = ContextUtil.getString(context, R.string.msg_afg_wave_basic_utility_screen_test)
    }

}
