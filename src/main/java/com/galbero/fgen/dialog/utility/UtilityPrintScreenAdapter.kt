/*
 * Shows one row holding a horizontal strip of print screen formats, built from a mapping array
 * resource and handed to UtilityPrinterScreenFormatItemAdapter. All wiring happens in
 * onCreateViewHolder. Tapping a format saves its display format on an IO coroutine, and an
 * observer on the saved type redraws the strip so the highlight follows.
 */
package com.galbero.fgen.dialog.utility

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.galbero.fgen.R
import com.galbero.fgen.cil.getTapiDisplayFormatEnumFromValue1
import com.galbero.fgen.databinding.AdapterUtilityPrintScreenItemBinding
import com.galbero.fgen.util.getUtilityDataSource
import com.galbero.fgen.view.RecyclerViewAdapter
import com.galbero.util.MappingHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UtilityPrintScreenAdapter : UtilityBaseAdapter<UtilityPrintScreenAdapter.LanViewHolder>() {

    /**
     * Reassigned on each onCreateViewHolder call; the observer and click listener reach the strip
     * through this field.
     */
    private var screenFormatAdapter: UtilityPrinterScreenFormatItemAdapter? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanViewHolder {
        val binding = AdapterUtilityPrintScreenItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        val list = MappingHelper.getList(parent.context, R.array.api_fgen_utility_creen_touch)
        // Read once here; the wrapper and its param are captured by the observer and click
        // listener below and are not read again.
        val wrapper = getUtilityDataSource(parent.context).param.value
        val param = wrapper?.param
        binding.recyclerFormat.layoutManager = LinearLayoutManager(parent.context).apply {
            orientation = RecyclerView.HORIZONTAL
        }
        screenFormatAdapter = UtilityPrinterScreenFormatItemAdapter(parent.context).apply {
            setList(list)
        }
        binding.recyclerFormat.adapter = screenFormatAdapter

        // If the top activity is not a LifecycleOwner, changes to the saved format do not refresh
        // the highlight. The observer is registered only while this row is attached to a window.
        val value = ActivityUtils.getTopActivity()
        if (value is LifecycleOwner) {
            val live = wrapper?.printScreenType?.value
            val observer = Observer<Any?> {
                screenFormatAdapter?.notifyDataSetChanged()
            }
            binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    live?.observe(value, observer)
                }

                override fun onViewDetachedFromWindow(v: View) {
                    live?.removeObserver(observer)
                }
            })
        }
        screenFormatAdapter?.setOnItemClickListener(object :
            RecyclerViewAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // The position indexes the same list given to the strip, so the tapped Mapping's
                // value is converted; a value with no matching enum gives null and nothing is
                // saved.
                val printScreenTypeEnum = getTapiDisplayFormatEnumFromValue1(list[position].value)
                printScreenTypeEnum?.let {
                    // Saving runs off the main thread; the highlight is not set here but follows
                    // through the observer registered above.
                    CoroutineScope(Dispatchers.IO).launch {
                        param?.printScreenType?.save(it.value1)
                    }
                }
            }

        })
        return LanViewHolder(binding)
    }

    /**
     * Always one row, since the whole format strip lives inside it.
     */
    override fun getItemCount(): Int {
        return 1
    }

    /**
     * Left empty because the single row is fully set up when it is created.
     */
    override fun onBindViewHolder(holder: LanViewHolder, position: Int) {

    }

    class LanViewHolder(binding: AdapterUtilityPrintScreenItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }

}
