/*
 * Models the detail reply for one enquiry as a tree of plain holders: the top object keeps a
 * DataBean, which pairs one EnquiryBean with a list of OutStockItemName entries. EnquiryBean owns
 * a list of ItemsBean and each ItemsBean owns a list of BidListBean, so the data runs from enquiry
 * to item to bid. Every class only stores fields behind getters and setters, and nothing here
 * validates, derives or copies values. The SerializedName import ties the classes to Gson, which
 * matches JSON keys to Java field names, so field names rather than accessor names define the wire
 * format.
 */
package net.velrotia.supplier.model.VO;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import net.velrotia.wenda.vo.BaseVO;

/**
 * Top-level reply that declares only data; anything else comes from the BaseVO in
 * net.velrotia.wenda.vo, which is a different class from the net.velrotia.http.vo BaseVO that
 * InquiryZhuangpeiVO extends.
 */
public class InquireOrderDetailVTwoVO extends BaseVO {

    /**
     * Null until it is set or filled from a data key, so callers must check it before reaching
     * into the enquiry, its items or their bids.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so Gson can build it without an enclosing instance. Neither this class nor
     * OutStockItemName implements Serializable, unlike EnquiryBean and the beans below it, so only
     * the enquiry subtree can go through Java serialization, not a DataBean as a whole.
     */
    public static class DataBean {

        private EnquiryBean enquiry;

        /**
         * Kept beside the enquiry rather than inside it, so an EnquiryBean passed on by itself
         * does not carry these entries; null when the key is absent.
         */
        private List<OutStockItemName> outStockItemNames;

        /**
         * Returns null when no enquiry was parsed; nothing here creates a default instance.
         */
        public EnquiryBean getEnquiry() {
            return enquiry;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing through the result
         * changes this bean; the same holds for every list getter below.
         */
        public List<OutStockItemName> getOutStockItemNames() {
            return outStockItemNames;
        }

        public void setOutStockItemNames(List<OutStockItemName> outStockItemNames) {
            this.outStockItemNames = outStockItemNames;
        }

        /**
         * Stores the reference as given, so later changes to the passed bean show through this
         * DataBean.
         */
        public void setEnquiry(EnquiryBean enquiry) {
            this.enquiry = enquiry;
        }

        /**
         * Serializable, and its fields are primitives, boxed numbers, Strings and a list of
         * ItemsBean, which is Serializable too, so the enquiry with its items and bids can be
         * written by Java serialization when the lists are serializable implementations. No
         * serialVersionUID is declared, so the JVM derives one from the class layout; adding,
         * removing or retyping a field changes it, and copies serialized before that change no
         * longer read back.
         */
        public static class EnquiryBean implements Serializable {

            /**
             * Primitive numbers in these beans default to 0 and booleans to false when never set
             * or absent from the JSON, so an id of 0 cannot be told apart from a missing one.
             */
            private int id;
            private String sn;
            private String type;
            private String typeText;
            /**
             * Kept as a raw long with no conversion here, as are quotedDate and createDate; its
             * unit is whatever the sender uses.
             */
            private long expireDate;
            /**
             * Gson reads and writes the JSON key status into statusX; removing this annotation
             * would make Gson look for a key named statusX instead, while renaming the Java field
             * with the annotation kept leaves the wire format unchanged.
             */
            @SerializedName("status")
            private String statusX;
            private String statusText;
            /**
             * garageId and garageUserId are int, so an id above 2147483647 does not fit; Gson
             * reports such a value as a parse error rather than truncating it.
             */
            private int garageId;
            private String garageName;
            private int garageUserId;
            private String garageUserName;
            private String garageTel;
            private String garageHornUsername;
            private int vehicleMakeId;
            private int vehicleModelId;
            private int vehicleSubmodelId;
            private String vehicleName;
            /**
             * Stored exactly as received; nothing here checks its length or characters.
             */
            private String vin;
            private String voice;
            private String vinImage;
            private String description;
            /**
             * A boolean kept beside quotedCount and quotedDate; nothing links them, so quoted can
             * be false while quotedCount is above 0.
             */
            private boolean quoted;
            private long quotedDate;
            private boolean saw;
            /**
             * Boxed, unlike quotedDate, so it can be null; unboxing a null getSawDate result into
             * a long throws NullPointerException.
             */
            private Long sawDate;
            /**
             * Also boxed and nullable, with the same unboxing rule as sawDate.
             */
            private Long notifyDate;
            private int quotedCount;
            private int seeCoin;
            private long createDate;
            private String plateNumber;
            /**
             * Boxed Integer, so null stays distinct from 0; comparing it with an int unboxes it
             * and throws NullPointerException when it is null.
             */
            private Integer quoteAdminId;
            private String quotedPerson;
            /**
             * An int held apart from expireDate; the two are stored independently and nothing here
             * keeps them consistent.
             */
            private int expireSeconds;
            private boolean successOrder;


            /**
             * Gson binds this to the key spelled exactly shiledFlag, so changing the field's
             * spelling changes the JSON key it reads.
             */
            private boolean shiledFlag;

            public boolean isShiledFlag() {
                return shiledFlag;
            }

            public void setShiledFlag(boolean shiledFlag) {
                this.shiledFlag = shiledFlag;
            }



            /**
             * Null when the JSON has no items key; any walk from enquiry to bids must null-check
             * this list and each item's bidList.
             */
            private List<ItemsBean> items;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getSn() {
                return sn;
            }

            public void setSn(String sn) {
                this.sn = sn;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getTypeText() {
                return typeText;
            }

            public void setTypeText(String typeText) {
                this.typeText = typeText;
            }

            public long getExpireDate() {
                return expireDate;
            }

            public void setExpireDate(long expireDate) {
                this.expireDate = expireDate;
            }

            /**
             * Accessor names follow the field, so the value read from the status key is reached
             * through getStatusX and setStatusX.
             */
            public String getStatusX() {
                return statusX;
            }

            public void setStatusX(String statusX) {
                this.statusX = statusX;
            }

            public String getStatusText() {
                return statusText;
            }

            public void setStatusText(String statusText) {
                this.statusText = statusText;
            }

            public int getGarageId() {
                return garageId;
            }

            public void setGarageId(int garageId) {
                this.garageId = garageId;
            }

            public String getGarageName() {
                return garageName;
            }

            public void setGarageName(String garageName) {
                this.garageName = garageName;
            }

            public int getGarageUserId() {
                return garageUserId;
            }

            public void setGarageUserId(int garageUserId) {
                this.garageUserId = garageUserId;
            }

            public String getGarageUserName() {
                return garageUserName;
            }

            public void setGarageUserName(String garageUserName) {
                this.garageUserName = garageUserName;
            }

            public String getGarageTel() {
                return garageTel;
            }

            public void setGarageTel(String garageTel) {
                this.garageTel = garageTel;
            }

            public String getGarageHornUsername() {
                return garageHornUsername;
            }

            public void setGarageHornUsername(String garageHornUsername) {
                this.garageHornUsername = garageHornUsername;
            }

            public int getVehicleMakeId() {
                return vehicleMakeId;
            }

            public void setVehicleMakeId(int vehicleMakeId) {
                this.vehicleMakeId = vehicleMakeId;
            }

            public int getVehicleModelId() {
                return vehicleModelId;
            }

            public void setVehicleModelId(int vehicleModelId) {
                this.vehicleModelId = vehicleModelId;
            }

            public int getVehicleSubmodelId() {
                return vehicleSubmodelId;
            }

            public void setVehicleSubmodelId(int vehicleSubmodelId) {
                this.vehicleSubmodelId = vehicleSubmodelId;
            }

            public String getVehicleName() {
                return vehicleName;
            }

            public void setVehicleName(String vehicleName) {
                this.vehicleName = vehicleName;
            }

            public String getVin() {
                return vin;
            }

            public void setVin(String vin) {
                this.vin = vin;
            }

            public String getVoice() {
                return voice;
            }

            public void setVoice(String voice) {
                this.voice = voice;
            }

            public String getVinImage() {
                return vinImage;
            }

            public void setVinImage(String vinImage) {
                this.vinImage = vinImage;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public boolean isQuoted() {
                return quoted;
            }

            public void setQuoted(boolean quoted) {
                this.quoted = quoted;
            }

            public long getQuotedDate() {
                return quotedDate;
            }

            public void setQuotedDate(long quotedDate) {
                this.quotedDate = quotedDate;
            }

            public boolean isSaw() {
                return saw;
            }

            public void setSaw(boolean saw) {
                this.saw = saw;
            }

            public Long getSawDate() {
                return sawDate;
            }

            public void setSawDate(Long sawDate) {
                this.sawDate = sawDate;
            }

            public Long getNotifyDate() {
                return notifyDate;
            }

            public void setNotifyDate(Long notifyDate) {
                this.notifyDate = notifyDate;
            }

            public int getQuotedCount() {
                return quotedCount;
            }

            public void setQuotedCount(int quotedCount) {
                this.quotedCount = quotedCount;
            }

            public int getSeeCoin() {
                return seeCoin;
            }

            public void setSeeCoin(int seeCoin) {
                this.seeCoin = seeCoin;
            }

            public long getCreateDate() {
                return createDate;
            }

            public void setCreateDate(long createDate) {
                this.createDate = createDate;
            }

            public String getPlateNumber() {
                return plateNumber;
            }

            public void setPlateNumber(String plateNumber) {
                this.plateNumber = plateNumber;
            }

            public String getInvoiceType() {
                return invoiceType;
            }

            public void setInvoiceType(String invoiceType) {
                this.invoiceType = invoiceType;
            }

            public Integer getQuoteAdminId() {
                return quoteAdminId;
            }

            public void setQuoteAdminId(Integer quoteAdminId) {
                this.quoteAdminId = quoteAdminId;
            }

            public String getQuotedPerson() {
                return quotedPerson;
            }

            public void setQuotedPerson(String quotedPerson) {
                this.quotedPerson = quotedPerson;
            }

            public int getExpireSeconds() {
                return expireSeconds;
            }

            public void setExpireSeconds(int expireSeconds) {
                this.expireSeconds = expireSeconds;
            }

            public boolean isSuccessOrder() {
                return successOrder;
            }

            public void setSuccessOrder(boolean successOrder) {
                this.successOrder = successOrder;
            }

            /**
             * Declared after its accessors; Java lets methods use a field declared later, and
             * neither Gson binding nor Java serialization depends on field order.
             */
            private String invoiceType;

            public List<ItemsBean> getItems() {
                return items;
            }

            /**
             * Replaces the whole list reference; passing null leaves callers of getItems with
             * null.
             */
            public void setItems(List<ItemsBean> items) {
                this.items = items;
            }

            /**
             * One line of the enquiry, owning the bids made on it in bidList; its fields are
             * primitives, Strings or lists of Strings or BidListBean, so it brings no
             * non-serializable type into the enquiry graph.
             */
            public static class ItemsBean implements Serializable {
                private int id;
                private String name;
                private int amount;
                private String quality;
                private String qualityText;
                private String brand;
                private String oem;
                private String description;
                /**
                 * Bound to the key enquiryItemstatus with a lowercase s; Gson matches keys
                 * case-sensitively, so a key written enquiryItemStatus would leave this null.
                 */
                private String enquiryItemstatus;

                /**
                 * A boolean kept beside seeImageCount; nothing here ties the flag to the count, so
                 * true with a count of 0 is possible.
                 */
                private boolean seeImage;


                private int seeImageCount;


                private String partName;
                private String partGroupName;

                /**
                 * Held as a String, unlike BidListBean.price, which is a double; nothing here
                 * parses it, so callers convert it and must cope with text that is not a number.
                 */
                private String ssssPrice;


                public String getEnquiryItemstatus() {
                    return enquiryItemstatus;
                }

                public void setEnquiryItemstatus(String enquiryItemstatus) {
                    this.enquiryItemstatus = enquiryItemstatus;
                }

                /**
                 * Gson binds the key isOutStockItem to this field, but bean introspection reads
                 * the accessors isOutStockItem and setOutStockItem as a property named
                 * outStockItem, so the two mechanisms disagree on the name.
                 */
                private boolean isOutStockItem;

                public boolean isOutStockItem() {
                    return isOutStockItem;
                }

                /**
                 * Bean tools look for this setter name to write the outStockItem property; Gson
                 * ignores it and sets the field directly.
                 */
                public void setOutStockItem(boolean outStockItem) {
                    isOutStockItem = outStockItem;
                }

                public String getDescription() {
                    return description;
                }

                public void setDescription(String description) {
                    this.description = description;
                }


                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public int getAmount() {
                    return amount;
                }

                public void setAmount(int amount) {
                    this.amount = amount;
                }

                public String getQuality() {
                    return quality;
                }

                public void setQuality(String quality) {
                    this.quality = quality;
                }

                public String getQualityText() {
                    return qualityText;
                }

                public void setQualityText(String qualityText) {
                    this.qualityText = qualityText;
                }

                public String getBrand() {
                    return brand;
                }

                public void setBrand(String brand) {
                    this.brand = brand;
                }

                public String getOem() {
                    return oem;
                }

                public void setOem(String oem) {
                    this.oem = oem;
                }


                public boolean isSeeImage() {
                    return seeImage;
                }

                public void setSeeImage(boolean seeImage) {
                    this.seeImage = seeImage;
                }

                public int getSeeImageCount() {
                    return seeImageCount;
                }

                public void setSeeImageCount(int seeImageCount) {
                    this.seeImageCount = seeImageCount;
                }



                public String getPartName() {
                    return partName;
                }

                public void setPartName(String partName) {
                    this.partName = partName;
                }

                public String getPartGroupName() {
                    return partGroupName;
                }

                public void setPartGroupName(String partGroupName) {
                    this.partGroupName = partGroupName;
                }


                public String getSsssPrice() {
                    return ssssPrice;
                }

                public void setSsssPrice(String ssssPrice) {
                    this.ssssPrice = ssssPrice;
                }

                private String specialDesc;


                public String getSpecialDesc() {
                    return specialDesc;
                }

                public void setSpecialDesc(String specialDesc) {
                    this.specialDesc = specialDesc;
                }

                /**
                 * facNumber and the number fields below are Strings, so leading zeros and
                 * non-digit characters survive exactly as received.
                 */
                private String facNumber;



                private String seriesNumber;
                private String brandNumber;
                private String imageNumber;
                private String pageNumber;
                /**
                 * Same name as potsNumber in InquiryZhuangpeiVO.DataBean, which is also a String,
                 * so comparing the two takes equals, not ==.
                 */
                private String potsNumber;

                public String getFacNumber() {
                    return facNumber;
                }

                public void setFacNumber(String facNumber) {
                    this.facNumber = facNumber;
                }


                public String getSeriesNumber() {
                    return seriesNumber;
                }

                public void setSeriesNumber(String seriesNumber) {
                    this.seriesNumber = seriesNumber;
                }

                public String getBrandNumber() {
                    return brandNumber;
                }

                public void setBrandNumber(String brandNumber) {
                    this.brandNumber = brandNumber;
                }

                public String getImageNumber() {
                    return imageNumber;
                }

                public void setImageNumber(String imageNumber) {
                    this.imageNumber = imageNumber;
                }

                public String getPageNumber() {
                    return pageNumber;
                }

                public void setPageNumber(String pageNumber) {
                    this.pageNumber = pageNumber;
                }

                public String getPotsNumber() {
                    return potsNumber;
                }

                public void setPotsNumber(String potsNumber) {
                    this.potsNumber = potsNumber;
                }

                /**
                 * These flags are Strings, not booleans like isOutStockItem, so callers compare
                 * text; the getter for isUsable is getIsUsable, while Gson's key is isUsable.
                 */
                private String isUsable;
                private String realFlag;
                private String imageFlag;

                public String getIsUsable() {
                    return isUsable;
                }

                public void setIsUsable(String isUsable) {
                    this.isUsable = isUsable;
                }

                public String getRealFlag() {
                    return realFlag;
                }

                public void setRealFlag(String realFlag) {
                    this.realFlag = realFlag;
                }

                public String getImageFlag() {
                    return imageFlag;
                }

                public void setImageFlag(String imageFlag) {
                    this.imageFlag = imageFlag;
                }


                /**
                 * Per-item count held apart from EnquiryBean.quotedCount; nothing here sums or
                 * syncs the two.
                 */
                private int quotedCount;

                public int getQuotedCount() {
                    return quotedCount;
                }

                public void setQuotedCount(int quotedCount) {
                    this.quotedCount = quotedCount;
                }

                /**
                 * Each list is null when its key is absent; Gson fills a List-typed field with an
                 * ArrayList, which is Serializable, so a Gson-filled item keeps the enquiry graph
                 * serializable.
                 */
                private List<String> images;
                private List<String> paramList;
                private List<String> partImageList;
                /**
                 * Null when the item has no bidList key, while an empty JSON array gives an empty
                 * list, so callers must handle both cases.
                 */
                private List<BidListBean> bidList;

                public List<String> getImages() {
                    return images;
                }

                public void setImages(List<String> images) {
                    this.images = images;
                }

                public List<String> getParamList() {
                    return paramList;
                }

                public void setParamList(List<String> paramList) {
                    this.paramList = paramList;
                }

                public List<String> getPartImageList() {
                    return partImageList;
                }

                public void setPartImageList(List<String> partImageList) {
                    this.partImageList = partImageList;
                }

                public List<BidListBean> getBidList() {
                    return bidList;
                }

                public void setBidList(List<BidListBean> bidList) {
                    this.bidList = bidList;
                }

                /**
                 * One bid on the enclosing item; every field is a primitive or String, which makes
                 * it the leaf of the serializable tree.
                 */
                public static class BidListBean implements Serializable {

                    private int id;
                    private int productId;
                    private String productSn;
                    /**
                     * A plain String with no SerializedName, so it binds to the key status
                     * directly, unlike EnquiryBean, whose status field is statusX.
                     */
                    private String status;
                    private String name;
                    private String productUrl;
                    private String brandName;
                    private String originalLocation;
                    private String image;
                    private String warrantyName;
                    /**
                     * Binary floating point, so adding prices can show rounding error; for example
                     * 0.1 + 0.2 gives 0.30000000000000004.
                     */
                    private double price;
                    /**
                     * An int, so a stock value with a fraction in the JSON makes Gson fail the
                     * parse instead of rounding it.
                     */
                    private int stock;
                    private long expireDate;
                    /**
                     * Stored independently of expireDate; nothing here recomputes it from the
                     * date, so the flag and the date can disagree after either setter runs.
                     */
                    private boolean isExpired;
                    private boolean isReserve;
                    private String remark;
                    private int supplierId;
                    private String qualityText;
                    private String logisticsInfo;
                    private String supplyInfo;
                    private boolean isImmediatelyQuote;
                    private boolean isCarted;
                    private String originalPartNoDesc;

                    public String getStatus() {
                        return status;
                    }

                    public void setStatus(String status) {
                        this.status = status;
                    }


                    public String getOriginalPartNoDesc() {
                        return originalPartNoDesc;
                    }

                    public void setOriginalPartNoDesc(String originalPartNoDesc) {
                        this.originalPartNoDesc = originalPartNoDesc;
                    }

                    /**
                     * The doubled Is comes from the field name isImmediatelyQuote, as with
                     * isIsExpired, isIsReserve and isIsCarted; Gson still uses the field name as
                     * the JSON key, so these accessor names have no effect on parsing.
                     */
                    public boolean isIsImmediatelyQuote() {
                        return isImmediatelyQuote;
                    }

                    public void setIsImmediatelyQuote(boolean isImmediatelyQuote) {
                        this.isImmediatelyQuote = isImmediatelyQuote;
                    }

                    public String getQualityText() {
                        return qualityText;
                    }

                    public void setQualityText(String qualityText) {
                        this.qualityText = qualityText;
                    }

                    public String getSupplyInfo() {
                        return supplyInfo;
                    }

                    public void setSupplyInfo(String supplyInfo) {
                        this.supplyInfo = supplyInfo;
                    }

                    public String getLogisticsInfo() {
                        return logisticsInfo;
                    }

                    public void setLogisticsInfo(String logisticsInfo) {
                        this.logisticsInfo = logisticsInfo;
                    }

                    public int getSupplierId() {
                        return supplierId;
                    }

                    public void setSupplierId(int supplierId) {
                        this.supplierId = supplierId;
                    }

                    public String getRemark() {
                        return remark;
                    }

                    public void setRemark(String remark) {
                        this.remark = remark;
                    }

                    public String getImage() {
                        return image;
                    }

                    public void setImage(String image) {
                        this.image = image;
                    }

                    public String getBrandName() {
                        return brandName;
                    }

                    public void setBrandName(String brandName) {
                        this.brandName = brandName;
                    }

                    public String getOriginalLocation() {
                        return originalLocation;
                    }

                    public void setOriginalLocation(String originalLocation) {
                        this.originalLocation = originalLocation;
                    }

                    public int getProductId() {
                        return productId;
                    }

                    public void setProductId(int productId) {
                        this.productId = productId;
                    }

                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public String getProductSn() {
                        return productSn;
                    }

                    public void setProductSn(String productSn) {
                        this.productSn = productSn;
                    }

                    public boolean isIsExpired() {
                        return isExpired;
                    }

                    public void setIsExpired(boolean isExpired) {
                        this.isExpired = isExpired;
                    }

                    public boolean isIsReserve() {
                        return isReserve;
                    }

                    public void setIsReserve(boolean isReserve) {
                        this.isReserve = isReserve;
                    }

                    /**
                     * Returns the raw double; any rounding for display is left to the caller.
                     */
                    public double getPrice() {
                        return price;
                    }

                    public void setPrice(double price) {
                        this.price = price;
                    }

                    public int getStock() {
                        return stock;
                    }

                    public void setStock(int stock) {
                        this.stock = stock;
                    }

                    public long getExpireDate() {
                        return expireDate;
                    }

                    public void setExpireDate(long expireDate) {
                        this.expireDate = expireDate;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getProductUrl() {
                        return productUrl;
                    }

                    public void setProductUrl(String productUrl) {
                        this.productUrl = productUrl;
                    }

                    public String getWarrantyName() {
                        return warrantyName;
                    }

                    public void setWarrantyName(String warrantyName) {
                        this.warrantyName = warrantyName;
                    }

                    public boolean isIsCarted() {
                        return isCarted;
                    }

                    public void setIsCarted(boolean isCarted) {
                        this.isCarted = isCarted;
                    }

                }
            }
        }

        /**
         * Pairs an item id with a name; itemId is long while ItemsBean.getId returns int, so
         * comparing them with == widens the int and needs no cast.
         */
        public static class OutStockItemName {
            private long itemId;
            private String itemName;

            public String getItemName() {
                return itemName;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public long getItemId() {
                return itemId;
            }

            public void setItemId(long itemId) {
                this.itemId = itemId;
            }
        }

    }
}
