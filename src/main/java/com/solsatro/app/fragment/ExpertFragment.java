/*
 * Shows two three-column grids of experts, a short hot list and a full list, with a name and a
 * photo loaded over the network in each cell. Names and photos come from fixed arrays matched by
 * index. initListener copies the names into the lists the adapters hold, and requestServerData
 * builds one adapter per grid over them. A tap on a cell opens ExpertDesActivity with that cell's
 * name under the extra titleName.
 */
package com.solsatro.app.fragment;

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
import com.solsatro.app.R;
import com.solsatro.app.activity.ExpertDesActivity;
import com.solsatro.app.base.BaseFragment;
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
    private ArrayList<String> hotList=new ArrayList<>();
    private ArrayList<String> allList=new ArrayList<>();
    /**
     * hotExpert and hotPhoto are matched by index, so both need the same length and order; hot
     * cell 2 shows the third name with the third photo.
     */
    private String[] hotExpert={"任泽平","李迅雷","巴曙松"};
    private String[] hotPhoto={"https://img.21jingji.com/uploadfile/author/201704261726112406.jpg","https://img.21jingji.com/uploadfile/author/201704261724028623.jpg","https://img.21jingji.com/uploadfile/author/201704261718259591.jpg"};
    /**
     * AllExpert and AllPhoto pair by index in the same way, with eleven entries each. A new name
     * needs its photo at the same position, or convert indexes past the end of the photo array.
     */
    private String[] AllExpert={"巴曙松","邓海涛","管清友","贾康","李迅雷","刘煜辉","任泽平","沈建光","荀玉根","张忆东","赵湘怀"};
    private String[] AllPhoto={"https://img.21jingji.com/uploadfile/author/201704261718259591.jpg","https://img.21jingji.com/uploadfile/author/201704261722276015.jpg",
            "https://img.21jingji.com/uploadfile/author/201704261723099315.jpg","https://img.21jingji.com/uploadfile/author/201704261723459737.jpg",
            "https://img.21jingji.com/uploadfile/author/201704261724028623.jpg","https://img.21jingji.com/uploadfile/author/201704261725208154.jpg"
            ,"https://img.21jingji.com/uploadfile/author/201704261726112406.jpg","https://img.21jingji.com/uploadfile/author/201704211718442017.png"
            ,"https://img.21jingji.com/uploadfile/author/201704261727085733.jpg","https://img.21jingji.com/uploadfile/author/201704211728181455.png"
            ,"https://img.21jingji.com/uploadfile/author/201705240948211665.jpg"};

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_expert, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void initView() {
        tvTitle.setText("专家");
        rvHot.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rvAll.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // Nested scrolling is turned off on both grids, so a grid does not take part in nested
        // scrolling with a parent.
        rvHot.setNestedScrollingEnabled(false);
        rvAll.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initListener() {
        // Each call appends the names again, since nothing clears the lists first; a second call
        // would show every expert twice.
        for(int i=0;i<hotExpert.length;i++){
            hotList.add(hotExpert[i]);
        }
        for(int i=0;i<AllExpert.length;i++){
            allList.add(AllExpert[i]);
        }
    }

    @Override
    protected void requestServerData() {
        // The grid position is also the index into hotPhoto, which holds only because hotList was
        // copied from hotExpert in the same order.
        CommonAdapter<String> hotAdapter=new CommonAdapter<String>(getActivity(),R.layout.item_grid,hotList) {
            @Override
            protected void convert(final ViewHolder holder, final String s, final int position) {
                    holder.setText(R.id.tv_label, s);
                    // The bitmap loads in the background and is set on the cell's iv_head only
                    // when onResourceReady runs, so until then the cell keeps whatever image it
                    // already has.
                    Glide.with(getActivity())
                            .load(hotPhoto[position])
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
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
                Intent intent=new Intent(getActivity(),ExpertDesActivity.class);
                // The name is read from the array at the clicked position, which gives the same
                // value as hotList at that position.
                intent.putExtra("titleName",hotExpert[position]);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long clicks unhandled.
                return false;
            }
        });

        // The full grid repeats the hot grid's pattern over allList, AllPhoto and AllExpert.
        CommonAdapter<String> allAdapter=new CommonAdapter<String>(getActivity(),R.layout.item_grid,allList) {
            @Override
            protected void convert(final ViewHolder holder, final String s, final int position) {
                holder.setText(R.id.tv_label, s);
                Glide.with(getActivity())
                        .load(AllPhoto[position])
                        .asBitmap()
                        .into(new SimpleTarget<Bitmap>() {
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
                Intent intent=new Intent(getActivity(),ExpertDesActivity.class);
                intent.putExtra("titleName",AllExpert[position]);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }
}
