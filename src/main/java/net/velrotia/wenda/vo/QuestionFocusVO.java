/*
 * Holds a payload whose data is a QuestionFocus with one nullable Integer field.
 */
package net.velrotia.wenda.vo;

public class QuestionFocusVO extends BaseVO {
    private QuestionFocus data;

    public QuestionFocus getData() {
        return data;
    }

    public void setData(QuestionFocus data) {
        this.data = data;
    }

    /**
     * Not static, so creating one needs an enclosing instance, e.g. vo.new QuestionFocus().
     */
    public class QuestionFocus{
        private Integer isFocusd;

        public Integer getIsFocusd() {
            return isFocusd;
        }

        public void setIsFocusd(Integer isFocusd) {
            this.isFocusd = isFocusd;
        }
    }
}
