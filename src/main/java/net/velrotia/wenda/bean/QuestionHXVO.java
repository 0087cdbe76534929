/*
 * Carries a question notice's id; read-only once it is filled from the params.
 */
package net.velrotia.wenda.bean;

/**
 * The params of a "question" notice: the question's id.
 */
public class QuestionHXVO {
    private String id;

    public String getId() {
        return id;
    }
}
