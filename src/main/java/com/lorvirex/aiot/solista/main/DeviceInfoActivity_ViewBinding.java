package com.lorvirex.aiot.solista.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.lorvirex.aiot.solista.R;

/**
 * Binds DeviceInfoActivity's views and sends clicks on its ten entries to onViewClick(View).
 */
public class DeviceInfoActivity_ViewBinding implements Unbinder {
  private DeviceInfoActivity target;

  private View cleanRecordView;

  private View otaView;

  private View nameView;

  private View restoreView;

  private View deleteView;

  private View shareView;

  private View fanView;

  private View waterView;

  private View ipView;

  private View appointmentView;

  @UiThread
  public DeviceInfoActivity_ViewBinding(DeviceInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceInfoActivity_ViewBinding(final DeviceInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_clean_record, "field 'cleanRecordLayout' and method 'onViewClick'");
    target.cleanRecordLayout = Utils.castView(view, R.id.layout_clean_record, "field 'cleanRecordLayout'", LinearLayout.class);
    cleanRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.lineView = Utils.findRequiredView(source, R.id.view_line, "field 'lineView'");
    target.lineCleanRecord = Utils.findRequiredView(source, R.id.line_clean_record, "field 'lineCleanRecord'");
    view = Utils.findRequiredView(source, R.id.layout_ota, "field 'otaLayout' and method 'onViewClick'");
    target.otaLayout = Utils.castView(view, R.id.layout_ota, "field 'otaLayout'", LinearLayout.class);
    otaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.lineOta = Utils.findRequiredView(source, R.id.line_ota, "field 'lineOta'");
    view = Utils.findRequiredView(source, R.id.layout_name, "field 'nameLayout' and method 'onViewClick'");
    target.nameLayout = Utils.castView(view, R.id.layout_name, "field 'nameLayout'", LinearLayout.class);
    nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
    target.mTvOtaVersion = Utils.findRequiredViewAsType(source, R.id.tv_ota_version, "field 'mTvOtaVersion'", TextView.class);
    target.mTvWaterLevel = Utils.findRequiredViewAsType(source, R.id.tv_water_level, "field 'mTvWaterLevel'", TextView.class);
    target.mTvFanLevel = Utils.findRequiredViewAsType(source, R.id.tv_fan_level, "field 'mTvFanLevel'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_restore_factory, "field 'mBtnRestore' and method 'onViewClick'");
    target.mBtnRestore = Utils.castView(view, R.id.layout_restore_factory, "field 'mBtnRestore'", TextView.class);
    restoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete' and method 'onViewClick'");
    target.mTvDelete = Utils.castView(view, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_share, "field 'mBtnShare' and method 'onViewClick'");
    target.mBtnShare = Utils.castView(view, R.id.layout_share, "field 'mBtnShare'", LinearLayout.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_fan, "method 'onViewClick'");
    fanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_water, "method 'onViewClick'");
    waterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_ip, "method 'onViewClick'");
    ipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_appointment, "method 'onViewClick'");
    appointmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cleanRecordLayout = null;
    target.lineView = null;
    target.lineCleanRecord = null;
    target.otaLayout = null;
    target.lineOta = null;
    target.nameLayout = null;
    target.mTitleBar = null;
    target.mTvOtaVersion = null;
    target.mTvWaterLevel = null;
    target.mTvFanLevel = null;
    target.mTvName = null;
    target.mBtnRestore = null;
    target.mTvDelete = null;
    target.mBtnShare = null;

    cleanRecordView.setOnClickListener(null);
    cleanRecordView = null;
    otaView.setOnClickListener(null);
    otaView = null;
    nameView.setOnClickListener(null);
    nameView = null;
    restoreView.setOnClickListener(null);
    restoreView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    fanView.setOnClickListener(null);
    fanView = null;
    waterView.setOnClickListener(null);
    waterView = null;
    ipView.setOnClickListener(null);
    ipView = null;
    appointmentView.setOnClickListener(null);
    appointmentView = null;
  }
}
