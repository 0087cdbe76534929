/*
 * Keeps phone search history as Sugar ORM rows. add deletes any row with the same number before
 * saving, so each number is kept only once and becomes the newest.
 */
package net.velrotia.supplier.bean;

import com.orm.SugarRecord;

import java.util.List;

/**
 * A telephone number searched for a customer, kept on the device, oldest first.
 */
public class SearchCustomerRecord extends SugarRecord {
    private String phone;

    /**
     * Sugar ORM builds the rows it reads back through this no-argument constructor.
     */
    public SearchCustomerRecord() {
    }

    public SearchCustomerRecord(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    /** Keeps the number as the newest search, once. */
    public static void add(String phone) {
        // Matching uses the exact text, so the same number written with spaces or a prefix counts
        // as a separate record.
        deleteAll(SearchCustomerRecord.class, "phone = ?", phone);
        new SearchCustomerRecord(phone).save();
    }

    public static List<SearchCustomerRecord> getList() {
        return listAll(SearchCustomerRecord.class);
    }

    public static void deleteAll() {
        deleteAll(SearchCustomerRecord.class);
    }
}
