/*
 * Reads 解梦列表.json from the app's assets each time the screen is created, parses it with Gson into
 * JMListBean and scans the entries for the one whose ID equals the extra. Nothing is cached
 * between creations.
 */
package com.solsatro.app.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solsatro.app.R;
import com.solsatro.app.bean.JMListBean;
import com.solsatro.app.utils.ConvertUtils;

import java.io.IOException;

/**
 * Shows the name and info of the entry of 解梦列表.json whose ID is the extra "ID".
 */
public class JMDesActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jm_des);
        String id = getIntent().getStringExtra("ID");
        try {
            String json = ConvertUtils.toString(getAssets().open("解梦列表.json"));
            JMListBean jmListBean = new Gson().fromJson(json, JMListBean.class);
            for (JMListBean.ResultBean result : jmListBean.getResult()) {
                // No match leaves both views with the layout's own text; with several matches the
                // last one wins, because the loop never stops early.
                if (result.getID().equals(id)) {
                    ((TextView) findViewById(R.id.tv_label)).setText(result.getName());
                    ((TextView) findViewById(R.id.tv_value)).setText(result.getInfo());
                }
            }
        } catch (IOException e) {
            // A failed read only logs, and the screen stays up with its views unfilled.
            e.printStackTrace();
        }
    }
}
