/*
 * Runs a timed draw. A tap on the start image shows a waiting dialog; two seconds later a number
 * from 1 to 100 is picked and a web screen opens at GYLQ plus that number and ".txt". The three
 * lifecycle hooks are empty, so the click is the only work this screen does.
 */
package com.sh.xs.lxw.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sh.xs.lxw.R;
import com.sh.xs.lxw.activity.WebActivity;
import com.sh.xs.lxw.base.BaseFragment;
import com.sh.xs.lxw.config.Constant;

public class CqzbFragment extends BaseFragment {


    @BindView(R.id.iv_start)
    ImageView ivStart;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_cqzb, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void requestServerData() {

    }

    @OnClick(R.id.iv_start)
    public void onViewClicked() {
        baseShowWaiting("正在摇签");
        // The Handler is made on the thread that handles the click, so run executes on that same
        // main thread after 2000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A screen that has been left during the wait opens nothing.
                if (!isAdded()) {
                    return;
                }
                // 随机抽取 1~100 号签
                int number = (int) (Math.random() * 100) + 1;
                baseDismissWaiting();
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", Constant.GYLQ + number + ".txt");
                startActivity(intent);
            }
        }, 2000);

    }
}
