/*
 * A RecyclerView adapter that draws a popup list of SpinnerItem rows, each with a title and an
 * optional left icon tinted by a channel colour. onCreateViewHolder inflates a data-binding
 * layout, and onBindViewHolder gets that binding back from the item view. It then styles each row
 * in passes: the base style, then the selected or unselected look, then the single greyed
 * position, then the grey list. Later passes override earlier ones. The selection, greyed
 * position, grey list, channelID and enableTintColor are all read at bind time, and row clicks go
 * to the registered OnItemClickListener.
 */
package com.galbero.afg.dialog.spinner

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.galbero.afg.R
import com.galbero.afg.databinding.AdapterSpinnerItemBinding
import com.galbero.afg.view.SpinnerItem
import com.galbero.util.changeColor
import com.galbero.view.OnItemClickListener

class PopupSpinnerAdapter : RecyclerView.Adapter<PopupSpinnerAdapter.ViewHolder> {
    /**
     * A null list gives zero rows, and every later lookup through it yields null.
     */
    private var mStrList: List<SpinnerItem>?
    private val mContext: Context
    private var mOnItemClickListener: OnItemClickListener? = null
    /**
     * Greyed row index; -1 never matches a bound position, so no row is greyed.
     */
    private var mPosition = -1
    private var greyList: ArrayList<Int>? = null
    /**
     * Selected row index; the default of 0 selects the first row.
     */
    private var mCurrentItem = 0
    /**
     * -1 matches no channel, so colours and backgrounds fall back to the green branch.
     */
    private var channelID = -1

    /**
     * channelID stays -1 and enableTintColor stays true with this constructor.
     */
    constructor(context: Context, strList: List<SpinnerItem>?) {
        mContext = context
        mStrList = strList
    }

    /**
     * When false, getDrawable returns icons without the channel tint.
     */
    private var enableTintColor = true
    constructor(context: Context, channelID:Int, strList: List<SpinnerItem>?, enableTintColor:Boolean) {
        mContext = context
        mStrList = strList
        this.channelID = channelID
        this.enableTintColor = enableTintColor
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        mOnItemClickListener = onItemClickListener
    }

    /**
     * Only one single position is tracked; a new call replaces it, and both the previous and the
     * new row are rebound here.
     */
    fun greySpinner(position: Int) {
        val oldPosition = mPosition
        mPosition = position
        if (oldPosition >= 0) notifyItemChanged(oldPosition)
        notifyItemChanged(position)
    }

    /**
     * Replaces the whole list and rebinds every row; null clears the grey list.
     */
    fun greySpinner(greyList: ArrayList<Int>?) {
        this.greyList = greyList
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(
        itemView
    )
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val adapterSpinnerItemBinding: AdapterSpinnerItemBinding =
            AdapterSpinnerItemBinding.inflate(
                LayoutInflater.from(mContext),
                parent, false
            )
        return ViewHolder(adapterSpinnerItemBinding.getRoot())
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The binding can be fetched because onCreateViewHolder inflated the row through the
        // binding class; if it is null, every binding call below does nothing.
        val binding: AdapterSpinnerItemBinding? = DataBindingUtil.getBinding(holder.itemView)
        binding?.title?.setText(mStrList?.get(position)?.text)
        binding?.titleLayout?.setBackground(getBackground(mContext, channelID))
        // An image id of 0 means the row has no icon, and the padding shrinks from 10 to 4 when an
        // icon is shown.
        val isImageEmpty = mStrList?.get(position)?.image == 0
        if (!isImageEmpty) {
            var drawable = mStrList?.get(position)?.let { getDrawable(mContext, channelID, it.image) }
            if (drawable != null) drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            binding?.title?.setCompoundDrawables(drawable, null, null, null)
            binding?.title?.setPadding(4, 0, 0, 0)
        } else {
            binding?.title?.setCompoundDrawables(null, null, null, null)
            binding?.title?.setPadding(10, 0, 0, 0)
        }
        if (position == mCurrentItem) {
            binding?.titleLayout?.setSelected(true)
            binding?.title?.setFocusable(true)
        } else {
            binding?.titleLayout?.setSelected(false)
            binding?.title?.setFocusable(false)
            // Unselected rows swap the channel-tinted icon for one tinted with
            // bg_spinner_item_color, whether or not enableTintColor is set.
            if (!isImageEmpty) {
                val drawable = mStrList?.get(position)?.let { ContextCompat.getDrawable(mContext, it.image) }
                val drawable1 = drawable?.let {
                    changeColor(it,
                        ContextCompat.getColor(mContext, R.color.bg_spinner_item_color))
                }
                if (drawable1 != null) {
                    drawable1.setBounds(0, 0, drawable1.minimumWidth, drawable1.minimumHeight)
                }
                binding?.title?.setCompoundDrawables(drawable1, null, null, null)
                binding?.title?.setPadding(4, 0, 0, 0)
            }
        }
        // The listener reports the position the row had when it was bound.
        val finalPosition = position
        holder.itemView.setOnClickListener(View.OnClickListener { v: View? ->
            if (mOnItemClickListener != null) {
                mOnItemClickListener!!.onItemClick(binding?.title, holder, finalPosition)
            }
        })
        // The single greyed row is disabled, drawn at half alpha with grey text, and its icon is
        // replaced by the grey version.
        if (position == mPosition) {
            holder.itemView.setEnabled(false)
            holder.itemView.setAlpha(0.5f)
            binding?.title?.setTextColor(Color.parseColor("#4D4D4D"))
            val drawable: Drawable? = mStrList?.get(position)?.let { getGreyDrawable(mContext, it.image) }
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            }
            binding?.title?.setCompoundDrawables(drawable, null, null, null)
        } else {
            holder.itemView.setEnabled(true)
            holder.itemView.setAlpha(1f)
            // -0x1 is 0xFFFFFFFF, opaque white.
            binding?.title?.setTextColor(-0x1)
            var drawable: Drawable? = null
            drawable = mStrList?.get(position)?.let { getDrawable(mContext, channelID, it.image) }
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            }
            // Only the selected row gets the channel icon again, because the greyed pass may have
            // changed it; unselected rows keep the icon set in the earlier pass.
            if (position == mCurrentItem) {
                binding?.title?.setCompoundDrawables(drawable, null, null, null)
            }
        }
        // Applied last, so a listed position is greyed even if it is selected. Positions not in
        // the list keep the state set above.
        if (greyList != null) {
            for (j in greyList!!.indices) {
                if (position == greyList!![j]) {
                    holder.itemView.setEnabled(false)
                    holder.itemView.setAlpha(0.5f)
                    binding?.title?.setTextColor(Color.parseColor("#4D4D4D"))
                    val drawable: Drawable? = mStrList?.get(position)?.let { getGreyDrawable(mContext, it.image) }
                    if (drawable != null) {
                        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    }
                    binding?.title?.setCompoundDrawables(drawable, null, null, null)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return mStrList?.size ?: 0
    }

    val spinnerItemCount: Int
        get() = mStrList?.size ?: 0

    val currentItem: Int
        get() = mCurrentItem

    /**
     * Non-negative indices are clamped to the last row. For example, with 5 items an index of 9
     * becomes 4, and with a null list it becomes 0. Negative indices are stored unchanged and
     * select no row. No notify is called, so rows change only when they are next bound.
     */
    fun setCurrentItem(index: Int) {
        var currentItem = index
        if (currentItem >= 0) currentItem = Math.min(
            mStrList?.let { it.size - 1 } ?: 0,
            currentItem
        )
        mCurrentItem = currentItem
    }

    /**
     * Channel 1 and 2 map to their own colours; any other id maps to state_on_green.
     */
    fun getChannelColor(context: Context, channelID:Int): Int {
        return when(channelID){
            1->ContextCompat.getColor(context, R.color.bg_channel1_color)
            2->ContextCompat.getColor(context, R.color.bg_channel2_color)
            else->ContextCompat.getColor(context, R.color.state_on_green)
        }
    }

    fun getBackground(context: Context, channelID:Int): Drawable? {
        return when(channelID){
            1 -> ContextCompat.getDrawable(context, R.drawable.sel_rectangle_dark)
            2 -> ContextCompat.getDrawable(context, R.drawable.sel_rectangle_blue)
            else -> ContextCompat.getDrawable(context, R.drawable.sel_rectangle_green)
        }
    }

    /**
     * Returns null for ids of 0 or below, so rows without an image get no icon. Otherwise the icon
     * is tinted with the channel colour when enableTintColor is set.
     */
    fun getDrawable(context:Context, channelID:Int, drawableID:Int):Drawable?{
        if (drawableID <= 0)return null
        var drawable = ContextCompat.getDrawable(context, drawableID)
        if (enableTintColor) {
            var tint = getChannelColor(context, channelID)
            drawable = drawable?.let { changeColor(it, tint) }
        }
        return drawable
    }

    /**
     * The icon is always tinted grey, whatever the channel or enableTintColor.
     */
    fun getGreyDrawable(context: Context, drawableID:Int):Drawable?{
        if (drawableID <= 0)return null
        var tint = Color.parseColor("#4D4D4D")
        return ContextCompat.getDrawable(context,drawableID)?.let { changeColor(it, tint) }
    }
}
