/*
 * Shows one stored cleaning map. It takes the device id, map id, area and time from the starting
 * intent, shows area and time as given, and requests that map's points from the cloud. The reply
 * is parsed into wall and floor sets with the same six-hex-digit layout used by the live map
 * screen, then passed to CleanMapView2. It registers no listeners, so that reply is its only
 * source of map data.
 */
package com.lorvirex.aiot.solista.main;

import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.alibaba.fastjson.JSON;
import com.lorvirex.aiot.solista.R;
import com.lorvirex.aiot.solista.base.BaseActivity;
import com.lorvirex.aiot.solista.bean.CoordinateBean;
import com.lorvirex.aiot.solista.bean.MapHistoryBean;
import com.lorvirex.aiot.solista.widget.CleanMapView2;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IRequestCallback;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Describe:地图记录
 */

public class MapRecordActivity extends BaseActivity implements View.OnTouchListener {
    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.clean_map_view)
    CleanMapView2 mCleanMapView;
    @BindView(R.id.tv_clean_num)
    TextView mTvCleanArea;
    @BindView(R.id.tv_time_num)
    TextView mTvCleanTime;

    private String devId;
    /**
     * Defaults to −1 when the intent lacks it, and is sent unchanged as subRecordId.
     */
    private int mapId;
    private int cleanArea;
    private int cleanTime;
    private HashSet<CoordinateBean> wallHashSet = new HashSet<>();
    private HashSet<CoordinateBean> floorHashSet = new HashSet<>();

    @Override
    protected int getLayoutID() {
        return R.layout.activity_demo_map;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.leftExit(this);
        initData();
    }


    private void initData() {
        devId = getIntent().getStringExtra("devId");
        mapId = getIntent().getIntExtra("mapId", -1);
        // Area and time default to 0 and are shown as passed, with no division by ten.
        cleanArea = getIntent().getIntExtra("area", 0);
        cleanTime = getIntent().getIntExtra("time", 0);
        mTvCleanArea.setText(String.valueOf(cleanArea));
        mTvCleanTime.setText(String.valueOf(cleanTime));
        getLastMapPoint();
    }

    @Override
    protected void onDestroy() {
        // No listeners or handlers were registered, so there is nothing extra to release here.
        super.onDestroy();
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves every touch event unconsumed.
        return false;
    }

    //获取历史地图记录
    private void getLastMapPoint() {
        // Requests the details of one record using the device id, the map id as subRecordId, an
        // empty start and up to 500 entries; a failure is logged and shown as a toast.
        Map<String, Object> postData = new HashMap<>();
        postData.put("devId", devId);
        postData.put("subRecordId", mapId);
        postData.put("start", "");
        postData.put("size", 500);

        TuyaHomeSdk.getRequestInstance().requestWithApiName("tuya.m.device.media.detail", "2.0", postData, new IRequestCallback() {
            @Override
            public void onSuccess(Object result) {
                MapHistoryBean bean = JSON.parseObject(result.toString(), MapHistoryBean.class);
                parseHistoryData(bean);

            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                Log.i("Alex6", errorMsg);
                // The second argument carries the cloud's message.
                showOneToast(errorMsg);
            }
        });
    }


    //解析历史数据
    private void parseHistoryData(MapHistoryBean bean) {
        // Each dataList string is read in six-character groups, so "0A1401" gives x 10, y 235 and
        // code 1 (wall). Code 0 sets the record and adds a floor point, and other codes are
        // dropped. A string whose length is not a multiple of six is skipped, and a null list
        // leaves the map untouched.
        wallHashSet.clear();
        floorHashSet.clear();
        CoordinateBean record = new CoordinateBean();
        List<String> list = bean.getDataList();
        if (list != null) {
            for (int m = 0; m < list.size(); m++) {
                String s = list.get(m);
                if (s.length() % 6 == 0) {
                    for (int i = 0; i < s.length(); i = i + 6) {
                        int x = Integer.parseInt(s.substring(i, i + 2), 16);
                        int y = Math.abs(Integer.parseInt(s.substring(i + 2, i + 4), 16) - 255);
                        int code = Integer.parseInt(s.substring(i + 4, i + 6), 16);
                        CoordinateBean coordinateBean = new CoordinateBean(x, y, code);
                        if (code == 1) {
                            wallHashSet.add(coordinateBean);
                        } else if (code == 2) {
                            floorHashSet.add(coordinateBean);
                        } else if (code == 0) {
                            record.setX(x);
                            record.setY(y);
                            floorHashSet.add(new CoordinateBean(x, y, 2));
                        }
                    }
                }
            }
            if (mCleanMapView != null && wallHashSet != null && floorHashSet != null)
                mCleanMapView.addPointMap(wallHashSet, floorHashSet, record);
        }
    }

}
