/*
 * Shows a vertical list of Message items passed under the "list" fragment argument, handing them
 * to MessageAdapter once the view exists. The list is read once per view creation in
 * onViewCreated.
 */
package com.lorvirex.aiot.solista.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.dlc.commonlibrary.utils.rv_tool.RecyclerViewUtil;

import com.lorvirex.aiot.solista.R;
import com.lorvirex.aiot.solista.adapter.MessageAdapter;
import com.lorvirex.aiot.solista.base.BaseFragment;
import com.lorvirex.aiot.solista.bean.Message;

import java.util.ArrayList;

public class MessageFragment extends BaseFragment {

    private MessageAdapter messageAdapter;

    private ArrayList<Message> mList;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment must be created with arguments holding a serializable "list"; with no
        // arguments this line throws.
        mList = (ArrayList<Message>) getArguments().getSerializable("list");
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        messageAdapter = new MessageAdapter(getActivity());
        // Adds spacing of 50 between rows through RecyclerViewUtil, after the layout manager is
        // set and before the adapter is attached.
        RecyclerViewUtil.addSpace(mRecyclerView, manager, 50);
        mRecyclerView.setAdapter(messageAdapter);
        // The adapter receives the list only after it is attached to the RecyclerView.
        messageAdapter.setNewData(mList);
    }

}
