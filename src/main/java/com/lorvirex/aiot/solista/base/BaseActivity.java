/*
 * Gives every screen a fixed start-up order: set the layout from getLayoutID, bind the ButterKnife
 * views, then run initContentView, initViewData and initViewEvent, each an empty hook a subclass
 * may override. It also keeps one reused toast and at most one waiting dialog per screen, both
 * managed only through its own helpers. It adds shortcuts for starting screens by class.
 */
package com.lorvirex.aiot.solista.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every screen: sets the layout, binds the views, then runs the three init steps.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private Unbinder mUnbinder;
    private Toast mToast;
    private ProgressDialog mWaitingDialog;

    protected abstract int getLayoutID();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutID());
        // Binding must follow setContentView so the views exist, and must come before the init
        // hooks so they can use the bound fields.
        mUnbinder = ButterKnife.bind(this);
        initContentView();
        initViewData();
        initViewEvent();
    }

    protected void initContentView() {
    }

    public void initViewData() {
    }

    public void initViewEvent() {
    }

    @Override
    protected void onDestroy() {
        // The dialog is closed before the views are unbound and the activity ends, so no dialog
        // outlives the screen's window.
        dismissWaitingDialog();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroy();
    }

    public Activity getActivity() {
        return this;
    }

    /**
     * One toast object is reused, so new text replaces the shown message instead of queueing
     * another toast. The application context keeps the toast from holding this activity.
     */
    public void showOneToast(String text) {
        if (mToast == null) {
            mToast = Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(text);
        }
        mToast.show();
    }

    public void showOneToast(int resId) {
        showOneToast(getString(resId));
    }

    public void showWaitingDialog(String text, boolean cancelable) {
        // Any open dialog is closed first, so each screen has at most one waiting dialog.
        dismissWaitingDialog();
        mWaitingDialog = new ProgressDialog(this);
        mWaitingDialog.setMessage(text);
        mWaitingDialog.setCancelable(cancelable);
        mWaitingDialog.show();
    }

    public void showWaitingDialog(int resId, boolean cancelable) {
        showWaitingDialog(getString(resId), cancelable);
    }

    public void dismissWaitingDialog() {
        if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
            mWaitingDialog.dismiss();
        }
        // The field is cleared even when the dialog was not showing, so the next call starts from
        // nothing.
        mWaitingDialog = null;
    }

    public void finishActivity() {
        finish();
    }

    public void startActivity(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }

    public void startActivityForResult(Class<?> clazz, int requestCode) {
        startActivityForResult(new Intent(this, clazz), requestCode);
    }
}
