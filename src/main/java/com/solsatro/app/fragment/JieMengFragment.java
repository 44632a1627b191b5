/*
 * Shows a list of entries read from a JSON file bundled in the app's assets instead of the
 * network, each row showing a name and its info text. requestServerData reads and parses the asset
 * synchronously, stores the result in list, and then calls initAdapter. initAdapter builds the
 * adapter over that list and opens JMDesActivity with the tapped entry's ID.
 */
package com.solsatro.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.solsatro.app.R;
import com.solsatro.app.activity.JMDesActivity;
import com.solsatro.app.base.BaseFragment;
import com.solsatro.app.bean.JMListBean;
import com.solsatro.app.utils.ConvertUtils;
import com.solsatro.app.views.MyItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.IOException;
import java.util.List;

public class JieMengFragment extends BaseFragment {
    @BindView(R.id.rv_chart)
    RecyclerView rvHome;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    private List<JMListBean.ResultBean> list;
    private CommonAdapter<JMListBean.ResultBean> adapter;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment_xlcs layout, also used by ToolsFragment, supplies the rv_chart list and the
        // iv_logo header image.
        View rootView = inflater.inflate(R.layout.fragment_xlcs, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void initView() {
        ivLogo.setImageResource(R.drawable.zgjm);
        //初始化recyclerView
        LinearLayoutManager layout = new LinearLayoutManager(getActivity());
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        rvHome.setLayoutManager(layout);
        rvHome.addItemDecoration(new MyItemDecoration(getActivity(), OrientationHelper.VERTICAL));
    }

    private void initAdapter() {
        //设置adapter
        adapter = new CommonAdapter<JMListBean.ResultBean>(getActivity(), R.layout.item_jm, list) {
            @Override
            protected void convert(ViewHolder holder, JMListBean.ResultBean resultBean, int position) {
                holder.setText(R.id.tv_label, resultBean.getName());
                holder.setText(R.id.tv_value, resultBean.getInfo());
            }
        };
        rvHome.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(getActivity(), JMDesActivity.class);
                // Only the entry's ID goes to the detail screen. The position indexes list
                // directly because the adapter draws that same list.
                intent.putExtra("ID", list.get(position).getID());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void requestServerData() {
        baseShowWaiting();
        try {
            // Opening or reading the asset can throw IOException, which the catch below handles;
            // it still dismisses the indicator.
            String json = ConvertUtils.toString(getActivity().getAssets().open("解梦列表.json"));
            Gson gson = new Gson();
            JMListBean jmListBean = gson.fromJson(json, JMListBean.class);
            if (jmListBean != null) {
                list = jmListBean.getResult();

            }
            // Dismissed on the success path here and on the failure path in the catch, so the
            // indicator never stays up.
            baseDismissWaiting();
        } catch (IOException e) {
            e.printStackTrace();
            baseDismissWaiting();
        }
        // Runs after the try in both outcomes, so the adapter is created even when reading failed
        // and list kept its earlier value.
        initAdapter();
    }
}
