/*
 * Binds each CheckItem in the list to one row that shows a name, a value and a status indicator.
 * The adapter keeps the caller's list by reference and has no click handling. When the list
 * changes, the caller must notify the adapter.
 */
package com.tordario.atm.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordario.atm.R;
import com.tordario.atm.modelreflect.CheckItem;
import com.tordario.atm.view.CheckItemView;

import java.util.List;

public class CheckListAdapter extends RecyclerView.Adapter<CheckListAdapter.ViewHolder> {

    private List<CheckItem> mData;
    private Activity mActivity;

    public CheckListAdapter(Activity mActivity, List<CheckItem> mData) {
        this.mData = mData;
        this.mActivity = mActivity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.adapter_check_item_recycle, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Rows map one-to-one to list entries, so position indexes mData directly.
        CheckItem item = mData.get(position);
        holder.status.setStatus(item.getStatus());
        holder.name.setText(item.getName());
        holder.value.setText(item.getValue());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * The three views are looked up once per holder and reused on every rebind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView name;
        TextView value;
        CheckItemView status;

        public ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.left_name);
            value = view.findViewById(R.id.right_value);
            status = view.findViewById(R.id.status_view);
        }
    }

}
