/*
 * Shows a fixed menu of six images, and tapping one opens the matching web page in WebActivity.
 * img and urlList are parallel arrays: the image at index i is drawn at position i, and the same
 * index picks the URL. initListener copies img into imglist, and requestServerData builds the
 * adapter over imglist. No network or file is read.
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

import com.solsatro.app.R;
import com.solsatro.app.activity.WebActivity;
import com.solsatro.app.base.BaseFragment;
import com.solsatro.app.views.MyItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

public class ToolsFragment extends BaseFragment {
    @BindView(R.id.rv_chart)
    RecyclerView rvHome;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    /**
     * Order must match urlList, because a click on position i opens urlList[i].
     */
    private Integer[] img = {R.drawable.sxsm, R.drawable.laohuangli, R.drawable.chepai, R.drawable.sjhm, R.drawable.jhzr, R.drawable.jscx};
    private String[] urlList = {"http://aliyun.zhanxingfang.com/zxf/m/shouxiangsuanming/cs_sxgq.html",
            "http://aliyun.zhanxingfang.com/zxf/web_free/lhl.php",
            "http://aliyun.zhanxingfang.com/zxf/web_free/car.php",
            "http://aliyun.zhanxingfang.com/zxf/web_free/mobile.php",
            "http://aliyun.zhanxingfang.com/zxf/web_free/jhzr.php",
            "http://aliyun.zhanxingfang.com/zxf/web_free/jscx.php"};
    /**
     * Backing list for the adapter, which reads it by position.
     */
    private ArrayList<Integer> imglist = new ArrayList<>();
    private CommonAdapter<Integer> adapter;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_xlcs, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void initView() {
        ivLogo.setImageResource(R.drawable.tool);
        //初始化recyclerView
        LinearLayoutManager layout = new LinearLayoutManager(getActivity());
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        rvHome.setLayoutManager(layout);
        rvHome.addItemDecoration(new MyItemDecoration(getActivity(), OrientationHelper.VERTICAL));
    }

    private void initAdapter() {
        //设置adapter
        adapter = new CommonAdapter<Integer>(getActivity(), R.layout.item_img, imglist) {
            @Override
            protected void convert(ViewHolder holder, Integer pic, int position) {
                // The Integer is a drawable resource id taken from img.
                holder.setImageResource(R.id.iv_pic, pic);
            }
        };
        rvHome.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                // position is the index into imglist, which equals the index into img and
                // therefore into urlList; e.g. tapping the fourth row, position 3, opens
                // urlList[3].
                intent.putExtra("url", urlList[position]);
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
        // Walks all six entries in array order, so imglist position i holds img[i].
        for (int i = 0; i < img.length; i++) {
            imglist.add(img[i]);
        }
    }

    @Override
    protected void requestServerData() {
        // Builds the adapter over imglist as it stands at this moment.
        initAdapter();
    }
}
