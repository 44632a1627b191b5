/*
 * Robolectric tests that start MainActivity, switch tabs and check what each screen lists and
 * which activity, with which extras, a tap starts. Time-based behaviour is checked by advancing
 * the main looper's clock by exact amounts. Screens.start runs before every test and supplies the
 * shared activity. Expected rows are literal, so changing the data behind a screen means changing
 * them here.
 */
package com.solsatro.app;

import static com.solsatro.app.Screens.assertStarts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.solsatro.app.activity.ExpertDesActivity;
import com.solsatro.app.activity.JMDesActivity;
import com.solsatro.app.activity.MainActivity;
import com.solsatro.app.activity.Web2Activity;
import com.solsatro.app.activity.WebActivity;
import com.solsatro.app.config.Constant;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class LocalScreensTest {
    private MainActivity activity;

    @Before
    public void start() {
        activity = Screens.start();
    }

    @Test
    public void landingShowsTheBannerAndTheArticlesAndOpensTheirPages() throws Exception {
        // choose takes a tab index in MainActivity's titles order: 0 here, and below 4, 5, 6 and 8
        // for the experts, sticks, dreams and tools.
        View root = Screens.choose(activity, 0);
        Banner banner = root.findViewById(R.id.banner);
        assertEquals(4, banner.getChildCount());
        // The banner shows its four images in turn, round and round, each loaded when shown.
        for (int i = 0; i <= 4; i++) {
            // i runs from 0 to 4, and i % 4 maps the last pass back to child 0, so the loop checks
            // that the banner comes round to the first image after the fourth.
            ImageView image = (ImageView) banner.getChildAt(i % 4);
            assertEquals(View.VISIBLE, image.getVisibility());
            Screens.waitUntil(() -> image.getDrawable() != null);
            // Moves the clock on three seconds so that the next image is due before it is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        }
        assertEquals(Arrays.asList("白羊座本周运势", "金牛座本周运势", "双子座本周运势", "巨蟹座本周运势"),
                Screens.texts(root, R.id.rv_chart, R.id.tv_title));
        // Rows are zero-based: index 1 is the second title, and its page must open in
        // Web2Activity.
        Intent intent = Screens.tapRow(activity, root, R.id.rv_chart, 1);
        assertStarts(Web2Activity.class, intent);
        assertEquals("https://www.example.com/xingzuo/taurus.html", intent.getStringExtra("url"));
        Screens.click(root.findViewById(R.id.iv2));
        intent = shadowOf(activity).getNextStartedActivity();
        assertStarts(Web2Activity.class, intent);
        assertEquals("http://sm.ddznzj.com/sm/selfhtml/blood.html?uid=YOUR_UID", intent.getStringExtra("url"));
    }

    @Test
    public void expertsFillBothGridsAndOpenTheOneTapped() {
        View root = Screens.choose(activity, 4);
        assertEquals(Arrays.asList("任泽平", "李迅雷", "巴曙松"), Screens.texts(root, R.id.rv_hot, R.id.tv_label));
        assertEquals(Arrays.asList("巴曙松", "邓海涛", "管清友", "贾康", "李迅雷", "刘煜辉", "任泽平", "沈建光", "荀玉根", "张忆东", "赵湘怀"),
                Screens.texts(root, R.id.rv_all, R.id.tv_label));
        // Index 4 of the full grid is its fifth name, and that name must travel as the titleName
        // extra.
        Intent intent = Screens.tapRow(activity, root, R.id.rv_all, 4);
        assertStarts(ExpertDesActivity.class, intent);
        assertEquals("李迅雷", intent.getStringExtra("titleName"));
    }

    @Test
    public void drawingAStickWaitsTwoSecondsThenOpensItsPage() {
        Screens.click(Screens.choose(activity, 5).findViewById(R.id.iv_start));
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("正在摇签", shadowOf(dialog).getMessage().toString());
        // Waiting 1999 ms and then 1 ms pins the delay to exactly 2000 ms: a millisecond early
        // nothing has started, and at 2000 the dialog is gone and the page is started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertFalse(dialog.isShowing());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertStarts(WebActivity.class, intent);
        // matches() must cover the whole url, so it has to be GYLQ followed by digits and .txt,
        // with nothing before or after.
        Matcher matcher = Pattern.compile(Pattern.quote(Constant.GYLQ) + "(\\d+)\\.txt").matcher(intent.getStringExtra("url"));
        assertTrue(matcher.matches());
        int number = Integer.parseInt(matcher.group(1));
        // The drawn number must lie in 1..100 inclusive.
        assertTrue(number >= 1 && number <= 100);
    }

    @Test
    public void leavingTheAppWhileAStickIsDrawnOpensNothing() {
        // Builds its own controller rather than using the shared activity, so it can pause, stop
        // and destroy it before the two seconds run out.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Screens.click(Screens.choose(controller.get(), 5).findViewById(R.id.iv_start));
        controller.pause().stop().destroy();
        // Two seconds covers the whole delay measured above, so a page started after destroy would
        // show up here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void dreamListOpensTheDreamTapped() {
        View root = Screens.choose(activity, 6);
        assertEquals(Arrays.asList("梦见蛇", "梦见下雨", "梦见考试", "梦见飞翔"), Screens.texts(root, R.id.rv_chart, R.id.tv_label));
        // Row 2 is the third dream, and its ID extra must be the string "3".
        Intent intent = Screens.tapRow(activity, root, R.id.rv_chart, 2);
        assertStarts(JMDesActivity.class, intent);
        assertEquals("3", intent.getStringExtra("ID"));
        // Starts the detail screen with the very intent the tap produced, so the ID lookup in the
        // asset is tested end to end.
        Activity dream = Robolectric.buildActivity(JMDesActivity.class, intent).setup().get();
        assertEquals("梦见考试", ((TextView) dream.findViewById(R.id.tv_label)).getText().toString());
        assertEquals("梦见考试，反映对自身表现的在意，宜放松心态、做好准备。",
                ((TextView) dream.findViewById(R.id.tv_value)).getText().toString());
    }

    @Test
    public void toolsOpenTheirPages() {
        View root = Screens.choose(activity, 8);
        Intent intent = Screens.tapRow(activity, root, R.id.rv_chart, 2);
        assertStarts(WebActivity.class, intent);
        assertEquals("http://aliyun.zhanxingfang.com/zxf/web_free/car.php", intent.getStringExtra("url"));
    }

    @Test
    public void webPagesLoadTheirUrl() {
        // Web2Activity adds nothing to WebActivity, so both must load the url extra unchanged.
        for (Class<? extends Activity> page : Arrays.asList(WebActivity.class, Web2Activity.class)) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), page).putExtra("url", "https://www.example.com/a.html");
            WebView webView = Robolectric.buildActivity(page, intent).setup().get().findViewById(R.id.web_view);
            assertEquals("https://www.example.com/a.html", shadowOf(webView).getLastLoadedUrl());
        }
    }
}
