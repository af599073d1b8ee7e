/*
 * Hosts the app's two main pages, a device list and a personal page, in a ViewPager. It keeps the
 * two bottom icons showing which page is current, whether the page changes by swipe or by tapping
 * an icon. onCreate starts MyUmengMsgService, calls CommonUtils.initUM and then builds the pages,
 * and onDestroy stops the same service. A back press only ends the process if it comes within two
 * seconds of the previous one.
 */
package com.lorvirex.aiot.solista.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvirex.aiot.solista.R;
import com.lorvirex.aiot.solista.adapter.ViewPagerAdapter;
import com.lorvirex.aiot.solista.base.BaseActivity;
import com.lorvirex.aiot.solista.fragment.DeviceListFragment;
import com.lorvirex.aiot.solista.fragment.PersonalFragment;
import com.lorvirex.aiot.solista.service.MyUmengMsgService;
import com.lorvirex.aiot.solista.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class JYMainActivity extends BaseActivity {

    @BindView(R.id.iv_home)
    ImageView mIvHome;
    @BindView(R.id.iv_personal)
    ImageView mIvPersonal;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Time in milliseconds of the last back press that showed the exit prompt. Starting at 0 means
     * the first press always shows the prompt.
     */
    private long firstTime = 0;
    //fragment+viewPager
    private ViewPagerAdapter mAdapter;
    /**
     * Page order fixes the indices that onPageSelected and onViewClick both rely on: 0 is the
     * device list and 1 is the personal page.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startTuyaService();

        CommonUtils.initUM(getApplication());

        initView();
    }

    @Override
    protected void onDestroy() {
        stopTuyaService();
        super.onDestroy();
    }

    private void initView() {
        fragmentList.add(new DeviceListFragment());
        fragmentList.add(new PersonalFragment());
        mAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        mViewPager.setAdapter(mAdapter);
        // This listener updates the icons when the user swipes. Positions other than 0 and 1 fall
        // through the switch and leave the icons unchanged.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        mIvHome.setImageResource(R.drawable.ic_home_select);
                        mIvPersonal.setImageResource(R.drawable.ic_person_unselect);
                        break;
                    case 1:
                        mIvHome.setImageResource(R.drawable.ic_home_unselect);
                        mIvPersonal.setImageResource(R.drawable.ic_person_select);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_main_jy;
    }

    @OnClick({R.id.iv_home, R.id.iv_personal})
    public void onViewClick(View view) {
        switch (view.getId()) {
            // The icons are set here as well as in onPageSelected, so they also update when the
            // tapped page is already current and the pager reports no selection.
            case R.id.iv_home:
                mIvHome.setImageResource(R.drawable.ic_home_select);
                mIvPersonal.setImageResource(R.drawable.ic_person_unselect);
                mViewPager.setCurrentItem(0);
                break;
            case R.id.iv_personal:
                mIvHome.setImageResource(R.drawable.ic_home_unselect);
                mIvPersonal.setImageResource(R.drawable.ic_person_select);
                mViewPager.setCurrentItem(1);
                break;
        }
    }

    private void startTuyaService() {
        Intent intent = new Intent(this, MyUmengMsgService.class);
        startService(intent);
    }

    private void stopTuyaService() {
        Intent intent = new Intent(this, MyUmengMsgService.class);
        stopService(intent);
    }

    @Override
    public void onBackPressed() {
        long secondTime = System.currentTimeMillis();
        // Example: a first press at 10000 ms compares with 0, shows the prompt and stores 10000. A
        // press at 11500 is 1500 ms later, within 2000, so the process exits. A press at 12500
        // instead would show the prompt again.
        if (secondTime - firstTime > 2000) {
            showOneToast("再按一次退出程序");
            firstTime = secondTime;
        } else {
            System.exit(0);
        }
    }
}
