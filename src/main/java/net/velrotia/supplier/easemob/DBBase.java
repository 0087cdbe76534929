/*
 * Tells whether a named table exists by counting its entries in SQLite's schema table.
 */
package net.velrotia.supplier.easemob;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Base of the local database helpers: whether a table exists.
 */
public class DBBase {

    public boolean tableIsExist(SQLiteDatabase database, String table) {
        // count(*) always yields one row, and the name is bound as a parameter rather than pasted
        // into the SQL.
        Cursor cursor = database.rawQuery("select count(*) from sqlite_master where type = 'table' and name = ?",
                new String[]{table});
        try {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            // finally closes the cursor even when reading it throws.
            cursor.close();
        }
    }
}
