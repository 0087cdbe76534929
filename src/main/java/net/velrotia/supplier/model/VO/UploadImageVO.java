/*
 * Holds the upload answer as a bare list payload whose entries each carry a single url string.
 */
package net.velrotia.supplier.model.VO;

import java.util.List;

/**
 * The answer to an image upload: where each uploaded image is now served from.
 */
public class UploadImageVO extends AbstractVO<List<UploadImageVO.DataBean>> {

    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
