/*
 * Lets the user edit their nickname. The field is prefilled from the "name" intent extra, and a
 * delete icon is shown only while the field has text. A click on the title bar's right button
 * sends a non-empty name to the Tuya user service. On success it updates the cached user and
 * closes; an empty name closes the screen without any request.
 */
package com.lorvirex.aiot.solista.main;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.lorvirex.aiot.solista.R;
import com.lorvirex.aiot.solista.base.BaseActivity;
import com.lorvirex.aiot.solista.utils.CommonUtils;
import com.tuya.smart.android.user.api.IReNickNameCallback;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

/**
 * 修改用户昵称
 */

public class ModifyNameActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;

    /**
     * Comes from the intent and may be null or empty.
     */
    private String name;
    @Override
    protected int getLayoutID() {
        return R.layout.activity_modify_name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        name = getIntent().getStringExtra("name");
        // TextUtils.isEmpty treats both null and "" as empty, so a missing extra leaves the field
        // blank with the icon hidden.
        if (!TextUtils.isEmpty(name)) {
            mEtName.setText(name);
            mIvDelete.setVisibility(View.VISIBLE);
        }else{
            mIvDelete.setVisibility(View.GONE);
        }

        mTitleBar.leftExit(this);
        // The right button acts as save.
        mTitleBar.setRightOnClickListener(v -> {
            String nickName = mEtName.getText().toString();
            // Empty text is not sent; the screen simply closes and the old name stays.
            if (TextUtils.isEmpty(nickName)) {
                finishActivity();
            }else {
                modifyName(nickName);
            }

        });

        mEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field again rather than s; both hold the same text once the edit is
                // applied.
                String name = mEtName.getText().toString();
                // Runs after every change, including setText, so the icon tracks the field: "ab"
                // shows it, and clearing to "" hides it.
                if (name.length() == 0) {
                    mIvDelete.setVisibility(View.GONE);
                } else {
                    mIvDelete.setVisibility(View.VISIBLE);
                }
            }
        });


    }

    @OnClick(R.id.iv_delete)
    public void onViewClick(View view) {
        if (view.getId() == R.id.iv_delete) {
            // Clearing the field fires the watcher above, which hides this icon.
            mEtName.setText("");
        }
    }


    private void modifyName(String nickName) {
        showWaitingDialog(R.string.uploading, true);

        // The activity stays open until one of the callbacks runs.
        TuyaHomeSdk.getUserInstance().reRickName(nickName, new IReNickNameCallback() {
            @Override
            public void onSuccess() {
                dismissWaitingDialog();
                // Writes the new name into the SDK's cached user so later getUser() reads return
                // it without a refetch.
                TuyaHomeSdk.getUserInstance().getUser().setNickName(nickName);
                finishActivity();
            }

            @Override
            public void onError(String errorCode, String error) {
                dismissWaitingDialog();
                // The screen stays open on error, so the user can edit and retry.
                showOneToast(CommonUtils.getErrorStr(errorCode,error));
            }
        });
    }



}
