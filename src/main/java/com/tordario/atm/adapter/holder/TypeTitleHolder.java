/*
 * Binds an ItemOption as a section title by showing only its name; there is no click handling, so
 * the position argument goes unused.
 */
package com.tordario.atm.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.tordario.atm.R;

public class TypeTitleHolder extends TypeAbstarctViewHolder<ItemOption> {
    private TextView title;
    /**
     * 构造器
     *
     * @param itemView
     */
    public TypeTitleHolder(View itemView) {
        super(itemView);
        title=itemView.findViewById(R.id.textTitle);
    }

    @Override
    public void bindHolder(ItemOption itemOption, final int position) {
        title.setText(itemOption.name);
    }


}
