/*
 * Adapts a list of ReportGroupBean.DataBean into group rows. Each row shows a shortened name with
 * its total, counts of unconfirmed and unrelieved items, and a nested RecyclerView whose
 * visibility follows the group's open flag. The adapter keeps the list given to its constructor
 * and reads it directly for counting and binding. Holders are kept out of recycling and each
 * position gets its own view type, so rows are not shared between positions.
 */
package com.dallelin.serlinkclient.adapter.message;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.bean.ReportGroupBean;

import java.util.List;

public class ReportGroupAdapter extends RecyclerView.Adapter<ReportGroupAdapter.ViewHolder> {
    private Context context;
    private List<ReportGroupBean.DataBean> data;

    public ReportGroupAdapter(Context context, List<ReportGroupBean.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_report_group, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // With recycling off for this holder and getItemViewType returning the position, each row
        // keeps its own views instead of receiving another row's state.
        holder.setIsRecyclable(false);
        StringBuffer stringBuffer = new StringBuffer();
        // Names longer than 8 characters keep their first 3 and last 3 characters joined by "···";
        // e.g. "ABCDEFGHIJ" with total 5 becomes "ABC···HIJ(5)". Shorter names are shown whole,
        // and empty ones as "", followed by the total in parentheses.
        if (!TextUtils.isEmpty(data.get(position).getGroupName()) && data.get(position).getGroupName().length() > 8) {
            String s = data.get(position).getGroupName().substring(0, 3);
            String s1 = data.get(position).getGroupName().substring(data.get(position).getGroupName().length() - 3);
            stringBuffer.append(s).append("···").append(s1).append("(").append(data.get(position).getTotal()).append(")");
        } else {
            String s = !TextUtils.isEmpty(data.get(position).getGroupName()) ? data.get(position).getGroupName() : "";
            stringBuffer.append(s).append("(").append(data.get(position).getTotal()).append(")");
        }
        holder.title.setText(stringBuffer.toString());
        Log.e("TAG", "onBindViewHolder111: " + stringBuffer.toString());
        // Each count is shown with its suffix only when it is above zero; at zero the text is
        // cleared and the view is hidden.
        holder.unConfirm.setText(data.get(position).getUnConfirmTotal() > 0 ?data.get(position).getUnConfirmTotal() + "未确认" : "");
        holder.unRelieve.setText(data.get(position).getUnRelieveTotal() > 0 ? data.get(position).getUnRelieveTotal() + "未解除" : "");
        holder.unConfirm.setVisibility(data.get(position).getUnConfirmTotal() > 0 ? View.VISIBLE : View.GONE);
        holder.unRelieve.setVisibility(data.get(position).getUnRelieveTotal() > 0 ? View.VISIBLE : View.GONE);
        // A new LinearLayoutManager is attached on every bind, and the nested list is visible only
        // while the group's isOpen flag is true.
        holder.groupRecycle.setLayoutManager(new LinearLayoutManager(context));
        holder.groupRecycle.setVisibility(data.get(position).isOpen() ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout conTitle;
        private TextView title, unRelieve, unConfirm;
        private RecyclerView groupRecycle;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_item_message_title);
            unRelieve = itemView.findViewById(R.id.tv_item_not_released);
            unConfirm = itemView.findViewById(R.id.tv_item_undetermined);

            conTitle = itemView.findViewById(R.id.con_title);
            groupRecycle = itemView.findViewById(R.id.group_recycle);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every position a distinct view type, so RecyclerView
        // creates a separate holder for each row.
        return position;
    }
}
