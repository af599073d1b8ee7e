/*
 * Shows a live cleaning map for one device. It first loads the latest stored map from the cloud.
 * It then opens a transfer channel whose incoming bytes become hex strings posted on EventBus, and
 * the String subscriber parses each one into wall and floor points for CleanMapView2. Area, time,
 * status and fault events also arrive on EventBus on the main thread and update the counters,
 * toggle the cleaning animation or close the screen. Both parsers clear and refill the same two
 * point sets, so each parse starts from empty.
 */
package com.lorvirex.aiot.solista.main;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.alibaba.fastjson.JSON;
import com.lorvirex.aiot.solista.Constant;
import com.lorvirex.aiot.solista.R;
import com.lorvirex.aiot.solista.base.BaseActivity;
import com.lorvirex.aiot.solista.bean.CleanArea;
import com.lorvirex.aiot.solista.bean.CleanStatusBean;
import com.lorvirex.aiot.solista.bean.CleanTime;
import com.lorvirex.aiot.solista.bean.CoordinateBean;
import com.lorvirex.aiot.solista.bean.FaultBean;
import com.lorvirex.aiot.solista.bean.MapHistoryBean;
import com.lorvirex.aiot.solista.utils.HexTools;
import com.lorvirex.aiot.solista.widget.CleanMapView2;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.TransferDataBean;
import com.tuya.smart.home.sdk.callback.ITuyaSingleTransfer;
import com.tuya.smart.home.sdk.callback.ITuyaTransferCallback;
import com.tuya.smart.sdk.api.IRequestCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MapActivity extends BaseActivity implements View.OnTouchListener {

    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.clean_map_view)
    CleanMapView2 mCleanMapView;
    @BindView(R.id.tv_clean_num)
    TextView mTvCleanArea;
    @BindView(R.id.tv_time_num)
    TextView mTvCleanTime;
    @BindView(R.id.iv_gif)
    ImageView mIvGif;
    /**
     * Assigned in onCreate after initData has read devId; registerData and unregisterData both go
     * through it.
     */
    ITuyaSingleTransfer singleTransfer;
    /**
     * Holds the callback and listener registered last, so unregisterData can hand the same objects
     * back to the channel.
     */
    private ITuyaTransferCallback transferCallback;
    private ITuyaDataCallback<TransferDataBean> transferListener;
    private String devId;
    /**
     * Wall points (code 1), rebuilt from empty by each parse and passed to the map view.
     */
    private HashSet<CoordinateBean> wallHashSet = new HashSet<>();
    /**
     * Floor points (code 2 and code 0), rebuilt from empty by each parse.
     */
    private HashSet<CoordinateBean> floorHashSet = new HashSet<>();

    @Override
    protected int getLayoutID() {
        return R.layout.activity_demo_map;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        mTitleBar.leftExit(this);
        // initData must run before the next two lines because it reads devId, which
        // subscribeDevice uses, and registerData needs singleTransfer to be set.
        initData();
        singleTransfer = TuyaHomeSdk.getTransferInstance();
        singleTransfer.subscribeDevice(devId);
        registerData();
    }

    /**
     * CleanArea
     *
     * @param cleanArea 清扫面积
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCleanArea(CleanArea cleanArea) {
        // Shows the event's area as it arrives, without the division by ten that initData applies
        // to the stored data point.
        mTvCleanArea.setText(String.valueOf(cleanArea.getArea()));
    }

    /**
     * CleanTime
     *
     * @param cleanTime 清扫时间
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCleanTime(CleanTime cleanTime) {
        mTvCleanTime.setText(String.valueOf(cleanTime.getTime()));
    }


    /**
     * 初始化设备数据
     */
    private void initData() {
        devId = getIntent().getStringExtra("devId");
        // Reads the area data point from the cached device and divides it by ten, so a stored 125
        // shows as 12.5; the String.valueOf round trip parses either a number or a numeric string.
        mTvCleanArea.setText(String.valueOf(Float.parseFloat(String.valueOf(Constant.deviceBean.getDps().get(Constant.commandMap.get("CLEAN_AREA").getDp()))) / 10f));
        // Time is shown exactly as stored, with no scaling.
        mTvCleanTime.setText(String.valueOf(Constant.deviceBean.getDps().get(Constant.commandMap.get("CLEAN_TIME").getDp())));
        // The request is asynchronous, so the animation below starts before any stored map
        // arrives.
        getLastMapPoint();
        mIvGif.setImageResource(R.drawable.clean_anim);
        ((AnimationDrawable) mIvGif.getDrawable()).start();
        // Asks the device to report the CLEAN_AUTO data point; a failure shows a toast, and
        // success is only logged.
        List<String> dps = new ArrayList<>();
        dps.add(Constant.commandMap.get("CLEAN_AUTO").getDp());
        Constant.mDevice.getDpList(dps, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                showOneToast("getDpError:" + code + "----" + error);
            }

            @Override
            public void onSuccess() {
                Log.i("Alex", "获取状态成功");
            }
        });

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Drops a connect retry still pending from onConnectError, so registerData does not run
        // after the screen is gone.
        mHandler.removeCallbacksAndMessages(null);
        unregisterData();
        super.onDestroy();
    }

    /**
     * 获取状态
     *
     * @param statusBean 状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCleanStatus(CleanStatusBean statusBean) {
        Log.i("Alex", "清洁" + statusBean.getCleanStatus());
        // Only these four statuses clear the map and show the animation; any other status hides
        // the animation and leaves the map as drawn.
        if (statusBean.getCleanStatus().equals("clean_spot") || statusBean.getCleanStatus().equals("clean_random") || statusBean.getCleanStatus().equals("clean_wall") || statusBean.getCleanStatus().equals("find_sta")) {
            mCleanMapView.cleanMap();
            mIvGif.setVisibility(View.VISIBLE);
        } else {
            mIvGif.setVisibility(View.GONE);
        }
    }

    /**
     * 获取地图数据
     *
     * @param mapData 地图数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMapData(String mapData) {
        // Receives every String posted on the default EventBus, including the hex strings posted
        // by the transfer listener in registerData.
        parseMapData(mapData);
    }

    /**
     * 获取故障码
     *
     * @param faultBean 故障码
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getFault(FaultBean faultBean) {
        // Any fault event closes the screen, whatever the fault.
        finishActivity();
    }

    /**
     * 解析地图数据
     *
     * @param points 坐标串
     */
    private void parseMapData(String points) {
        // Skips the first 26 characters; each following six-character group is one point made of
        // two hex digits for x, two for y and two for a code. For example, "0A1401" gives x 10, y
        // 255−20=235 and code 1, a wall point.
        String point = points.substring(26);
        wallHashSet.clear();
        floorHashSet.clear();
        CoordinateBean record = new CoordinateBean();
        // If the remaining length is not a multiple of six, no point is parsed, but the sets are
        // already cleared, so the view receives empty sets.
        if (point.length() % 6 == 0) {
            for (int i = 0; i < point.length(); i = i + 6) {
                int x = Integer.parseInt(point.substring(i, i + 2), 16);
                // Subtracting from 255 flips the vertical axis; two hex digits are at most 255, so
                // the result is 255 minus the value.
                int y = Math.abs(Integer.parseInt(point.substring(i + 2, i + 4), 16) - 255);
                int code = Integer.parseInt(point.substring(i + 4, i + 6), 16);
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
        // record keeps its default-constructed values when no code-0 group was seen.
        mCleanMapView.addPointMap(wallHashSet, floorHashSet, record);
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves every touch event unconsumed.
        return false;
    }

    //获取历史地图记录
    private void getLastMapPoint() {
        // Requests the latest stored map through the cloud API with an empty start and up to 500
        // entries; the reply is parsed with fastjson, and a failure is only logged.
        Map<String, Object> postData = new HashMap<>();
        postData.put("devId", devId);
        postData.put("start", "");
        postData.put("size", 500);
        TuyaHomeSdk.getRequestInstance().requestWithApiName("tuya.m.device.media.latest", "2.0", postData, new IRequestCallback() {
            @Override
            public void onSuccess(Object result) {
                Log.i("Alex11", result.toString());
                MapHistoryBean bean = JSON.parseObject(result.toString(), MapHistoryBean.class);
                parseHistoryData(bean);

            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                Log.i("Alex6", errorCode + errorMsg);
            }
        });
    }


    //解析历史数据
    private void parseHistoryData(MapHistoryBean bean) {
        wallHashSet.clear();
        floorHashSet.clear();
        CoordinateBean record = new CoordinateBean();
        // Every string in dataList is parsed with the same six-character layout into one shared
        // pair of sets, so all strings add to one map. A string whose length is not a multiple of
        // six is skipped whole, and a null list leaves the view untouched.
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

    /**
     * RegisterData
     */
    final void registerData() {
        // The data listener is registered only after a successful connect, so no map bytes are
        // handled before then.
        singleTransfer.startConnect();
        singleTransfer.registerTransferCallback(transferCallback = new ITuyaTransferCallback() {
            @Override
            public void onConnectSuccess() {
                singleTransfer.registerTransferDataListener(transferListener = new ITuyaDataCallback<TransferDataBean>() {
                    @Override
                    public void onSuccess(TransferDataBean result) {
                        // Each payload becomes a hex string and is posted on EventBus, where
                        // getMapData parses it on the main thread.
                        String hexString = HexTools.bytesToHexString(result.getData());
                        EventBus.getDefault().post(hexString);
                    }

                    @Override
                    public void onError(String s, String s1) {
                        Log.i("Alex1", "错误:" + s + "---" + s1);
                    }
                });
            }

            @Override
            public void onConnectError(String s, String s1) {
                showOneToast(s1);
                // Retries every second until connected, and not once the screen is closed, also
                // when the error comes after closing. Each retry calls startConnect again and
                // registers a new transfer callback.
                if (!isDestroyed())
                    mHandler.postDelayed(() -> registerData(), 1000);
            }
        });


    }


    private void unregisterData() {
        if (singleTransfer != null) {
            // The channel is shared by the process: this screen's callback and listener leave it.
            singleTransfer.unRegisterTransferCallback(transferCallback);
            singleTransfer.unRegisterTransferDataListener(transferListener);
            // The connection is stopped only after this screen's callback and listener have been
            // removed.
            singleTransfer.stopConnect();
        }
    }


    /**
     * Built with no Looper argument while the activity is constructed, so it posts to the main
     * thread; it carries only the connect retries and is cleared in onDestroy.
     */
    Handler mHandler = new Handler();
}
