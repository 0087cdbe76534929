/*
 * Keeps brand search history in a Sugar ORM table. add removes any row with the same brand id and
 * saves a new one, so a brand picked again moves to the end of getList, which orders by the
 * generated row id.
 */
package net.velrotia.supplier.bean;

import com.orm.SugarRecord;

import java.util.List;

/**
 * A brand picked in the brand search, kept in the local database as search history.
 */
public class SearchBrandRecord extends SugarRecord {

    private int brandId;
    private String name;
    private String simpleName;
    private String productFirmName;

    /**
     * Sugar ORM builds the rows it reads back through this no-argument constructor.
     */
    public SearchBrandRecord() {
    }

    /**
     * Saves the brand as the newest record; an older record of the same brand is dropped.
     */
    public static void add(int brandId, String name, String simpleName, String productFirmName) {
        // The column is brand_id because Sugar ORM names columns by splitting camel case; the id
        // is passed as text because query arguments are strings.
        deleteAll(SearchBrandRecord.class, "brand_id = ?", String.valueOf(brandId));
        SearchBrandRecord record = new SearchBrandRecord();
        record.brandId = brandId;
        record.name = name;
        record.simpleName = simpleName;
        record.productFirmName = productFirmName;
        record.save();
    }

    public static void deleteAll() {
        deleteAll(SearchBrandRecord.class);
    }

    /** The records, oldest first. */
    public static List<SearchBrandRecord> getList() {
        // Ordered by the auto-incremented id, so later saves come last.
        return listAll(SearchBrandRecord.class, "id");
    }

    public int getBrandId() {
        return brandId;
    }

    public String getName() {
        return name;
    }

    public String getSimpleName() {
        return simpleName;
    }

    public String getProductFirmName() {
        return productFirmName;
    }
}
