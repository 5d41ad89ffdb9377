/*
 * Lists payment records. Each row shows a weekday and month-day taken from the insert date, an
 * amount passed through fenToYuan, a description and a status. For pay type 1 the status comes
 * from a fixed table of codes. For other types it is the status message of the last entry in the
 * record's PB list. setRecords swaps in a list and redraws.
 */
package com.lorsatix.pay.jiaofeitong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.DateUtils;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.Utils.MoneyUtils;
import com.lorsatix.pay.jiaofeitong.bean.GetBillListBean;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class PaymentRecordAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
    private String tag = "PaymentRecordItem";
    private Context context;
    /**
     * Starts empty so getCount returns 0 before setRecords is called.
     */
    private List<GetBillListBean.RowsBean> records = new ArrayList<>();

    public PaymentRecordAdapter(Context context) {
        this.context = context;
    }

    public void setRecords(List<GetBillListBean.RowsBean> records) {
        this.records = records;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PaymentRecordViewHolder holder;
        // Only a null convertView is inflated; a recycled view must already carry the holder set
        // below.
        if (convertView == null) {
            holder = new PaymentRecordViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.payment_record_list_item_item, null);
            holder.weekDay = (TextView) convertView.findViewById(R.id.week_day);
            holder.monthDay = (TextView) convertView.findViewById(R.id.month_day);
            holder.money = (TextView) convertView.findViewById(R.id.money);
            holder.description = (TextView) convertView.findViewById(R.id.description);
            holder.status = (TextView) convertView.findViewById(R.id.status);
            convertView.setTag(holder);
        } else {
            holder = (PaymentRecordViewHolder) convertView.getTag();
        }
        DebugLog.info(tag, "monthList.size() = " + records.size());
        GetBillListBean.RowsBean billList = records.get(position);
        List<GetBillListBean.RowsBean.PBListBeanX> pbList = billList.getPBList();
        String insertDate = billList.getInsertDate();
        try {
            // If DateUtils cannot parse the date, the weekday view keeps whatever text it already
            // had.
            String dayOfWeek = DateUtils.getWeekDay(insertDate);
            holder.weekDay.setText(dayOfWeek);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Characters 5 to 9 of a date laid out as yyyy-MM-dd give MM-dd. A date shorter than ten
        // characters makes substring throw.
        String monthOfDay = insertDate.substring(5, 10);
        holder.monthDay.setText(monthOfDay);
        holder.money.setText(MoneyUtils.fenToYuan(billList.getMoney()));
        holder.description.setText(billList.getContent());
        // Pay type 1 maps status codes 1 to 6 to fixed texts, and other codes clear the text.
        if (billList.getPayType() == 1) {
            int status = billList.getStatus();
            if (status == 1) {
                holder.status.setText("扣款提交成功");
            } else if (status == 2) {
                holder.status.setText("银行处理成功");
            } else if (status == 3){
                holder.status.setText("缴电费处理中");
            } else if (status == 4) {
                holder.status.setText("缴纳电费成功");
            } else if (status == 5) {
                holder.status.setText("缴纳电费退费处理中");
            } else if (status == 6) {
                holder.status.setText("缴纳电费退费处理成功");
            } else {
                holder.status.setText("");
            }
        } else {
            // Shows the last PB entry's status message. The PB list must be non-null and
            // non-empty: an empty list asks for get(-1), which throws IndexOutOfBoundsException.
            holder.status.setText(pbList.get(pbList.size() - 1).getStatusMsg());
        }
        return convertView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * Static because it reads no adapter state.
     */
    private static class PaymentRecordViewHolder {
        TextView weekDay;
        TextView monthDay;
        TextView money;
        TextView description;
        TextView status;
    }
}
