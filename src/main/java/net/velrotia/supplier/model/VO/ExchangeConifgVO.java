/*
 * Typed response listing exchange options. Both levels are Serializable, so the whole list or a
 * single option can be passed on through Java serialization.
 */
package net.velrotia.supplier.model.VO;

import java.io.Serializable;
import java.util.List;

/**
 * The repair-coin exchange options: the balance each takes and the coins it gives.
 */
public class ExchangeConifgVO extends AbstractVO<ExchangeConifgVO.DataBean> {

    public static class DataBean implements Serializable {
        private List<ConfigListBean> configList;

        public List<ConfigListBean> getConfigList() {
            return configList;
        }

        public static class ConfigListBean implements Serializable {
            /**
             * minusAmount is a double, so the amount taken from the balance can be fractional,
             * while actualCoinNum is always a whole number.
             */
            private double minusAmount;
            private int actualCoinNum;
            /**
             * Free text kept beside the two numbers; nothing here derives it from them.
             */
            private String comment;

            public double getMinusAmount() {
                return minusAmount;
            }

            public int getActualCoinNum() {
                return actualCoinNum;
            }

            public String getComment() {
                return comment;
            }
        }
    }
}
