/*
 * Copies three String extras from the launching Intent into TextViews that super.onCreate must
 * already have bound, and sets them only once in onCreate.
 */
package com.lorvirex.aiot.solista.main;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.lorvirex.aiot.solista.R;
import com.lorvirex.aiot.solista.base.BaseActivity;

/**
 * 消息详情: shows the title, date and content passed by JYMessageActivity.
 */
public class MessageDetailActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.leftExit(this);
        // getStringExtra returns null for a missing key, and TextView.setText(null) shows empty
        // text, so a missing extra leaves its field blank instead of failing.
        mTvTitle.setText(getIntent().getStringExtra("title"));
        mTvDate.setText(getIntent().getStringExtra("date"));
        mTvContent.setText(getIntent().getStringExtra("content"));
    }
}
