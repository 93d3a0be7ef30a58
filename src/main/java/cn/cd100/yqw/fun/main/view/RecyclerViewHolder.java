/*
 * Adds nothing to RecyclerView.ViewHolder beyond a public constructor taking the item view.
 */
package cn.cd100.yqw.fun.main.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 通用ViewHolder
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }
}
