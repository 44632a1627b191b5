/*
 * Shows a vertical list of articles fetched as JSON from Constant.HOT_LIST, optionally narrowed to
 * one author. initView reads that author, sets the header and prepares the RecyclerView.
 * requestServerData shows the waiting indicator, fetches the list, parses it with Gson, filters it
 * and installs a new CommonAdapter over the result. Tapping a row opens NewsDetailActivity with
 * that row's fields. The list field is shared by the response callback and the click listener,
 * which reads it by adapter position, so both always refer to the same rows.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.solsatro.app.R;
import com.solsatro.app.activity.NewsDetailActivity;
import com.solsatro.app.base.BaseFragment;
import com.solsatro.app.bean.HotListBean;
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

public class HotListFragment extends BaseFragment {
    @BindView(R.id.rv_chart)
    RecyclerView rvHome;
    @BindView(R.id.as_title)
    TextView tvTitle;
    /**
     * Rows currently on screen; replaced on each response and, when author is set, holding only
     * that author's rows, so click positions index the same list the adapter draws.
     */
    private List<HotListBean.ListBean> list;
    private CommonAdapter<HotListBean.ListBean> adapter;
    /**
     * The "titleName" argument that ExpertDesActivity hands on, or null: then every author's rows
     * are listed.
     */
    private String author;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent ignores the layout's root layout params; ButterKnife then
        // fills the @BindView fields from this view, which must happen before initView uses them.
        View rootView = inflater.inflate(R.layout.fragment_hot_list, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void initView() {
        // Missing arguments and a missing key both leave author null, which shows the default
        // title and turns off filtering in onResponse.
        author = getArguments() == null ? null : getArguments().getString("titleName");
        tvTitle.setText(author == null ? "热文" : author);
        //初始化recyclerView
        LinearLayoutManager layout = new LinearLayoutManager(getActivity());
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        rvHome.setLayoutManager(layout);
        rvHome.addItemDecoration(new MyItemDecoration(getActivity(), OrientationHelper.VERTICAL));
    }

    private void initAdapter() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void requestServerData() {
        // Both callbacks dismiss this indicator, except when the fragment is no longer added,
        // where they return first.
        baseShowWaiting();
        OkHttpUtils
                .get()
                .url(Constant.HOT_LIST)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A screen that has been left takes no answer.
                        if (!isAdded()) {
                            return;
                        }
                        SingleToast.toast(getActivity(), getString(R.string.server_interface_error));
                        baseDismissWaiting();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (!isAdded()) {
                            return;
                        }
                        // Dismissed before parsing, so a parse failure still clears the indicator.
                        baseDismissWaiting();
                        try {
                            Gson gson = new Gson();
                            HotListBean hotListBean = gson.fromJson(response, HotListBean.class);
                            if (hotListBean != null) {
                                // getList may return null, in which case nothing is shown.
                                list = hotListBean.getList();
                                // Filtering keeps server order and matches authors exactly with
                                // equals; e.g. with author "A" and rows by A, B, A, the list
                                // becomes the two A rows at positions 0 and 1. Rows whose author
                                // is null never match.
                                if (author != null && list != null) {
                                    List<HotListBean.ListBean> authorList = new ArrayList<>();
                                    for (HotListBean.ListBean listBean : list) {
                                        if (author.equals(listBean.getAuthor())) {
                                            authorList.add(listBean);
                                        }
                                    }
                                    list = authorList;
                                }
                                // An empty result, before or after filtering, leaves any earlier
                                // adapter in place and shows no message.
                                if (list != null && list.size() > 0) {
                                    //设置adapter
                                    adapter = new CommonAdapter<HotListBean.ListBean>(getActivity(), R.layout.item_hot_list, list) {
                                        @Override
                                        protected void convert(final ViewHolder holder, HotListBean.ListBean listBean, int position) {
                                            holder.setText(R.id.tv_title, listBean.getAuthor());
                                            holder.setText(R.id.tv_subTitle, listBean.getTitle());
                                            holder.setText(R.id.tv_pos, listBean.getPosition());
                                            holder.setText(R.id.tv_time, listBean.getUpdatetime());
                                            // with(getActivity()) ties the image request to the
                                            // activity's lifecycle. Loading into the row's
                                            // ImageView cancels the load it had before, so a
                                            // reused row never takes a late photo of another item.
                                            Glide
                                                    .with(getActivity())
                                                    .load(listBean.getPhoto())
                                                    .asBitmap()
                                                    .into((ImageView) holder.itemView.findViewById(R.id.iv_logo));
                                        }
                                    };
                                    rvHome.setAdapter(adapter);
                                    adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                                            Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
                                            // The detail screen gets the row's description under
                                            // "titleName", plus title, time and api. Position
                                            // equals the index in list because the adapter was
                                            // built over that same list.
                                            intent.putExtra("titleName", list.get(position).getDescription());
                                            intent.putExtra("title", list.get(position).getTitle());
                                            intent.putExtra("time", list.get(position).getUpdatetime());
                                            intent.putExtra("api", list.get(position).getApi());
                                            startActivity(intent);
                                        }

                                        @Override
                                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                                            // Returning false leaves long presses unhandled.
                                            return false;
                                        }
                                    });
                                }

                            }
                        } catch (Exception e) {
                            // Any exception from parsing or building the adapter, such as
                            // malformed JSON, lands here and shows the net_failed message instead
                            // of crashing.
                            SingleToast.toast(getActivity(), getString(R.string.net_failed));
                            e.printStackTrace();
                        }
                    }
                });
    }
}
