/*
 * Presents a device test screen whose TextView and ImageView fields are injected by @BindView and
 * then left as the layout sets them. devId is the only state it keeps: onCreate sets it from the
 * launching Intent before any click can arrive, and the @OnClick handler reads it. The back button
 * is wired by hand in onCreate, while btn_single_test is routed through the ButterKnife
 * annotation.
 */
package com.lorvirex.aiot.solista.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvirex.aiot.solista.R;
import com.lorvirex.aiot.solista.base.BaseActivity;

/**
 * 工厂测试: the robot's sensor readouts and lamps, as the layout first shows them (no report
 * format for them is known, so nothing fills them in). btn_single_test opens the single component
 * test for the same device.
 */
public class DeviceTestActivity extends BaseActivity {

    @BindView(R.id.tv_left_roll_ele)
    TextView mTvLeftRollEle;
    @BindView(R.id.tv_right_roll_ele)
    TextView mTvRightRollEle;
    @BindView(R.id.tv_mid_roll_ele)
    TextView mTvMidRollEle;
    @BindView(R.id.tv_mid_xiashi)
    TextView mTvMidXiashi;
    @BindView(R.id.tv_left_xiashi)
    TextView mTvLeftXiashi;
    @BindView(R.id.tv_right_xiashi)
    TextView mTvRightXiashi;
    @BindView(R.id.tv_left_lun)
    TextView mTvLeftLun;
    @BindView(R.id.tv_right_lun)
    TextView mTvRightLun;
    @BindView(R.id.tv_left_yanqiang)
    TextView mTvLeftYanqiang;
    @BindView(R.id.tv_right_yanqiang)
    TextView mTvRightYanqiang;
    @BindView(R.id.tv_left_qianshi)
    TextView mTvLeftQianshi;
    @BindView(R.id.tv_right_qianshi)
    TextView mTvRightQianshi;
    @BindView(R.id.tv_mid_qianshi)
    TextView mTvMidQianshi;
    @BindView(R.id.tv_left_cesu)
    TextView mTvLeftCesu;
    @BindView(R.id.tv_right_cesu)
    TextView mTvRightCesu;
    @BindView(R.id.tv_dianya)
    TextView mTvDianya;
    @BindView(R.id.tv_zuo_dijian)
    TextView mTvZuodijian;
    @BindView(R.id.tv_zhong_dijian)
    TextView mTvZhongdijian;
    @BindView(R.id.tv_you_dijian)
    TextView mTvYoudijian;
    @BindView(R.id.tv_jiaosudu)
    TextView mTvJiaosudu;
    @BindView(R.id.tv_xiansudu)
    TextView mTvXiansudu;
    @BindView(R.id.tv_jiasudu)
    TextView mTvJiasudu;
    @BindView(R.id.tv_boordangle0)
    TextView mTvBoordangle0;
    @BindView(R.id.tv_boordangle1)
    TextView mTvBoordangle1;
    @BindView(R.id.tv_boordradius)
    TextView mTvBoordradius;
    /**
     * The field and id names differ here: mTvCarpetangle0 reads tv_carpetangle, without the 0.
     * Renaming either side must keep the id exactly as written.
     */
    @BindView(R.id.tv_carpetangle)
    TextView mTvCarpetangle0;
    @BindView(R.id.tv_carpetangle1)
    TextView mTvCarpetangle1;
    @BindView(R.id.tv_carpetradius0)
    TextView mTvCarpetradius0;
    @BindView(R.id.tv_carpetradius1)
    TextView mTvCarpetradius1;
    @BindView(R.id.tv_banben)
    TextView mTvBanben;
    @BindView(R.id.tv_xinghao)
    TextView mTvXinghao;
    @BindView(R.id.iv_zuopengzhuang)
    ImageView mIvZuopeng;
    @BindView(R.id.iv_youpengzhuang)
    ImageView mIvYoupeng;
    @BindView(R.id.iv_zuodici)
    ImageView mIvZuodici;
    @BindView(R.id.iv_youdici)
    ImageView mIvYoudici;
    @BindView(R.id.iv_shuixiang)
    ImageView mIvShuixiang;
    @BindView(R.id.iv_zuozhong_zuo)
    ImageView mIvZuoZhongzuo;
    @BindView(R.id.iv_zuozhong_you)
    ImageView mIvZuoZhongyou;
    @BindView(R.id.iv_zuozhong_zuozhong)
    ImageView mIvZuoZhongzuozhong;
    @BindView(R.id.iv_zuozhong_youzhong)
    ImageView mIvZuoZhongyouzhong;
    @BindView(R.id.iv_zuozhong_jinwei)
    ImageView mIvZuoZhongjinwei;
    @BindView(R.id.iv_youzhong_zuo)
    ImageView mIvYouZhongzuo;
    @BindView(R.id.iv_youzhong_you)
    ImageView mIvYouZhongyou;
    @BindView(R.id.iv_youzhong_zuozhong)
    ImageView mIvYouZhongzuozhong;
    @BindView(R.id.iv_youzhong_youzhong)
    ImageView mIvYouZhongyouzhong;
    @BindView(R.id.iv_youzhong_jinwei)
    ImageView mIvYouZhongjinwei;
    @BindView(R.id.iv_zuo_zuo)
    ImageView mIvZuozuo;
    @BindView(R.id.iv_zuo_you)
    ImageView mIvZuoyou;
    @BindView(R.id.iv_zuo_zuozhong)
    ImageView mIvZuozuozhong;
    @BindView(R.id.iv_zuo_youzhong)
    ImageView mIvZuoyouzhong;
    @BindView(R.id.iv_zuo_jinwei)
    ImageView mIvZuojinwei;
    @BindView(R.id.iv_you_zuo)
    ImageView mIvYouzuo;
    @BindView(R.id.iv_you_you)
    ImageView mIvYouyou;
    @BindView(R.id.iv_you_zuozhong)
    ImageView mIvYouzuozhong;
    @BindView(R.id.iv_you_youzhong)
    ImageView mIvYouyouzhong;
    @BindView(R.id.iv_you_jinwei)
    ImageView mIvYoujinwei;
    @BindView(R.id.ib_back)
    ImageButton mIbBack;

    /**
     * Stays null when the Intent carries no "devId" extra, and is then forwarded as null to
     * SingleTestActivity.
     */
    private String devId;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_device_test;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // mIbBack is used right after this call, so super.onCreate must have set the content view
        // and bound the @BindView fields; otherwise the next lines hit a null field.
        super.onCreate(savedInstanceState);
        // Read once here and not refreshed later, so every click forwards the id this screen was
        // opened with.
        devId = getIntent().getStringExtra("devId");
        // A plain listener, unlike btn_single_test's @OnClick binding, so it gets no debouncing;
        // finish() closes this activity.
        mIbBack.setOnClickListener(v -> finish());
    }

    @OnClick(R.id.btn_single_test)
    public void onViewClick(View view) {
        Intent intent = new Intent(this, SingleTestActivity.class);
        // Uses the same key that onCreate reads, so SingleTestActivity receives the id under the
        // name this screen was given it.
        intent.putExtra("devId", devId);
        startActivity(intent);
    }
}
