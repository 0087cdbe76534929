/*
 * Typed response listing members; each entry extends CreatGarageVO.DataBean, so it is Serializable
 * and can be used wherever that bean is expected.
 */
package net.velrotia.supplier.model.VO;

import java.util.List;

/**
 * Garage members found by a phone number: a receiver (CreatGarageVO) with its contact.
 */
public class GarageInfoVO extends AbstractVO<List<GarageInfoVO.DataBean>> {

    public static class DataBean extends CreatGarageVO.DataBean {
        /**
         * name and phone are separate fields that sit beside the inherited legalName and
         * legalPhone.
         */
        private String name;
        private String phone;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }
    }
}
