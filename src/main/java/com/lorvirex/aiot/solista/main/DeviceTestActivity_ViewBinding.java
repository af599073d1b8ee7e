/*
 * Binds the views of DeviceTestActivity's layout into that activity's fields and wires one click
 * handler, then undoes both on request. A constructor looks up each view by resource id under a
 * root view, checks that it has the expected widget type, and stores it straight into a field of
 * the activity. The single-test button forwards its clicks to target.onViewClick. unbind() may run
 * only once after construction; it nulls every field the constructor set and detaches the button's
 * listener.
 */
package com.lorvirex.aiot.solista.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvirex.aiot.solista.R;

/**
 * Implements Unbinder so the activity can hold this object and release all bindings with a single
 * unbind() call, without knowing which fields were set.
 */
public class DeviceTestActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is non-null from construction until unbind(), and unbind() uses a
   * null value here to detect a second call.
   */
  private DeviceTestActivity target;

  /**
   * Kept only so unbind() can remove the click listener, which captures target, from the same
   * button it was attached to.
   */
  private View viewSingleTest;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole
   * activity window; the window must already hold the inflated layout when this runs.
   */
  @UiThread
  public DeviceTestActivity_ViewBinding(DeviceTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binding order follows the field list; any lookup that fails throws before the click listener
   * is attached, leaving later fields unset.
   */
  @UiThread
  public DeviceTestActivity_ViewBinding(final DeviceTestActivity target, View source) {
    this.target = target;

    // Reused holder for the one view that gets a listener rather than a field.
    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not a
    // TextView; the quoted field name is what appears in that exception's message.
    target.mTvLeftRollEle = Utils.findRequiredViewAsType(source, R.id.tv_left_roll_ele, "field 'mTvLeftRollEle'", TextView.class);
    target.mTvRightRollEle = Utils.findRequiredViewAsType(source, R.id.tv_right_roll_ele, "field 'mTvRightRollEle'", TextView.class);
    target.mTvMidRollEle = Utils.findRequiredViewAsType(source, R.id.tv_mid_roll_ele, "field 'mTvMidRollEle'", TextView.class);
    target.mTvMidXiashi = Utils.findRequiredViewAsType(source, R.id.tv_mid_xiashi, "field 'mTvMidXiashi'", TextView.class);
    target.mTvLeftXiashi = Utils.findRequiredViewAsType(source, R.id.tv_left_xiashi, "field 'mTvLeftXiashi'", TextView.class);
    target.mTvRightXiashi = Utils.findRequiredViewAsType(source, R.id.tv_right_xiashi, "field 'mTvRightXiashi'", TextView.class);
    target.mTvLeftLun = Utils.findRequiredViewAsType(source, R.id.tv_left_lun, "field 'mTvLeftLun'", TextView.class);
    target.mTvRightLun = Utils.findRequiredViewAsType(source, R.id.tv_right_lun, "field 'mTvRightLun'", TextView.class);
    target.mTvLeftYanqiang = Utils.findRequiredViewAsType(source, R.id.tv_left_yanqiang, "field 'mTvLeftYanqiang'", TextView.class);
    target.mTvRightYanqiang = Utils.findRequiredViewAsType(source, R.id.tv_right_yanqiang, "field 'mTvRightYanqiang'", TextView.class);
    target.mTvLeftQianshi = Utils.findRequiredViewAsType(source, R.id.tv_left_qianshi, "field 'mTvLeftQianshi'", TextView.class);
    target.mTvRightQianshi = Utils.findRequiredViewAsType(source, R.id.tv_right_qianshi, "field 'mTvRightQianshi'", TextView.class);
    target.mTvMidQianshi = Utils.findRequiredViewAsType(source, R.id.tv_mid_qianshi, "field 'mTvMidQianshi'", TextView.class);
    target.mTvLeftCesu = Utils.findRequiredViewAsType(source, R.id.tv_left_cesu, "field 'mTvLeftCesu'", TextView.class);
    target.mTvRightCesu = Utils.findRequiredViewAsType(source, R.id.tv_right_cesu, "field 'mTvRightCesu'", TextView.class);
    target.mTvDianya = Utils.findRequiredViewAsType(source, R.id.tv_dianya, "field 'mTvDianya'", TextView.class);
    target.mTvZuodijian = Utils.findRequiredViewAsType(source, R.id.tv_zuo_dijian, "field 'mTvZuodijian'", TextView.class);
    target.mTvZhongdijian = Utils.findRequiredViewAsType(source, R.id.tv_zhong_dijian, "field 'mTvZhongdijian'", TextView.class);
    target.mTvYoudijian = Utils.findRequiredViewAsType(source, R.id.tv_you_dijian, "field 'mTvYoudijian'", TextView.class);
    target.mTvJiaosudu = Utils.findRequiredViewAsType(source, R.id.tv_jiaosudu, "field 'mTvJiaosudu'", TextView.class);
    target.mTvXiansudu = Utils.findRequiredViewAsType(source, R.id.tv_xiansudu, "field 'mTvXiansudu'", TextView.class);
    target.mTvJiasudu = Utils.findRequiredViewAsType(source, R.id.tv_jiasudu, "field 'mTvJiasudu'", TextView.class);
    target.mTvBoordangle0 = Utils.findRequiredViewAsType(source, R.id.tv_boordangle0, "field 'mTvBoordangle0'", TextView.class);
    target.mTvBoordangle1 = Utils.findRequiredViewAsType(source, R.id.tv_boordangle1, "field 'mTvBoordangle1'", TextView.class);
    target.mTvBoordradius = Utils.findRequiredViewAsType(source, R.id.tv_boordradius, "field 'mTvBoordradius'", TextView.class);
    target.mTvCarpetangle0 = Utils.findRequiredViewAsType(source, R.id.tv_carpetangle, "field 'mTvCarpetangle0'", TextView.class);
    target.mTvCarpetangle1 = Utils.findRequiredViewAsType(source, R.id.tv_carpetangle1, "field 'mTvCarpetangle1'", TextView.class);
    target.mTvCarpetradius0 = Utils.findRequiredViewAsType(source, R.id.tv_carpetradius0, "field 'mTvCarpetradius0'", TextView.class);
    target.mTvCarpetradius1 = Utils.findRequiredViewAsType(source, R.id.tv_carpetradius1, "field 'mTvCarpetradius1'", TextView.class);
    target.mTvBanben = Utils.findRequiredViewAsType(source, R.id.tv_banben, "field 'mTvBanben'", TextView.class);
    target.mTvXinghao = Utils.findRequiredViewAsType(source, R.id.tv_xinghao, "field 'mTvXinghao'", TextView.class);
    // From here the lookups cast to ImageView, so these ids must map to ImageView (or subclass)
    // views in the layout or binding fails.
    target.mIvZuopeng = Utils.findRequiredViewAsType(source, R.id.iv_zuopengzhuang, "field 'mIvZuopeng'", ImageView.class);
    target.mIvYoupeng = Utils.findRequiredViewAsType(source, R.id.iv_youpengzhuang, "field 'mIvYoupeng'", ImageView.class);
    target.mIvZuodici = Utils.findRequiredViewAsType(source, R.id.iv_zuodici, "field 'mIvZuodici'", ImageView.class);
    target.mIvYoudici = Utils.findRequiredViewAsType(source, R.id.iv_youdici, "field 'mIvYoudici'", ImageView.class);
    target.mIvShuixiang = Utils.findRequiredViewAsType(source, R.id.iv_shuixiang, "field 'mIvShuixiang'", ImageView.class);
    target.mIvZuoZhongzuo = Utils.findRequiredViewAsType(source, R.id.iv_zuozhong_zuo, "field 'mIvZuoZhongzuo'", ImageView.class);
    target.mIvZuoZhongyou = Utils.findRequiredViewAsType(source, R.id.iv_zuozhong_you, "field 'mIvZuoZhongyou'", ImageView.class);
    target.mIvZuoZhongzuozhong = Utils.findRequiredViewAsType(source, R.id.iv_zuozhong_zuozhong, "field 'mIvZuoZhongzuozhong'", ImageView.class);
    target.mIvZuoZhongyouzhong = Utils.findRequiredViewAsType(source, R.id.iv_zuozhong_youzhong, "field 'mIvZuoZhongyouzhong'", ImageView.class);
    target.mIvZuoZhongjinwei = Utils.findRequiredViewAsType(source, R.id.iv_zuozhong_jinwei, "field 'mIvZuoZhongjinwei'", ImageView.class);
    target.mIvYouZhongzuo = Utils.findRequiredViewAsType(source, R.id.iv_youzhong_zuo, "field 'mIvYouZhongzuo'", ImageView.class);
    target.mIvYouZhongyou = Utils.findRequiredViewAsType(source, R.id.iv_youzhong_you, "field 'mIvYouZhongyou'", ImageView.class);
    target.mIvYouZhongzuozhong = Utils.findRequiredViewAsType(source, R.id.iv_youzhong_zuozhong, "field 'mIvYouZhongzuozhong'", ImageView.class);
    target.mIvYouZhongyouzhong = Utils.findRequiredViewAsType(source, R.id.iv_youzhong_youzhong, "field 'mIvYouZhongyouzhong'", ImageView.class);
    target.mIvYouZhongjinwei = Utils.findRequiredViewAsType(source, R.id.iv_youzhong_jinwei, "field 'mIvYouZhongjinwei'", ImageView.class);
    target.mIvZuozuo = Utils.findRequiredViewAsType(source, R.id.iv_zuo_zuo, "field 'mIvZuozuo'", ImageView.class);
    target.mIvZuoyou = Utils.findRequiredViewAsType(source, R.id.iv_zuo_you, "field 'mIvZuoyou'", ImageView.class);
    target.mIvZuozuozhong = Utils.findRequiredViewAsType(source, R.id.iv_zuo_zuozhong, "field 'mIvZuozuozhong'", ImageView.class);
    target.mIvZuoyouzhong = Utils.findRequiredViewAsType(source, R.id.iv_zuo_youzhong, "field 'mIvZuoyouzhong'", ImageView.class);
    target.mIvZuojinwei = Utils.findRequiredViewAsType(source, R.id.iv_zuo_jinwei, "field 'mIvZuojinwei'", ImageView.class);
    target.mIvYouzuo = Utils.findRequiredViewAsType(source, R.id.iv_you_zuo, "field 'mIvYouzuo'", ImageView.class);
    target.mIvYouyou = Utils.findRequiredViewAsType(source, R.id.iv_you_you, "field 'mIvYouyou'", ImageView.class);
    target.mIvYouzuozhong = Utils.findRequiredViewAsType(source, R.id.iv_you_zuozhong, "field 'mIvYouzuozhong'", ImageView.class);
    target.mIvYouyouzhong = Utils.findRequiredViewAsType(source, R.id.iv_you_youzhong, "field 'mIvYouyouzhong'", ImageView.class);
    target.mIvYoujinwei = Utils.findRequiredViewAsType(source, R.id.iv_you_jinwei, "field 'mIvYoujinwei'", ImageView.class);
    // The back button is only stored; no listener is attached to it here.
    target.mIbBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'mIbBack'", ImageButton.class);
    // Looked up as a plain View because only its click is needed; the description names the
    // handler method for the exception message if the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_single_test, "method 'onViewClick'");
    viewSingleTest = view;
    // The debouncing listener drops further clicks that arrive in quick succession, so a fast
    // double tap triggers onViewClick once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Reads the final constructor parameter, not this.target, so it still reaches the activity
        // even after unbind() has cleared the field.
        target.onViewClick(v);
      }
    });
  }

  /**
   * Subclasses overriding this must call super, because only this body clears the fields and
   * detaches the listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    DeviceTestActivity target = this.target;
    // A second unbind() fails loudly here instead of dereferencing a released binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below so the object counts as unbound even if a later step throws.
    this.target = null;

    // Each field set in the constructor is nulled so the activity keeps no reference to its views
    // after unbinding.
    target.mTvLeftRollEle = null;
    target.mTvRightRollEle = null;
    target.mTvMidRollEle = null;
    target.mTvMidXiashi = null;
    target.mTvLeftXiashi = null;
    target.mTvRightXiashi = null;
    target.mTvLeftLun = null;
    target.mTvRightLun = null;
    target.mTvLeftYanqiang = null;
    target.mTvRightYanqiang = null;
    target.mTvLeftQianshi = null;
    target.mTvRightQianshi = null;
    target.mTvMidQianshi = null;
    target.mTvLeftCesu = null;
    target.mTvRightCesu = null;
    target.mTvDianya = null;
    target.mTvZuodijian = null;
    target.mTvZhongdijian = null;
    target.mTvYoudijian = null;
    target.mTvJiaosudu = null;
    target.mTvXiansudu = null;
    target.mTvJiasudu = null;
    target.mTvBoordangle0 = null;
    target.mTvBoordangle1 = null;
    target.mTvBoordradius = null;
    target.mTvCarpetangle0 = null;
    target.mTvCarpetangle1 = null;
    target.mTvCarpetradius0 = null;
    target.mTvCarpetradius1 = null;
    target.mTvBanben = null;
    target.mTvXinghao = null;
    target.mIvZuopeng = null;
    target.mIvYoupeng = null;
    target.mIvZuodici = null;
    target.mIvYoudici = null;
    target.mIvShuixiang = null;
    target.mIvZuoZhongzuo = null;
    target.mIvZuoZhongyou = null;
    target.mIvZuoZhongzuozhong = null;
    target.mIvZuoZhongyouzhong = null;
    target.mIvZuoZhongjinwei = null;
    target.mIvYouZhongzuo = null;
    target.mIvYouZhongyou = null;
    target.mIvYouZhongzuozhong = null;
    target.mIvYouZhongyouzhong = null;
    target.mIvYouZhongjinwei = null;
    target.mIvZuozuo = null;
    target.mIvZuoyou = null;
    target.mIvZuozuozhong = null;
    target.mIvZuoyouzhong = null;
    target.mIvZuojinwei = null;
    target.mIvYouzuo = null;
    target.mIvYouyou = null;
    target.mIvYouzuozhong = null;
    target.mIvYouyouzhong = null;
    target.mIvYoujinwei = null;
    target.mIbBack = null;

    // Removing the listener lets the button stop holding the anonymous class that captured target.
    viewSingleTest.setOnClickListener(null);
    viewSingleTest = null;
  }
}
