/*
 * Wraps the login result, whose data holds a single int user id that has a getter only.
 */
package net.velrotia.wenda.vo;

/**
 * The Q&A login answer: the user's id in the Q&A module (wendaId).
 */
public class WendaLoginVO extends BaseVO {
    private WendaLogin data;

    public WendaLogin getData() {
        return data;
    }

    public static class WendaLogin {
        private int userId;

        public int getUserId() {
            return userId;
        }
    }
}
