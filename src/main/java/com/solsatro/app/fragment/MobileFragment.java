/*
 * Looks up where an entered mobile number is registered. On a tap of tv_show it trims the input,
 * checks it against an 11-digit pattern, requests Constant.SJGSD with the number appended, and
 * writes the city, province and operator into three TextViews. The initView, initListener and
 * requestServerData hooks do nothing here. All work starts from the click handler that
 * ButterKnife's @OnClick binds.
 */
package com.solsatro.app.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.solsatro.app.R;
import com.solsatro.app.base.BaseFragment;
import com.solsatro.app.bean.MobileBean;
import com.solsatro.app.config.Constant;
import com.solsatro.app.utils.SingleToast;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

public class MobileFragment extends BaseFragment {
    @BindView(R.id.tv_show)
    TextView tvShow;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_operator)
    TextView tvOperator;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    /**
     * Last submitted number; reset to an empty string when the pattern rejects the input.
     */
    private String phoneNum;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_mobile, null);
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

    @OnClick(R.id.tv_show)
    public void onViewClicked() {
        // Trimming first means input made only of spaces counts as empty.
        phoneNum = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNum)) {
            SingleToast.toast(getActivity(), "手机号码不能为空");
        } else {
            // The pattern also requires the first digit to be 1 and the second to be 3 to 9.
            // For example, "17012345678" matches and "12012345678" does not.
            Pattern p = Pattern.compile("^[1][3-9][0-9]{9}$"); // 判断手机号码是否是11位
            Matcher m = p.matcher(phoneNum);
            if (!m.matches()) {
                SingleToast.toast(getActivity(), "请输入正确的11位手机号码");
                // The rejected text is cleared from the field so the user starts over.
                etPhone.setText("");
                phoneNum = "";
            } else {
                baseShowWaiting();
                OkHttpUtils
                        .get()
                        .url(Constant.SJGSD + phoneNum)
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
                                // Dismissed before parsing, so a parse failure still clears the
                                // indicator.
                                baseDismissWaiting();
                                try {
                                    Gson gson = new Gson();
                                    final MobileBean mobileBean = gson.fromJson(response, MobileBean.class);
                                    // A null bean or result makes a getter call throw inside the
                                    // try, which shows net_failed; the three text fields then keep
                                    // their earlier text.
                                    MobileBean.ResultBean result = mobileBean.getResult();
                                    // Each label is built by string concatenation, so a missing
                                    // value in the response appears as the text "null".
                                    tvCity.setText("所在城市:" + result.getCity());
                                    tvProvince.setText("所在省份:" + result.getProvince());
                                    tvOperator.setText("卡类型:" + result.getOperator());
                                } catch (Exception e) {
                                    SingleToast.toast(getActivity(), getString(R.string.net_failed));
                                    e.printStackTrace();
                                }
                            }
                        });
            }
        }
    }
}
