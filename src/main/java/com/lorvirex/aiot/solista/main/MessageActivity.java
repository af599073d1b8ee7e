/*
 * Shows the user's messages in three swipeable tabs: alarm, family and notify. onCreate starts an
 * asynchronous Tuya SDK fetch and then builds the tab strip straight away. When the fetch
 * succeeds, each message is sorted by its type into one of three lists. Each list is handed to its
 * own MessageFragment, and the ViewPager adapter is installed. initData ties the MagicIndicator
 * strip to mViewPager in both directions, so the title order in initData must match the order in
 * which onSuccess adds the fragments.
 */
package com.lorvirex.aiot.solista.main;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import butterknife.BindView;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.lorvirex.aiot.solista.R;
import com.lorvirex.aiot.solista.adapter.ViewPagerAdapter;
import com.lorvirex.aiot.solista.base.BaseActivity;
import com.lorvirex.aiot.solista.bean.Message;
import com.lorvirex.aiot.solista.fragment.MessageFragment;
import com.lorvirex.aiot.solista.utils.CommonUtils;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.message.MessageBean;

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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 消息
 */

public class MessageActivity extends BaseActivity {

    /**
     * onCreate uses this right after super.onCreate, so it must already be bound from the layout
     * by then.
     */
    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    /**
     * Has no adapter until the first successful fetch, so the pager is empty until then.
     */
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Each of these three buckets is cleared and refilled on every successful fetch, then passed
     * whole to a fragment as a Serializable argument.
     */
    private ArrayList<Message> alarmList = new ArrayList<>();
    private ArrayList<Message> familyList = new ArrayList<>();
    private ArrayList<Message> notifyList = new ArrayList<>();
    /**
     * Replaced by a new instance on each successful fetch.
     */
    private ViewPagerAdapter mAdapter;
    /**
     * Holds pages in the order alarm, family, notify, matching the titles built in initData.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected int getLayoutID() {
        return R.layout.activity_message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.leftExit(this);
        // Returns at once and the results arrive later in the callback, so initData runs before
        // any fragment exists.
        getMessageList();

        initData();
    }

    private void initData() {
        // Index 0 is alarm, 1 is family and 2 is notify; a click on title index i selects pager
        // page i.
        List<String> titleList = new ArrayList<>();
        titleList.add(getResources().getString(R.string.alarm));
        titleList.add(getResources().getString(R.string.family));
        titleList.add(getResources().getString(R.string.notify));


        MagicIndicator magicIndicator = findViewById(R.id.magic_indicator);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the three titles evenly across the strip instead of letting it
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setBackgroundColor(Color.WHITE);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // titleList is never null here, so this always returns 3.
                return null == titleList ? 0 : titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setTextSize(16);
                colorTransitionPagerTitleView.setNormalColor(Color.GRAY);
                colorTransitionPagerTitleView.setSelectedColor(Color.BLACK);
                colorTransitionPagerTitleView.setText(titleList.get(index));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured per title view, so each title jumps to its own page.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 24dp width set below, not at the width
                // of the title text.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 6));
                indicator.setLineWidth(UIUtil.dip2px(context, 24));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                // The start edge accelerates and the end edge decelerates, so during a swipe the
                // line stretches toward the next tab and then catches up.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#00c853"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Links swipes on the pager to the indicator's position and lets title clicks drive the
        // pager.
        ViewPagerHelper.bind(magicIndicator, mViewPager);

    }

    private void getMessageList() {
        // Both callbacks below dismiss this dialog, on success and on failure.
        showWaitingDialog(R.string.loading, true);

        TuyaHomeSdk.getMessageInstance().getMessageList(new ITuyaDataCallback<List<MessageBean>>() {
            @Override
            public void onSuccess(List<MessageBean> messageBeans) {

                dismissWaitingDialog();
                // Clearing first keeps a repeated fetch from appending duplicates to lists already
                // held from an earlier call.
                alarmList.clear();
                familyList.clear();
                notifyList.clear();
                fragmentList.clear();
                // An empty result still builds three fragments, each with an empty list.
                for (int i = 0; i < messageBeans.size(); i++) {
                    MessageBean bean = messageBeans.get(i);
                    Message message = new Message();
                    message.setTitle(bean.getMsgTypeContent());
                    message.setContent(bean.getMsgContent());
                    message.setData(bean.getDateTime());
                    message.setIconUrl(bean.getIcon());
                    // 4: alarm, 0: notice, others: family
                    if (bean.getMsgType() == 4) {
                        // For example, msgType 4 goes here, 0 goes to notifyList, and 1, 2 or any
                        // other value lands in familyList.
                        alarmList.add(message);
                    } else if (bean.getMsgType() == 0) {
                        notifyList.add(message);
                    } else {
                        familyList.add(message);
                    }
                }

                // Each fragment receives its list under the "list" key in its own Bundle.
                MessageFragment alarmFragment = new MessageFragment();
                Bundle args = new Bundle();
                args.putSerializable("list", alarmList);
                alarmFragment.setArguments(args);

                MessageFragment familyFragment = new MessageFragment();
                Bundle args2 = new Bundle();
                args2.putSerializable("list", familyList);
                familyFragment.setArguments(args2);

                MessageFragment notifyFragment = new MessageFragment();
                Bundle args3 = new Bundle();
                args3.putSerializable("list", notifyList);
                notifyFragment.setArguments(args3);

                fragmentList.add(alarmFragment);
                fragmentList.add(familyFragment);
                fragmentList.add(notifyFragment);

                // Uses the activity's support fragment manager and the three fragments in the
                // title order.
                mAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList);
                mViewPager.setAdapter(mAdapter);


            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                dismissWaitingDialog();
                // On failure no adapter is set, so the tabs show with no pages behind them.
                showOneToast(CommonUtils.getErrorStr(errorCode,errorMessage));
            }
        });
    }


}
