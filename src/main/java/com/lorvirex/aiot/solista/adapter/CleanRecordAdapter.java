/*
 * Shows cleaning history rows with each CleanRecordBean's date, area, and duration plus its id.
 * The date pattern is chosen once in the constructor from the default locale and reused for every
 * row.
 */
package com.lorvirex.aiot.solista.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvirex.aiot.solista.R;
import com.lorvirex.aiot.solista.base.SimpleRecyclerAdapter;
import com.lorvirex.aiot.solista.bean.CleanRecordBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * @description : 清扫记录列表的适配器
 */
public class CleanRecordAdapter extends SimpleRecyclerAdapter<CleanRecordBean, CleanRecordAdapter.ViewHolder> {

    private SimpleDateFormat df;

    /**
     * Language "zh" gets a pattern with month and day characters, and all others get month-day
     * with a dash. The choice is fixed when the adapter is built, so a later locale change does
     * not alter it.
     */
    public CleanRecordAdapter() {
        if(Locale.getDefault().getLanguage().equals("zh")){
            df=new SimpleDateFormat("MM月dd日 HH:mm");
        }else{
            df=new SimpleDateFormat("MM-dd HH:mm");
        }

    }

    @Override
    public ViewHolder createViewHolderInstance(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        final CleanRecordBean cleanRecordBean = getItem(position);
        // getCleanDate is read as epoch milliseconds; for example 0 shows as 01-01 08:00 under the
        // dash pattern in a UTC+8 default time zone.
        viewHolder.mTvDate.setText(df.format(new Date(cleanRecordBean.getCleanDate())));
        // Area and minutes are appended raw with fixed units; the record id rides on the duration
        // line.
        viewHolder.mTvArea.setText(cleanRecordBean.getCleanArea() + "m²");
        viewHolder.mTvTime.setText(cleanRecordBean.getCleanTime() + "min" + " ID:" + cleanRecordBean.getId());
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_clean_record_item;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_clean_date)
        TextView mTvDate;
        @BindView(R.id.tv_clean_area)
        TextView mTvArea;
        @BindView(R.id.tv_clean_time)
        TextView mTvTime;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
