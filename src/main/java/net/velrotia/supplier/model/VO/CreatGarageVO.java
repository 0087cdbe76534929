/*
 * Typed response whose payload describes one garage member and its receiving address. Unlike most
 * beans in this package it has setters and is Serializable, so screens can fill it in and pass it
 * on. GarageInfoVO's entries extend this bean.
 */
package net.velrotia.supplier.model.VO;

import java.io.Serializable;
import java.util.List;

/**
 * A garage member picked or registered as a transport order's receiver, with its default
 * receiving address.
 */
public class CreatGarageVO extends AbstractVO<CreatGarageVO.DataBean> {

    /**
     * Because the bean is Serializable, every field must be as well; receivers holds
     * GarageAdressListVO.DataBean, which also implements Serializable, and the list given to
     * setReceivers must be a serializable type too.
     */
    public static class DataBean implements Serializable {
        /**
         * memberId is a String, unlike the int garage and user ids in GarageUserListVO.
         */
        private String memberId;
        private String memberName;
        private String legalName;
        private String legalPhone;
        /**
         * receiverId and receiverAddress hold one chosen address and are set separately from
         * receivers and from each other, so update them together to keep them consistent.
         */
        private String receiverId;
        private String receiverAddress;
        private List<GarageAdressListVO.DataBean> receivers;

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getMemberName() {
            return memberName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public String getLegalName() {
            return legalName;
        }

        public void setLegalName(String legalName) {
            this.legalName = legalName;
        }

        public String getLegalPhone() {
            return legalPhone;
        }

        public void setLegalPhone(String legalPhone) {
            this.legalPhone = legalPhone;
        }

        public String getReceiverId() {
            return receiverId;
        }

        public void setReceiverId(String receiverId) {
            this.receiverId = receiverId;
        }

        public String getReceiverAddress() {
            return receiverAddress;
        }

        public void setReceiverAddress(String receiverAddress) {
            this.receiverAddress = receiverAddress;
        }

        public List<GarageAdressListVO.DataBean> getReceivers() {
            return receivers;
        }

        /**
         * Stores the given list itself rather than a copy, so later changes to that list show up
         * here.
         */
        public void setReceivers(List<GarageAdressListVO.DataBean> receivers) {
            this.receivers = receivers;
        }
    }
}
