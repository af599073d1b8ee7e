/*
 * Gives fragments a layout hook and a view binding that lasts from onCreateView to onDestroyView.
 * Toasts, the waiting dialog and class-based screen starts are forwarded to the host activity,
 * which must be a BaseActivity or the cast throws ClassCastException.
 */
package com.lorvirex.aiot.solista.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the fragments: inflates getLayoutId() and binds its views; toasts and the waiting
 * dialog go through the hosting BaseActivity.
 */
public abstract class BaseFragment extends Fragment {

    private Unbinder mUnbinder;

    protected abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            // Nulling the field means a later onCreateView starts a fresh binding and the old one
            // is never unbound twice.
            mUnbinder = null;
        }
    }

    private BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    public void showOneToast(String text) {
        // getActivity is null once the fragment is detached, for example when an async callback
        // lands after the user left. The call is then skipped.
        if (getActivity() != null) {
            getBaseActivity().showOneToast(text);
        }
    }

    public void showWaitingDialog(String text, boolean cancelable) {
        if (getActivity() != null) {
            getBaseActivity().showWaitingDialog(text, cancelable);
        }
    }

    public void dismissWaitingDialog() {
        if (getActivity() != null) {
            getBaseActivity().dismissWaitingDialog();
        }
    }

    public void startActivity(Class<?> clazz) {
        // There is no attachment check here, unlike the helpers above, so this must only be called
        // while attached.
        getBaseActivity().startActivity(clazz);
    }
}
