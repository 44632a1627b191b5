/*
 * Lists finance news titles fetched as JSON from Constant.JR_NEWS in a vertical RecyclerView, and
 * opens each tapped item's page in WebActivity. initView sets a fixed header and the list layout.
 * requestServerData fetches and parses the response with Gson, then installs a new adapter over
 * the nested contentlist. The list field is shared by the adapter and the click listener, which
 * reads it by position to build the page URL from Constant.JR_DES plus the item's link.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.solsatro.app.R;
import com.solsatro.app.activity.WebActivity;
import com.solsatro.app.base.BaseFragment;
import com.solsatro.app.bean.JRNewsBean;
import com.solsatro.app.config.Constant;
import com.solsatro.app.utils.SingleToast;
import com.solsatro.app.views.MyItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class JRNewsFragment extends BaseFragment {
    @BindView(R.id.rv_chart)
    RecyclerView rvHome;
    @BindView(R.id.as_title)
    TextView tvTitle;
    private List<JRNewsBean.ShowapiResBodyBean.PagebeanBean.ContentlistBean> list;
    private CommonAdapter<JRNewsBean.ShowapiResBodyBean.PagebeanBean.ContentlistBean> adapter;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Shares the fragment_hot_list layout, which supplies the rv_chart and as_title views
        // bound to the fields above.
        View rootView = inflater.inflate(R.layout.fragment_hot_list, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void initView() {
        tvTitle.setText("金融资讯");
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
        // Both callbacks dismiss this indicator unless the fragment is no longer added, in which
        // case they return first.
        baseShowWaiting();
        OkHttpUtils
                .get()
                .url(Constant.JR_NEWS)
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
                            final JRNewsBean jrNewsBean = gson.fromJson(response, JRNewsBean.class);
                            if (jrNewsBean != null) {
                                // The chain walks three levels. If showapi_res_body or pagebean is
                                // absent from the JSON, Gson leaves it null and the next getter
                                // call throws, which the catch below turns into the net_failed
                                // message.
                                list = jrNewsBean.getShowapi_res_body().getPagebean().getContentlist();
                                // An empty or null contentlist leaves any earlier adapter in place
                                // and shows no message.
                                if (list != null && list.size() > 0) {
                                    //设置adapter
                                    adapter = new CommonAdapter<JRNewsBean.ShowapiResBodyBean.PagebeanBean.ContentlistBean>(getActivity(), R.layout.item_jr_news, list) {
                                        @Override
                                        protected void convert(final ViewHolder holder, JRNewsBean.ShowapiResBodyBean.PagebeanBean.ContentlistBean listBean, int position) {
                                            // Each row shows only the item's title.
                                            holder.setText(R.id.tv_title, listBean.getTitle());

                                        }
                                    };
                                    rvHome.setAdapter(adapter);
                                    adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                                            Intent intent = new Intent(getActivity(), WebActivity.class);
                                            // The URL is plain string concatenation of the JR_DES
                                            // prefix and the tapped row's link, read from list by
                                            // the adapter position.
                                            intent.putExtra("url", Constant.JR_DES + list.get(position).getLink());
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
                            // Any exception from parsing or building the adapter ends here with
                            // the net_failed message instead of a crash.
                            SingleToast.toast(getActivity(), getString(R.string.net_failed));
                            e.printStackTrace();
                        }
                    }
                });
    }
}
