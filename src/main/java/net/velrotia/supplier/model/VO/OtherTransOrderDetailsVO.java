/*
 * Data is one flat object: the order's identity and status, the deliverer side, the receiver side,
 * the money fields and a list of goods rows. DataBean and ItemListBean both implement
 * Serializable, so the whole order, its rows included, can pass through Java serialization, as
 * long as the list object the parser built is serializable as well. No field has a setter, so an
 * order is only read once filled.
 */
package net.velrotia.supplier.model.VO;

import java.io.Serializable;
import java.util.List;

/**
 * One transport order with its sender, receiver, money and goods rows (transportOrder/info).
 */
public class OtherTransOrderDetailsVO extends AbstractVO<OtherTransOrderDetailsVO.DataBean> {

    public static class DataBean implements Serializable {
        /**
         * Ids here are strings, unlike the long ids of the order lists, so they are compared with
         * equals, not ==.
         */
        private String id;
        private String sn;
        private String statusName;
        /**
         * A long, not text like most fields here, so it is formatted before showing.
         */
        private long orderDate;
        /**
         * Text, unlike ItemListBean.quantity which is an int, so it has to be parsed before it can
         * be summed.
         */
        private String itemQuantity;
        private String delivererSupplierName;
        private String delivererName;
        private String delivererPhone;
        /**
         * The station comes as an id and a name held apart; nothing here keeps them matched.
         */
        private String startStationId;
        private String startStationName;
        private String memberId;
        /**
         * Receiver id, name, consignee and mobile are separate strings, each possibly null on its
         * own.
         */
        private String receiverId;
        private String receiverName;
        private String receiverConsignee;
        private String receiverMobileNo;
        private String address;
        private String totalFreightStr;
        /**
         * Two strings for one total: totalAmount and totalAmountStr are filled separately, nothing
         * here ties them, and both need parsing before any arithmetic.
         */
        private String totalAmount;
        private String totalAmountStr;
        /**
         * A parser matching by field name reads the key isCollection, not collection; the getter
         * keeps the is prefix as well.
         */
        private boolean isCollection;
        /**
         * Pay type and level each come with a name beside them, held as separate strings that
         * nothing here links.
         */
        private String freightPayType;
        private String freightPayTypeName;
        private String transferMoneyInfo;
        private String logisticsLevel;
        private String logisticsLevelName;
        private String logisticsLevelIcon;
        private String remark;
        /**
         * Null until filled, so an order without goods rows can give null rather than an empty
         * list.
         */
        private List<ItemListBean> itemList;

        public String getId() {
            return id;
        }

        public String getSn() {
            return sn;
        }

        public String getStatusName() {
            return statusName;
        }

        public long getOrderDate() {
            return orderDate;
        }

        public String getItemQuantity() {
            return itemQuantity;
        }

        public String getDelivererSupplierName() {
            return delivererSupplierName;
        }

        public String getDelivererName() {
            return delivererName;
        }

        public String getDelivererPhone() {
            return delivererPhone;
        }

        public String getStartStationId() {
            return startStationId;
        }

        public String getStartStationName() {
            return startStationName;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getReceiverId() {
            return receiverId;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public String getReceiverConsignee() {
            return receiverConsignee;
        }

        public String getReceiverMobileNo() {
            return receiverMobileNo;
        }

        public String getAddress() {
            return address;
        }

        public String getTotalFreightStr() {
            return totalFreightStr;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public String getTotalAmountStr() {
            return totalAmountStr;
        }

        public boolean isCollection() {
            return isCollection;
        }

        public String getFreightPayType() {
            return freightPayType;
        }

        public String getFreightPayTypeName() {
            return freightPayTypeName;
        }

        public String getTransferMoneyInfo() {
            return transferMoneyInfo;
        }

        public String getLogisticsLevel() {
            return logisticsLevel;
        }

        public String getLogisticsLevelName() {
            return logisticsLevelName;
        }

        public String getLogisticsLevelIcon() {
            return logisticsLevelIcon;
        }

        public String getRemark() {
            return remark;
        }

        public List<ItemListBean> getItemList() {
            return itemList;
        }

        /**
         * One goods row of the order.
         */
        public static class ItemListBean implements Serializable {
            private String name;
            /**
             * An int, so it reads 0 both for none and for a value never filled.
             */
            private int quantity;
            private String statusName;
            private String remark;

            public String getName() {
                return name;
            }

            public int getQuantity() {
                return quantity;
            }

            public String getStatusName() {
                return statusName;
            }

            public String getRemark() {
                return remark;
            }
        }
    }
}
