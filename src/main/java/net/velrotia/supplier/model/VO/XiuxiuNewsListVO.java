/*
 * Pages news articles with hasNext and an articles list. The article rows are read-only after
 * parsing except hits, which is the one field with a setter.
 */
package net.velrotia.supplier.model.VO;

import java.util.List;

/**
 * One page of news articles.
 */
public class XiuxiuNewsListVO extends AbstractVO<XiuxiuNewsListVO.DataBean> {

    public static class DataBean {
        private boolean hasNext;
        private List<ArticlesBean> articles;

        public boolean isHasNext() {
            return hasNext;
        }

        public List<ArticlesBean> getArticles() {
            return articles;
        }

        public static class ArticlesBean {
            private String title;
            private String abstracts;
            /**
             * Creation time as a long; it is 0 when the answer omits it.
             */
            private long createDate;
            private int hits;
            private String coverImage;
            private String path;

            public String getTitle() {
                return title;
            }

            public String getAbstracts() {
                return abstracts;
            }

            public long getCreateDate() {
                return createDate;
            }

            public int getHits() {
                return hits;
            }

            /**
             * Changes only this object; nothing here sends the new count back to the server.
             */
            public void setHits(int hits) {
                this.hits = hits;
            }

            public String getCoverImage() {
                return coverImage;
            }

            public String getPath() {
                return path;
            }
        }
    }
}
