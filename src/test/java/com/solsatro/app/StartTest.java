package com.solsatro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solsatro.app.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startsWithNineTabsOnTheLandingScreen() {
        MainActivity activity = Screens.start();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(9, tabs.getTabCount());
        assertEquals("工具", tabs.getTabAt(8).getText());
        assertNotNull(Screens.choose(activity, 0).findViewById(R.id.banner));
    }

    @Test
    public void choosingATabAgainShowsTheSameScreenWithoutDoublingIt() {
        MainActivity activity = Screens.start();
        View experts = Screens.choose(activity, 4);
        View tools = Screens.choose(activity, 8);
        assertSame(experts, Screens.choose(activity, 4));
        assertEquals(11, Screens.texts(experts, R.id.rv_all, R.id.tv_label).size());
        assertSame(tools, Screens.choose(activity, 8));
        assertEquals(6, ((RecyclerView) tools.findViewById(R.id.rv_chart)).getAdapter().getItemCount());
    }
}
