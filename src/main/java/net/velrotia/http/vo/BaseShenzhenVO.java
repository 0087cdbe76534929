/*
 * Plain data holder for three nullable strings, a result code, message and content, each with a
 * getter and setter that do no validation or conversion.
 */
package net.velrotia.http.vo;

public class BaseShenzhenVO {
    /**
     * The fields keep their capitalized names, which differ from the setter parameters, so the
     * assignments below need no this qualifier.
     */
    private String ResultCode;
    private String ResultMsg;
    private String ResultContent;

    public String getResultCode() {
        return ResultCode;
    }

    public void setResultCode(String resultCode) {
        ResultCode = resultCode;
    }

    public String getResultMsg() {
        return ResultMsg;
    }

    public void setResultMsg(String resultMsg) {
        ResultMsg = resultMsg;
    }

    public String getResultContent() {
        return ResultContent;
    }

    public void setResultContent(String resultContent) {
        ResultContent = resultContent;
    }
}
