/*
 * Single shared database helper for the tashkhees.sqlite file at version 1, built on
 * BaseDatabaseManager.
 */
package ae.gov.jallanor.tashkhees.database;

import ae.gov.jallanor.tashkhees.base.BaseDatabaseManager;

import android.content.Context;

public class DatabaseManager extends BaseDatabaseManager {
    private static DatabaseManager mInstance = null;

    public static synchronized DatabaseManager getInstance(Context ctx) {
        // These static base-class fields are assigned on every call, before the first construction
        // passes them to the constructor.
        VERSION = 1;
        DATABASE_NAME = "tashkhees.sqlite";

        if (mInstance == null) {
            // The application context is used so the long-lived instance holds no activity.
            mInstance = new DatabaseManager(ctx.getApplicationContext(), VERSION, DATABASE_NAME);
        }
        return mInstance;
    }

    private DatabaseManager(Context ctx, int version, String databaseName) {
        super(ctx, version, databaseName);
    }
}
