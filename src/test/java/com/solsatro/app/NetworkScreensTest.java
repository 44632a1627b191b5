/*
 * Runs the app's network screens under Robolectric against a local MockWebServer, after pointing
 * the static Constant URLs at it. It checks the rows each screen shows, the intent a tapped row
 * starts, and what the user sees when an answer fails, cannot be parsed or comes after the
 * activity is gone. The dispatcher answers on the server's own thread from bodies, keyed by path
 * plus query. It sends a drawable's bytes for any .png path and holds the paths in held until
 * release counts down. Answers reach the app from OkHttp threads, so the tests pump the main
 * looper with Screens.waitUntil.
 */
package com.solsatro.app;

import static com.solsatro.app.Screens.assertStarts;
import static com.solsatro.app.Screens.texts;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.solsatro.app.activity.ExpertDesActivity;
import com.solsatro.app.activity.MainActivity;
import com.solsatro.app.activity.NewsDetailActivity;
import com.solsatro.app.activity.WebActivity;
import com.solsatro.app.config.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * The screens that fetch JSON, against a server on this machine that the Constant URLs point at.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkScreensTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own server, bodies,
     * held set and latch.
     */
    private final MockWebServer server = new MockWebServer();
    /**
     * The body answered for each path and query; any other request is answered 500.
     */
    private final Map<String, String> bodies = new HashMap<>();
    /**
     * The requests for these paths are answered only once release has counted down.
     */
    private final Set<String> held = new HashSet<>();
    /**
     * One count, so a single countDown frees every held request at once; stop counts down too, so
     * no dispatcher thread is left waiting after a test.
     */
    private final CountDownLatch release = new CountDownLatch(1);
    private MainActivity activity;

    @Before
    public void start() throws IOException {
        // Read relative to the working directory, so start throws IOException when the tests run
        // from anywhere but the module folder; image loaders get a real picture to decode.
        byte[] photo = Files.readAllBytes(Paths.get("src/main/res/drawable/tool.png"));
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                // getPath includes the query string, so keys in held and bodies carry it too, as
                // in /home?subcat=813&page=1. Waiting blocks only the server's thread, while the
                // main looper keeps running.
                if (held.contains(request.getPath())) {
                    release.await();
                }
                if (request.getPath().endsWith(".png")) {
                    return new MockResponse().setBody(new Buffer().write(photo));
                }
                String body = bodies.get(request.getPath());
                // Bodies are written with single quotes, each turned into a double quote here, so
                // no body can hold an apostrophe. A path with no body, such as /hot after
                // bodies.remove, gets 500, which OkHttpUtils reports through onError.
                return body == null ? new MockResponse().setResponseCode(500) : new MockResponse().setBody(body.replace('\'', '"'));
            }
        });
        server.start();
        // The Constant fields are static, so each test points them at its own server's port before
        // any screen is built.
        Constant.HOME_NEWS = server.url("/home").toString();
        // The detail screen appends the article's api to this prefix, giving for example
        // .../des/a1.
        Constant.HOME_DES = server.url("/des/").toString();
        Constant.HOT_LIST = server.url("/hot").toString();
        Constant.JR_NEWS = server.url("/jr").toString();
        // The finance row's link is appended, so link n2 becomes /page?url=n2.
        Constant.JR_DES = server.url("/page?url=").toString();
        // The typed number is appended, so only 17012345678 has a body below; any other number
        // gets 500.
        Constant.SJGSD = server.url("/mobile?phone=").toString();
        // 813 is the subcategory the news screen asks for when it opens, and 756 the one behind
        // its own tab at index 2.
        bodies.put("/home?subcat=813&page=1", "{'list':[{'title':'楼市新政','description':'摘要一','updatetime':'12-01','api':'a1'},"
                + "{'title':'房贷利率','description':'摘要二','updatetime':'12-02','api':'a2'}]}");
        bodies.put("/home?subcat=756&page=1", "{'list':[{'title':'零售回暖','description':'摘要三','updatetime':'12-03','api':'b1'}]}");
        // Two of the three rows share an author, so the expert detail screen has one row to leave
        // out.
        bodies.put("/hot", "{'list':[{'author':'李迅雷','position':'首席经济学家','title':'通胀展望','description':'甲','updatetime':'12-04','api':'h1'},"
                + "{'author':'任泽平','position':'院长','title':'楼市周期','description':'乙','updatetime':'12-05','api':'h2'},"
                + "{'author':'李迅雷','position':'首席经济学家','title':'消费复苏','description':'丙','updatetime':'12-06','api':'h3'}]}");
        bodies.put("/jr", "{'showapi_res_body':{'pagebean':{'contentlist':[{'title':'央行降准','link':'n1'},{'title':'股市收涨','link':'n2'}]}}}");
        bodies.put("/mobile?phone=17012345678", "{'result':{'city':'深圳','province':'广东','operator':'移动'}}");
        // Started last, so the activity's first requests already find the server URLs and bodies.
        activity = Screens.start();
    }

    @After
    public void stop() throws IOException {
        // A countDown at zero does nothing, so this is harmless when a test has already released
        // the latch.
        release.countDown();
        server.shutdown();
    }

    @Test
    public void newsListsTheChosenCategoryAndOpensTheArticleTapped() throws Exception {
        View root = Screens.choose(activity, 1);
        // takeRequest returns null after five seconds without a request, which fails here through
        // getPath.
        assertEquals("/home?subcat=813&page=1", server.takeRequest(5, SECONDS).getPath());
        // getRequestCount counts every request received, including the one takeRequest took, so 2
        // means the second first-page request has arrived too.
        Screens.waitUntil(() -> texts(root, R.id.rv_chart, R.id.tv_title).equals(Arrays.asList("楼市新政", "房贷利率"))
                && server.getRequestCount() == 2);
        // On this screen tv_subTitle shows the updatetime, not the description.
        assertEquals(Arrays.asList("12-01", "12-02"), texts(root, R.id.rv_chart, R.id.tv_subTitle));
        // The screen asks for its first page twice; let the second answer land before moving on.
        Thread.sleep(300);
        ((TabLayout) root.findViewById(R.id.tabs)).getTabAt(2).select();
        // The 813 rows are replaced, not added to: only the single 756 row remains.
        Screens.waitUntil(() -> texts(root, R.id.rv_chart, R.id.tv_title).equals(Arrays.asList("零售回暖")));
        assertOpensArticle(Screens.tapRow(activity, root, R.id.rv_chart, 0), "摘要三", "零售回暖", "12-03", "b1");
    }

    /**
     * NewsDetailActivity gets the row's description under "titleName", then its title, time and api.
     */
    private static void assertOpensArticle(Intent intent, String description, String title, String time, String api) {
        assertStarts(NewsDetailActivity.class, intent);
        assertEquals(description, intent.getStringExtra("titleName"));
        assertEquals(title, intent.getStringExtra("title"));
        assertEquals(time, intent.getStringExtra("time"));
        assertEquals(api, intent.getStringExtra("api"));
    }

    @Test
    public void newsDetailShowsTheArticleAndLoadsItsPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class)
                .putExtra("titleName", "摘要一").putExtra("title", "楼市新政").putExtra("time", "12-01").putExtra("api", "a1");
        Activity detail = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        assertEquals("楼市新政", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("12-01", ((TextView) detail.findViewById(R.id.tv_time)).getText().toString());
        assertEquals("摘要一", ((TextView) detail.findViewById(R.id.tv_des)).getText().toString());
        // Robolectric's WebView records the URL instead of loading it; here HOME_DES plus api a1.
        assertEquals(Constant.HOME_DES + "a1", shadowOf((WebView) detail.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void hotListShowsEveryArticleAndOpensTheOneTapped() throws Exception {
        View root = Screens.choose(activity, 2);
        // Here tv_title shows the author and tv_subTitle the article title, unlike the news
        // screen.
        Screens.waitUntil(() -> texts(root, R.id.rv_chart, R.id.tv_title).equals(Arrays.asList("李迅雷", "任泽平", "李迅雷")));
        assertEquals(Arrays.asList("通胀展望", "楼市周期", "消费复苏"), texts(root, R.id.rv_chart, R.id.tv_subTitle));
        assertEquals(Arrays.asList("首席经济学家", "院长", "首席经济学家"), texts(root, R.id.rv_chart, R.id.tv_pos));
        assertEquals(Arrays.asList("12-04", "12-05", "12-06"), texts(root, R.id.rv_chart, R.id.tv_time));
        // Row 1 is 任泽平's article, so the intent carries description 乙 and api h2.
        assertOpensArticle(Screens.tapRow(activity, root, R.id.rv_chart, 1), "乙", "楼市周期", "12-05", "h2");
    }

    @Test
    public void financeNewsOpensTheLinkTapped() throws Exception {
        View root = Screens.choose(activity, 3);
        Screens.waitUntil(() -> texts(root, R.id.rv_chart, R.id.tv_title).equals(Arrays.asList("央行降准", "股市收涨")));
        Intent intent = Screens.tapRow(activity, root, R.id.rv_chart, 1);
        assertStarts(WebActivity.class, intent);
        // JR_DES with the row's link appended, here .../page?url=n2.
        assertEquals(Constant.JR_DES + "n2", intent.getStringExtra("url"));
    }

    @Test
    public void expertDetailListsOnlyThatExpertsArticles() throws Exception {
        // Robolectric records a started activity without creating it, so the intent from tapping
        // row 1 of rv_hot on tab 4 is built by hand.
        Intent intent = Screens.tapRow(activity, Screens.choose(activity, 4), R.id.rv_hot, 1);
        Activity expert = Robolectric.buildActivity(ExpertDesActivity.class, intent).setup().get();
        View root = expert.getWindow().getDecorView();
        // Of the three /hot rows only h1 and h3 are by 李迅雷, so the list holds two, in server
        // order.
        Screens.waitUntil(() -> texts(root, R.id.rv_chart, R.id.tv_subTitle).equals(Arrays.asList("通胀展望", "消费复苏")));
        assertEquals("李迅雷", ((TextView) root.findViewById(R.id.as_title)).getText().toString());
        // Position 1 counts in the filtered list, so it is 消费复苏, which is row 2 in /hot.
        intent = Screens.tapRow(expert, root, R.id.rv_chart, 1);
        assertStarts(NewsDetailActivity.class, intent);
        assertEquals("消费复苏", intent.getStringExtra("title"));
    }

    @Test
    public void phoneLookupChecksTheNumberThenShowsWhereItIsFrom() throws Exception {
        View root = Screens.choose(activity, 7);
        EditText phone = root.findViewById(R.id.et_phone);
        View query = root.findViewById(R.id.tv_show);
        Screens.click(query);
        assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());
        // Eleven digits yet refused, so the check is more than a length test; the field is then
        // cleared.
        phone.setText("12012345678");
        Screens.click(query);
        assertEquals("请输入正确的11位手机号码", ShadowToast.getTextOfLatestToast());
        assertEquals("", phone.getText().toString());
        // Neither refused number reached the server.
        assertEquals(0, server.getRequestCount());
        phone.setText("17012345678");
        Screens.click(query);
        assertEquals("/mobile?phone=17012345678", server.takeRequest(5, SECONDS).getPath());
        TextView city = root.findViewById(R.id.tv_city);
        Screens.waitUntil(() -> city.getText().length() > 0);
        // Each value follows its label, as 所在城市: before the city.
        assertEquals("所在城市:深圳", city.getText().toString());
        assertEquals("所在省份:广东", ((TextView) root.findViewById(R.id.tv_province)).getText().toString());
        assertEquals("卡类型:移动", ((TextView) root.findViewById(R.id.tv_operator)).getText().toString());
    }

    @Test
    public void aFailedRequestShowsTheServerErrorAndClosesTheWaitingDialog() throws Exception {
        bodies.remove("/hot");
        Screens.choose(activity, 2);
        // Taken right after the tab is chosen, so this is the waiting dialog the hot screen opened
        // for its request.
        Dialog dialog = ShadowDialog.getLatestDialog();
        String error = activity.getString(R.string.server_interface_error);
        Screens.waitUntil(() -> error.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void anUnreadableAnswerShowsNetFailedAndKeepsTheRowsShown() throws Exception {
        // A 200 answer that is not JSON gives net_failed, where a 500 gives
        // server_interface_error.
        bodies.put("/home?subcat=756&page=1", "<html>busy</html>");
        View root = Screens.choose(activity, 1);
        // Waits for the 813 rows first, so the unreadable answer is the only one pending.
        Screens.waitUntil(() -> texts(root, R.id.rv_chart, R.id.tv_title).size() == 2);
        ((TabLayout) root.findViewById(R.id.tabs)).getTabAt(2).select();
        String failed = activity.getString(R.string.net_failed);
        Screens.waitUntil(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(Arrays.asList("楼市新政", "房贷利率"), texts(root, R.id.rv_chart, R.id.tv_title));
    }

    @Test
    public void anAnswerThatComesAfterTheAppIsLeftIsDropped() throws Exception {
        String first = "/home?subcat=813&page=1";
        // Without a body the held request ends as a 500, which would show a toast if it reached
        // the screen.
        bodies.remove(first);
        held.add(first);
        // A controller of its own, so this activity can be destroyed while its request is held.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Screens.choose(controller.get(), 1);
        controller.pause().stop().destroy();
        release.countDown();
        // Gives the server and OkHttp threads time to answer and post the callback, which idle
        // then runs.
        Thread.sleep(500);
        Screens.idle();
        // Robolectric clears toasts between tests, so null means no toast at all was shown.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /**
     * A row bound to an article whose photo must be fetched, then reused for one whose photo is
     * at hand, as a scrolled list reuses its rows, keeps that photo when the fetched one comes.
     */
    @Test
    public void aLatePhotoDoesNotLandOnARowReusedForAnother() throws Exception {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            // Nine rows share /shown.png and the tenth uses /late.png, so row 9 needs a fetch of
            // its own.
            String photo = server.url(i < 9 ? "/shown.png" : "/late.png").toString();
            // Each row fills author, title, list_thumb and photo, so one body serves both the hot
            // list and the news screen.
            rows.append(i == 0 ? "" : ",").append("{'title':'甲','author':'甲','list_thumb':'" + photo + "','photo':'" + photo + "'}");
        }
        bodies.put("/home?subcat=813&page=1", "{'list':[" + rows + "]}");
        bodies.put("/hot", "{'list':[" + rows + "]}");
        // Hot articles first: the news screen has tabs of its own under the same id.
        for (int tab = 2; tab >= 1; tab--) {
            RecyclerView list = Screens.choose(activity, tab).findViewById(R.id.rv_chart);
            // Row 0 having a drawable means /shown.png has arrived and is at hand for later binds.
            Screens.waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null
                    && ((ImageView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_logo)).getDrawable() != null);
            RecyclerView.ViewHolder reused = list.getAdapter().createViewHolder(list, 0);
            RecyclerView.ViewHolder other = list.getAdapter().createViewHolder(list, 0);
            list.getAdapter().bindViewHolder(reused, 9);
            // other fetches the same late photo, so waiting for it gives the row 9 fetch started
            // for reused time to finish.
            list.getAdapter().bindViewHolder(other, 9);
            list.getAdapter().bindViewHolder(reused, 0);
            ImageView photo = reused.itemView.findViewById(R.id.iv_logo);
            Drawable shown = photo.getDrawable();
            Screens.waitUntil(() -> ((ImageView) other.itemView.findViewById(R.id.iv_logo)).getDrawable() != null);
            // Identity, not equality: the drawable set for row 0 must be the same object after the
            // late photo has come.
            assertSame(shown, photo.getDrawable());
        }
    }
}
