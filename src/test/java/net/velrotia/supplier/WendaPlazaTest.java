/*
 * Robolectric tests that walk the Q&A screens for topics, vehicle makes, search, user profiles and
 * good-at topics against a backend loaded from the wenda fixture. Each test builds a fresh
 * AppDriver in setUp and stops it in tearDown, so no backend change leaks into the next test. Most
 * tests enter through WendaTest.openWenda, which logs in and waits for the newest list. Each test
 * then drives views by resource name and waits for text or backend rows rather than sleeping.
 * Follows are checked directly on the backend through the follows helper.
 */
package net.velrotia.supplier;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import net.velrotia.supplier.ui.MainActivity;
import net.velrotia.wenda.MineGoodAtActivity;
import net.velrotia.wenda.MineGoodAtAddTopicActivity;
import net.velrotia.wenda.MineQuestionsActivity;
import net.velrotia.wenda.MineQuestionsFollowActivity;
import net.velrotia.wenda.MineTopicsActivity;
import net.velrotia.wenda.MineVehicleFollowActivity;
import net.velrotia.wenda.OtherIndexActivity;
import net.velrotia.wenda.QuestionDetailActivity;
import net.velrotia.wenda.QuestionSearchActivity;
import net.velrotia.wenda.QuestionSearchResultActivity;
import net.velrotia.wenda.TopicDetailActivity;
import net.velrotia.wenda.VehicleDetailActivity;

import static java.util.Arrays.asList;
import static net.velrotia.supplier.AppDriver.click;
import static net.velrotia.supplier.AppDriver.idle;
import static net.velrotia.supplier.AppDriver.texts;
import static net.velrotia.supplier.AppDriver.waitFor;
import static net.velrotia.supplier.Screens.read;
import static net.velrotia.supplier.Screens.returnResult;
import static net.velrotia.supplier.Screens.toast;
import static net.velrotia.supplier.WendaTest.clickRow;
import static net.velrotia.supplier.WendaTest.id;
import static net.velrotia.supplier.WendaTest.openWenda;
import static net.velrotia.supplier.WendaTest.rowOf;
import static net.velrotia.supplier.WendaTest.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Q&A part 2: topics, vehicles, search, profiles and their lists, good-at topics. */
@RunWith(RobolectricTestRunner.class)
public class WendaPlazaTest {

    /**
     * Per-test driver; it owns the app instance and the in-memory backend the tests read and
     * mutate.
     */
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver("/wenda.json");
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /**
     * True when the wendaFollows list holds a row whose userId, type and targetId all compare
     * equal as strings to "1", type and targetId. User "1" is the logged-in test user. The read
     * runs through Screens.read so it sees the backend state the app has written.
     */
    private boolean follows(String type, String targetId) {
        return !read(app, () -> app.backend.filter("wendaFollows", f -> "1".equals(Backend.s(f, "userId"))
                && type.equals(Backend.s(f, "type")) && targetId.equals(Backend.s(f, "targetId"))).isEmpty());
    }

    @Test
    public void topicPlazaTopicPageAndFollowingATopic() {
        MainActivity main = openWenda(app, "13900000009");
        click(main.getWindow().getDecorView(), "话题");
        // The plaza list must already show its rows before clickRow is used; the containsAll check
        // afterwards confirms other topics were listed on the same screen.
        ListView plaza = (ListView) main.findViewById(id("topicListView"));
        clickRow(plaza, "刹车系统");
        assertTrue(texts(plaza).containsAll(asList("发动机", "轮胎")));
        TopicDetailActivity topic = app.next(TopicDetailActivity.class);
        waitForText(topic, "冬季轮胎推荐");
        assertTrue(texts(topic).containsAll(asList("刹车系统", "刹车片、刹车盘、制动液", "轮胎", "关注")));
        ListView questions = (ListView) topic.findViewById(id("topicDetailList"));
        // Taps the first row of the topic's question list by position 0. The null
        // next-started-activity check that follows asserts that this row opens nothing.
        questions.performItemClick(questions.getChildAt(0), 0, questions.getItemIdAtPosition(0));
        idle();
        assertNull(shadowOf(topic).getNextStartedActivity());
        // The follow button flips its label to the cancel text, and the backend gains a topic
        // follow with targetId "1". Tapping the cancel label removes it again. Both the backend
        // row and the label are waited for, because the request completes asynchronously.
        click(topic.getWindow().getDecorView(), "关注");
        waitForText(topic, "取消关注");
        assertTrue(follows("topic", "1"));
        click(topic.getWindow().getDecorView(), "取消关注");
        waitFor(() -> !follows("topic", "1"));
        waitForText(topic, "关注");
    }

    @Test
    public void vehiclePlazaMakesModelsAVehiclesPageAndFollowingAMake() {
        MainActivity main = openWenda(app, "13900000009");
        click(main.getWindow().getDecorView(), "车型");
        ExpandableListView makes = (ExpandableListView) main.findViewById(id("expandableListView"));
        // Waits for make names and letter headers together, so the grouped make list has been
        // filled before the letter index is touched.
        waitFor(() -> texts(makes).containsAll(asList("大众", "丰田", "A", "奥迪", "D", "F")));
        View letters = main.findViewById(id("letterView"));
        long now = SystemClock.uptimeMillis();
        // Touches the letter index at x 5 and at a y in the middle of the sixth of 26 equal bands.
        // With a 520-pixel-high view, y is 520 × 5.5 / 26 = 110, inside the band from 100 to 120.
        // The test then expects the list's selected item to belong to group 2.
        letters.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, letters.getHeight() * 5.5f / 26, 0));
        idle();
        assertEquals(2, ExpandableListView.getPackedPositionGroup(makes.getExpandableListPosition(makes.getSelectedItemPosition())));
        // Looks through only the rows currently laid out for the make row whose name view shows
        // that text. It taps that row with its absolute position, the first visible position plus
        // the child index.
        for (int i = 0; i < makes.getChildCount(); i++) {
            View name = makes.getChildAt(i).findViewById(id("nameTV"));
            if (name != null && "大众".equals(((android.widget.TextView) name).getText().toString())) {
                makes.performItemClick(makes.getChildAt(i), makes.getFirstVisiblePosition() + i, 0);
            }
        }
        // Tapping a make fills this side panel with its makers and models and with its own follow
        // toggle. The toggle is checked both on the backend, as vehicle follow "1", and by its
        // changing label.
        View panel = main.findViewById(id("modelLayout"));
        waitFor(() -> texts(panel).containsAll(asList("上汽大众", "朗逸", "一汽-大众", "迈腾")));
        click(panel, "关注");
        waitFor(() -> follows("vehicle", "1") && texts(panel).contains("取消关注"));
        click(panel, "取消关注");
        waitFor(() -> !follows("vehicle", "1") && texts(panel).contains("关注"));
        // Opening a model leads to the vehicle page. There the test checks the questions tagged to
        // it and expects a question row tap to start nothing, as on the topic page.
        clickRow((AbsListView) main.findViewById(id("modelExpandableListView")), "朗逸");
        VehicleDetailActivity vehicle = app.next(VehicleDetailActivity.class);
        waitForText(vehicle, "刹车异响怎么办");
        assertTrue(texts(vehicle).containsAll(asList("大众 朗逸", "迈腾")));
        ListView questions = (ListView) vehicle.findViewById(id("topicDetailList"));
        questions.performItemClick(questions.getChildAt(0), 0, questions.getItemIdAtPosition(0));
        idle();
        assertNull(shadowOf(vehicle).getNextStartedActivity());
    }

    @Test
    public void searchSuggestsWhileTypingThenListsResultsThatOpenTheQuestion() {
        MainActivity main = openWenda(app, "13900000009");
        main.findViewById(id("searchBtn")).performClick();
        QuestionSearchActivity search = app.next(QuestionSearchActivity.class);
        // An empty search only shows a toast and opens nothing; this must run before any text is
        // typed.
        click(search.getWindow().getDecorView(), "搜索");
        assertEquals("请输入搜索内容", toast());
        ((EditText) search.findViewById(id("searchEdit"))).setText("刹车");
        waitForText(search, "刹车异响怎么办");
        click(search.getWindow().getDecorView(), "搜索");
        QuestionSearchResultActivity results = app.next(QuestionSearchResultActivity.class);
        clickRow((AbsListView) results.findViewById(id("searchQuestionsList")), "刹车异响怎么办");
        waitForText(app.next(QuestionDetailActivity.class), "2个回答");
        ((EditText) search.findViewById(id("searchEdit"))).setText("变速箱");
        click(search.getWindow().getDecorView(), "搜索");
        waitForText(app.next(QuestionSearchResultActivity.class), "暂无数据");
    }

    @Test
    public void myProfileAndAnotherUsersWithTheirLists() {
        MainActivity main = openWenda(app, "13900000009");
        click(main.getWindow().getDecorView(), "我的");
        waitFor(() -> texts(main).contains("浙江  杭州"));
        assertTrue(texts(main).containsAll(asList("李四", "专家", "12", "30")));
        // Profile counters in order are asked, followed questions, followed topics, followed
        // vehicles and good-at topics, and then the good-at summary line. The test user has one
        // asked question and one good-at topic.
        assertEquals(asList("1", "0", "0", "0", "1", "擅长：发动机"), asList(text(main, "questionsNumText"),
                text(main, "questionFollowNumText"), text(main, "topicFollowNumText"), text(main, "vechileFollowNumText"),
                text(main, "goodAtNumText"), text(main, "topicsText")));
        main.findViewById(id("questionsLayout")).performClick();
        waitForText(app.next(MineQuestionsActivity.class), "机油多久换一次");

        click(main.getWindow().getDecorView(), "问题");
        clickRow((AbsListView) main.findViewById(id("questionNewList")), "刹车异响怎么办");
        QuestionDetailActivity detail = app.next(QuestionDetailActivity.class);
        waitForText(detail, "王师傅");
        // Tapping the asker block on the question detail opens the other user's profile page. That
        // page has the same counters, each expected to be 1, and each counter layout opens the
        // matching list screen.
        detail.findViewById(id("userLayout")).performClick();
        OtherIndexActivity other = app.next(OtherIndexActivity.class);
        waitForText(other, "王师傅");
        assertEquals(asList("1", "1", "1", "1"), asList(text(other, "questionsNumText"), text(other, "questionFollowNumText"),
                text(other, "topicFollowNumText"), text(other, "vechileFollowNumText")));
        other.findViewById(id("questionsLayout")).performClick();
        MineQuestionsActivity asked = app.next(MineQuestionsActivity.class);
        waitForText(asked, "刹车异响怎么办");
        // The asked-questions screen is shared between one's own profile and another user's. For
        // another user it is expected to show the other-user heading text.
        assertTrue(texts(asked).contains("TA的提问"));
        other.findViewById(id("questionFollowLayout")).performClick();
        waitForText(app.next(MineQuestionsFollowActivity.class), "机油多久换一次");
        other.findViewById(id("topicFollowLayout")).performClick();
        waitForText(app.next(MineTopicsActivity.class), "刹车系统");
        other.findViewById(id("vehicleFollowLayout")).performClick();
        waitForText(app.next(MineVehicleFollowActivity.class), "大众 朗逸");
    }

    /** From the newest list to the profile of the user shown in the question's row showing text. */
    private OtherIndexActivity openProfile(String question, String row) {
        // Builds the whole path from login, so each caller gets a fresh main screen. The row text
        // picks whose profile opens: the question title gives the asker's block, and an answer's
        // text gives that answerer's block.
        MainActivity main = openWenda(app, "13900000009");
        clickRow((AbsListView) main.findViewById(id("questionNewList")), question);
        QuestionDetailActivity detail = app.next(QuestionDetailActivity.class);
        waitForText(detail, "个回答");
        WendaTest.showRow((AbsListView) detail.findViewById(id("questionDetailList")), row)
                .findViewById(id("userLayout")).performClick();
        return app.next(OtherIndexActivity.class);
    }

    @Test
    public void anAnonymousAskersQuestionsStayHiddenFromOthers() {
        // Opens the profile of the author of one answer and expects that profile's asked-question
        // count to read 0.
        OtherIndexActivity other = openProfile("刹车异响怎么办", "先检查刹车片磨损");
        waitForText(other, "张工");
        assertEquals("0", text(other, "questionsNumText"));
    }

    @Test
    public void goodAtTopicsAreAddedBySearchAndRemovedAfterTheConfirm() {
        MainActivity main = openWenda(app, "13900000009");
        click(main.getWindow().getDecorView(), "我的");
        // Waits until the profile's good-at count reads 1 before opening the list, so the
        // fixture's single topic is loaded first.
        waitFor(() -> "1".equals(text(main, "goodAtNumText")));
        main.findViewById(id("goodAtLayout")).performClick();
        MineGoodAtActivity goodAt = app.next(MineGoodAtActivity.class);
        waitForText(goodAt, "发动机");
        goodAt.findViewById(id("addTopicBtn")).performClick();
        MineGoodAtAddTopicActivity add = app.next(MineGoodAtAddTopicActivity.class);
        ((EditText) add.findViewById(id("tagsEditText"))).append("轮胎");
        ListView found = (ListView) add.findViewById(id("topicList"));
        waitFor(() -> rowOf(found, "轮胎") != null);
        rowOf(found, "轮胎").findViewById(id("addTopicBtn")).performClick();
        click(add.getWindow().getDecorView(), "提交");
        waitFor(add::isFinishing);
        // Hands the finished add screen's result back to the good-at screen, which is then
        // expected to list the new topic.
        returnResult(goodAt, add);
        waitForText(goodAt, "轮胎");
        // Removing needs the confirm dialog; the backend list is waited on until it holds 2
        // entries before the screen texts are checked.
        click(goodAt.getWindow().getDecorView(), "移除");
        Dialog confirm = AppDriver.dialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("确定要移除吗？"));
        click(confirm.getWindow().getDecorView(), "确定移除");
        waitFor(() -> read(app, () -> app.backend.list("wendaGoodAt").size() == 2));
        waitFor(() -> !texts(goodAt).contains("发动机"));
        assertTrue(texts(goodAt).contains("轮胎"));
        // Checks the serialized list has no entry with topicId 2 followed by another field. This
        // is the removed fixture topic.
        assertFalse(app.backend.list("wendaGoodAt").toString().contains("\"topicId\":2,"));
    }

    @Test
    public void anotherUsersGoodAtTopicsCannotBeEdited() {
        // The question title as row text opens the asker's profile, so the good-at screen belongs
        // to another user. It must show neither the remove action nor the add button.
        OtherIndexActivity other = openProfile("刹车异响怎么办", "刹车异响怎么办");
        waitForText(other, "王师傅");
        other.findViewById(id("goodAtLayout")).performClick();
        MineGoodAtActivity goodAt = app.next(MineGoodAtActivity.class);
        waitForText(goodAt, "刹车系统");
        assertFalse(texts(goodAt).contains("移除"));
        assertEquals(View.GONE, goodAt.findViewById(id("addTopicBtn")).getVisibility());
    }

    /**
     * Shorthand for Screens.text on the view whose id is looked up by resource name.
     */
    private static String text(android.app.Activity activity, String name) {
        return Screens.text(activity, id(name));
    }
}
