/*
 * Shows the user's messages, fetched from TuyaHomeSdk's message service, and lets the user open or
 * delete them. A pull or automatic refresh calls getMessageList, which rebuilds mList and hands it
 * to the adapter, and every adapter callback reports a position into mList. The title bar's right
 * button toggles edit mode (isShow). In edit mode an item tap toggles its selection and a bottom
 * bar offers select-all and delete; otherwise a tap opens MessageDetailActivity with the item's
 * title, date and content. deleteMsg removes ids on the server and, on success, starts another
 * refresh, so the list changes only by reloading.
 */
package com.lorvirex.aiot.solista.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.ui.widget.EmptyView;
import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.dlc.commonlibrary.utils.rv_tool.EmptyRecyclerView;
import cn.dlc.commonlibrary.utils.rv_tool.RecyclerViewUtil;

import com.lorvirex.aiot.solista.R;
import com.lorvirex.aiot.solista.adapter.MessageAdapter;
import com.lorvirex.aiot.solista.base.BaseActivity;
import com.lorvirex.aiot.solista.bean.Message;
import com.lorvirex.aiot.solista.utils.CommonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tuya.smart.android.user.api.IBooleanCallback;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.message.MessageBean;

import java.util.ArrayList;
import java.util.List;

public class JYMessageActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.layout_all_delete)
    LinearLayout mAllDeleteLayout;
    @BindView(R.id.iv_all_select)
    ImageView mIvAllSelect;


    /**
     * Edit-mode flag, read by the item listener and mirrored in the adapter through setShow.
     */
    private boolean isShow;
    private MessageAdapter messageAdapter;
    /**
     * State of the select-all toggle. Single item taps do not update it, so it can disagree with
     * the items until edit mode is entered again.
     */
    private boolean isAllSelect = false;

    private ArrayList<Message> mList = new ArrayList<>();

    @Override
    protected int getLayoutID() {
        return R.layout.activity_message_jy;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitlebar.leftExit(this);
        // The lambda uses messageAdapter, which initRecyclerView sets later in onCreate, before
        // any click can arrive. Entering edit mode clears every selection and the select-all
        // state, so choices from an earlier session are not deleted. Leaving edit mode keeps them
        // until the next entry.
        mTitlebar.setRightOnClickListener(view -> {
            isShow = !isShow;
            messageAdapter.setShow(isShow);
            if (isShow) {
                mAllDeleteLayout.setVisibility(View.VISIBLE);
                mTitlebar.setRightText(R.string.finish);
                for (Message m : mList) {
                    m.setSelect(false);
                }
                isAllSelect = false;
                mIvAllSelect.setImageResource(R.drawable.ic_unselect);
                messageAdapter.notifyDataSetChanged();
            } else {
                mAllDeleteLayout.setVisibility(View.GONE);
                mTitlebar.setRightText(R.string.edit);
            }
        });
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        RecyclerViewUtil.addSpace(mRecyclerView, linearLayoutManager, -10);
        messageAdapter = new MessageAdapter(getActivity());
        mRecyclerView.setAdapter(messageAdapter);
        EmptyRecyclerView.bind(mRecyclerView, emptyView);
        messageAdapter.setNewData(mList);

        // Only pull-to-refresh is enabled, since getMessageList fetches the list in a single call
        // with no paging.
        refreshLayout.setEnableLoadMore(false);
        //根据位置删除
        messageAdapter.setOnDeleteListener(position -> {
            List<String> list = new ArrayList<>();
            list.add(mList.get(position).getId());
            deleteMsg(list);
        });
        //item的点击事件
        messageAdapter.setItemListener(position -> {
            if (isShow) {
                boolean select = mList.get(position).isSelect();
                mList.get(position).setSelect(!select);
                messageAdapter.notifyDataSetChanged();
            } else {
                Intent intent = new Intent(JYMessageActivity.this, MessageDetailActivity.class);
                intent.putExtra("title", mList.get(position).getTitle());
                intent.putExtra("date", mList.get(position).getData());
                intent.putExtra("content", mList.get(position).getContent());
                startActivity(intent);
            }
        });
        // autoRefresh fires this refresh listener, so the first load goes through the same
        // getMessageList path as a pull.
        refreshLayout.setOnRefreshListener(refreshLayout -> getMessageList());
        refreshLayout.autoRefresh();
    }

    @OnClick({R.id.layout_all_select,R.id.tv_all_delete})
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.layout_all_select:
                // Each tap flips isAllSelect and sets every message to the new value. For example,
                // starting from false, a tap selects all three of three items and a second tap
                // clears them.
                isAllSelect = !isAllSelect;
                if (isAllSelect){
                    for (Message m:
                            mList) {
                        m.setSelect(true);
                    }
                    mIvAllSelect.setImageResource(R.drawable.ic_select);
                }else{
                    for (Message m:
                            mList) {
                        m.setSelect(false);
                    }
                    mIvAllSelect.setImageResource(R.drawable.ic_unselect);
                }
                messageAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_all_delete:
                // Only selected ids are sent. With none selected there is no request and no
                // dialog, but edit mode is still left below.
                List<String> list = new ArrayList<>();
                for (Message m:
                        mList) {
                    if (m.isSelect()){
                        list.add(m.getId());
                    }
                }
                if (list.size() > 0){
                    showWaitingDialog(R.string.deleting, true);
                    deleteMsg(list);
                }
                // leave edit mode, matching the title bar's "edit" state
                isShow = false;
                messageAdapter.setShow(false);
                mAllDeleteLayout.setVisibility(View.GONE);
                mTitlebar.setRightText(R.string.edit);
                break;
        }
    }

    /**
    * @Description: 获取信息列表
    */
    private void getMessageList() {
        TuyaHomeSdk.getMessageInstance().getMessageList(new ITuyaDataCallback<List<MessageBean>>() {
            @Override
            public void onSuccess(List<MessageBean> result) {
                // The refresh indicator is stopped first on both paths. On success mList is
                // cleared and rebuilt in the order the server returns, so an empty result leaves
                // an empty list.
                refreshLayout.finishRefresh();
                mList.clear();
                for (int i = 0; i < result.size(); i++) {
                    MessageBean messageBean = result.get(i);
                    Message message = new Message();
                    message.setId(messageBean.getId());
                    // The message type text becomes the title, and the date-time goes into the
                    // field named data, which the detail screen receives as date.
                    message.setTitle(messageBean.getMsgTypeContent());
                    message.setContent(messageBean.getMsgContent());
                    message.setData(messageBean.getDateTime());
                    message.setIconUrl(messageBean.getIcon());
                    mList.add(message);
                }
                messageAdapter.setNewData(mList);
            }

            @Override
            public void onError(String errorCode, String error) {
                // On failure the previous list stays as it was, and the error code and text are
                // shown in a toast.
                refreshLayout.finishRefresh();
                showOneToast(CommonUtils.getErrorStr(errorCode, error));
            }
        });
    }

    /**
     * @Description: 删除信息
     */
    private void deleteMsg(List<String> list) {
        // On success the dialog is closed and a new refresh reloads the list from the server
        // instead of removing items locally. On failure nothing is reloaded.
        TuyaHomeSdk.getMessageInstance().deleteMessages(list, new IBooleanCallback() {
            @Override
            public void onSuccess() {
                dismissWaitingDialog();
                refreshLayout.autoRefresh();
            }

            @Override
            public void onError(String errorCode, String error) {
                dismissWaitingDialog();
                showOneToast(CommonUtils.getErrorStr(errorCode, error));
            }
        });
    }
}
