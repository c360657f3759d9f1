/*
 * Row holder that keeps an AQuery over its item view, so bind code can look up child views through
 * it.
 */
package com.galdaza.kamussemuabahasa;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.aquery.AQuery;

public class SingleViewHolder extends RecyclerView.ViewHolder {
    public AQuery aq;

    public SingleViewHolder(View itemView) {
        super(itemView);
        // The AQuery is created once per holder, so a recycled row reuses the same instance each
        // time it is rebound.
        aq = new AQuery(itemView);
    }

    public Context getContext() {
        return itemView.getContext();
    }
}
