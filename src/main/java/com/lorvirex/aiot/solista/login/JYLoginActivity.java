/*
 * Hosts a two-tab login and register screen. onCreate parses the bundled country list, initData
 * builds a tab strip whose titles switch the pager, and initViewPager fills the pager with a login
 * fragment and a register fragment that both receive that list. Tab titles and fragments are built
 * in the same order, login then register, so tab index i selects page i. Reordering one list
 * without the other would mislabel the pages.
 */
package com.lorvirex.aiot.solista.login;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.lorvirex.aiot.solista.R;
import com.lorvirex.aiot.solista.adapter.ViewPagerAdapter;
import com.lorvirex.aiot.solista.base.BaseActivity;
import com.lorvirex.aiot.solista.bean.CountryBean;
import com.lorvirex.aiot.solista.fragment.LoginFragment;
import com.lorvirex.aiot.solista.fragment.RegisterFragment;
import com.lorvirex.aiot.solista.utils.CommonUtils;
import com.lorvirex.aiot.solista.widget.ScaleTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class JYLoginActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Adapter over fragmentList, created once in initViewPager.
     */
    private ViewPagerAdapter mAdapter;

    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Country entries parsed from the raw resource in onCreate. The field is null until then, and
     * both fragments receive it through their arguments.
     */
    private ArrayList<CountryBean> countryList;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_login_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //国家数据
        countryList = (ArrayList<CountryBean>) JSON.parseArray(CommonUtils.getFromRaw(getActivity()), CountryBean.class);
        initData();
        initViewPager();
    }

    /**
     * Builds the tab strip. Adjust mode spreads the two titles across the width.
     * ViewPagerHelper.bind at the end uses mViewPager at once, so the pager must already be bound
     * when this runs.
     */
    private void initData() {
        List<String> list = new ArrayList<>();
        list.add(getResources().getString(R.string.login));
        list.add(getResources().getString(R.string.register));
        MagicIndicator magicIndicator = findViewById(R.id.magic_indicator);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setBackgroundColor(Color.TRANSPARENT);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return list == null ? 0 : list.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTitleView titleView = new ScaleTitleView(context);
                titleView.setTextSize(23);
                titleView.setNormalColor(Color.parseColor("#666666"));
                titleView.setSelectedColor(Color.parseColor("#333333"));
                titleView.setText(list.get(index));
                // Tapping a title jumps the pager to the same index, which matches the fragment
                // order set up in initViewPager.
                titleView.setOnClickListener(v -> mViewPager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width set below rather than at the
                // title's width. dip2px converts density-independent units, so 24dp becomes about
                // 72px on a 3.0-density screen.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 24));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                // With an accelerating start and a decelerating end, the line's two edges move at
                // different speeds while swiping between tabs.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#FBC300"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so the line and the
        // title colours follow swipes.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    private void initViewPager() {
        LoginFragment loginFragment = new LoginFragment();
        // One Bundle is shared by both fragments, so each reads the same country list under the
        // key "country".
        Bundle bundle = new Bundle();
        bundle.putSerializable("country", countryList);
        loginFragment.setArguments(bundle);

        RegisterFragment registerFragment = new RegisterFragment();
        registerFragment.setArguments(bundle);

        fragmentList.add(loginFragment);
        fragmentList.add(registerFragment);

        // Uses the activity's own fragment manager. The pager shows the fragments in list order.
        mAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        mViewPager.setAdapter(mAdapter);
    }
}
