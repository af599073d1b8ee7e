/*
 * Lists a device's timers and lets each row switch its timer on or off. onBindViewHolder shows the
 * timer's time, repeat text and clean mode, sets the switch from the timer status and attaches a
 * listener. Toggling the switch asks the TuyaHomeSdk timer manager to update that timer under task
 * "task01" for devId. On success it pushes a command to Constant.mDevice through CommandUtils; on
 * error it shows a short toast.
 */
package com.lorvirex.aiot.solista.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvirex.aiot.solista.Constant;
import com.lorvirex.aiot.solista.R;
import com.lorvirex.aiot.solista.base.BaseActivity;
import com.lorvirex.aiot.solista.base.SimpleRecyclerAdapter;
import com.lorvirex.aiot.solista.utils.CommandUtils;
import com.lorvirex.aiot.solista.utils.CommonUtils;
import com.suke.widget.SwitchButton;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IResultStatusCallback;
import com.tuya.smart.sdk.bean.Timer;

import java.util.HashMap;

/**
 * @description : 预约列表的适配器
 */
public class AppointmentAdapter extends SimpleRecyclerAdapter<Timer, AppointmentAdapter.ViewHolder> {

    /**
     * Also passed to CommandUtils as a BaseActivity, so the adapter must be built with a context
     * that extends BaseActivity, or the cast in the success callbacks throws ClassCastException.
     */
    Context context;

    /**
     * Device id sent with every timer status update.
     */
    private String devId;

    public AppointmentAdapter(Context context, String devId) {
        this.context = context;
        this.devId = devId;
    }

    @Override
    public ViewHolder createViewHolderInstance(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        final Timer timer = getItem(position);

        viewHolder.mTvTime.setText(timer.getTime());
        // CommonUtils.getLooperMes builds the date text from the timer's loops value.
        viewHolder.mTvDate.setText(CommonUtils.getLooperMes(context, timer.getLoops()));
        // The timer's value is turned into a clean-mode name and inserted into the
        // appointment_clean_mode format string.
        viewHolder.mTvCleanMode.setText(String.format(context.getResources().getString(R.string.appointment_clean_mode), CommandUtils.getCleanModeName(context,timer.getValue())));
        // Only status 1 shows as on; any other status shows as off.
        if (timer.getStatus() == 1) {
            viewHolder.mSwitch.setChecked(true);
        } else {
            viewHolder.mSwitch.setChecked(false);
        }
        // The listener is set on every bind and captures this position's timer, so a recycled row
        // acts on the timer it now shows, not the previous one.
        viewHolder.mSwitch.setOnCheckedChangeListener((view, isChecked) -> {
            // Both branches send the same command map after success; only the enabled flag passed
            // to the SDK differs.
            if (isChecked) {
                TuyaHomeSdk.getTimerManagerInstance().updateTimerStatusWithTask("task01", devId, timer.getTimerId(), true, new IResultStatusCallback() {
                    @Override
                    public void onSuccess() {
                        HashMap<String, Object> cmdMap = new HashMap<>();
                        cmdMap.put("122", "1");
                        CommandUtils.pushCommand((BaseActivity) context, Constant.mDevice,cmdMap);
                    }

                    @Override
                    public void onError(String s, String s1) {
                        // CommonUtils.getErrorStr combines the SDK's two error strings into the
                        // toast text; the switch stays in its toggled state.
                        Toast.makeText(context,CommonUtils.getErrorStr(s,s1),Toast.LENGTH_SHORT).show();
                    }
                });

            } else {
                TuyaHomeSdk.getTimerManagerInstance().updateTimerStatusWithTask("task01", devId, timer.getTimerId(), false, new IResultStatusCallback() {
                    @Override
                    public void onSuccess() {
                        HashMap<String, Object> cmdMap = new HashMap<>();
                        cmdMap.put("122", "1");
                        CommandUtils.pushCommand((BaseActivity) context, Constant.mDevice,cmdMap);
                    }

                    @Override
                    public void onError(String s, String s1) {
                        Toast.makeText(context,CommonUtils.getErrorStr(s,s1),Toast.LENGTH_SHORT).show();
                    }
                });

            }
        });

    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_appointment;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.switch_icon)
        SwitchButton mSwitch;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_clean_mode)
        TextView mTvCleanMode;
        @BindView(R.id.tv_date)
        TextView mTvDate;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
