/*
 * Adapts a list of SpinnerItem rows for a RecyclerView popup, giving each row text, an optional
 * left icon and a background chosen by channel ID. onBindViewHolder applies its steps in a fixed
 * order: icon and background, selection state, the single greyed position, then the grey list.
 * Each later step overwrites what the earlier ones set on the same row. Icons are tinted with the
 * channel colour when tinting is enabled. greySpinner rebinds rows itself, but setCurrentItem only
 * stores the index.
 */
package com.galbero.fgen.dialog.spinner

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.galbero.fgen.R
import com.galbero.fgen.cil.E_SERVICE_ID_CH1
import com.galbero.fgen.databinding.AdapterSpinnerItemBinding
import com.galbero.fgen.view.SpinnerItem
import com.galbero.util.changeColor
import com.galbero.view.OnItemClickListener

class PopupSpinnerAdapter : RecyclerView.Adapter<PopupSpinnerAdapter.ViewHolder> {
    private val mContext: Context
    /**
     * Picks the row background and icon tint colour; ids outside E_SERVICE_ID_CH1 to
     * E_SERVICE_ID_CH1 + 7 fall back to the green resources.
     */
    private var channelID = -1
    private var enableTintColor = true
    private var mStrList :List<SpinnerItem>? = null
    private var mCurrentItem = 0
    private var mOnItemClickListener: OnItemClickListener? = null
    /**
     * The single greyed row set by greySpinner(Int); -1 means none.
     */
    private var mPosition = -1
    /**
     * Extra greyed positions, applied after mPosition; null means none.
     */
    private var greyList:ArrayList<Int>? = null

    /**
     * This constructor leaves channelID at -1 and tinting on.
     */
    constructor(context: Context, strList: List<SpinnerItem>?) {
        mContext = context
        mStrList = strList
    }

    constructor(
        context: Context,
        channelID: Int,
        strList: List<SpinnerItem>?,
        enableTintColor: Boolean
    ) {
        mContext = context
        this.channelID = channelID
        this.enableTintColor = enableTintColor
        mStrList = strList
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        mOnItemClickListener = onItemClickListener
    }

    /**
     * Keeps only one greyed position; the previous and the new row are rebound.
     */
    fun greySpinner(mPosition:Int){
        val oldPosition = this.mPosition
        this.mPosition = mPosition
        // -1 marks that no row was greyed, so there is no old row to rebind.
        if (oldPosition >= 0) notifyItemChanged(oldPosition)
        notifyItemChanged(mPosition)
    }

    fun greySpinner(greyList: ArrayList<Int>?){
        this.greyList = greyList
        // Any set of positions may have changed, so every row is rebound.
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        /**
         * Inflating through the binding class lets onBindViewHolder recover the binding from
         * itemView with DataBindingUtil.getBinding.
         */
        val binding = AdapterSpinnerItemBinding.inflate(LayoutInflater.from(mContext), parent,false)
        val view = binding.getRoot()
        return ViewHolder(view)
    }

    override fun onBindViewHolder( holder: ViewHolder, position: Int) {
        // The result is nullable, so every view access below uses safe calls.
        val binding = DataBindingUtil.getBinding<AdapterSpinnerItemBinding>(holder.itemView)
        binding?.title?.text = mStrList?.get(position)?.text
        //设置背景
        binding?.titleLayout?.setBackground(getBackground(mContext, channelID))
        // An image of 0 means the item has no icon.
        if(mStrList?.get(position)?.image != 0){
            // getDrawable returns null for ids of 0 or below, and tints with the channel colour
            // when enableTintColor is set.
            var drawable = mStrList?.get(position)?.let { getDrawable(mContext, channelID, it.image) } // 已做防护
            drawable?.setBounds(
                0,
                0,
                drawable.minimumWidth,
                drawable.minimumHeight
            )
            binding?.title?.setCompoundDrawables(drawable, null, null, null)
            // Rows with an icon get less left padding than rows without one (4 against 10).
            binding?.title?.setPadding(4,0,0,0)
        }else{
            //不显示图标的情况下，需要将上一个position的图标去除
            binding?.title?.setCompoundDrawables(null, null, null, null)
            binding?.title?.setPadding(10,0,0,0)
        }

        //选中状态
        if(position == mCurrentItem){
            // Only the row at mCurrentItem is marked selected and focusable; if mCurrentItem is
            // -1, no row matches.
            binding?.titleLayout?.setSelected(true);
            binding?.title?.isFocusable = true
        }else{
            binding?.titleLayout?.isSelected = false
            binding?.title?.isFocusable = false
            //将未选中的图标置灰
            if(mStrList?.get(position)?.image != 0){
                // Unselected rows replace the icon set above with a fresh one coloured
                // bg_spinner_item_color.
                var drawable = mStrList?.get(position)?.image?.let { ContextCompat.getDrawable(mContext, it) }
                if(drawable != null){
                        drawable = changeColor(
                            drawable,
                            ContextCompat.getColor(
                                mContext,
                                R.color.bg_spinner_item_color
                            )
                        )
                }
                drawable?.setBounds(
                    0,
                    0,
                    drawable.minimumWidth,
                    drawable.minimumHeight
                )
                binding?.title?.setCompoundDrawables(drawable, null, null, null)
                binding?.title?.setPadding(4,0,0,0)
            }
        }
        //事件监听
        holder.itemView.setOnClickListener(View.OnClickListener {
            // The listener gets the position captured at bind time, together with the title view
            // and the holder.
            mOnItemClickListener?.onItemClick(binding?.title, holder, position)
        }
        )

        // Greying disables the row, halves its alpha and greys its text and icon. Because this
        // runs after the selection step, a greyed current row loses its tinted icon.
        if(position == mPosition){
            //grey
            holder.itemView.isEnabled = false
            holder.itemView.alpha = 0.5f
            binding?.title?.setTextColor(Color.parseColor("#4D4D4D"))
            // With an image of 0, getGreyDrawable returns null, so the row's icon is cleared.
            var drawable = mStrList?.get(position)?.let { getGreyDrawable(mContext, it.image) }
            drawable?.setBounds(
                0,
                0,
                drawable.minimumWidth,
                drawable.minimumHeight
            )
            binding?.title?.setCompoundDrawables(drawable, null, null, null)
        }else{
            // The holder may have been greyed while bound to another position, so enabled, alpha
            // and text colour must be reset here.
            holder.itemView.isEnabled = true
            holder.itemView.alpha = 1f
            binding?.title?.setTextColor(Color.WHITE)
            // Only the current item takes the tinted icon here; other rows keep the grey one from
            // the selection step. The grey list below can still replace either.
            var drawable = mStrList?.get(position)?.let { channelID?.let { it1 ->
                getDrawable(mContext,
                    it1, it.image)
            } }
            // The drawable is built for every row but used only when the row is the current item.
            drawable?.setBounds(
                0,
                0,
                drawable.minimumWidth,
                drawable.minimumHeight
            )
            if (position == mCurrentItem) {
                binding?.title?.setCompoundDrawables(drawable, null, null, null)
            }
        }

        // Runs last, so a listed position is greyed whatever the steps above set; a repeated
        // position only repeats the same work.
        greyList?.let {
            for (i in it.indices){
                if(position == it[i]){//grey
                    holder.itemView.isEnabled = false
                    holder.itemView.alpha = 0.5f
                    binding?.title?.setTextColor(Color.parseColor("#4D4D4D"))
                    var drawable = mStrList?.get(position)?.let { getGreyDrawable(mContext, it.image) }
                    drawable?.setBounds(
                        0,
                        0,
                        drawable.minimumWidth,
                        drawable.minimumHeight
                    )
                    binding?.title?.setCompoundDrawables(drawable, null, null, null)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return mStrList?.size ?: 0
    }

    /**
     * Returns the same count as getItemCount.
     */
    fun getSpinnerItemCount():Int{
        return mStrList?.size ?: 0
    }

    fun setCurrentItem(index:Int){
        // Positive indexes are clamped to the last row. With 3 items, 5 becomes 2. An empty list
        // gives -1, and a null list gives 0. Negative indexes are kept as they are. The caller
        // must trigger a rebind for the change to show.
        mCurrentItem = if (index >= 0)
            index.coerceAtMost((mStrList?.size ?: 1) - 1)
        else
            index
    }
    fun getCurrentItem():Int{
        return mCurrentItem
    }

    /**
     * Maps E_SERVICE_ID_CH1 to E_SERVICE_ID_CH1 + 7 onto eight channel colours; for example,
     * E_SERVICE_ID_CH1 + 2 gives bg_channel3_color. Any other id gives state_on_green.
     */
    fun getChannelColor(context: Context, channelID: Int): Int {
        var ret = 0
        ret = if (channelID == E_SERVICE_ID_CH1) { //CH1
            ContextCompat.getColor(context, R.color.bg_channel1_color)
        } else if (channelID == E_SERVICE_ID_CH1 + 1) { //CH2
            ContextCompat.getColor(context, R.color.bg_channel2_color)
        } else if (channelID == E_SERVICE_ID_CH1 + 2) { //CH3
            ContextCompat.getColor(context, R.color.bg_channel3_color)
        } else if (channelID == E_SERVICE_ID_CH1 + 3) { //CH4
            ContextCompat.getColor(context, R.color.bg_channel4_color)
        } else if (channelID == E_SERVICE_ID_CH1 + 4) { //CH5
            ContextCompat.getColor(context, R.color.bg_channel5_color)
        } else if (channelID == E_SERVICE_ID_CH1 + 5) { //CH6
            ContextCompat.getColor(context, R.color.bg_channel6_color)
        } else if (channelID == E_SERVICE_ID_CH1 + 6) { //CH7
            ContextCompat.getColor(context, R.color.bg_channel7_color)
        } else if (channelID == E_SERVICE_ID_CH1 + 7) { //CH8
            ContextCompat.getColor(context, R.color.bg_channel8_color)
        } else {
            ContextCompat.getColor(context, R.color.state_on_green)
        }
        return ret
    }

    /**
     * Uses the same id mapping as getChannelColor, but returns background drawables. It is called
     * on every bind, so each row gets its own drawable.
     */
    fun getBackground(context: Context, channelID: Int): Drawable? {
        var drawable: Drawable? = null
        drawable = if (channelID == E_SERVICE_ID_CH1) { //CH1
            ContextCompat.getDrawable(context, R.drawable.sel_rectangle_dark)
        } else if (channelID == E_SERVICE_ID_CH1 + 1) { //CH2
            ContextCompat.getDrawable(context, R.drawable.sel_rectangle_blue)
        } else if (channelID == E_SERVICE_ID_CH1 + 2) { //CH3
            ContextCompat.getDrawable(context, R.drawable.sel_rectangle_chan3)
        } else if (channelID == E_SERVICE_ID_CH1 + 3) { //CH4
            ContextCompat.getDrawable(context, R.drawable.sel_rectangle_chan4)
        } else if (channelID == E_SERVICE_ID_CH1 + 4) { //CH5
            ContextCompat.getDrawable(context, R.drawable.sel_rectangle_chan5)
        } else if (channelID == E_SERVICE_ID_CH1 + 5) { //CH6
            ContextCompat.getDrawable(context, R.drawable.sel_rectangle_chan6)
        } else if (channelID == E_SERVICE_ID_CH1 + 6) { //CH7
            ContextCompat.getDrawable(context, R.drawable.sel_rectangle_chan7)
        } else if (channelID == E_SERVICE_ID_CH1 + 7) { //CH8
            ContextCompat.getDrawable(context, R.drawable.sel_rectangle_chan8)
        } else {
            ContextCompat.getDrawable(context, R.drawable.sel_rectangle_green)
        }
        return drawable
    }

    fun getDrawable(context: Context, channelID: Int, drawableResId: Int): Drawable? {
        // Ids of 0 or below return null, which callers pass on to clear the icon.
        if (drawableResId <= 0) {
            return null
        }
        var drawable: Drawable? = null
        drawable = ContextCompat.getDrawable(context, drawableResId)
        // When tinting is off, the icon keeps its own colours.
        if(enableTintColor){
            var color = getChannelColor(context, channelID)
            if (drawable != null) {
                drawable = changeColor(drawable, color)
            }
        }
        return drawable
    }

    fun getGreyDrawable(context: Context, drawableResId: Int): Drawable? {
        if (drawableResId <= 0) {
            return null
        }
        var drawable: Drawable? = null
        drawable = ContextCompat.getDrawable(context, drawableResId)
        // Uses the same grey as the greyed row text set in onBindViewHolder.
        val greyColor = Color.parseColor("#4D4D4D")
        if (drawable != null) {
            drawable = changeColor(drawable, greyColor)
        }

        return drawable
    }
}
