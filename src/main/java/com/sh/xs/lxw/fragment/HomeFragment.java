/*
 * Shows a news list for one of five categories chosen by tabs. The tab index picks a category
 * code, which is stored in code and sent as the subcat parameter to HOME_NEWS for page 1. The
 * answer replaces mList in place, and the adapter, built once over mList, is told to redraw. The
 * callback compares its own subcat with code, so only the latest chosen category fills the list.
 */
package com.sh.xs.lxw.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.sh.xs.lxw.R;
import com.sh.xs.lxw.activity.NewsDetailActivity;
import com.sh.xs.lxw.base.BaseFragment;
import com.sh.xs.lxw.bean.HomeNewsBean;
import com.sh.xs.lxw.config.Constant;
import com.sh.xs.lxw.utils.SingleToast;
import com.sh.xs.lxw.views.MyItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class HomeFragment extends BaseFragment {
    @BindView(R.id.tabs)
    TabLayout mTabLayout;
    @BindView(R.id.rv_chart)
    RecyclerView rvHome;
    private CommonAdapter<HomeNewsBean.ListBean> adapter;
    /**
     * NewsList and subcatCode are parallel: the tab at index i shows NewsList[i] and loads
     * subcatCode[i], so both arrays must keep the same length and order.
     */
    private String[] NewsList = {"地产", "金融", "商业", "宏观", "证券"};
    private String[] subcatCode = {"813", "760", "756", "759", "764"};
    /**
     * Code of the chosen category; it starts equal to the first entry of subcatCode.
     */
    private String code = "813";
    /**
     * The adapter holds this list as its data, so it is cleared and refilled in place rather than
     * replaced.
     */
    private ArrayList<HomeNewsBean.ListBean> mList = new ArrayList<>();


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void initView() {
        //垂直布局manager
        LinearLayoutManager layout = new LinearLayoutManager(getActivity());
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        rvHome.setLayoutManager(layout);
        //添加分割线
        rvHome.addItemDecoration(new MyItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        //初始化适配器
        initAdapter();
        //请求网络数据
        getNewData(code);
    }

    /**
     * Must run before the first getNewData, because onResponse calls notifyDataSetChanged on
     * adapter; initView keeps that order.
     */
    private void initAdapter() {
        adapter = new CommonAdapter<HomeNewsBean.ListBean>(getActivity(), R.layout.item_news, mList) {
            @Override
            protected void convert(final ViewHolder holder, HomeNewsBean.ListBean listBean, int position) {
                holder.setText(R.id.tv_title, listBean.getTitle());
                holder.setText(R.id.tv_subTitle, listBean.getUpdatetime());
                // Loading into the row's ImageView cancels the load it had before, so a reused row
                // never takes a late photo of another item.
                Glide.with(getActivity()).load(listBean.getList_thumb()).asBitmap().into((ImageView) holder.itemView.findViewById(R.id.iv_logo));//ImageView的id
            }
        };
        rvHome.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
                // Reads from mList at the tapped position, the same list the adapter shows, and
                // passes description, title, update time and api as extras.
                intent.putExtra("titleName", mList.get(position).getDescription());
                intent.putExtra("title", mList.get(position).getTitle());
                intent.putExtra("time", mList.get(position).getUpdatetime());
                intent.putExtra("api", mList.get(position).getApi());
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
        for (int i = 0; i < NewsList.length; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(NewsList[i]));
        }
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // For example, tapping the second tab gives position 1 and code "760".
                code = subcatCode[position];
                getNewData(code);//获取网络数据
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Tapping the chosen tab again does not reload.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * If initView also ran, two requests for the same code go out; both pass the stale check, and
     * each one refills the list.
     */
    @Override
    protected void requestServerData() {
        //加载网络数据
        getNewData(code);
    }

    /**
     * subcat is final so the callback can compare the code it asked for with code when the answer
     * arrives. If the user switched from "813" to "760" meanwhile, the "813" answer is dropped.
     */
    private void getNewData(final String subcat) {
        baseShowWaiting();
        OkHttpUtils.get().url(Constant.HOME_NEWS)
                .addParams("subcat", subcat)
                .addParams("page", "1")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A screen that has been left takes no answer.
                if (!isAdded()) {
                    return;
                }
                // An error toast is shown for any failed request, whether current or stale.
                SingleToast.toast(getActivity(), getString(R.string.server_interface_error));
                baseDismissWaiting();
            }

            @Override
            public void onResponse(String response, int id) {
                if (!isAdded()) {
                    return;
                }
                // The dialog closes before the stale check, so any answer that reaches this screen
                // closes it.
                baseDismissWaiting();
                // An answer for a tab that is no longer chosen is dropped.
                if (!subcat.equals(code)) {
                    return;
                }
                try {
                    Gson gson = new Gson();
                    // If parsing throws, the catch below shows net_failed and mList keeps its
                    // previous items, since clearing comes after parsing.
                    HomeNewsBean homeNewsBean = gson.fromJson(response, HomeNewsBean.class);
                    if (homeNewsBean != null) {
                        List<HomeNewsBean.ListBean> list = homeNewsBean.getList();
                        // A null or empty list empties the screen, so no items of the old
                        // category stay after a tab switch.
                        mList.clear();
                        if (list != null) {
                            mList.addAll(list);
                        }
                        adapter.notifyDataSetChanged();
                    }

                } catch (Exception e) {
                    SingleToast.toast(getActivity(), getString(R.string.net_failed));
                    e.printStackTrace();
                }
            }
        });
    }
}
