/*
 * Shows the answer items of one SelectPage as radio buttons, choosing the page from mPageList by
 * pageIndex. The chosen answer is stored in that page's selectIndex rather than in the adapter. A
 * click records the position, rebinds every row so that only the matching radio is checked, and
 * then notifies the listener.
 */
package com.tordario.atm.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tordario.atm.R;
import com.talrelor.recycle.model.SelectAnswerItem;
import com.talrelor.recycle.model.SelectPage;

import java.util.ArrayList;

public class ArtificialSelectAdapter extends RecyclerView.Adapter<ArtificialSelectAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private ArrayList<SelectPage> mPageList = null;

    private OnItemClickListener onItemClickListener;

    private Activity mActivity;

    /**
     * Every bind, count and click reads mPageList.get(pageIndex), so this must be a valid index
     * into the list.
     */
    private int pageIndex = 0;

    public ArtificialSelectAdapter(Activity mActivity, ArrayList<SelectPage> mPageList) {
        this.mActivity = mActivity;
        this.mPageList = mPageList;
    }

    private void setSelectedIndex(int selectIndex) {
        mPageList.get(pageIndex).setSelectIndex(selectIndex);
    }

    public int getPageIndex() {
        return pageIndex;
    }

    /**
     * Setting the index does not notify observers; the caller must refresh the list after changing
     * pages.
     */
    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.adapter_artificial_select_item_recycle, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final SelectAnswerItem item = mPageList.get(pageIndex).getItems().get(position);
        holder.radio.setText(item.getAnswerName());
        holder.radio.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                setSelectedIndex(position);
                // A full refresh is needed so the previously checked radio is rebound and
                // unchecked.
                notifyDataSetChanged();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        checkItem(holder.radio, position);
    }

    /**
     * Both branches are needed because a recycled holder keeps its old checked state.
     */
    private void checkItem(RadioButton radio, int position) {
        if (mPageList.get(pageIndex).getSelectIndex() == position) {
            radio.setChecked(true);
        } else {
            radio.setChecked(false);
        }
    }

    @Override
    public int getItemCount() {
        return mPageList.get(pageIndex).getItems().size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        RadioButton radio;

        public ViewHolder(View view) {
            super(view);
            radio = view.findViewById(R.id.radio);
        }
    }
}
