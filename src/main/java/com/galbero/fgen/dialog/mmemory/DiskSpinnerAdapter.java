/*
 * RecyclerView adapter that shows one line of text per row, taken from a DiskParam list's names
 * when that list is non-null, otherwise from a plain string list. Each bind marks the row at
 * mCurrentItem as selected and focusable and clears that state on every other row. Clicks go to an
 * optional OnItemClickListener along with the title view, holder and position. setData swaps the
 * DiskParam list and setCurrentItem moves the highlight, but neither one redraws the list.
 */
package com.galbero.fgen.dialog.mmemory;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.galbero.fgen.data.mmemory.DiskParam;
import com.galbero.fgen.databinding.AdapterSpinnerItemBinding;
import com.galbero.view.OnItemClickListener;

import java.util.List;

public class DiskSpinnerAdapter extends RecyclerView.Adapter<DiskSpinnerAdapter.ViewHolder> {

    /**
     * Fallback text source, read only while mStrList is null; only the three-argument constructor
     * sets it.
     */
    private List<String> strList;
    private final Context mContext;
    private OnItemClickListener mOnItemClickListener ;
    /**
     * Index of the highlighted row, 0 by default; a negative value matches no row, so nothing is
     * highlighted.
     */
    private int mCurrentItem=0;
    /**
     * Takes precedence over strList in both binding and counting whenever it is non-null.
     */
    private  List<DiskParam> mStrList ;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }


    /**
     * The list must be non-null, because strList stays null here and getItemCount would fall back
     * to it.
     */
    public DiskSpinnerAdapter(Context context , List<DiskParam> strList) {
        mContext = context;
        mStrList = strList;
    }

    public DiskSpinnerAdapter(Context context, List<String> strList , int currentItem) {
        mContext = context;
        this.strList = strList;
        mCurrentItem = currentItem;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        // attachToParent is false because RecyclerView attaches the row itself.
        AdapterSpinnerItemBinding binding =AdapterSpinnerItemBinding.inflate(LayoutInflater.from(mContext), parent, false);

        ViewHolder holder = new ViewHolder(binding.getRoot());

        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Recovers the binding created in onCreateViewHolder from the row's root view, so the
        // holder doesn't need to store it.
        AdapterSpinnerItemBinding binding = DataBindingUtil.getBinding(holder.itemView);

        binding.title.setText(mStrList != null ? mStrList.get(position).getName() : strList.get(position));

        // Both branches set selected and focusable state, because a recycled holder keeps whatever
        // state its previous row left.
        if (position == mCurrentItem) {
            binding.titleLayout.setSelected(true);
            binding.title.setFocusable(true);
        } else {
            binding.titleLayout.setSelected(false);
            binding.title.setFocusable(false);
        }
        // The position passed on is the one captured when this row was bound.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(binding.title, holder, position);
            }
        });


    }


    @Override
    public int getItemCount() {
        return mStrList != null ? mStrList.size() : strList.size();
    }
    public interface OnChangeSelectedItem{
        void setOnSelectItemChanged(int currentIndex, int oldIndex, KeyEvent event);
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    /**
     * Doesn't notify the adapter, so the caller must trigger a refresh before the new list shows.
     */
    public void setData(List<DiskParam> dataList) {
        this.mStrList = dataList;
    }

    /**
     * A negative index is kept as given; any other index is clamped to the last row, e.g. 9 with 5
     * rows gives 4. With no rows the clamp gives min(-1, n) = -1.
     */
    public void setCurrentItem(int currentItem) {
        if (currentItem < 0) {
            this.mCurrentItem = currentItem;
        } else {
            this.mCurrentItem = Math.min(getItemCount() - 1, currentItem);
        }
    }

    /**
     * Holds only the row view; the binding is fetched from it on each bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
