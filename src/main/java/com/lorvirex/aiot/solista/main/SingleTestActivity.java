/*
 * Sends single test commands to a device and plots the readings it reports as a rolling line
 * chart. onCreate registers with EventBus and makes a device handle from the "devId" extra. Each
 * test button pushes a one-entry map under key "105" through CommandUtils.pushCommand, then
 * schedules runnable to empty the sample buffer a second later. Readings arrive as TestBean events
 * on the main thread, and parseData decodes them into dataList and redraws the chart, so the
 * buffer is touched only on the main thread.
 */
package com.lorvirex.aiot.solista.main;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.lorvirex.aiot.solista.R;
import com.lorvirex.aiot.solista.base.BaseActivity;
import com.lorvirex.aiot.solista.bean.TestBean;
import com.lorvirex.aiot.solista.utils.CommandUtils;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.ITuyaDevice;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SingleTestActivity
  extends BaseActivity
{
  /**
   * Rolling sample buffer, oldest first, capped at 500 by parseData and emptied by runnable.
   */
  private ArrayList<Integer> dataList = new ArrayList<>();
  /**
   * Built along with the activity, so it posts to the main thread's looper, where parseData also
   * runs.
   */
  private Handler mHandler = new Handler();
  private ITuyaDevice mDevice;
  @BindView(R.id.linechart)
  LineChart lineChart;
  @BindView(R.id.titlebar)
  TitleBar mTitleBar;
  
  private void initChart()
  {
    this.lineChart.getLegend().setEnabled(false);
    this.lineChart.getDescription().setEnabled(false);
    this.lineChart.setScaleEnabled(false);
    this.lineChart.setNoDataText("暂无数据");
    this.lineChart.setNoDataTextColor(Color.GRAY);
    this.lineChart.setBorderColor(Color.BLUE);
    this.lineChart.setTouchEnabled(false);
    this.lineChart.setDragEnabled(false);
    this.lineChart.setDrawGridBackground(true);
    YAxis axisLeft = this.lineChart.getAxisLeft();
    axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
    axisLeft.setTextSize(10.0F);
    axisLeft.setLabelCount(5);
    // Samples decode from four hex digits into 0 to 65535, so a zero floor never hides a value.
    axisLeft.setAxisMinValue(0.0F);
    axisLeft.setStartAtZero(true);
    axisLeft.setLabelCount(5);
    this.lineChart.getAxisRight();
  }
  
  protected int getLayoutID()
  {
    return R.layout.activity_single_test;
  }
  
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    this.mTitleBar.leftExit(this);
    // Registration is undone in onDestroy; without that, EventBus would keep this activity
    // reachable after it closes.
    EventBus.getDefault().register(this);
    this.mDevice = TuyaHomeSdk.newDeviceInstance(getIntent().getStringExtra("devId"));
    initChart();
  }
  
  protected void onDestroy()
  {
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }
  
  @OnClick({R.id.btn_zuobianshua, R.id.btn_youbianshua, R.id.btn_zhongshua, R.id.btn_zuolun, R.id.btn_youlun, R.id.btn_zuodijian, R.id.btn_youdijian, R.id.btn_zhongdijian, R.id.btn_zuoqianshi, R.id.btn_youqianshi, R.id.btn_zhongqianshi, R.id.btn_zuocesu, R.id.btn_youcesu, R.id.btn_dianya})
  public void onViewClick(View view)
  {
    // A fresh map per click, so exactly one command entry is sent.
    HashMap<String, Object> command = new HashMap<>();
    // Every case differs only in the code string under "105"; for example, btn_zuolun sends
    // {"105": "4"}. Unlisted ids fall to default and send nothing.
    switch (view.getId())
    {
    case R.id.btn_dianya: 
      command.put("105", "17");
      CommandUtils.pushCommand(this, this.mDevice, command);
      // A second after the command, runnable empties the buffer, and readings that arrived in
      // between go with it, so the plot rebuilds from the new test's later data.
      this.mHandler.postDelayed(this.runnable, 1000L);
      break;
    case R.id.btn_youbianshua: 
      command.put("105", "2");
      CommandUtils.pushCommand(this, this.mDevice, command);
      this.mHandler.postDelayed(this.runnable, 1000L);
      break;
    case R.id.btn_youcesu: 
      command.put("105", "13");
      CommandUtils.pushCommand(this, this.mDevice, command);
      this.mHandler.postDelayed(this.runnable, 1000L);
      break;
    case R.id.btn_youdijian: 
      command.put("105", "7");
      CommandUtils.pushCommand(this, this.mDevice, command);
      this.mHandler.postDelayed(this.runnable, 1000L);
      break;
    case R.id.btn_youlun: 
      command.put("105", "5");
      CommandUtils.pushCommand(this, this.mDevice, command);
      this.mHandler.postDelayed(this.runnable, 1000L);
      break;
    case R.id.btn_youqianshi: 
      command.put("105", "11");
      CommandUtils.pushCommand(this, this.mDevice, command);
      this.mHandler.postDelayed(this.runnable, 1000L);
      break;
    case R.id.btn_zhongdijian: 
      command.put("105", "8");
      CommandUtils.pushCommand(this, this.mDevice, command);
      this.mHandler.postDelayed(this.runnable, 1000L);
      break;
    case R.id.btn_zhongqianshi: 
      command.put("105", "10");
      CommandUtils.pushCommand(this, this.mDevice, command);
      this.mHandler.postDelayed(this.runnable, 1000L);
      break;
    case R.id.btn_zhongshua: 
      command.put("105", "3");
      CommandUtils.pushCommand(this, this.mDevice, command);
      this.mHandler.postDelayed(this.runnable, 1000L);
      break;
    case R.id.btn_zuobianshua: 
      command.put("105", "1");
      CommandUtils.pushCommand(this, this.mDevice, command);
      this.mHandler.postDelayed(this.runnable, 1000L);
      break;
    case R.id.btn_zuocesu: 
      command.put("105", "12");
      CommandUtils.pushCommand(this, this.mDevice, command);
      this.mHandler.postDelayed(this.runnable, 1000L);
      break;
    case R.id.btn_zuodijian: 
      command.put("105", "6");
      CommandUtils.pushCommand(this, this.mDevice, command);
      this.mHandler.postDelayed(this.runnable, 1000L);
      break;
    case R.id.btn_zuolun: 
      command.put("105", "4");
      CommandUtils.pushCommand(this, this.mDevice, command);
      this.mHandler.postDelayed(this.runnable, 1000L);
      break;
    case R.id.btn_zuoqianshi: 
      command.put("105", "9");
      CommandUtils.pushCommand(this, this.mDevice, command);
      this.mHandler.postDelayed(this.runnable, 1000L);
      break;
    default: 
      break;
    }
  }
  
  @Subscribe(threadMode=ThreadMode.MAIN)
  public void parse(TestBean bean)
  {
    // MAIN thread mode keeps parseData on the UI thread, which the chart and dataList both need.
    parseData(bean.getData());
  }
  
  // Clears the collected samples shortly after a new test command is sent
  Runnable runnable = new Runnable()
  {
    public void run()
    {
      // The chart isn't redrawn here, so the previous line stays visible until the next message
      // arrives.
      SingleTestActivity.this.dataList.clear();
    }
  };
  
  // Each message carries ten 4-digit hex samples; the chart keeps the latest 500
  private void parseData(String data)
  {
    this.lineChart.clear();
    ArrayList<Integer> samples = new ArrayList<>();
    int i = 0;
    while (i < 10)
    {
      // Sample i spans characters 4i to 4i+3. For data beginning "00FF0100", sample 0 is 0x00FF =
      // 255 and sample 1 is 0x0100 = 256. A string shorter than 40 characters throws, non-hex
      // digits throw NumberFormatException, and characters past 40 are ignored.
      int start = i * 4;
      samples.add(Integer.valueOf(Integer.parseInt(data.substring(start, start + 4), 16)));
      i++;
    }
    i = 0;
    while (i < samples.size())
    {
      // Below 500 the sample is appended; once the buffer is full, the oldest sample is removed
      // first, so the size stays 500. With 495 held, the first five of ten samples fill it and the
      // last five each evict one.
      if (this.dataList.size() < 500)
      {
        this.dataList.add(samples.get(i));
      }
      else
      {
        this.dataList.remove(0);
        this.dataList.add(samples.get(i));
      }
      i++;
    }
    ArrayList<Entry> entries = new ArrayList<>();
    i = 0;
    while (i < this.dataList.size())
    {
      // x is the index in the buffer, not a time, so once the buffer is full the line shifts left
      // by ten points per message.
      entries.add(new Entry(i, this.dataList.get(i).intValue()));
      i++;
    }
    if ((this.lineChart.getData() != null) && (this.lineChart.getData().getDataSetCount() > 0))
    {
      ((LineDataSet)this.lineChart.getData().getDataSetByIndex(0)).setValues(entries);
      this.lineChart.getData().notifyDataChanged();
      this.lineChart.notifyDataSetChanged();
    }
    else
    {
      // The label is never shown because initChart disables the legend. Circles and value text are
      // off, so 500 points draw as a plain red line.
      LineDataSet dataSet = new LineDataSet(entries, "简单的折线图");
      dataSet.setCircleRadius(0.0F);
      dataSet.setDrawCircles(false);
      dataSet.setDrawValues(false);
      dataSet.setColor(Color.parseColor("#FF0000"));
      ArrayList<ILineDataSet> dataSets = new ArrayList<>();
      dataSets.add(dataSet);
      LineData lineData = new LineData(dataSets);
      this.lineChart.setData(lineData);
    }
  }
}
