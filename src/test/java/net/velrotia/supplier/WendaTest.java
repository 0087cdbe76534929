/*
 * Robolectric tests for the Q&A core: activation, the newest, bounty and hot lists, question
 * detail, voting, following and reporting, topic editing, invites, answers, comments and asking.
 * Each test runs on a fresh AppDriver loaded from the wenda fixture, and some add rows to the
 * backend before the UI opens so paging can be seen. The static helpers here find views by
 * resource name, locate rows by text suffix, scroll lists and wait for text. WendaPlazaTest shares
 * these helpers, so their behaviour affects both classes. Checks go through the UI and through
 * backend reads.
 */
package net.velrotia.supplier;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

import java.util.List;

import net.velrotia.supplier.ui.MainActivity;
import net.velrotia.wenda.AskAndAnswerActivity;
import net.velrotia.wenda.QuestionAnswerActivity;
import net.velrotia.wenda.QuestionAnswerListActivity;
import net.velrotia.wenda.QuestionCreateActivity;
import net.velrotia.wenda.QuestionCreateTopicActivity;
import net.velrotia.wenda.QuestionDetailActivity;
import net.velrotia.wenda.QuestionDetailEditTopicActivity;
import net.velrotia.wenda.QuestionDetailInviteActivity;
import net.velrotia.wenda.QuestionVehicleActivity;
import net.velrotia.wenda.util.PrefsUtil;

import static java.util.Arrays.asList;
import static net.velrotia.supplier.AppDriver.click;
import static net.velrotia.supplier.AppDriver.idle;
import static net.velrotia.supplier.AppDriver.texts;
import static net.velrotia.supplier.AppDriver.waitFor;
import static net.velrotia.supplier.Screens.read;
import static net.velrotia.supplier.Screens.returnResult;
import static net.velrotia.supplier.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Q&A part 1: activation, question lists, reading, voting, following, topics, inviting, answering, asking. */
@RunWith(RobolectricTestRunner.class)
public class WendaTest {

    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver("/wenda.json");
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** From the app's start to the Q&A tab, once its newest questions show. */
    static MainActivity openWenda(AppDriver app, String user) {
        // Every test logs in with the same password; only the phone number selects the user.
        MainActivity main = app.login(user, "abc123");
        main.findViewById(R.id.main_tab_wenda).performClick();
        // The list view is created only after the tab opens. It is first checked for existence,
        // and then for a known fixture question, so callers can use the list right away.
        waitFor(() -> main.findViewById(id("questionNewList")) != null
                && rowOf((AbsListView) main.findViewById(id("questionNewList")), "冬季轮胎推荐") != null);
        return main;
    }

    static int id(String name) {
        // Resolves an id by its resource name in the app package. Resources.getIdentifier returns
        // 0 when no such name exists.
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", "net.velrotia.supplier");
    }

    /**
     * Looks only at rows currently laid out. A row matches when any of its texts ends with text,
     * so a title with leading full-width spaces still matches its bare title. The first such row
     * wins.
     */
    static View rowOf(AbsListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            for (String t : texts(list.getChildAt(i))) {
                if (t.endsWith(text)) {
                    return list.getChildAt(i);
                }
            }
        }
        return null;
    }

    /** Scrolls list until a row showing text is on screen; null when none does. */
    static View showRow(AbsListView list, String text) {
        // Scrolls down by half the list height per step, for at most as many steps as the list has
        // items. That bounds the loop even when text never shows.
        for (int i = 0; rowOf(list, text) == null && i < list.getCount(); i++) {
            list.scrollListBy(list.getHeight() / 2);
            idle();
        }
        return rowOf(list, text);
    }

    /** The list position of the row showing text, looked for from the top. */
    static int position(AbsListView list, String text) {
        // A scroll of minus 100000 pixels brings the list back to its top, so the search always
        // starts from the first row.
        list.scrollListBy(-100000);
        idle();
        return list.getPositionForView(showRow(list, text));
    }

    /** Taps the shown row of list that shows text (a text ending so). */
    static void clickRow(AbsListView list, String text) {
        // showRow is retried inside waitFor, so rows that load later or sit off screen are
        // scrolled into view. The position is then read from the laid-out row, and the adapter's
        // id for it is passed along.
        waitFor(() -> showRow(list, text) != null);
        View row = rowOf(list, text);
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        idle();
    }

    /** Scrolls list to its end, as the user does to load the next page. */
    static void scrollToEnd(ListView list) {
        // The adapter count is read again on each pass. When a new page loads during scrolling,
        // the loop runs longer and reaches the new end.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            list.scrollListBy(list.getHeight());
            idle();
        }
    }

    static void waitForText(Activity activity, String text) {
        // Matches by suffix, like rowOf, over every text in the activity.
        waitFor(() -> texts(activity).stream().anyMatch(t -> t.endsWith(text)));
    }

    static JsonObject find(AppDriver app, String list, String field, Object value) {
        // Backend lookup run through read. Tests treat a null result as no matching row.
        return read(app, () -> app.backend.find(list, field, value));
    }

    private QuestionDetailActivity openQuestion(MainActivity main, String title) {
        clickRow((AbsListView) main.findViewById(id("questionNewList")), title);
        QuestionDetailActivity detail = app.next(QuestionDetailActivity.class);
        // Waits for the answer-count text, which ends the same way for any count, so the detail
        // has loaded before it is returned.
        waitForText(detail, "个回答");
        return detail;
    }

    private void menu(QuestionDetailActivity detail, int position) {
        ListView menu = (ListView) detail.findViewById(id("questionMenuList"));
        // Taps a menu item by position with no row view, using the position as the id too. The
        // tests use 1 to unfollow, 3 to edit topics, 4 to invite and 5 to report.
        menu.performItemClick(null, position, position);
        idle();
    }

    @Test
    public void activatingQaGivesTheSupplierUserAQaIdAndShowsTheTabs() {
        MainActivity main = openWenda(app, "13900000010");
        // A supplier user with no Q&A account gets one when the tab opens. The new wendaUsers row
        // has id 4, is linked to supplierUserId 6, and its id is also saved in preferences.
        assertEquals("4", find(app, "wendaUsers", "supplierUserId", 6).get("id").getAsString());
        assertEquals(4, PrefsUtil.getPrefInt(main, "wendaId", 0));
        assertTrue(texts(main).containsAll(asList("问题", "话题", "车型", "我的", "最新", "高悬赏", "热门")));
    }

    @Test
    public void newestBountyAndHotQuestionsArePagedWithTheBannerOnNewest() {
        // Adds ten questions with consecutive early create dates, so the newest list needs more
        // than one page.
        for (int i = 0; i < 10; i++) {
            JsonObject q = new JsonObject();
            q.addProperty("userId", 2);
            q.addProperty("title", "旧问题" + i);
            q.add("topicIds", new JsonArray());
            q.addProperty("createDate", 1600000000000L + i);
            app.backend.insert("wendaQuestions", q);
        }
        MainActivity main = openWenda(app, "13900000009");
        waitFor(() -> texts(main).containsAll(asList("问答有奖", "专家答疑")));
        ListView newest = (ListView) main.findViewById(id("questionNewList"));
        // The test counts questions as the adapter count less 2. Row 0 is the banner header, and
        // the first page holds 10 questions.
        assertEquals(10, newest.getAdapter().getCount() - 2);
        // tapping the banner header opens nothing
        newest.performItemClick(newest.getChildAt(0), 0, newest.getItemIdAtPosition(0));
        idle();
        assertNull(shadowOf(main).getNextStartedActivity());
        scrollToEnd(newest);
        // After scrolling to the end the next page adds the fixture questions, for 13 in all,
        // which is 10 added plus 3.
        waitFor(() -> newest.getAdapter().getCount() - 2 == 13);
        waitFor(() -> texts(main.findViewById(id("questionOfferList"))).contains("　　　冬季轮胎推荐")
                && texts(main.findViewById(id("questionHotList"))).size() >= 4);
        List<String> offer = texts(main.findViewById(id("questionOfferList")));
        // Bounty list titles carry three leading full-width spaces. One fixture question must come
        // before another, and the third fixture question must not appear there at all.
        assertTrue(offer.indexOf("　　　机油多久换一次") >= 0 && offer.indexOf("　　　机油多久换一次") < offer.indexOf("　　　冬季轮胎推荐"));
        assertFalse(offer.contains("刹车异响怎么办"));
        List<String> hot = texts(main.findViewById(id("questionHotList")));
        assertEquals(asList("刹车异响怎么办", "大众 朗逸", "可能是刹车盘生锈", "李四"), hot.subList(0, 4));
    }

    @Test
    public void aQuestionShowsItsBlocksAndAnswersByVotesOrByDatePaged() {
        // Ten older answers on question 1 push its answer list past one page; the detail then
        // reports 12 answers.
        for (int i = 0; i < 10; i++) {
            JsonObject a = new JsonObject();
            a.addProperty("questionId", 1);
            a.addProperty("userId", 2);
            a.addProperty("answerContent", "[{\"type\":\"text\",\"content\":\"旧回答" + i + "\"}]");
            a.addProperty("createDate", 1600000000000L + i);
            app.backend.insert("wendaAnswers", a);
        }
        QuestionDetailActivity detail = openQuestion(openWenda(app, "13900000009"), "刹车异响怎么办");
        List<String> shown = texts(detail);
        assertTrue(shown.containsAll(asList("刹车异响怎么办", "踩刹车时吱吱响", "陶瓷刹车片", "大众 朗逸", "刹车系统", "王师傅", "12个回答")));
        assertEquals(3, ((android.view.ViewGroup) detail.findViewById(id("contextLayout"))).getChildCount());
        ListView answers = (ListView) detail.findViewById(id("questionDetailList"));
        // By default the answers are ordered by votes, and the two fixture answers appear in one
        // order. Switching to order by date reloads the first page of 10 and reverses that order.
        assertTrue(position(answers, "可能是刹车盘生锈") < position(answers, "先检查刹车片磨损"));
        assertEquals(10, answers.getAdapter().getCount() - 2);
        scrollToEnd(answers);
        waitFor(() -> answers.getAdapter().getCount() - 2 == 12);
        detail.findViewById(id("answerByDateBtn")).performClick();
        waitFor(() -> answers.getAdapter().getCount() - 2 == 10);
        assertTrue(position(answers, "先检查刹车片磨损") < position(answers, "可能是刹车盘生锈"));
    }

    @Test
    public void votingCountsOnTheBackendAndLocksTheControls() {
        JsonObject vote = new JsonObject();
        vote.addProperty("userId", 1);
        vote.addProperty("type", "answer");
        vote.addProperty("targetId", "2");
        vote.addProperty("value", 1);
        // Adds user 1's earlier vote on answer 2 straight into the list, so the later down-vote on
        // that answer is refused.
        app.backend.list("wendaVotes").add(vote);
        QuestionDetailActivity detail = openQuestion(openWenda(app, "13900000009"), "刹车异响怎么办");
        View up = detail.findViewById(id("questionUpImg"));
        up.performClick();
        waitFor(up::isSelected);
        // The up-vote raises the question's agreeCount to 2 and marks the control selected. A
        // down-vote after it leaves againstCount at 0, so one vote per user is kept.
        assertEquals(2, find(app, "wendaQuestions", "id", 1).get("agreeCount").getAsInt());
        assertTrue(texts(detail).contains("2"));
        detail.findViewById(id("questionDownImg")).performClick();
        idle();
        assertEquals(0, find(app, "wendaQuestions", "id", 1).get("againstCount").getAsInt());
        ListView answers = (ListView) detail.findViewById(id("questionDetailList"));
        // A down-vote on answer 1 raises its againstCount to 1.
        showRow(answers, "先检查刹车片磨损").findViewById(id("questionDownImg")).performClick();
        waitFor(() -> find(app, "wendaAnswers", "id", 1).get("againstCount").getAsInt() == 1);
        // Scrolls back from the top so answer 2's row is laid out before rowOf is used; its vote
        // is refused and its count stays 1.
        position(answers, "可能是刹车盘生锈");
        rowOf(answers, "可能是刹车盘生锈").findViewById(id("questionDownImg")).performClick();
        waitFor(() -> "您已经投过票了".equals(toast()));
        assertEquals(1, find(app, "wendaAnswers", "id", 2).get("againstCount").getAsInt());
    }

    @Test
    public void followingUnfollowingAndReportingAQuestion() {
        QuestionDetailActivity detail = openQuestion(openWenda(app, "13900000009"), "刹车异响怎么办");
        detail.findViewById(id("followQuestionBtn")).performClick();
        waitFor(() -> texts(detail).contains("取消关注"));
        // One follow row for targetId "1" by user 1 is expected. After unfollowing through menu
        // item 1, user 1 has no follows left at all.
        assertTrue(read(app, () -> app.backend.filter("wendaFollows", f -> "1".equals(Backend.s(f, "targetId"))
                && Backend.s(f, "userId").equals("1")).size() == 1));
        menu(detail, 1);
        waitFor(() -> !texts(detail.findViewById(id("followQuestionBtn"))).contains("取消关注"));
        assertTrue(read(app, () -> app.backend.filter("wendaFollows", f -> Backend.s(f, "userId").equals("1")).isEmpty()));
        menu(detail, 5);
        View report = AppDriver.dialog().getWindow().getDecorView();
        // Confirming an empty report only shows a toast. With a reason entered, one report row is
        // stored holding that reason.
        click(report, "确定");
        assertEquals("输入内容不能为空", toast());
        ((EditText) report.findViewById(id("reportText"))).setText("广告");
        click(report, "确定");
        waitFor(() -> read(app, () -> app.backend.list("wendaReports").size() == 1));
        assertEquals("广告", app.backend.list("wendaReports").get(0).getAsJsonObject().get("reason").getAsString());
    }

    @Test
    public void theAskerEditsTopicsWithANewOneOthersGetTheBackendsMessage() {
        MainActivity main = openWenda(app, "13900000009");
        QuestionDetailActivity other = openQuestion(main, "刹车异响怎么办");
        // On another user's question the edit-topics item only shows a toast; on the user's own
        // question it opens the editor.
        menu(other, 3);
        assertEquals("只有提问者可以编辑话题", toast());
        QuestionDetailActivity mine = openQuestion(main, "机油多久换一次");
        menu(mine, 3);
        QuestionDetailEditTopicActivity edit = app.next(QuestionDetailEditTopicActivity.class);
        EditText tags = (EditText) edit.findViewById(id("tagsEditText"));
        // Tags are kept as space-separated names, each followed by one space. Adding a found topic
        // appends its name in the same form.
        assertEquals("发动机 ", tags.getText().toString());
        tags.append("保养");
        ListView found = (ListView) edit.findViewById(id("topicList"));
        waitFor(() -> rowOf(found, "保养") != null);
        rowOf(found, "保养").findViewById(id("addTopicBtn")).performClick();
        assertEquals("发动机 保养 ", tags.getText().toString());
        click(edit.getWindow().getDecorView(), "提交");
        waitFor(edit::isFinishing);
        JsonObject created = find(app, "wendaTopics", "topicTitle", "保养");
        // Submitting creates the new topic and sets question 2's topicIds to the old topic 2
        // followed by the new topic's id.
        assertEquals("[2," + created.get("id").getAsString() + "]", find(app, "wendaQuestions", "id", 2).get("topicIds").toString());
        returnResult(mine, edit);
        waitForText(mine, "保养");
    }

    @Test
    public void invitingAnAnswererIsStored() {
        QuestionDetailActivity detail = openQuestion(openWenda(app, "13900000009"), "刹车异响怎么办");
        menu(detail, 4);
        QuestionDetailInviteActivity invite = app.next(QuestionDetailInviteActivity.class);
        // The invite list shows one candidate and leaves out the other. Inviting stores questionId
        // 1, the invited userId 3 and byUserId 1 for the current user.
        waitForText(invite, "张工  新手");
        assertFalse(texts(invite).contains("王师傅  达人"));
        click(invite.getWindow().getDecorView(), "邀请");
        waitForText(invite, "已邀请");
        JsonObject stored = app.backend.list("wendaInvites").get(0).getAsJsonObject();
        assertEquals(asList("1", "3", "1"), asList(stored.get("questionId").getAsString(),
                stored.get("userId").getAsString(), stored.get("byUserId").getAsString()));
    }

    @Test
    public void anAnswerIsStoredAndTheQuestionReloadsWithIt() {
        QuestionDetailActivity detail = openQuestion(openWenda(app, "13900000009"), "机油多久换一次");
        detail.findViewById(id("answerLayout")).performClick();
        QuestionAnswerActivity answer = app.next(QuestionAnswerActivity.class);
        click(answer.getWindow().getDecorView(), "提交回答");
        // An empty answer only shows a toast. A filled one is stored as a JSON array holding one
        // text block.
        assertEquals("请输入回答内容", toast());
        ((EditText) answer.findViewById(id("answerEdit"))).setText("5000公里换一次");
        click(answer.getWindow().getDecorView(), "提交回答");
        waitFor(answer::isFinishing);
        assertEquals("[{\"type\":\"text\",\"content\":\"5000公里换一次\"}]",
                find(app, "wendaAnswers", "questionId", 2).get("answerContent").getAsString());
        // Once the answer screen's result is handed back, the detail reloads, shows the new
        // answer, and counts 1 answer.
        returnResult(detail, answer);
        waitForText(detail, "5000公里换一次");
        assertTrue(texts(detail).contains("1个回答"));
    }

    @Test
    public void commentingOnAnAnswerAndReplyingToAComment() {
        QuestionDetailActivity detail = openQuestion(openWenda(app, "13900000009"), "刹车异响怎么办");
        clickRow((AbsListView) detail.findViewById(id("questionDetailList")), "先检查刹车片磨损");
        QuestionAnswerListActivity comments = app.next(QuestionAnswerListActivity.class);
        waitForText(comments, "谢谢，已经换了");
        // The bottom bar opens a popup for a comment on the answer; that comment is stored without
        // a toUserId.
        comments.findViewById(id("bottomLayout")).performClick();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) pop.findViewById(id("toAnswePopEditText"))).setText("不客气");
        pop.findViewById(id("submitBtn")).performClick();
        waitForText(comments, "不客气");
        // Tapping an existing comment opens the popup as a reply, with the other author in the
        // hint. The reply is shown as author, reply marker, recipient and content, and is stored
        // with userId 1 and toUserId 2.
        clickRow((AbsListView) comments.findViewById(id("questionAnswerList")), "谢谢，已经换了");
        pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("回复：王师傅", ((EditText) pop.findViewById(id("toAnswePopEditText"))).getHint().toString());
        ((EditText) pop.findViewById(id("toAnswePopEditText"))).setText("刹车盘也看看");
        pop.findViewById(id("submitBtn")).performClick();
        waitForText(comments, "刹车盘也看看");
        List<String> shown = texts(comments);
        assertEquals(asList("李四", " 回复 ", "王师傅", "刹车盘也看看"), shown.subList(shown.indexOf("刹车盘也看看") - 3, shown.indexOf("刹车盘也看看") + 1));
        JsonObject reply = find(app, "wendaComments", "content", "刹车盘也看看");
        assertEquals(asList("1", "2"), asList(reply.get("userId").getAsString(), reply.get("toUserId").getAsString()));
        assertFalse(find(app, "wendaComments", "content", "不客气").has("toUserId"));
    }

    /** Step 1 on the create screen, step 2 on the topic screen, up to the submit. */
    private QuestionCreateTopicActivity askUntilTopics(QuestionCreateActivity create, String title, String coins) {
        ((EditText) create.findViewById(id("titleEdit"))).setText(title);
        ((EditText) create.findViewById(id("coinEdit"))).setText(coins);
        // The next step needs the title and bounty filled first; on the topic screen the first hot
        // topic is added to the tags.
        click(create.getWindow().getDecorView(), "下一步");
        QuestionCreateTopicActivity topics = app.next(QuestionCreateTopicActivity.class);
        ListView hot = (ListView) topics.findViewById(id("hotTopicList"));
        waitFor(() -> rowOf(hot, "刹车系统") != null);
        rowOf(hot, "刹车系统").findViewById(id("addTopicBtn")).performClick();
        return topics;
    }

    @Test
    public void askingInTwoStepsStoresTheQuestionAtTheHeadOfTheNewest() {
        MainActivity main = openWenda(app, "13900000009");
        main.findViewById(id("questionFloating")).performClick();
        QuestionCreateActivity create = app.next(QuestionCreateActivity.class);
        // Waits for the no-bounty text, so the create screen has finished loading before it is
        // filled.
        waitForText(create, "不悬赏");
        ((EditText) create.findViewById(id("contentEdit"))).setText("开车时方向盘抖");
        create.findViewById(id("vehicleText")).performClick();
        QuestionVehicleActivity vehicles = app.next(QuestionVehicleActivity.class);
        // The vehicle picker returns the chosen make to the create screen through returnResult.
        clickRow((AbsListView) vehicles.findViewById(id("expandableListView")), "大众");
        vehicles.findViewById(id("modelNameShowText")).performClick();
        returnResult(create, vehicles);
        QuestionCreateTopicActivity topics = askUntilTopics(create, "方向盘抖动", "5");
        EditText tags = (EditText) topics.findViewById(id("tagsEditText"));
        tags.append("底盘");
        ListView found = (ListView) topics.findViewById(id("topicList"));
        waitFor(() -> rowOf(found, "底盘") != null);
        rowOf(found, "底盘").findViewById(id("addTopicBtn")).performClick();
        assertEquals("刹车系统 底盘 ", tags.getText().toString());
        click(topics.getWindow().getDecorView(), "发布问题");
        waitFor(() -> find(app, "wendaQuestions", "title", "方向盘抖动") != null);
        JsonObject q = find(app, "wendaQuestions", "title", "方向盘抖动");
        assertEquals(asList("5", "悬赏问题优先推送", "[{\"type\":\"text\",\"content\":\"开车时方向盘抖\"}]"),
                asList(q.get("bountyCoin").getAsString(), q.get("bountyCoinMsg").getAsString(), q.get("detail").getAsString()));
        assertEquals(asList("1", "大众"), asList(q.get("vehicleId").getAsString(), q.get("vehicleName").getAsString()));
        assertEquals(2, q.getAsJsonArray("topicIds").size());
        // The user's coins read 25 after a bounty of 5 is paid.
        assertEquals(25, find(app, "wendaUsers", "id", 1).get("coins").getAsInt());
        ListView newest = (ListView) main.findViewById(id("questionNewList"));
        // The new question must appear at position 1, just below the banner header at position 0.
        waitFor(() -> rowOf(newest, "方向盘抖动") != null && newest.getPositionForView(rowOf(newest, "方向盘抖动")) == 1);
    }

    @Test
    public void askingIsRefusedWithoutTitleOrWithABountyAboveTheCoins() {
        MainActivity main = openWenda(app, "13900000009");
        main.findViewById(id("questionFloating")).performClick();
        QuestionCreateActivity create = app.next(QuestionCreateActivity.class);
        // Next without a title only shows a toast. A bounty of 100 passes the first step but is
        // refused at publishing for lack of coins, and no question is stored.
        click(create.getWindow().getDecorView(), "下一步");
        assertEquals("请输入问题标题", toast());
        QuestionCreateTopicActivity topics = askUntilTopics(create, "轮胎鼓包", "100");
        click(topics.getWindow().getDecorView(), "发布问题");
        waitFor(() -> "积分不足".equals(toast()));
        assertNull(find(app, "wendaQuestions", "title", "轮胎鼓包"));
    }

    @Test
    public void aProductsQuestionsAndAskingAboutTheProduct() {
        openWenda(app, "13900000009");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AskAndAnswerActivity.class);
        // The product screen needs the goods id and product name extras. It lists only that
        // product's questions, and it carries the product name into the create screen.
        intent.putExtra("goodsID", "88");
        intent.putExtra("productName", "陶瓷刹车片");
        AskAndAnswerActivity product = app.launch(AskAndAnswerActivity.class, intent);
        waitForText(product, "可能是刹车盘生锈");
        assertFalse(texts(product).contains("　　　机油多久换一次"));
        product.findViewById(id("questionFloating")).performClick();
        QuestionCreateActivity create = app.next(QuestionCreateActivity.class);
        assertTrue(texts(create).contains("配件：陶瓷刹车片"));
        click(askUntilTopics(create, "这款刹车片耐用吗", "0").getWindow().getDecorView(), "发布问题");
        // Publishing from the product path finishes the old product screen and opens a new one
        // that lists the new question. The question is stored with productIds "88".
        AskAndAnswerActivity reopened = app.next(AskAndAnswerActivity.class);
        assertTrue(product.isFinishing());
        waitForText(reopened, "这款刹车片耐用吗");
        assertEquals("88", find(app, "wendaQuestions", "title", "这款刹车片耐用吗").get("productIds").getAsString());
    }
}
