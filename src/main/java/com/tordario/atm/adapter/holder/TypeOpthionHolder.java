/*
 * Binds an ItemOption to a radio button row. The option's name and clicked flag set the text and
 * the checked state, and a click reports the row position to the listener held by the base holder.
 */
package com.tordario.atm.adapter.holder;

import android.view.View;
import android.widget.RadioButton;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tordario.atm.R;

public class TypeOpthionHolder extends TypeAbstarctViewHolder<ItemOption> {

    private RadioButton radioButton;

    /**
     * 构造器
     *
     * @param itemView
     */
    public TypeOpthionHolder(View itemView) {
        super(itemView);
        radioButton=itemView.findViewById(R.id.radioOption);
    }

    @Override
    public void bindHolder(ItemOption itemOption,final int  position) {

        radioButton.setText(itemOption.name);
        radioButton.setChecked(itemOption.clicked);
        // A new listener is set on each bind, so a click reports the position captured by this
        // bind and not a stale one from an earlier, recycled row.
        radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Clicks do nothing until an adapter has set a listener.
                if(onItemClickListener!=null){
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }
}
