/*
 * Serializable pair of a question id and its topic list, both stored as given; serializing it
 * needs the list's runtime type to be serializable too.
 */
package net.velrotia.wenda.bean;

import java.io.Serializable;
import java.util.List;

import net.velrotia.wenda.vo.QuestionListVO;

public class QuestionDetailTopicsVO implements Serializable {

    private List<QuestionListVO.Topics> topicsList;

    private String questionId;

    public List<QuestionListVO.Topics> getTopicsList() {
        return topicsList;
    }

    public void setTopicsList(List<QuestionListVO.Topics> topicsList) {
        this.topicsList = topicsList;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }
}
