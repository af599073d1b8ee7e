/*
 * Shows a device's cleaning history as a pageable list fetched from the Tuya cloud request API,
 * limit records at a time from offset position. A pull-to-refresh resets the offset and empties
 * recordList, a pull-up raises the offset by limit, and both call getHistoryData, whose callback
 * parses each raw record into a CleanRecordBean, appends it to recordList and hands that list to
 * the adapter. Tapping a row opens MapRecordActivity with that row's map id, area and time. A long
 * press deletes one record and the title bar's right button deletes the loaded ones, each after a
 * confirmation dialog and followed by an automatic refresh.
 */
package com.lorvirex.aiot.solista.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;

import butterknife.BindView;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.lorvirex.aiot.solista.R;
import com.lorvirex.aiot.solista.adapter.CleanRecordAdapter;
import com.lorvirex.aiot.solista.base.BaseActivity;
import com.lorvirex.aiot.solista.bean.CleanHistoryBean;
import com.lorvirex.aiot.solista.bean.CleanRecordBean;
import com.lorvirex.aiot.solista.utils.CommonUtils;
import com.lorvirex.aiot.solista.widget.CommonDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IRequestCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CleanRecordActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    CleanRecordAdapter mAdapter;

    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    /**
     * Offset of the next page in records: set to 0 on refresh, raised by limit on each load-more
     * and lowered by limit again when a request fails.
     */
    private int position = 0;
    /**
     * Page size sent with every history request, so pages start at offsets 0, 30, 60 and so on.
     */
    private int limit = 30;
    /**
     * Single list shared by the parser, the adapter and both delete paths; it is appended to,
     * cleared on refresh and never replaced.
     */
    private ArrayList<CleanRecordBean> recordList = new ArrayList<>();
    String devId;
    /**
     * Kept in a field so each confirm lambda can dismiss the dialog it belongs to; every delete
     * prompt overwrites it.
     */
    CommonDialog dialog;
    @Override
    protected int getLayoutID() {
        return R.layout.activity_clean_history;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before initRecyclerView and autoRefresh, because the first refresh sends this id
        // with its request.
        devId = getIntent().getStringExtra("devId");
        titleBar.leftExit(this);
        initRecyclerView();
        // Runs after initRecyclerView has set the refresh listener, so this fires that listener
        // and loads the first page.
        mRefreshLayout.autoRefresh();
    }

    /**
     * Builds one page request for data point "15" at the current offset. The callback parses what
     * came back into recordList and stops whichever spinner started the call.
     */
    private void getHistoryData() {

        Map<String, Object> postData = new HashMap<>();
        // A list holding the single data point id, sent as the "dpIds" entry of the request.
        ArrayList dpIds = new ArrayList();
        dpIds.add("15");
        postData.put("devId", devId);
        postData.put("dpIds", dpIds);
        postData.put("offset", position);
        postData.put("limit", limit);
        TuyaHomeSdk.getRequestInstance().requestWithApiName("m.smart.scale.history.get.list", "1.0", postData,
                CleanHistoryBean.class, new ITuyaDataCallback<CleanHistoryBean>() {
                    @Override
                    public void onSuccess(CleanHistoryBean result) {
                        // A null data list is handled in the else branch below; an empty list
                        // still reaches the finally block.
                        if (result.getDatas() != null) {
                            Log.i("Jim", "\u6e05\u626b\u6761\u6570:" + result.getDatas().size());
                            try {
                                if (result.getDatas().size() != 0) {
                                    for (int i = 0; i < result.getDatas().size(); i++) {
                                        CleanHistoryBean.DatasBean bean = result.getDatas().get(i);
                                       // Entries with no dp values are skipped without stopping
                                       // the loop.
                                       if (bean.getDps().size() != 0){
                                            // Removes braces, quotes and colons from the first dp
                                            // string, so only its remaining characters, in order,
                                            // are left for the fixed-position substrings below.
                                            String recoder = bean.getDps().get(0)
                                            .replace("{","")
                                            .replace("}","")
                                            .replace("\"","")
                                            .replace(":","");
                                            // the record packs clean time, clean area and map id as fixed-width digits
                                            if (!TextUtils.isEmpty(recoder) && recoder.length() > 20 && !recoder.equals("150000000000000000000000")){
                                                // Take a 24-character string with "045" at 14–16,
                                                // "032" at 17–19 and "0007" from 20. It gives
                                                // cleanTime 45, cleanArea 32 and mapId 7.
                                                int mapId = Integer.parseInt(recoder.substring(20));
                                                // Three digits at 17 to 19, parsed as decimal;
                                                // leading zeros drop, so "032" becomes 32.
                                                int cleanArea = Integer.parseInt(recoder.substring(17,20));
                                                int cleanTime = Integer.parseInt(recoder.substring(14,17));
                                                // The uuid is kept for the delete calls and the
                                                // creation time for display.
                                                CleanRecordBean record = new CleanRecordBean(mapId,bean.getUuid(),bean.getGmtCreate(),cleanArea,cleanTime);
                                                recordList.add(record);
                                            }
                                        }

                                    }
                                }
                            } catch (Exception e) {
                                // A parse failure ends the loop, so later records of that page are
                                // not added.
                                e.printStackTrace();
                            } finally {
                                // Runs on every path through the try, so the rows show what was
                                // added and neither spinner is left running. Records were appended
                                // to the shared list, so earlier pages stay above the new ones; an
                                // empty refresh empties the rows.
                                mAdapter.setNewData(recordList);
                                mRefreshLayout.finishRefresh();
                                mRefreshLayout.finishLoadMore();
                            }
                        } else {
                            // No data list means no more pages: both spinners stop and load-more
                            // is switched off, so pulling up no longer requests another page.
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                            mRefreshLayout.setEnableLoadMore(false);
                        }
                    }

                    @Override
                    public void onError(String errorCode, String error) {
                        // Undoes the load-more step, so the next pull-up asks for the same offset
                        // again.
                        position -= limit;
                        showOneToast(CommonUtils.getErrorStr(errorCode, error));
                        // A refresh emptied the list before asking, so the rows must follow it.
                        mAdapter.setNewData(recordList);
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                });
    }

    /**
     * Sets up the vertical list, binds the adapter to recordList and registers the refresh,
     * load-more, tap, long-press and delete-all handlers; it must run before autoRefresh in
     * onCreate.
     */
    private void initRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new CleanRecordAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(recordList);
        // With auto load-more off, a next page is fetched only when the user pulls up at the end
        // of the list.
        mRefreshLayout.setEnableAutoLoadMore(false);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            position = 0;
            // Cleared before the request so the first page replaces the list rather than extending
            // it; the rows follow the emptied list at once.
            recordList.clear();
            mAdapter.notifyDataSetChanged();
            getHistoryData();
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // For example the second page asks from offset 30 and the third from offset 60.
            position += limit;
            getHistoryData();
        });
        // Here position is the lambda's row index, which hides the paging field of the same name.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
          Intent intent = new Intent(this,MapRecordActivity.class);
          intent.putExtra("devId",devId);
          // Id, area and time are read from the tapped row and passed as extras together with the
          // device id.
          intent.putExtra("mapId",mAdapter.getItem(position).getId());
          intent.putExtra("area",mAdapter.getItem(position).getCleanArea());
          intent.putExtra("time",mAdapter.getItem(position).getCleanTime());
          Log.i("Jim","\u5730\u56feID:" + mAdapter.getItem(position).getId());
          startActivity(intent);
        });
        mAdapter.setOnItemLongClickListener((adapter, view, position) -> {
          // recordList is the list the adapter shows, so the row index picks the same record.
          deleteOneRecord(recordList.get(position).getUuid());
          // Consumed, so releasing the press does not also open the record's map.
          return true;
        });

        titleBar.setRightOnClickListener(view -> {
          deleteAllRecord();
        });
    }

    /**
     * Asks for confirmation, then sends a delete request for one record uuid. On success the list
     * reloads from offset 0; on failure the server's message is shown and the list stays as it is.
     */
    private void deleteOneRecord(String uuid){
      dialog = new CommonDialog(this,String.format(getResources().getString(R.string.delete_record)),
          () -> {
            dialog.dismiss();
            // The waiting dialog stays up until one of the two callbacks dismisses it.
            showWaitingDialog(R.string.deleting, true);
            Map<String, Object> postData = new HashMap<>();
            postData.put("devId",devId);
            postData.put("uuid",uuid);
            TuyaHomeSdk.getRequestInstance().requestWithApiName("m.smart.scale.history.delete", "1.0", postData,
                new IRequestCallback() {
                  @Override
                  public void onSuccess(Object o) {
                    dismissWaitingDialog();
                    // Reloads from offset 0, so the deleted row disappears and the offset resets.
                    mRefreshLayout.autoRefresh();
                  }

                  @Override
                  public void onFailure(String s, String s1) {
                    dismissWaitingDialog();
                    showOneToast(s1);
                  }
                });
          });
      dialog.show();
    }
    /**
     * Does nothing when no records are loaded. Otherwise it asks for confirmation and then sends
     * one delete request carrying the uuids of every loaded record.
     */
    private void deleteAllRecord(){
      if (recordList.size() != 0){
        // The count shown in the prompt is capped at 100: 250 loaded rows show 100, and 40 show
        // 40.
        int deleteCount = recordList.size()  < 100 ? recordList.size() : 100;
        dialog = new CommonDialog(this,String.format(getResources().getString(R.string.delete_100_record), deleteCount),
            () -> {
              dialog.dismiss();
              showWaitingDialog(R.string.deleting, true);
              StringBuilder uuid = new StringBuilder();
              // Each uuid is followed by a comma, so two records give "a,b," with a trailing
              // comma.
              for (int i = 0;i < recordList.size();i++){
                uuid.append(recordList.get(i).getUuid()+",");
              }
              Map<String, Object> postData = new HashMap<>();
              postData.put("devId",devId);
              postData.put("uuid",uuid.toString());
              TuyaHomeSdk.getRequestInstance().requestWithApiName("m.smart.scale.history.delete", "1.0", postData,
                  new IRequestCallback() {
                    @Override
                    public void onSuccess(Object o) {
                      dismissWaitingDialog();
                      Log.i("Jim6",o.toString());
                      mRefreshLayout.autoRefresh();
                    }

                    @Override
                    public void onFailure(String s, String s1) {
                      dismissWaitingDialog();
                      showOneToast(s1);
                    }
                  });
            });
        dialog.show();
      }

    }
}
