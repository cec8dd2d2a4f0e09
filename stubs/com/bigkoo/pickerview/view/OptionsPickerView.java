// Stand-in for Android-PickerView 4.1.x (com.bigkoo.pickerview), not served by any registry: shows the first level of options as a
// single-choice AlertDialog list; the submit button reports the checked index (sub levels report 0).
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final String submitText, cancelText;
    private int selectOption;
    private List<T> options1Items;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String submitText, String cancelText,
                             int selectOption) {
        this.context = context;
        this.listener = listener;
        this.submitText = submitText == null ? "OK" : submitText;
        this.cancelText = cancelText == null ? "Cancel" : cancelText;
        this.selectOption = selectOption;
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        // Only the first level is kept and the two sub levels are ignored, so the listener always
        // gets 0 for options2 and options3, unlike the library's linked wheels.
        this.options1Items = options1Items;
    }

    public void show() {
        int n = options1Items == null ? 0 : options1Items.size();
        CharSequence[] labels = new CharSequence[n];
        for (int i = 0; i < n; i++) labels[i] = String.valueOf(options1Items.get(i));
        int checked = selectOption >= 0 && selectOption < n ? selectOption : 0;
        new AlertDialog.Builder(context).setSingleChoiceItems(labels, checked, null)
                .setNegativeButton(cancelText, null)
                .setPositiveButton(submitText, (DialogInterface d, int which) -> {
                    ListView list = ((AlertDialog) d).getListView();
                    int pos = list.getCheckedItemPosition();
                    if (pos >= 0 && listener != null) {
                        selectOption = pos;
                        listener.onOptionsSelect(pos, 0, 0, list);
                    }
                }).show();
    }
}
