/*
 * Builds the home screen from fixed content: a banner of four bundled images, four shortcut images
 * that each open a fixed web page, and a list of news items parsed from a bundled JSON asset
 * instead of fetched. requestServerData reads and parses the asset, then initAdapter binds the
 * parsed list. Tapping a row or a shortcut goes through goToWeb, which opens Web2Activity with the
 * address in the "url" extra.
 */
package com.sh.xs.lxw.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.sh.xs.lxw.R;
import com.sh.xs.lxw.activity.Web2Activity;
import com.sh.xs.lxw.base.BaseFragment;
import com.sh.xs.lxw.bean.XZNewsBean;
import com.sh.xs.lxw.loader.GlideImageLoader;
import com.sh.xs.lxw.utils.ConvertUtils;
import com.sh.xs.lxw.views.MyItemDecoration;
import com.youth.banner.Banner;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FirstFragment extends BaseFragment {
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rv_chart)
    RecyclerView rvHome;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.iv4)
    ImageView iv4;

    private ArrayList<Integer> bannerList = new ArrayList<>();//轮播
    private CommonAdapter<XZNewsBean.ResultBean.ListBean> adapter;
    /**
     * Set only by requestServerData from the parsed asset; it stays null if the asset can't be
     * read or the parse gives null.
     */
    private List<XZNewsBean.ResultBean.ListBean> list;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_first, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void initView() {
        ivLogo.setImageResource(R.drawable.shxzs);//图片填充
        LinearLayoutManager layout = new LinearLayoutManager(getActivity());
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        rvHome.setLayoutManager(layout);
        //添加分割线
        rvHome.addItemDecoration(new MyItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        rvHome.setNestedScrollingEnabled(false);
    }

    private void initAdapter() {
        // The adapter takes list as it is when this runs, so requestServerData must set list
        // before calling here; assigning a new list afterwards would not reach the adapter.
        adapter = new CommonAdapter<XZNewsBean.ResultBean.ListBean>(getActivity(), R.layout.item_news, list) {
            @Override
            protected void convert(final ViewHolder holder, XZNewsBean.ResultBean.ListBean listBean, int position) {
                holder.setText(R.id.tv_title, listBean.getTitle());
                holder.setText(R.id.tv_subTitle, listBean.getSubTitle());
                // Each thumbnail is fetched as a bitmap and set on the row's logo view once it is
                // ready.
                Glide.with(getActivity()).load(listBean.getThumbnails()).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        holder.setImageBitmap(R.id.iv_logo, resource);
                    }
                });

            }
        };
        rvHome.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The row position indexes the same list the adapter shows, so the tapped item's
                // source address opens in the web screen.
                goToWeb(list.get(position).getSourceUrl());

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void goToWeb(String url) {
        Intent intent = new Intent(getActivity(), Web2Activity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    @Override
    protected void initListener() {
        bannerList.add(R.drawable.banner1);
        bannerList.add(R.drawable.banner2);
        bannerList.add(R.drawable.banner3);
        bannerList.add(R.drawable.banner4);
        // The four drawable ids become the banner slides in the order added, loaded through
        // GlideImageLoader; start() begins showing them.
        banner.setImages(bannerList).setImageLoader(new GlideImageLoader()).start();
    }

    @Override
    protected void requestServerData() {
        baseShowWaiting();
        try {
            // The asset is read and parsed synchronously on the calling thread, so this method
            // returns only after the whole file is handled.
            String json = ConvertUtils.toString(getActivity().getAssets().open("星座.json"));
            Gson gson = new Gson();
            XZNewsBean xzNewsBean = gson.fromJson(json, XZNewsBean.class);
            if (xzNewsBean != null) {
                list = xzNewsBean.getResult().getList();//加载自己的json示例
            }
            baseDismissWaiting();
        } catch (IOException e) {
            e.printStackTrace();
            baseDismissWaiting();
        }
        // initAdapter runs after either path, so the list is bound even when reading failed and
        // list is still null.
        initAdapter();
    }

    @OnClick({R.id.iv1, R.id.iv2, R.id.iv3, R.id.iv4})
    public void onViewClicked(View view) {
        // Each shortcut image opens its own fixed page through goToWeb; an id not listed here does
        // nothing.
        switch (view.getId()) {
            case R.id.iv1:
                goToWeb("http://sm.ddznzj.com/sm/selfhtml/birmatch.html?uid=YOUR_UID");
                break;
            case R.id.iv2:
                goToWeb("http://sm.ddznzj.com/sm/selfhtml/blood.html?uid=YOUR_UID");
                break;
            case R.id.iv3:
                goToWeb("http://sm.ddznzj.com/sm/selfhtml/shengxiao.html?uid=YOUR_UID");
                break;
            case R.id.iv4:
                goToWeb("http://sm.ddznzj.com/sm/selfhtml/constell.html?uid=YOUR_UID");
                break;
        }
    }
}
