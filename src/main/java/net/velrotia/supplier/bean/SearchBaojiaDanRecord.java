/*
 * Stores searched keywords as Sugar ORM rows. add deletes any row with the same name before
 * saving, so each keyword appears only once and moves to the newest place.
 */
package net.velrotia.supplier.bean;

import com.orm.SugarRecord;

import java.util.List;

/**
 * A keyword searched for among the quotation sheets, kept on the device, oldest first.
 */
public class SearchBaojiaDanRecord extends SugarRecord {
    private String name;

    /**
     * Sugar ORM builds the rows it reads back through this no-argument constructor.
     */
    public SearchBaojiaDanRecord() {
    }

    public SearchBaojiaDanRecord(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** Keeps the keyword as the newest search, once. */
    public static void add(String name) {
        deleteAll(SearchBaojiaDanRecord.class, "name = ?", name);
        new SearchBaojiaDanRecord(name).save();
    }

    public static List<SearchBaojiaDanRecord> getList() {
        return listAll(SearchBaojiaDanRecord.class);
    }

    public static void deleteAll() {
        deleteAll(SearchBaojiaDanRecord.class);
    }
}
