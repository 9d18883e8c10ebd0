/*
 * Builds the single row of the print-screen utility, which hosts a horizontal list of
 * screen-format choices loaded from a string-array mapping. All setup happens in
 * onCreateViewHolder. It creates the inner format adapter and registers a LiveData observer tied
 * to the row's attach state, so the highlight is redrawn when the print screen type changes. A
 * click on a format maps that entry's value to a display-format enum and saves it off the main
 * thread.
 */
package com.galbero.afg.dialog.utility

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.galbero.afg.R
import com.galbero.afg.cil.getTapiDisplayFormatEnumFromValue1
import com.galbero.afg.data.utility.UtilityParamWrapper
import com.galbero.afg.databinding.AdapterUtilityPrintScreenItemBinding
import com.galbero.afg.util.getUtilityDataSource
import com.galbero.afg.view.RecyclerViewAdapter
import com.galbero.util.MappingHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UtilityPrintScreenAdapter : UtilityBaseAdapter<UtilityPrintScreenAdapter.LanViewHolder>() {

    /**
     * Replaced on every onCreateViewHolder call; the observer reads this field when it fires, so
     * it refreshes the most recently created format adapter.
     */
    private var screenFormatAdapter: UtilityPrinterScreenFormatItemAdapter ?= null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanViewHolder {
        val binding = AdapterUtilityPrintScreenItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The same list is handed to the inner adapter and indexed by click position, so positions
        // in both stay aligned.
        val mapList = MappingHelper.getList(parent.context, R.array.api_fgen_utility_creen_touch)
        // Read once when the holder is created; if the data source holds null here, param stays
        // null and clicks save nothing.
        val value =
            parent.context.getUtilityDataSource().param.value as UtilityParamWrapper?
        val param = value?.param
        val linearLayoutManager = LinearLayoutManager(parent.context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.recyclerFormat.layoutManager = linearLayoutManager
        screenFormatAdapter = UtilityPrinterScreenFormatItemAdapter(parent.context).apply {
            setList(mapList)
        }
        binding.recyclerFormat.adapter = screenFormatAdapter
        // The observer uses the activity's lifecycle, but it is registered only while this row's
        // view is attached to a window. If the top activity is not a LifecycleOwner,
        // the highlight is not refreshed on type changes.
        val topActivity = ActivityUtils.getTopActivity()
        if (topActivity is LifecycleOwner) {
            // Refresh the format highlight whenever the print screen type changes
            val printScreenTypeLiveData = value?.printScreenType?.value
            // Ignores the emitted value and redraws all items, since each item re-reads the
            // current type when it binds.
            val printScreenTypeObserver = Observer<Any?> {
                screenFormatAdapter?.notifyDataSetChanged()
            }
            binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    printScreenTypeLiveData?.observe(topActivity, printScreenTypeObserver)
                }

                override fun onViewDetachedFromWindow(v: View) {
                    printScreenTypeLiveData?.removeObserver(printScreenTypeObserver)
                }
            })
        }

        screenFormatAdapter?.setOnItemClickListener(object : RecyclerViewAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // Example: clicking position 1 looks up mapList[1].value; if no display format
                // matches it, the enum is null and nothing is saved.
                val tapiDisplayFormatEnumFromValue1 =
                    getTapiDisplayFormatEnumFromValue1(mapList[position].value)
                tapiDisplayFormatEnumFromValue1?.let {
                    // The save runs on the IO dispatcher in a new scope that no lifecycle owns, so
                    // it is not cancelled when the row or activity goes away.
                    CoroutineScope(Dispatchers.IO).launch {
                        param?.printScreenType?.save(it.value1)
                    }
                }
            }
        })

        return LanViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // Always one row; the format choices live in the nested horizontal list.
        return 1
    }

    /**
     * Nothing to bind: the row needs no per-position data, and everything is wired once per holder
     * in onCreateViewHolder.
     */
    override fun onBindViewHolder(holder: LanViewHolder, position: Int) {
    }

    class LanViewHolder(binding: AdapterUtilityPrintScreenItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }

}
