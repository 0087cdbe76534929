/*
 * Typed response whose payload is a bare list of per-user entries.
 */
package net.velrotia.supplier.model.VO;

import java.util.List;

/**
 * The IM online state of users: each user's IM name (To_Account) and state ("Online", "Offline").
 */
public class ChatUserStatusVO extends AbstractVO<List<ChatUserStatusVO.DataBean>> {

    public static class DataBean {
        /**
         * The field names match the capitalised response keys named above, so renaming a field can
         * stop it from being filled.
         */
        private String To_Account;
        private String State;

        public String getTo_Account() {
            return To_Account;
        }

        public String getState() {
            return State;
        }
    }
}
