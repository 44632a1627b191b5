/*
 * Shows a list of news items for one of five categories picked by scrollable tabs. Each tab's
 * position picks a category code from subcatCode. Selecting a tab stores that code in code and
 * requests page one of HOME_NEWS for it with OkHttpUtils. The answer is parsed with Gson into
 * mList in place, and the adapter, built before the first request, is told to redraw. An answer
 * whose category no longer matches code is dropped, and tapping an item opens NewsDetailActivity
 * with the item's text fields.
 */
package com.solsatro.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.solsatro.app.R;
import com.solsatro.app.activity.NewsDetailActivity;
import com.solsatro.app.base.BaseFragment;
import com.solsatro.app.bean.HomeNewsBean;
import com.solsatro.app.config.Constant;
import com.solsatro.app.utils.SingleToast;
import com.solsatro.app.views.MyItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class HomeFragment extends BaseFragment {

    @BindView(R.id.rv_chart)
    RecyclerView rvHome;
    @BindView(R.id.tabs)
    TabLayout mTabLayout;
    private CommonAdapter<HomeNewsBean.ListBean> adapter;
    /**
     * NewsList and subcatCode pair by tab position, so both need the same length and order; the
     * second tab maps to code "760".
     */
    private String[] NewsList = {"地产", "金融", "商业", "宏观", "证券"};
    private String[] subcatCode={"813","760","756","759","764"};
    /**
     * Starts at the first tab's code. It is the only record of which category's answer the list
     * accepts.
     */
    private String code="813";
    /**
     * The adapter is built over this list, so answers clear and refill it in place rather than
     * replacing it.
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
        LinearLayoutManager layout = new LinearLayoutManager(getActivity());
        layout.setOrientation(OrientationHelper.VERTICAL);
        rvHome.setLayoutManager(layout);
        rvHome.addItemDecoration(new MyItemDecoration(getActivity(), OrientationHelper.VERTICAL));
        // The adapter must exist before the first request, because onResponse calls
        // notifyDataSetChanged on it.
        initAdapter();
        getNewData(code);
    }

    private void initAdapter() {
        adapter = new CommonAdapter<HomeNewsBean.ListBean>(getActivity(), R.layout.item_news, mList) {
            @Override
            protected void convert(final ViewHolder holder, HomeNewsBean.ListBean listBean, int position) {
                holder.setText(R.id.tv_title,listBean.getTitle());
                holder.setText(R.id.tv_subTitle,listBean.getUpdatetime());
                // Loading into the row's ImageView cancels the load it had before, so a reused row
                // never takes a late photo of another item.
                Glide.with(getActivity())
                        .load(listBean.getList_thumb())
                        .asBitmap()
                        .into((ImageView) holder.itemView.findViewById(R.id.iv_logo));
            }
        };
        rvHome.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
                // The item's description travels under titleName, beside its title, update time
                // and api value.
                intent.putExtra("titleName",mList.get(position).getDescription());
                intent.putExtra("title",mList.get(position).getTitle());
                intent.putExtra("time",mList.get(position).getUpdatetime());
                intent.putExtra("api",mList.get(position).getApi());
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
        // The listener is added after the tabs, and TabLayout selects the first added tab on its
        // own. That first selection reaches no listener, so code's starting value must already
        // match it.
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Storing code before the request lets onResponse tell this tab's answer from one
                // still on its way for an earlier tab.
                code=subcatCode[position];
                getNewData(code);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void requestServerData() {
        // Asks again for the current category, which initView also requests. Since code is
        // unchanged, both answers pass the tab check, and each replaces the whole list.
        getNewData(code);
    }

    private void getNewData(final String subcat) {
        // Each request shows the waiting message. onError and onResponse close it, and onResponse
        // does so before the tab check, so a dropped answer still closes it.
        baseShowWaiting();
        OkHttpUtils
                .get()
                .url(Constant.HOME_NEWS)
                .addParams("subcat", subcat)
                .addParams("page", "1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A screen that has been left takes no answer.
                        if (!isAdded()) {
                            return;
                        }
                        SingleToast.toast(getActivity(),getString(R.string.server_interface_error));
                        baseDismissWaiting();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (!isAdded()) {
                            return;
                        }
                        baseDismissWaiting();
                        // An answer for a tab that is no longer chosen is dropped.
                        if (!subcat.equals(code)) {
                            // For example, tapping the second tab and then the third sets code to
                            // "756"; when the "760" answer arrives, subcat differs and the list is
                            // left as it is.
                            return;
                        }
                        try {
                            Gson gson=new Gson();
                            // Malformed JSON throws, is caught below with a net_failed toast, and
                            // leaves mList as it was; empty input gives null and also changes
                            // nothing.
                            HomeNewsBean homeNewsBean = gson.fromJson(response, HomeNewsBean.class);
                            if (homeNewsBean != null) {
                                List<HomeNewsBean.ListBean> list = homeNewsBean.getList();
                                // A missing or empty list empties the screen, so no items of
                                // another tab stay.
                                mList.clear();
                                if (list != null) {
                                    mList.addAll(list);
                                }
                                adapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            SingleToast.toast(getActivity(),getString(R.string.net_failed));
                            e.printStackTrace();
                        }
                    }
                });
    }
}
