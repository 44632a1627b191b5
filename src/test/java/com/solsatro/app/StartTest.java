/*
 * Checks the main activity's tab bar with no server answers: the count and last label of its tabs,
 * that choosing a tab again reuses the screen built for it, and that after recreation the fragment
 * manager holds one screen per class with only the chosen one visible.
 */
package com.solsatro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solsatro.app.activity.MainActivity;
import com.solsatro.app.base.BaseFragment;
import com.solsatro.app.fragment.ExpertFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startsWithNineTabsOnTheLandingScreen() {
        MainActivity activity = Screens.start();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(9, tabs.getTabCount());
        assertEquals("工具", tabs.getTabAt(8).getText());
        // Tab 0 is the landing screen, which holds the banner.
        assertNotNull(Screens.choose(activity, 0).findViewById(R.id.banner));
    }

    @Test
    public void choosingATabAgainShowsTheSameScreenWithoutDoublingIt() {
        MainActivity activity = Screens.start();
        View experts = Screens.choose(activity, 4);
        View tools = Screens.choose(activity, 8);
        // assertSame compares the view objects, so a screen rebuilt on the second choice fails
        // here even if it looks the same.
        assertSame(experts, Screens.choose(activity, 4));
        assertEquals(11, Screens.texts(experts, R.id.rv_all, R.id.tv_label).size());
        assertSame(tools, Screens.choose(activity, 8));
        // The tools list holds six rows without any network answer.
        assertEquals(6, ((RecyclerView) tools.findViewById(R.id.rv_chart)).getAdapter().getItemCount());
    }

    @Test
    public void afterARecreationOnlyTheChosenTabsScreenShowsAndNoneIsThereTwice() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Screens.choose(controller.get(), 4);
        // Two screens exist before recreation, so one that is restored and also built again would
        // show up twice.
        Screens.choose(controller.get(), 6);
        MainActivity activity = controller.recreate().get();
        Screens.choose(activity, 4);
        List<Fragment> shown = new ArrayList<>();
        Set<Class<?>> kinds = new HashSet<>();
        int count = 0;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Only BaseFragment subclasses are counted; any other fragment in the manager is
            // ignored.
            if (fragment instanceof BaseFragment) {
                count++;
                kinds.add(fragment.getClass());
                if (!fragment.isHidden()) {
                    shown.add(fragment);
                }
            }
        }
        assertEquals(1, shown.size());
        assertTrue(shown.get(0) instanceof ExpertFragment);
        // Equal only when no class appears twice: two ExpertFragment instances would make count
        // exceed kinds.size() by one.
        assertEquals(kinds.size(), count);
    }
}
