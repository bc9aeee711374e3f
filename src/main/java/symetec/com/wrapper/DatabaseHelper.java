package symetec.com.wrapper;

import android.content.Context;

/**
 * Opens Database.db at version 4 and calls a() on every construction.
 */
public class DatabaseHelper extends c.b.a.a_2 {
    public DatabaseHelper(Context context) {
        super(context, "Database.db", null, 4);
        a();
    }
}
