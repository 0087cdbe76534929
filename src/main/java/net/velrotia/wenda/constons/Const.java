/*
 * Defines only constants shared by screens of the question module: int request and response codes,
 * and string keys for extras and for dotted action names. Senders and receivers must use the same
 * constant for a lookup to match.
 */
package net.velrotia.wenda.constons;

public class Const {

    //////////////////是否是来自商品，以及来自后带来的参数
    public static final int QUESTION_REQUEST_CODE = 0x01;
    public static final int QUESTION_RESPONSE_CODE = 0x00;

    public static final String QUESTION_ID = "questionId";

    public static final String QUESTION_PRODUCT_TYPE_NAME = "question.product";
    public static final String QUESTION_PRODUCT_TYPE = "questionType";
    public static final String QUESTION_PRODUCT_RESULT_ID = "productQuestionId";
    public static final String QUESTION_PRODUCT_RESULT_NAME = "productQuestionName";
    public static final String WENDA_ID = "wendaId";
    public static final String QUESTION_CREATE_FROM_QUESTION = "questionFromQuestion";

    public static final String QUESTION_CREATE_FROM = "questionFrom";
    public static final String QUESTION_CREATE_FROM_PRODUCTDETAIL_RECIEVER ="velrotia.xmall.wenda.create.from.product";

    public static final String PRODUCT_ID = "goodsID";
    public static final String PRODUCT_NAME = "productName";

    public static final String QUESTION_CREATE_ADD_PRODUCT_RECIEVER = "velrotia.xmall.wenda.create.product";

    public static final String QUESTION_ADD_PRODUCT_RECIEVER = "velrotia.xmall.wenda.add.product";

    /**
     * These 0x04 and 0x03 codes differ from the 0x01 and 0x00 pair, so a result handler can tell
     * the product flow from the plain question flow by code.
     */
    public static final int QUESTION_REQUEST_CODE_product = 0x04;
    public static final int QUESTION_RESPONSE_CODE_product = 0x03;

    public static final String QUESTION_ANSWER_IS_SUCCESS = "answerIsSuccess";//回复提交成功的回调标识
    public static final String QUESTION_WENDA_LOGIN = "velrotia.xmall.wenda.login";//登陆的回调标识
    //创建返回结果的键值：主要因为，添加问题来自不同的地方，需要各自的处理方式
    public static final String QUESTION_CREATE_RECIEVER = "velrotia.xmall.wenda.create";//创建问题的回调标识
    /**
     * The result keys are the short names id and title, so they must not clash with other extras
     * carried alongside them.
     */
    public static final String QUESTION_CREATE_RESULT_ID = "id";
    public static final String QUESTION_CREATE_RESULT_TITLE = "title";
}
