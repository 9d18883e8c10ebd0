/*
 * RecyclerView adapter that binds each sequence step wrapper to a row showing its number, waveform
 * name, loop count and length. Empty values are replaced with defaults, and those defaults are
 * written back into the step's parameters. seqWaveAdapter must be called with a context and a list
 * before any view is created, because viewType inflates with that context. Taps on the number,
 * waveform and loop cells are passed to the registered OnItemClickListener with the position that
 * was bound.
 */
package com.galbero.fgen.dialog.waveform

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.galbero.fgen.R
import com.galbero.fgen.data.seq.SeqWaveParamWrapper
import com.galbero.fgen.view.RecyclerViewAdapter

import java.util.concurrent.CopyOnWriteArrayList

class SeqWaveAdapter : RecyclerViewAdapter() {

    /**
     * View type that getItemViewType returns for the last row only.
     */
    private val ITEM_ADD = 1

    private var ITEM_NORMAL = 0

    /**
     * Stays null until seqWaveAdapter is called; while it is null, itemCount is 0 and nothing is
     * bound.
     */
    private var seqWaveList: CopyOnWriteArrayList<SeqWaveParamWrapper>? = null

    /**
     * Assigned only in seqWaveAdapter; viewType reads it, so a call before initialisation throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mContext: Context

    private var onItemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemWaveFormClick(index: Int)
        fun onItemLoopClick(index: Int)
        fun onSnClick(index: Int)
        fun onItemGoToClick(index: Int)
        fun onItemWaitClick(index: Int)
        fun onItemEventClick(index: Int)
        fun onItemLengthClick(index: Int)
    }


    /**
     * Serves as the initialiser: it stores the context used for inflation and string lookup, and
     * the list that every binding reads.
     */
    fun seqWaveAdapter(context: Context, seqWaveList: CopyOnWriteArrayList<SeqWaveParamWrapper>) {
        mContext = context
        this.seqWaveList = seqWaveList
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * Binding reads the current value of each LiveData-backed field, and it can also save default
     * values into the step, so binding a row may change the stored data.
     */
    override fun convertView(holder: ViewHolder, position: Int) {
        val llSeq = holder.itemView.findViewById<View>(R.id.llSeq)!!

        setItemview(llSeq)

        seqWaveList?.run {
            // The row's step is read at bind time from the shared list by position.
            val seqWave = get(position)

            if (seqWave != null) {

                val sn = holder.itemView.findViewById<TextView>(R.id.sn)!!
                sn.text = seqWave.param.extra.toString()

                val waveForm = holder.itemView.findViewById<TextView>(R.id.wave)!!

                // A null value shows the default string without storing it, and any other value is
                // shown as is.
                waveForm.text = run {
                    val value = seqWave.waveTypeStr.value.value as String?
                    // Only an empty (not missing) value is replaced by the default and written back
                    if (value != null && value.isEmpty()) {
                        mContext.resources.getString(R.string.apifgen_988).also {
                            seqWave.param.waveTypeStr.setValue(it)
                        }
                    } else {
                        (seqWave.waveTypeStr.value.value as String?) ?: mContext.resources.getString(R.string.apifgen_988)
                    }
                }
                val loop = holder.itemView.findViewById<TextView>(R.id.loop)!!

                loop.text = (seqWave.loop.value.value as Pair<String, String>?)?.first

                // An empty first element of the loop Pair saves 1.0 and shows "1"; a null Pair
                // leaves the text null.
                loop.text = run {

                    if ((seqWave.loop.value.value as Pair<String, String>?)?.first?.isEmpty() == true) {
                        seqWave.param.loop.setValue(1.0)
                        "1"
                    } else {
                        (seqWave.loop.value.value as Pair<String, String>?)?.first
                    }
                }

                val length = holder.itemView.findViewById<TextView>(R.id.length)!!

                // An empty length saves 16384.0 and shows "16384", in the same way as the loop
                // default above.
                length.text = run {

                    if ((seqWave.length.value.value as Pair<String, String>?)?.first?.isEmpty() == true) {
                        seqWave.param.length.setValue(16384.0)
                        "16384"
                    } else {
                        (seqWave.length.value.value as Pair<String, String>?)?.first
                    }
                }

                // Each listener captures the position this row had when it was bound and passes
                // that to the callback.
                sn.setOnClickListener {
                    onItemClickListener?.onSnClick(position)
                }

                waveForm.setOnClickListener {
                    onItemClickListener?.onItemWaveFormClick(position)
                }

                loop.setOnClickListener {
                    onItemClickListener?.onItemLoopClick(position)
                }

                length.setOnClickListener {

                }
            }
        }
    }


    override fun viewType(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(mContext).inflate(R.layout.adapter_seq_wave_item, parent, false)
        return ViewHolder(itemView)
    }

    /**
     * The last position gets ITEM_ADD and every other position gets ITEM_NORMAL; with 5 steps,
     * position 4 is ITEM_ADD. A null list gives ITEM_NORMAL. viewType inflates the same layout for
     * both types.
     */
    override fun getItemViewType(position: Int): Int {

        return seqWaveList?.run {
            if (position == this.size.minus(1)) {
                ITEM_ADD
            } else {
                ITEM_NORMAL
            }
        } ?: ITEM_NORMAL

    }

    override
    fun itemCount() = seqWaveList?.size ?: 0

}
