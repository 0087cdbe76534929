package net.velrotia.wenda.bean;

/**
 * The parameters of a "question" push message: the question's id.
 */
public class QuestionHXVO {
    private String id;

    public String getId() {
        return id;
    }
}
