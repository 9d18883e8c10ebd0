/*
 * A RecyclerView adapter listing names from either a DiskParam list (via getName) or a plain
 * string list, with the DiskParam list used whenever it is non-null. The row at mCurrentItem is
 * marked selected and made focusable, and row clicks go to the OnItemClickListener with the title
 * view, holder and position. setData and setCurrentItem only change fields, so rows refresh only
 * after one of RecyclerView's notify methods is called.
 */
package com.galbero.afg.dialog.mmemory;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.galbero.afg.data.mmemory.DiskParam;
import com.galbero.afg.databinding.AdapterSpinnerItemBinding;
import com.galbero.view.OnItemClickListener;

import java.util.List;

public class DiskSpinnerAdapter extends RecyclerView.Adapter<DiskSpinnerAdapter.ViewHolder> {
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    private OnItemClickListener mOnItemClickListener;

    private final Context mContext;
    private List<DiskParam> mStrList;
    private int mCurrentItem;
    private List<String> strList;

    public interface OnChangeSelectedItem {
        void setOnSelectItemChanged(int index, int originIndex, KeyEvent keyEvent);
    }

    /**
     * mCurrentItem stays 0 here, so the first row starts selected.
     */
    public DiskSpinnerAdapter(Context context, List<DiskParam> strList) {
        this.mContext = context;
        this.mStrList = strList;
    }

    /**
     * Rows show these names until setData gives a disk list.
     */
    public DiskSpinnerAdapter(Context context, List<String> paramDataList, int mCurrentItem) {
        this.mContext = context;
        this.strList = paramDataList;
        this.mCurrentItem = mCurrentItem;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterSpinnerItemBinding binding = AdapterSpinnerItemBinding.inflate(LayoutInflater.from(mContext), parent, false);
        return new ViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Works because onCreateViewHolder inflated the row through its binding class, which ties
        // the binding to the root view.
        AdapterSpinnerItemBinding binding = DataBindingUtil.getBinding(holder.itemView);
        binding.title.setText(mStrList != null ? mStrList.get(position).getName() : strList.get(position));
        // Only the current row's title is focusable, so focus can land only on the selected entry.
        if (position == mCurrentItem) {
            binding.titleLayout.setSelected(true);
            binding.title.setFocusable(true);
        } else {
            binding.titleLayout.setSelected(false);
            binding.title.setFocusable(false);
        }
        // Replaced on every bind; the position is the one captured at bind time.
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

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }

    }

    public void setData(List<DiskParam> strList) {
        this.mStrList = strList;
    }

    /**
     * A negative index is stored as is, so no row matches and none is selected. Otherwise it is
     * clamped to the last index of mStrList, for example size 3 and index 7 give 2, which needs
     * mStrList to be set even when names come from the string list.
     */
    public void setCurrentItem(int currentItem) {
        if (currentItem < 0) {
            mCurrentItem = currentItem;
        } else {
            mCurrentItem = Math.min(mStrList.size() - 1, currentItem);
        }
    }
}
