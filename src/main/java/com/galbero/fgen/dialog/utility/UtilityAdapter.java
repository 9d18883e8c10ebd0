/*
 * Single-selection RecyclerView adapter over Mapping items: each row shows the item's getStr text,
 * and the row at selectPosition is highlighted. Tapping a row first notifies the optional listener
 * with the view, holder, position and item. It then moves selectPosition to that row and redraws
 * every row, so one row stays highlighted while the list covers that index.
 */
package com.galbero.fgen.dialog.utility;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galbero.data.Mapping;
import com.galbero.fgen.databinding.AdapterSimpleListItemBinding;
import com.galbero.view.OnMappingItemClickListener;

import java.util.List;

public class UtilityAdapter extends RecyclerView.Adapter<UtilityAdapter.UtilViewHolder> {

    private List<Mapping> data;
    private final Context context;
    private OnMappingItemClickListener onItemClickListener;

    /**
     * Starts at 0, so the first row is highlighted before any tap; setData does not reset it.
     */
    int selectPosition = 0;

    public UtilityAdapter(Context context, List<Mapping> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public UtilViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterSimpleListItemBinding inflate = AdapterSimpleListItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new UtilViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull UtilViewHolder holder, int position) {
        if(selectPosition == position){
            holder.binding.getRoot().setBackgroundColor(Color.parseColor("#3CB371"));
            holder.binding.text1.setTextColor(Color.BLACK);
        }else {
            // The eight-digit colour is read as alpha-red-green-blue, so unselected rows get a
            // mostly opaque dark background.
            holder.binding.getRoot().setBackgroundColor(Color.parseColor("#E61e292b"));
            holder.binding.text1.setTextColor(Color.WHITE);
        }
        holder.binding.text1.setText(data.get(position).getStr());
        // position is captured at bind time; the full refresh after each tap rebinds every row and
        // clears the old highlight.
        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(view,holder,position,data.get(position));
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
     * Only swaps the reference; the caller must trigger a refresh before the RecyclerView shows
     * the new list.
     */
    public void setData(List<Mapping> data) {
        this.data = data;
    }

    public void setOnItemClickListener(OnMappingItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    class UtilViewHolder extends  RecyclerView.ViewHolder{

        private final AdapterSimpleListItemBinding binding;

        public UtilViewHolder(AdapterSimpleListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
