/*
 * Builds a home screen of a logo, a four-image banner from local drawables, four shortcut images
 * and a news list. The news comes from a JSON file bundled in the app's assets. requestServerData
 * reads and parses it with Gson on the calling thread, then builds the list's adapter. Tapping a
 * news item or a shortcut sends one address through goToWeb to Web2Activity.
 */
package com.solsatro.app.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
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
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.solsatro.app.R;
import com.solsatro.app.activity.Web2Activity;
import com.solsatro.app.base.BaseFragment;
import com.solsatro.app.bean.XZNewsBean;
import com.solsatro.app.loader.GlideImageLoader;
import com.solsatro.app.utils.ConvertUtils;
import com.solsatro.app.views.MyItemDecoration;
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

    @BindView(R.id.banner)
    Banner banner;
    private ArrayList<Integer> bannerList=new ArrayList<>();
    /**
     * Stays null until requestServerData parses the asset; the adapter is built over whatever this
     * holds at that moment.
     */
    private List<XZNewsBean.ResultBean.ListBean> list;
    private CommonAdapter<XZNewsBean.ResultBean.ListBean> adapter;


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_first, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void initView() {
        ivLogo.setImageResource(R.drawable.shxzs);
        LinearLayoutManager layout = new LinearLayoutManager(getActivity());
        layout.setOrientation(OrientationHelper.VERTICAL);
        rvHome.setLayoutManager(layout);
        rvHome.addItemDecoration(new MyItemDecoration(getActivity(),OrientationHelper.VERTICAL));
        rvHome.setNestedScrollingEnabled(false);
    }

    /**
     * Builds a fresh adapter over the current list and attaches it, so it must run after list is
     * set. requestServerData calls it last, on both its success and failure paths.
     */
    private void initAdapter() {
        adapter = new CommonAdapter<XZNewsBean.ResultBean.ListBean>(getActivity(), R.layout.item_news, list) {
            @Override
            protected void convert(final ViewHolder holder, XZNewsBean.ResultBean.ListBean listBean, int position) {
                holder.setText(R.id.tv_title,listBean.getTitle());
                holder.setText(R.id.tv_subTitle,listBean.getSubTitle());
                Glide.with(getActivity())
                        .load(listBean.getThumbnails())
                        .asBitmap()
                        .into(new SimpleTarget<Bitmap>() {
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
               // The position indexes list, the same data the adapter was given, and the item's
               // source address is opened.
               goToWeb(list.get(position).getSourceUrl());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * Shared by list taps and the four shortcuts; Web2Activity receives the address under the
     * extra url.
     */
    private void goToWeb(String url){
        Intent intent=new Intent(getActivity(), Web2Activity.class);
        intent.putExtra("url",url);
        startActivity(intent);
    }

    @Override
    protected void initListener() {
        bannerList.add(R.drawable.banner1);
        bannerList.add(R.drawable.banner2);
        bannerList.add(R.drawable.banner3);
        bannerList.add(R.drawable.banner4);
        // The images and the loader are set before start, which begins showing the banner.
        // GlideImageLoader receives each entry, a drawable id, as the image to show.
        banner.setImages(bannerList).setImageLoader(new GlideImageLoader()).start();
    }

    @Override
    protected void requestServerData() {
        // The asset is read synchronously, so the waiting message is shown and closed within this
        // one call.
        baseShowWaiting();
        try {
            // A missing or unreadable asset throws IOException, which is caught below; list then
            // stays as it was, and the adapter is built over it.
            String json = ConvertUtils.toString(getActivity().getAssets().open("星座.json"));
            Gson gson=new Gson();
            XZNewsBean xzNewsBean=gson.fromJson(json,XZNewsBean.class);
            // Gson returns null for empty input, so an empty file leaves list unchanged.
            if (xzNewsBean != null) {
                list=xzNewsBean.getResult().getList();
            }
            baseDismissWaiting();
        } catch (IOException e) {
            e.printStackTrace();
            baseDismissWaiting();
        }
        initAdapter();
    }

    /**
     * Butter Knife routes clicks on all four shortcut images here, and the view id picks which
     * fixed page goToWeb opens.
     */
    @OnClick({R.id.iv1, R.id.iv2, R.id.iv3, R.id.iv4})
    public void onViewClicked(View view) {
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
