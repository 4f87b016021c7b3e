/*
 * Builds a confirm dialog from the dialog_confim_tip layout. It fills in the content text, an
 * optional title, the button labels and text colours. Each button click is routed to a caller
 * listener together with the dialog. The dialog is returned unshown, and nothing here dismisses
 * it, so the listeners must do that themselves.
 */
package com.tordario.atm.utils;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tordario.atm.R;

public class DialogUtils {


    /**
     * leftTextColor and rightTextColor are colour resource ids, with 0 meaning "keep the layout's
     * colour". Empty strings for title, leftText or rightText keep the layout's defaults. A null
     * string throws NullPointerException.
     */
    public static Dialog buildConfirmDialog(final Context context, String contentStr, String title,
            int leftTextColor, int rightTextColor, String leftText, String rightText,
            final IClickListener leftOnClick, final IClickListener rightOnClick) {

        LayoutInflater inflater;
        inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_confim_tip, null);
        final Dialog dialog = new Dialog(context, R.style.DialogWithDim);
        // Back-key and outside touches cannot close the dialog, so a button listener is the only
        // way out.
        dialog.setCancelable(false);
        // All views are looked up inside dialog_view, the view that is later set as the dialog's
        // content.
        LinearLayout dialogView = (LinearLayout) view.findViewById(R.id.dialog_view);
        TextView tip = (TextView) dialogView.findViewById(R.id.tv_confim_content);
        TextView tvConfimtitle = (TextView) dialogView.findViewById(R.id.tv_confim_title);
        TextView finish = (TextView) dialogView.findViewById(R.id.tv_finish);
        TextView submit = (TextView) dialogView.findViewById(R.id.tv_submit);
        tip.setText(contentStr);
        // The title view is made visible only when a title is given; otherwise its visibility
        // stays as the layout sets it.
        if (!title.equals("")) {
            tvConfimtitle.setText(title);
            tvConfimtitle.setVisibility(View.VISIBLE);
        }
        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // The click is passed to the GrowingIO agent before the caller's listener runs.
                VdsAgent.onClick(this, v);
                // A null leftOnClick is only noticed when the button is clicked, as a
                // NullPointerException.
                leftOnClick.onClick(v, dialog);
            }
        });
        if (!leftText.equals("")) {
            finish.setText(leftText);
        }
        if (!rightText.equals("")) {
            submit.setText(rightText);
        }
        if (leftTextColor != 0) {
            // ContextCompat.getColor resolves the resource id to a colour. Passing a raw ARGB
            // value here would fail to resolve as a resource.
            finish.setTextColor(ContextCompat.getColor(context, leftTextColor));
        }
        if (rightTextColor != 0) {
            submit.setTextColor(ContextCompat.getColor(context, rightTextColor));
        }
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                rightOnClick.onClick(v, dialog);
            }
        });
        // 设置布局
        dialog.setContentView(dialogView,
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT));
        return dialog;
    }

    //	用于回调
    public interface IClickListener {
        /**
         * The dialog is passed in so the listener can dismiss it or read its state.
         */
        public void onClick(View view, Dialog dialog);
    }
}
