/*
 * Builds every server endpoint the question module calls from one of three base URLs, choosing the
 * debug or release set once, when the class is initialized. The first static block reads a DEBUG
 * flag from a BuildConfig class by reflection. The second fills in the bases, and the final fields
 * are then formed by string concatenation in declaration order. Endpoints with %1$s-style slots
 * are templates for String.format; the rest are used as they are.
 */
package net.velrotia.wenda.constons;

import java.lang.reflect.Field;

public class ApiConstants {

    /**
     * Defaults to false; only the static block below changes it.
     */
    private static boolean isDebug = false;

    static {
        try {
            // Reflection avoids a compile-time dependency on that BuildConfig class; the static
            // field is read with a null target, and the cast unboxes the Boolean.
            Class<?> c = Class.forName("net.velrotia.supplier.BuildConfig");
            Object obj = null;

            Field field = c.getDeclaredField("DEBUG");
            obj = field.get(obj);
            isDebug = (boolean) obj;
        } catch (Exception e) {
            isDebug = false;
        }
    }

    /**
     * The bases are not final and start empty; the next block gives them their values. The
     * endpoints below copy them once at class initialization, so reassigning a base later changes
     * no endpoint.
     */
    public static String BASE_URL_VEHICLE = "";
    public static String BASE_URL_WENDA = "";
    public static String BASE_URL_NO_TOKEN = "";

    static {
        if (isDebug) {
            BASE_URL_VEHICLE = "https://203.0.113.10:9443";
            BASE_URL_WENDA = "https://203.0.113.10:9443/wenda";
            BASE_URL_NO_TOKEN = "http://203.0.113.10:8200";
        } else {
            BASE_URL_VEHICLE = "https://api.service.example";
            BASE_URL_WENDA = "https://api.service.example/wenda";
            BASE_URL_NO_TOKEN = "http://b2b.service.example";
        }
    }


    /**
     * Because BASE_URL_WENDA is not final, these are not compile-time constants; they are computed
     * at class initialization and read the value set above.
     */
    public static final String WENDA_LOGIN = BASE_URL_WENDA + "/user/login.jhtml";//问答登陆

    public static final String WENDA_QUESTION_NEW = BASE_URL_WENDA + "/question/list/byDateDesc.jhtml"; //最新
    public static final String WENDA_QUESTION_OFFER = BASE_URL_WENDA + "/question/list/byHighCoinsDesc.jhtml"; //高悬赏
    public static final String WENDA_QUESTION_HOT = BASE_URL_WENDA + "/question/list/byHotAnswer.jhtml"; //热门
    /**
     * One-slot template: String.format(WENDA_QUESTION_DETAIL_BY_AGREE, "42") puts 42 between
     * byQuestion/ and /list.
     */
    public static final String WENDA_QUESTION_DETAIL_BY_AGREE = BASE_URL_WENDA + "/answer/byQuestion/%1$s/list/byAgreeCountDesc.jhtml"; //问答详情的回复列表
    public static final String WENDA_QUESTION_DETAIL_BY_DATE = BASE_URL_WENDA + "/answer/byQuestion/%1$s/list/byModifyDateDesc.jhtml"; //问答详情的回复列表

    public static final String WENDA_TOPIC_HOT = BASE_URL_WENDA + "/topic/list/byHot.jhtml";//热门话题
    public static final String WENDA_TOPIC_SEARCH = BASE_URL_WENDA + "/topic/list/byTitle.jhtml";//搜索话题
    public static final String WENDA_TOPIC_LIST = BASE_URL_WENDA + "/topic/list/plaza.jhtml";//广场
    public static final String WENDA_TOPIC_DETAIL = BASE_URL_WENDA + "/question/list/byTopic/%1$s.jhtml";//话题详情
    /**
     * For example, String.format(WENDA_TOPIC_FOCUS, "12") gives BASE_URL_WENDA followed by
     * /topic/12/focus.jhtml.
     */
    public static final String WENDA_TOPIC_FOCUS = BASE_URL_WENDA + "/topic/%1$s/focus.jhtml";//话题关注
    public static final String WENDA_TOPIC_UNFOCUS = BASE_URL_WENDA + "/topic/%1$s/unFocus.jhtml";//话题取消关注

    public static final String WENDA_QUESTION_AGREE = BASE_URL_WENDA + "/question/%1$s/agree.jhtml";//问题点赞
    public static final String WENDA_QUESTION_AGAINST = BASE_URL_WENDA + "/question/%1$s/against.jhtml";//问题踩

    public static final String WENDA_QUESTION_ANSWER_AGREE= BASE_URL_WENDA + "/answer/%1$s/agree.jhtml";//问题回复点赞
    public static final String WENDA_QUESTION_ANSWER_AGAINST= BASE_URL_WENDA + "/answer/%1$s/against.jhtml";//问题回复踩

    public static final String WENDA_QUESTION_FOLLOW = BASE_URL_WENDA + "/question/%1$s/focus.jhtml"; //问答详情中关注
    public static final String WENDA_QUESTION_REPORT = BASE_URL_WENDA + "/question/%1$s/report.jhtml"; //问答被举报

    public static final String WENDA_QUESTION_UNFOLLOW = BASE_URL_WENDA + "/question/%1$s/unFocus.jhtml"; //问答详情中取消关注
    public static final String WENDA_QUESTION_COIN_BOUNTY_SET = BASE_URL_WENDA + "/question/list/coinBountySet.jhtml"; //积分设置
    public static final String WENDA_QUESTION_CREATE = BASE_URL_WENDA + "/question/add.jhtml"; //问答添加
    public static final String WENDA_QUESTION_SEARCH = BASE_URL_WENDA + "/question/searchByName.jhtml"; //问答搜索
    public static final String WENDA_QUESTION_combobox_SEARCH = BASE_URL_WENDA + "/question/searchByNameCombobox.jhtml"; //问答搜索combobox
    public static final String WENDA_QUESTION_ADD_ANSWER = BASE_URL_WENDA + "/answer/add.jhtml"; //问答添加回复

    public static final String WENDA_MINE_INFO = BASE_URL_WENDA + "/user/%1$s/info.jhtml"; //用户信息（自己）
    /**
     * Two positional slots: formatting with "7" and "9" yields /user/7/see/user/9/info.jhtml after
     * the base.
     */
    public static final String WENDA_MINE_AND_OTHER_INFO = BASE_URL_WENDA + "/user/%1$s/see/user/%2$s/info.jhtml"; //我的(自己的头部信息）
    public static final String WENDA_MINE_QUESTION = BASE_URL_WENDA + "/user/%1$s/add/question/list.jhtml"; //我的问答(自己的问答）
    public static final String WENDA_MINE_QUESTION_OTHER = BASE_URL_WENDA + "/user/%1$s/see/user/%2$s/add/question/list.jhtml"; //我的问答(TA的）
    public static final String WENDA_MINE_QUESTION_FOLLOW = BASE_URL_WENDA + "/user/%1$s/care/question/list.jhtml"; //我的关注(自己关注的问题）
    public static final String WENDA_MINE_QUESTION_FOLLOW_OTHER = BASE_URL_WENDA + "/user/%1$s/see/user/%2$s/care/question/list.jhtml"; //TA的关注(TA关注的问题）
    public static final String WENDA_MINE_TOPIC_FOLLOW = BASE_URL_WENDA + "/user/%1$s/care/topic/list.jhtml"; //我的关注(自己的关注的话题）
    public static final String WENDA_MINE_TOPIC_FOLLOW_OTHER = BASE_URL_WENDA + "/user/%1$s/see/user/%2$s/care/topic/list.jhtml"; //TA的关注(TA的关注的话题）
    public static final String WENDA_MINE_VEHICLE_FOLLOW = BASE_URL_WENDA + "/user/%1$s/see/user/%2$s/care/vehicle/list.jhtml"; //TA爱车关注
    public static final String WENDA_MINE_GOOD_AT = BASE_URL_WENDA + "/user/%1$s/see/user/%2$s/goodAt/topic/list.jhtml"; //TA擅长的
    /**
     * Needs three arguments; String.format called with fewer throws
     * MissingFormatArgumentException.
     */
    public static final String WENDA_MINE_DELETE_GOOD_AT = BASE_URL_WENDA + "/user/%1$s/delete/user/%2$s/goodAt/topic/%3$s.jhtml"; //删除自己的擅长

    public static final String WENDA_QUESTION_INVITE_LIST = BASE_URL_WENDA + "/question/%1$s/inviteAnswer/user/list.jhtml"; //问题邀请的回答人
    /**
     * Two slots: the first fills the question segment and the second fills the user segment.
     */
    public static final String WENDA_QUESTION_INVITE_ADD = BASE_URL_WENDA + "/question/%1$s/inviteAnswer/user/%2$s.jhtml"; //邀请回答人
    public static final String WENDA_QUESTION_INVITE_DEL = BASE_URL_WENDA + "/question/%1$s/unInviteAnswer/user/%2$s.jhtml"; //取消邀请回答人

    public static final String WENDA_MINE_SEARCH_GOOD_AT = BASE_URL_WENDA + "/user/%1$s/search/user/%2$s/goodAt/topic/list.jhtml"; //搜索我的擅长
    public static final String WENDA_MINE_ADD_GOOD_AT = BASE_URL_WENDA + "/user/%1$s/add/user/%2$s/goodAt/topic.jhtml"; //添加我的擅长

    public static final String WENDA_VEHICLE_ALL = BASE_URL_WENDA + "/vehicle/list/plaza.jhtml"; //车广场
    public static final String WENDA_MODEL_ALL = BASE_URL_WENDA + "/vehicle/list/models.jhtml"; //车型列表
    public static final String WENDA_VEHICLE_FOCUS = BASE_URL_WENDA + "/vehicle/%1$s/focus.jhtml"; //车关注
    public static final String WENDA_VEHICLE_UNFOCUS = BASE_URL_WENDA + "/vehicle/%1$s/unFocus.jhtml"; //车取消关注
    public static final String WENDA_VEHICLE_DETAIL = BASE_URL_WENDA + "/question/list/byVehicle/%1$s.jhtml"; //车详情

    public static final String WENDDA_ASK_AND_ANSWER = BASE_URL_WENDA + "/question/list/byProduct/%1$s.jhtml";//配件问答列表

    public static final String WENDA_QUESTION_TOPIC_EDIT = BASE_URL_WENDA + "/question/%1$s/topicEdit.jhtml";//问题话题编辑

    public static final String WENDA_QUESTION_ANSWER_DETAIL= BASE_URL_WENDA + "/answer/%1$s/comment/list/byDateDesc.jhtml";//回复的评论列表
    public static final String WENDA_QUESTION_ANSWER_ADD = BASE_URL_WENDA + "/answer/%1$s/comment/add.jhtml";//评论回复


    //车型
    public static final String MAKES_ALL = BASE_URL_VEHICLE + "/shop/vehicle/makes.jhtml"; //车品牌列表

    /**
     * These lists use BASE_URL_VEHICLE, not the question base, so their paths lack the /wenda
     * segment that BASE_URL_WENDA adds.
     */
    public static final String MODEL_ALL = BASE_URL_VEHICLE + "/shop/vehicle/models.jhtml"; //车型列表

    public static final String SUBMODELS = BASE_URL_VEHICLE + "/shop/vehicle/submodels.jhtml"; //车款列表

    //车型v2
    public static final String MAKES_ALL_V2 = BASE_URL_VEHICLE + "/vehicle/ly/makes.jhtml"; //车品牌列表

    /**
     * The v2 lists share BASE_URL_VEHICLE and differ only in their path prefix.
     */
    public static final String MODEL_ALL_V2 = BASE_URL_VEHICLE + "/vehicle/ly/models.jhtml"; //车型列表

    /**
     * Like the other vehicle lists, it has no format slot and is requested as written.
     */
    public static final String SUBMODELS_V2 = BASE_URL_VEHICLE + "/vehicle/ly/submodels.jhtml"; //车款列表

    //广告
    public static final String WENDA_BANNER = BASE_URL_NO_TOKEN + "/api/middleSlider/hotInfo/wenda.jhtml"; //问答广告

}
