/*
 * Shows a searchable list of countries for the user to pick one. onCreate parses the full list
 * from JSON text into countryList and hands it to the adapter in initRecyclerView. It then
 * attaches a text watcher that swaps the adapter's data between countryList and the result of
 * getSearchList. Tapping a row writes the chosen code and localized name into static fields on
 * Constant, sets result code 1 and closes the screen.
 */
package com.lorvirex.aiot.solista.main;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.alibaba.fastjson.JSON;
import com.lorvirex.aiot.solista.Constant;
import com.lorvirex.aiot.solista.R;
import com.lorvirex.aiot.solista.adapter.CountryAdapter;
import com.lorvirex.aiot.solista.base.BaseActivity;
import com.lorvirex.aiot.solista.base.SimpleRecyclerAdapter;
import com.lorvirex.aiot.solista.bean.CountryBean;
import com.lorvirex.aiot.solista.utils.CommonUtils;

import java.util.ArrayList;

public class CountryActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_search)
    EditText mEtSearch;

    /**
     * Full, unfiltered list, replaced in onCreate by the parsed list; every search filters from
     * it, so clearing the query restores it unchanged.
     */
    private ArrayList<CountryBean> countryList=new ArrayList<>();
    private CountryAdapter countryAdapter;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_country;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mTitleBar.leftExit(this);
        // Must run before initRecyclerView, which passes this list to the adapter.
        countryList=(ArrayList<CountryBean>)JSON.parseArray(CommonUtils.getFromRaw(this),CountryBean.class);
        initRecyclerView();
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty query restores the full list; any other text replaces the adapter's
                // data with a fresh filtered copy.
                if(TextUtils.isEmpty(mEtSearch.getText().toString())){
                    countryAdapter.setNewData(countryList);
                }else{
                    countryAdapter.setNewData(getSearchList(mEtSearch.getText().toString()));
                }
            }
        });




    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);

        countryAdapter = new CountryAdapter(this);
        mRecyclerView.setAdapter(countryAdapter);
        countryAdapter.setNewData(countryList);

        countryAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<CountryAdapter.ViewHolder>() {
            @Override
            public void onItemClick(ViewGroup parent, CountryAdapter.ViewHolder holder, int position) {
                // The item is fetched from the adapter, whose data is either the full or the
                // filtered list, so the position refers to the rows currently shown.
                CountryBean cb=countryAdapter.getItem(position);
                Constant.countryCode=String.valueOf(cb.getCountry_code());
                // A device locale with country "CN" picks the Chinese name; any other country
                // picks the English one.
                if(getResources().getConfiguration().locale.getCountry().equals("CN")){
                    Constant.countryName=cb.getCountry_name_cn();
                }else{
                    Constant.countryName=cb.getCountry_name_en();
                }
                // The choice travels through Constant's static fields, not through a result
                // Intent.
                setResult(1);
                finish();
            }
        });

    }

    /**
     * Matching ignores case for English names: the query and each English name are upper-cased, so
     * "chi" becomes "CHI" and matches "China" as "CHINA". The Chinese name is checked against the
     * upper-cased query as it is. The continue statements add each entry at most once, and the
     * result keeps countryList's order.
     */
    private ArrayList<CountryBean> getSearchList(String  contains){
        contains=contains.toUpperCase();
        ArrayList<CountryBean> list=new ArrayList<>();

        for(int i=0;i<countryList.size();i++){
            CountryBean cb=countryList.get(i);
            if(cb.getCountry_name_cn().contains(contains)){
                list.add(cb);
                continue;
            }
            if(cb.getCountry_name_en().toUpperCase().contains(contains)){
                list.add(cb);
                continue;
            }

        }
        return list;
    }
}
