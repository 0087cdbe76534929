/*
 * Typed response for one quotation sheet. The payload pairs the sheet, a QuotationBean with its
 * own list of ItemsBean lines, with the garage's receivers, each an id and an address. All beans
 * are read-only: they have only getters, so their values come solely from the response. Ids of the
 * sheet, its lines, the enquiry and the sale order are longs, while product, brand, warranty,
 * vehicle and garage ids are ints, so keep each type when passing ids on.
 */
package net.velrotia.supplier.model.VO;

import java.util.List;

/**
 * One quotation sheet with its items, and the garage's delivery addresses.
 */
public class BaojiadanDetailVO extends AbstractVO<BaojiadanDetailVO.DataBean> {

    public static class DataBean {
        /**
         * Holds the sheet and its lines; it stays null unless the response fills it, so check it
         * before reading.
         */
        private QuotationBean quotation;
        /**
         * Kept beside the sheet rather than inside it; each entry pairs a long id with one address
         * string.
         */
        private List<ReceiversBean> receivers;

        public QuotationBean getQuotation() {
            return quotation;
        }

        public List<ReceiversBean> getReceivers() {
            return receivers;
        }

        public static class QuotationBean {
            private long id;
            private String sn;
            /**
             * status and statusText arrive as two separate strings; nothing here maps one to the
             * other.
             */
            private String status;
            private String statusText;
            /**
             * A primitive, so a response without this flag reads false.
             */
            private boolean canOrderForGarage;
            /**
             * Like status, source comes with a separate sourceText, and neither is checked against
             * the other here.
             */
            private String source;
            private String sourceText;
            /**
             * enquiryId and saleOrderId are primitive longs, so a sheet with no linked enquiry or
             * order reads 0, not null, while an absent Sn string stays null.
             */
            private long enquiryId;
            private String enquirySn;
            private long saleOrderId;
            private String saleOrderSn;
            private String vin;
            private String plateNumber;
            /**
             * Make, model and submodel ids are ints that read 0 when unset; the names that go with
             * them are separate strings below.
             */
            private int vehicleMakeId;
            private int vehicleModelId;
            private int vehicleSubmodelId;
            private String makeName;
            private String modelName;
            private String vehicleName;
            private String quoteUserName;
            /**
             * The four dates are long timestamps with no unit or time zone fixed here, and a date
             * never set reads 0.
             */
            private long createDate;
            private long quoteDate;
            private long modifyDate;
            private long expireDate;
            /**
             * validDays is kept apart from expireDate; nothing here computes one from the other.
             */
            private int validDays;
            private String description;
            /**
             * Money is held as a String, so this class does no arithmetic on it; parse it, for
             * example with BigDecimal, before comparing or adding.
             */
            private String totalPrice;
            /**
             * itemCount and totalQuantity come from the response as they are; nothing here derives
             * them from items, so they can differ from items.size() or from the sum of the lines'
             * quantities.
             */
            private int itemCount;
            private int totalQuantity;
            /**
             * The garage and its user have separate int ids; garageTel and garageHornUsername are
             * plain strings stored as received.
             */
            private int garageId;
            private String garageName;
            private int garageUserId;
            private String garageUserName;
            private String garageTel;
            private String garageHornUsername;
            /**
             * The sheet's lines; the list stays null unless the response fills it.
             */
            private List<ItemsBean> items;

            public long getId() {
                return id;
            }

            public String getSn() {
                return sn;
            }

            public String getStatus() {
                return status;
            }

            public String getStatusText() {
                return statusText;
            }

            public boolean isCanOrderForGarage() {
                return canOrderForGarage;
            }

            public String getSource() {
                return source;
            }

            public String getSourceText() {
                return sourceText;
            }

            public long getEnquiryId() {
                return enquiryId;
            }

            public String getEnquirySn() {
                return enquirySn;
            }

            public long getSaleOrderId() {
                return saleOrderId;
            }

            public String getSaleOrderSn() {
                return saleOrderSn;
            }

            public String getVin() {
                return vin;
            }

            public String getPlateNumber() {
                return plateNumber;
            }

            public int getVehicleMakeId() {
                return vehicleMakeId;
            }

            public int getVehicleModelId() {
                return vehicleModelId;
            }

            public int getVehicleSubmodelId() {
                return vehicleSubmodelId;
            }

            public String getMakeName() {
                return makeName;
            }

            public String getModelName() {
                return modelName;
            }

            public String getVehicleName() {
                return vehicleName;
            }

            public String getQuoteUserName() {
                return quoteUserName;
            }

            public long getCreateDate() {
                return createDate;
            }

            public long getQuoteDate() {
                return quoteDate;
            }

            public long getModifyDate() {
                return modifyDate;
            }

            public long getExpireDate() {
                return expireDate;
            }

            public int getValidDays() {
                return validDays;
            }

            public String getDescription() {
                return description;
            }

            public String getTotalPrice() {
                return totalPrice;
            }

            public int getItemCount() {
                return itemCount;
            }

            public int getTotalQuantity() {
                return totalQuantity;
            }

            public int getGarageId() {
                return garageId;
            }

            public String getGarageName() {
                return garageName;
            }

            public int getGarageUserId() {
                return garageUserId;
            }

            public String getGarageUserName() {
                return garageUserName;
            }

            public String getGarageTel() {
                return garageTel;
            }

            public String getGarageHornUsername() {
                return garageHornUsername;
            }

            /**
             * Returns the held list itself, not a copy, so a caller's changes show up in this
             * bean.
             */
            public List<ItemsBean> getItems() {
                return items;
            }

            /**
             * One quoted line with its product details, the warranty and brand chosen for it, and
             * its price, quantity and subtotal.
             */
            public static class ItemsBean {
                /**
                 * The line id is a long, while productId is an int.
                 */
                private long id;
                private int productId;
                private String productName;
                /**
                 * productSn and supplierProductSn are two separate codes; neither is filled from
                 * the other.
                 */
                private String productSn;
                private String supplierProductSn;
                private String productImage;
                private String originalLocation;
                /**
                 * warrantyId is an int, as AfterSalesVO's option ids are, and warrantyName is
                 * stored text beside it; both come straight from the response.
                 */
                private int warrantyId;
                private String warrantyName;
                private String remark;
                /**
                 * reserve and selected are primitives, so an absent flag reads false; selectedText
                 * is a separate string and is not derived from selected.
                 */
                private boolean reserve;
                private boolean selected;
                private String selectedText;
                /**
                 * quotationPrice and subTotalPrice are Strings and are never recomputed here;
                 * nothing checks the subtotal against price times quantity.
                 */
                private String quotationPrice;
                private int quantity;
                private String subTotalPrice;
                private int brandId;
                private String brandName;
                /**
                 * quality and qualityText, like status and statusText, are kept as two strings
                 * with no mapping between them here.
                 */
                private String quality;
                private String qualityText;
                /**
                 * An int that reads 0 when the response leaves it unset.
                 */
                private int supplyNum;

                public long getId() {
                    return id;
                }

                public int getProductId() {
                    return productId;
                }

                public String getProductName() {
                    return productName;
                }

                public String getProductSn() {
                    return productSn;
                }

                public String getSupplierProductSn() {
                    return supplierProductSn;
                }

                public String getProductImage() {
                    return productImage;
                }

                public String getOriginalLocation() {
                    return originalLocation;
                }

                public int getWarrantyId() {
                    return warrantyId;
                }

                public String getWarrantyName() {
                    return warrantyName;
                }

                public String getRemark() {
                    return remark;
                }

                public boolean isReserve() {
                    return reserve;
                }

                public boolean isSelected() {
                    return selected;
                }

                public String getSelectedText() {
                    return selectedText;
                }

                public String getQuotationPrice() {
                    return quotationPrice;
                }

                public int getQuantity() {
                    return quantity;
                }

                public String getSubTotalPrice() {
                    return subTotalPrice;
                }

                public int getBrandId() {
                    return brandId;
                }

                public String getBrandName() {
                    return brandName;
                }

                public String getQuality() {
                    return quality;
                }

                public String getQualityText() {
                    return qualityText;
                }

                public int getSupplyNum() {
                    return supplyNum;
                }

            }
        }

        /**
         * One receiving address of the garage: a long id and the whole address as a single string.
         */
        public static class ReceiversBean {
            private long id;
            private String address;

            public long getId() {
                return id;
            }

            public String getAddress() {
                return address;
            }

        }
    }
}
