/*
 * Shows two three-column grids of experts, a short featured list and a full list, each built from
 * a fixed name array and a matching photo-URL array. initListener copies the names into the lists,
 * and requestServerData then hands those lists to adapters that set each cell's label and load its
 * photo; no request is sent. A tap on a cell opens the expert detail screen with that cell's name.
 */
package com.sh.xs.lxw.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.sh.xs.lxw.R;
import com.sh.xs.lxw.activity.ExpertDesActivity;
import com.sh.xs.lxw.base.BaseFragment;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

public class ExpertFragment extends BaseFragment {
    @BindView(R.id.as_title)
    TextView tvTitle;
    @BindView(R.id.rv_hot)
    RecyclerView rvHot;
    @BindView(R.id.rv_all)
    RecyclerView rvAll;
    /**
     * Backing lists for the two adapters; they start empty and are filled only by initListener.
     */
    private ArrayList<String> hotList = new ArrayList<>();
    private ArrayList<String> allList = new ArrayList<>();
    /**
     * Parallel to hotPhoto: index i in one matches index i in the other, and the adapters look up
     * both by cell position, so the two arrays must keep the same length and order.
     */
    private String[] hotExpert = {"任泽平", "李迅雷", "巴曙松"};
    private String[] hotPhoto = {"https://img.21jingji.com/uploadfile/author/201704261726112406.jpg",//任泽平
            "https://img.21jingji.com/uploadfile/author/201704261724028623.jpg",//李迅雷
            "https://img.21jingji.com/uploadfile/author/201704261718259591.jpg"};
    /**
     * Eleven names, each matched by index to the URL at the same index in AllPhoto.
     */
    private String[] AllExpert = {"巴曙松", "邓海涛", "管清友", "贾康", "李迅雷", "刘煜辉", "任泽平", "沈建光", "荀玉根", "张忆东", "赵湘怀"};
    private String[] AllPhoto = {"https://img.21jingji.com/uploadfile/author/201704261718259591.jpg",
            "https://img.21jingji.com/uploadfile/author/201704261722276015.jpg",
            "https://img.21jingji.com/uploadfile/author/201704261723099315.jpg",
            "https://img.21jingji.com/uploadfile/author/201704261723459737.jpg",
            "https://img.21jingji.com/uploadfile/author/201704261724028623.jpg",
            "https://img.21jingji.com/uploadfile/author/201704261725208154.jpg",
            "https://img.21jingji.com/uploadfile/author/201704261726112406.jpg",
            "https://img.21jingji.com/uploadfile/author/201704211718442017.png",
            "https://img.21jingji.com/uploadfile/author/201704261727085733.jpg",
            "https://img.21jingji.com/uploadfile/author/201704211728181455.png",
            "https://img.21jingji.com/uploadfile/author/201705240948211665.jpg"};

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_expert, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void initView() {
        tvTitle.setText("专家");
        // Three cells per row, so the three featured experts fill one row and the eleven in the
        // full list take four rows, the last holding two.
        rvHot.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rvAll.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // With nested scrolling off, these grids take no part in nested scroll handling and leave
        // scrolling to their parent.
        rvHot.setNestedScrollingEnabled(false);
        rvAll.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initListener() {
        // Each call appends another copy of every name, so a second call would repeat each row;
        // the lists must be filled before the adapters read them in requestServerData.
        for (int i = 0; i < hotExpert.length; i++) {
            hotList.add(hotExpert[i]);
        }
        for (int i = 0; i < AllExpert.length; i++) {
            allList.add(AllExpert[i]);
        }
    }

    @Override
    protected void requestServerData() {
        CommonAdapter<String> hotAdapter = new CommonAdapter<String>(getActivity(), R.layout.item_grid, hotList) {
            @Override
            protected void convert(final ViewHolder holder, String s, final int position) {
                holder.setText(R.id.tv_label, s);
                // The photo is looked up by position in hotPhoto, not by the name s, so it relies
                // on hotList keeping the array order; the bitmap is set on the holder once Glide
                // delivers it.
                Glide.with(getActivity()).load(hotPhoto[position]).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        holder.setImageBitmap(R.id.iv_head, resource);
                    }
                });

            }
        };
        rvHot.setAdapter(hotAdapter);
        hotAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(getActivity(), ExpertDesActivity.class);
                // The name comes from the array at the tapped position, which matches the row
                // because hotList was copied from hotExpert in order.
                intent.putExtra("titleName", hotExpert[position]);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        CommonAdapter<String> allAdapter = new CommonAdapter<String>(getActivity(), R.layout.item_grid, allList) {
            @Override
            protected void convert(final ViewHolder holder, String s, final int position) {
                holder.setText(R.id.tv_label, s);
                // Same lookup as in the featured grid, but against AllPhoto.
                Glide.with(getActivity()).load(AllPhoto[position]).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        holder.setImageBitmap(R.id.iv_head, resource);
                    }
                });

            }
        };
        rvAll.setAdapter(allAdapter);
        allAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(getActivity(), ExpertDesActivity.class);
                intent.putExtra("titleName", AllExpert[position]);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }
}
