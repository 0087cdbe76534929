/*
 * The payload is a bare list rather than a wrapping object, so data itself is iterated; each
 * DataBean pairs a quality code with its label, and neither can be set here.
 */
package net.velrotia.supplier.model.VO;

import java.util.List;

/**
 * The part qualities a quote can name: the code (name) and its display text.
 */
public class InquiryQualityVO extends AbstractVO<List<InquiryQualityVO.DataBean>> {

    public static class DataBean {
        private String name;
        private String text;

        public String getName() {
            return name;
        }

        public String getText() {
            return text;
        }
    }
}
