/*
 * Carries the answered question's id out of an answer notice's params; read-only.
 */
package net.velrotia.wenda.bean;

/**
 * The params of an "answer" notice: the id of the question answered.
 */
public class QuestionAnswerHXVO {
    private String questionId;

    public String getQuestionId() {
        return questionId;
    }
}
