package com.galdaza.kamussemuabahasa;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * Adapter RecyclerView dengan satu layout item; subclass cukup mengisi bindHolder.
 */
public abstract class SingleAdapter<M> extends RecyclerView.Adapter<SingleViewHolder> {

    private List<M> data;
    private int layout;

    public SingleAdapter(List<M> data, int layout) {
        this.data = data;
        this.layout = layout;
    }

    /**
     * Method untuk replace data pada adapter
     * @param data
     */
    public void replaceData(List<M> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Method untuk menambah data di dalam adapter
     * @param data
     */
    public void addData(List<M> data) {
        // Appends to the current list. After replaceData, that is the caller's own list.
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Method untuk menambah single item pada adapter
     * @param data
     */
    public void setData(M data) {
        this.data.add(data);
        notifyDataSetChanged();
    }

    @Override
    public SingleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself, while parent
        // still supplies layout params.
        return new SingleViewHolder(LayoutInflater.from(parent.getContext()).inflate(this.layout, parent, false));
    }

    @Override
    public void onBindViewHolder(SingleViewHolder holder, int position) {
        bindHolder(holder, data.get(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    protected abstract void bindHolder(SingleViewHolder holder, M data);
}
