/*
 * Shows one start image. A tap shows a waiting message, and two seconds later it draws a random
 * lot number from 1 to 100 and opens WebActivity on the text page for that number under GYLQ. The
 * lifecycle hooks other than createView do nothing here.
 */
package com.solsatro.app.fragment;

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

import com.solsatro.app.R;
import com.solsatro.app.activity.WebActivity;
import com.solsatro.app.base.BaseFragment;
import com.solsatro.app.config.Constant;

public class CqzbFragment extends BaseFragment {
    @BindView(R.id.iv_start)
    ImageView ivStart;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_cqzb, null);
        // Binding fills ivStart and wires onViewClicked to its clicks; without it, taps reach no
        // handler.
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
        // The Handler is made on the thread handling the click, which is the main thread, so run
        // executes there two seconds later and can touch views and start an activity.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // A screen that has been left during the wait opens nothing.
                if (!isAdded()) {
                    return;
                }
                //随机抽取 1~100 号签
                int number = (int) (Math.random() * 100 + 1);
                baseDismissWaiting();
                Intent intent = new Intent(getActivity(), WebActivity.class);
                // number is 1..100 because Math.random() is in [0, 1). For example, 0.365 gives
                // 37.5, cast to 37, which opens GYLQ + "37.txt".
                intent.putExtra("url", Constant.GYLQ+number+".txt");
                startActivity(intent);
            }
        }, 2000);
    }

}
