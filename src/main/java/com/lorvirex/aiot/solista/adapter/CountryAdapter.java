/*
 * Lists countries by name, choosing for each row between the CountryBean's Chinese and English
 * name by the context's current configuration locale.
 */
package com.lorvirex.aiot.solista.adapter;

import android.content.Context;
import android.content.res.Configuration;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvirex.aiot.solista.R;
import com.lorvirex.aiot.solista.base.SimpleRecyclerAdapter;
import com.lorvirex.aiot.solista.bean.CountryBean;

/**
 * @description :国家列表的适配器
 */
public class CountryAdapter extends SimpleRecyclerAdapter<CountryBean, CountryAdapter.ViewHolder> {

    private Context context;


    public CountryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder createViewHolderInstance(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        final CountryBean countryBean = getItem(position);
        // The configuration is read at bind time, so rows bound after a configuration change
        // follow the new locale.
        Configuration sysConfig = context.getResources().getConfiguration();
        // Only the country code CN selects the Chinese name; any other country, for example zh_TW,
        // gets the English name.
        if (sysConfig.locale.getCountry().equals("CN")) {
            viewHolder.mTvName.setText(countryBean.getCountry_name_cn());
        } else {
            viewHolder.mTvName.setText(countryBean.getCountry_name_en());
        }


    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_country_item;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView mTvName;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
