package net.velrotia.wenda.bean;

/**
 * The parameters of an "answer" push message: the answered question's id.
 */
public class QuestionAnswerHXVO {
    private String questionId;

    public String getQuestionId() {
        return questionId;
    }
}
