/*
 * Shows the remaining life of three consumables as a percentage text and a progress bar, and lets
 * the user reset each one. Shortly after creation the views are filled from the cached data points
 * in Constant.deviceBean. Later ConsumableBean events, received on the main thread while the
 * activity is registered with EventBus between onCreate and onDestroy, overwrite one consumable at
 * a time. Each reset button opens a confirmation dialog whose confirm action sends that
 * consumable's reset command to Constant.mDevice through CommandUtils.resetConsumable.
 */
package com.lorvirex.aiot.solista.main;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.lorvirex.aiot.solista.Constant;
import com.lorvirex.aiot.solista.R;
import com.lorvirex.aiot.solista.base.BaseActivity;
import com.lorvirex.aiot.solista.bean.ConsumableBean;
import com.lorvirex.aiot.solista.utils.CommandUtils;
import com.lorvirex.aiot.solista.widget.CommonDialog;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConsumableActivity  extends BaseActivity {
    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_brush_life)
    TextView mTvBrushLife;
    @BindView(R.id.tv_rollbrush_life)
    TextView mTvRollBrushLife;
    @BindView(R.id.tv_hepa_life)
    TextView mTvHepaLife;
    @BindView(R.id.progress_brush)
    ProgressBar mBrushPro;
    @BindView(R.id.progress_rollbrush)
    ProgressBar mRollBrushPro;
    @BindView(R.id.progress_hepa)
    ProgressBar mHepaProgress;

    /**
     * Created on the thread that constructs the activity, which is the main thread, so posted work
     * can touch views.
     */
    private Handler mHandler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        mTitleBar.leftExit(this);
        initData();
        // The cached values are shown 200 ms after creation instead of at once.
        mHandler.postDelayed(() -> {
            showCachedLife();
        },200);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_consumable;
    }

    private void initData() {

    }
    /**
     * One handler for the three reset buttons. Each click builds a fresh dialog, and nothing is
     * sent unless the user confirms.
     */
    @OnClick({R.id.tv_reset_brush, R.id.tv_reset_rollbrush, R.id.tv_reset_hepa})
    public void onViewClick(View view) {
        switch (view.getId()){
            case R.id.tv_reset_brush:
                CommonDialog brushDialog = new CommonDialog(this, getResources().getString(R.string.reset_brush), () -> {
                    HashMap<String,Object> map = new HashMap<>();
                    // The command's dp id is the key and its method is the value, one entry per
                    // reset request.
                    map.put(Constant.commandMap.get("RESET_BRUSH").getDp(), Constant.commandMap.get("RESET_BRUSH").getMethod());
                    CommandUtils.resetConsumable(this, Constant.mDevice, map);
                });
                brushDialog.show();
                break;
            case R.id.tv_reset_hepa:
                CommonDialog hepaDialog = new CommonDialog(this, getResources().getString(R.string.reset_heap), () -> {
                    HashMap<String,Object> map = new HashMap<>();
                    map.put(Constant.commandMap.get("RESET_HEPA").getDp(), Constant.commandMap.get("RESET_HEPA").getMethod());
                    CommandUtils.resetConsumable(this, Constant.mDevice, map);
                });
                hepaDialog.show();
                break;
            case R.id.tv_reset_rollbrush:
                CommonDialog rollBrushDialog = new CommonDialog(this, getResources().getString(R.string.reset_rollbrush), () -> {
                    HashMap<String,Object> map = new HashMap<>();
                    map.put(Constant.commandMap.get("RESET_ROLL_BRUSH").getDp(), Constant.commandMap.get("RESET_ROLL_BRUSH").getMethod());
                    CommandUtils.resetConsumable(this, Constant.mDevice, map);
                });
                rollBrushDialog.show();
                break;
        }
    }

    /**
     * Reads each life value from the cached dps by the command's dp id, shows it with "%" and
     * parses it into the progress bar. A value that prints as a whole number, such as 85, gives
     * "85%" and progress 85; any other value makes parseInt throw.
     */
    private void showCachedLife(){
        mTvBrushLife.setText(Constant.deviceBean.getDps().get(Constant.commandMap.get("BRUSH_LIFE").getDp())+"%");
        mBrushPro.setProgress(Integer.parseInt(String.valueOf(Constant.deviceBean.getDps().get(Constant.commandMap.get("BRUSH_LIFE").getDp()))));

        mTvRollBrushLife.setText(Constant.deviceBean.getDps().get(Constant.commandMap.get("ROLL_BRUSH_LIFE").getDp())+"%");
        mRollBrushPro.setProgress(Integer.parseInt(String.valueOf(Constant.deviceBean.getDps().get(Constant.commandMap.get("ROLL_BRUSH_LIFE").getDp()))));

        mTvHepaLife.setText(Constant.deviceBean.getDps().get(Constant.commandMap.get("HEPA_LIFE").getDp())+"%");
        mHepaProgress.setProgress(Integer.parseInt(String.valueOf(Constant.deviceBean.getDps().get(Constant.commandMap.get("HEPA_LIFE").getDp()))));
    }
    /**
     * Runs on the main thread, so views can be set directly. Types 1, 2 and 3 update the brush,
     * roll brush and HEPA views in that order; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getConsumable(ConsumableBean bean){
        switch (bean.getType()){
            case 1:
                mTvBrushLife.setText(bean.getLife()+"%");
                mBrushPro.setProgress(bean.getLife());
                break;
            case 2:
                mTvRollBrushLife.setText(bean.getLife()+"%");
                mRollBrushPro.setProgress(bean.getLife());
                break;
            case 3:
                mTvHepaLife.setText(bean.getLife()+"%");
                mHepaProgress.setProgress(bean.getLife());
                break;
        }
    }

}
