package symetec.com.wrapper;

import android.content.Context;

/**
 * Opens Database.db at version 4 and calls setForcedUpgrade() on every construction.
 */
public class DatabaseHelper extends com.readystatesoftware.sqliteasset.SQLiteAssetHelper {
    public DatabaseHelper(Context context) {
        super(context, "Database.db", null, 4);
        setForcedUpgrade();
    }
}
