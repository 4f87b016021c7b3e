/*
 * Base RecyclerView holder for items of type T: subclasses fill their views in bindHolder, and an
 * adapter can give them a click listener that receives the bound position.
 */
package com.tordario.atm.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class TypeAbstarctViewHolder<T> extends RecyclerView.ViewHolder {
    /**
     * Null until setOnItemClickListener is called, so subclasses must check it before calling it.
     */
    protected OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }

    public abstract void bindHolder(T t,int position);
    /**
     * 构造器
     */
    public TypeAbstarctViewHolder(View itemView) {
        super(itemView);
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }
}
