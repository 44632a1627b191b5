package com.solsatro.app.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.solsatro.app.R;
import com.solsatro.app.fragment.CqzbFragment;
import com.solsatro.app.fragment.ExpertFragment;
import com.solsatro.app.fragment.FirstFragment;
import com.solsatro.app.fragment.HomeFragment;
import com.solsatro.app.fragment.HotListFragment;
import com.solsatro.app.fragment.JRNewsFragment;
import com.solsatro.app.fragment.JieMengFragment;
import com.solsatro.app.fragment.MobileFragment;
import com.solsatro.app.fragment.ToolsFragment;

/**
 * The launcher: one tab per screen. A screen is created and added the first time its tab is
 * chosen, and after that only shown or hidden, so its one-time setup runs once.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * titles and screens are parallel: tab i shows screens[i].
     */
    private String[] titles = {"首页", "资讯", "热文", "金融", "专家", "抽签", "解梦", "号码", "工具"};
    private Class<?>[] screens = {FirstFragment.class, HomeFragment.class, HotListFragment.class,
            JRNewsFragment.class, ExpertFragment.class, CqzbFragment.class, JieMengFragment.class,
            MobileFragment.class, ToolsFragment.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Registered before the tabs are added, so the selection of the first tab shows its screen.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showFragment(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        for (String title : titles) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
    }

    /**
     * Finds the screens through the FragmentManager by their tags, not through fields, so that
     * after the system recreates the activity the restored screens are reused, not added again.
     */
    private void showFragment(int position) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < screens.length; i++) {
            Fragment other = manager.findFragmentByTag(screens[i].getName());
            if (i != position && other != null) {
                transaction.hide(other);
            }
        }
        Fragment fragment = manager.findFragmentByTag(screens[position].getName());
        if (fragment == null) {
            transaction.add(R.id.fl_content, Fragment.instantiate(this, screens[position].getName()),
                    screens[position].getName());
        } else {
            transaction.show(fragment);
        }
        transaction.commit();
    }
}
