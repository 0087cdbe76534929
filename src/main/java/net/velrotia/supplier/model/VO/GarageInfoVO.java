package net.velrotia.supplier.model.VO;

import java.util.List;

/**
 * Garage members found by a phone number, each with its contact, default address and addresses.
 */
public class GarageInfoVO extends AbstractVO<List<GarageInfoVO.DataBean>> {

    public static class DataBean {
        private String memberId;
        private String memberName;
        private String legalName;
        private String legalPhone;
        private String name;
        private String phone;
        private String receiverId;
        private String receiverAddress;
        private List<GarageAdressListVO.DataBean> receivers;

        public String getMemberId() {
            return memberId;
        }

        public String getMemberName() {
            return memberName;
        }

        public String getLegalName() {
            return legalName;
        }

        public String getLegalPhone() {
            return legalPhone;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getReceiverId() {
            return receiverId;
        }

        public String getReceiverAddress() {
            return receiverAddress;
        }

        public List<GarageAdressListVO.DataBean> getReceivers() {
            return receivers;
        }
    }
}
