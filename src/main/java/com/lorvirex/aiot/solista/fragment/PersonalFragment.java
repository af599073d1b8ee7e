/*
 * Shows the signed-in user's avatar, nickname and phone or email, read from the home SDK's current
 * user. It reloads them on every onResume, so changes made while another screen was on top appear
 * when the user returns. Taps on the head area and on the message, help, more and settings rows
 * each open their own screen. Help opens a web page whose URL and title come from resources.
 */
package com.lorvirex.aiot.solista.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.lorvirex.aiot.solista.R;
import com.lorvirex.aiot.solista.base.BaseFragment;
import com.lorvirex.aiot.solista.main.JYMessageActivity;
import com.lorvirex.aiot.solista.main.MoreHelpActivity;
import com.lorvirex.aiot.solista.main.PersonInfoActivity;
import com.lorvirex.aiot.solista.main.SettingActivity;
import com.lorvirex.aiot.solista.main.WebViewActivity;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

public class PersonalFragment extends BaseFragment {

    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing in onResume rather than onViewCreated picks up profile changes made while
        // this screen was hidden.
        initUser();
    }

    @OnClick({R.id.layout_message, R.id.layout_help, R.id.layout_setting, R.id.layout_more,R.id.layout_head})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.layout_head:
                startActivity(PersonInfoActivity.class);
                break;
            case R.id.layout_message:
                startActivity(JYMessageActivity.class);
                break;
            case R.id.layout_help:
                Intent helpIntent = new Intent(getActivity(), WebViewActivity.class);
                helpIntent.putExtra("param_url", getResources().getString(R.string.help_web));
                helpIntent.putExtra("param_mode", 0);
                helpIntent.putExtra("title",getResources().getString(R.string.help_center) );
                helpIntent.putExtra("clickTime", System.currentTimeMillis());
                // Android delivers no result for a negative request code, so this works as a plain
                // start that carries the extras.
                startActivityForResult(helpIntent, -1);
                break;
            case R.id.layout_more:
                startActivity(MoreHelpActivity.class);
                break;
            case R.id.layout_setting:
                startActivity(SettingActivity.class);
                break;
        }
    }

    private void initUser() {
        // With no signed-in user nothing is set, and the views keep whatever they already show.
        if (TuyaHomeSdk.getUserInstance().getUser()!=null) {
            // An empty avatar URL falls back to the bundled default icon, loaded without cropping.
            // A non-empty URL is loaded and cropped to a circle.
            if (TextUtils.isEmpty(TuyaHomeSdk.getUserInstance().getUser().getHeadPic())) {
                Glide.with(this).load(R.drawable.default_icon).into(mIvHead);
            } else {
                Glide.with(this).load(TuyaHomeSdk.getUserInstance().getUser().getHeadPic()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mIvHead);
            }
            if (TextUtils.isEmpty(TuyaHomeSdk.getUserInstance().getUser().getNickName())) {
                // An empty nickname shows a fixed placeholder prompt instead.
                mTvName.setText("设置昵称");
            } else {
                mTvName.setText(TuyaHomeSdk.getUserInstance().getUser().getNickName());
            }
            // The mobile number takes priority; the email is shown only when the mobile number is
            // empty, as with an account that has only an email.
            if (TextUtils.isEmpty(TuyaHomeSdk.getUserInstance().getUser().getMobile())) {
                mTvPhone.setText(TuyaHomeSdk.getUserInstance().getUser().getEmail());
            } else {
                mTvPhone.setText(TuyaHomeSdk.getUserInstance().getUser().getMobile());
            }
        }
    }
}
