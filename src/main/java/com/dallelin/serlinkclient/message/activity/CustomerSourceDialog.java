/*
 * Bottom sheet dialog offering two choices and a cancel row. Tapping either choice passes its
 * displayed text and a fixed position, 1 or 2, to the registered listener and then dismisses the
 * dialog. The cancel row only dismisses. Register the listener before the user taps, otherwise a
 * choice closes the dialog without reporting anything.
 */
package com.dallelin.serlinkclient.message.activity;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.util.ABSDialog;

public class CustomerSourceDialog extends ABSDialog {

    private OnClickDialogListener onDialogListener;
    private Context context;
    private String customerSource="";

    public CustomerSourceDialog(Context context) {
        super(context, R.style.BottomInBottomOutDialogStyle);
        this.context = context;
        // Stretches the window to full screen width at content height and pins it to the bottom
        // edge.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        getWindow().setGravity(Gravity.BOTTOM);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.pool_customer_types;
    }

    @Override
    protected void initView() {
       TextView tv1 = (TextView) getViewById(R.id.tv1);
        TextView tv2 = (TextView) getViewById(R.id.tv2);
        TextView tvNo = (TextView) getViewById(R.id.tv_no);

        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is read at click time, so it reflects whatever is on the view when
                // tapped.
                String  item = tv1.getText().toString();
                if (onDialogListener!=null){
                    // The position is fixed per row (1 here, 2 below), not an adapter index.
                    onDialogListener.onSure(item,1);
                }
                dismiss();
            }
        });
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String  item = tv2.getText().toString();
                if (onDialogListener!=null){
                    onDialogListener.onSure(item,2);
                }
                dismiss();
            }
        });
        // Cancel closes the dialog without calling the listener.
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }




    public void setOnDialogListener(OnClickDialogListener onDialogListener) {
        this.onDialogListener = onDialogListener;
    }




    public interface OnClickDialogListener {
        void onSure(String item,int position);
    }

}
