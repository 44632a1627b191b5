package com.solsatro.app.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of every screen. Once the view exists it runs initView, initListener and requestServerData,
 * in that order. MainActivity creates each screen once and then only shows or hides it, so this
 * setup runs once per screen.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * One waiting dialog per screen, reused by every request.
     */
    private ProgressDialog waitingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
        requestServerData();
    }

    protected abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void requestServerData();

    protected void baseShowWaiting() {
        baseShowWaiting("加载中...");
    }

    protected void baseShowWaiting(String message) {
        if (waitingDialog == null) {
            waitingDialog = new ProgressDialog(getActivity());
            waitingDialog.setCancelable(false);
        }
        waitingDialog.setMessage(message);
        waitingDialog.show();
    }

    protected void baseDismissWaiting() {
        if (waitingDialog != null && waitingDialog.isShowing()) {
            waitingDialog.dismiss();
        }
    }
}
