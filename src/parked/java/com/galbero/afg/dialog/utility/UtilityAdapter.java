/*
 * Lists Mapping entries as single-text rows in a RecyclerView and highlights one selected row.
 * Binding paints the row at selectPosition green with black text and all others dark with white
 * text. A click first reports the row to the optional listener, then makes it the selection and
 * rebinds every row so only one highlight remains.
 */
package com.galbero.afg.dialog.utility;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galbero.afg.databinding.AdapterSimpleListItemBinding;
import com.galbero.data.Mapping;
import com.galbero.view.OnMappingItemClickListener;

import java.util.List;

public class UtilityAdapter extends RecyclerView.Adapter<UtilityAdapter.UtilViewHolder> {
    private final Context context;
    private List<Mapping> data;
    private OnMappingItemClickListener onItemClickListener;
    /**
     * Starts at 0, so the first row is highlighted before any click, and it is not reset when the
     * data is replaced.
     */
    int selectPosition = 0;

    public UtilityAdapter(Context context, List<Mapping> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public UtilViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterSimpleListItemBinding binding = AdapterSimpleListItemBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);
        UtilViewHolder holder = new UtilViewHolder(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(UtilViewHolder holder, int position) {
        if (selectPosition == position) {
            holder.binding.getRoot().setBackgroundColor(Color.parseColor("#3CB371"));
            holder.binding.text1.setTextColor(Color.BLACK);
        } else {
            holder.binding.getRoot().setBackgroundColor(Color.parseColor("#E61e292b"));
            holder.binding.text1.setTextColor(Color.WHITE);
        }
        holder.binding.text1.setText(data.get(position).getStr());
        // The listener gets the position and item captured at bind time, and runs before
        // selectPosition changes.
        holder.itemView.setOnClickListener((view) -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(view, holder, position, data.get(position));
            }
            selectPosition = position;
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Swaps the list without notifying the RecyclerView, so callers must trigger a refresh before
     * rows show the new data.
     */
    public void setData(List<Mapping> data) {
        this.data = data;
    }

    public void setOnItemClickListener(OnMappingItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class UtilViewHolder extends RecyclerView.ViewHolder {
        private final AdapterSimpleListItemBinding binding;

        public UtilViewHolder(AdapterSimpleListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
