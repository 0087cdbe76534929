/*
 * Typed response whose payload wraps the list of notes on one customer.
 */
package net.velrotia.supplier.model.VO;

import java.util.List;

/**
 * The notes left on one customer: who wrote each, what and when.
 */
public class CustomerNotesListVO extends AbstractVO<CustomerNotesListVO.DataBean> {

    public static class DataBean {
        private List<CommentListBean> commentList;

        public List<CommentListBean> getCommentList() {
            return commentList;
        }

        /**
         * Read-only, since notes have no setters.
         */
        public static class CommentListBean {
            private String commentUserName;
            private String content;
            /**
             * A long timestamp with no unit fixed here; it reads 0 if never set.
             */
            private long createDate;

            public String getCommentUserName() {
                return commentUserName;
            }

            public String getContent() {
                return content;
            }

            public long getCreateDate() {
                return createDate;
            }
        }
    }
}
