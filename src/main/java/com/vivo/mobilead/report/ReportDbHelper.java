/*
 * Opens the SQLite database "vivoopenadsdk.db" at schema version 4 and creates the vivo_report_url
 * table that holds report entries. Any change of version, up or down, drops the table and builds
 * it again, so the stored rows are discarded.
 */
package com.vivo.mobilead.report;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.vivo.mobilead.util.VADLog;

public class ReportDbHelper extends SQLiteOpenHelper {
    public ReportDbHelper(Context context) {
        // The application context is used, so holding the helper does not keep a shorter-lived
        // context alive.
        this(context.getApplicationContext(), "vivoopenadsdk.db");
    }

    public ReportDbHelper(Context context, String name) {
        this(context, name, 4);
    }

    public ReportDbHelper(Context context, String name, int version) {
        this(context, name, null, version);
    }

    public ReportDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        VADLog.i("DBHelper", "onCreate(SQLiteDatabase db)");
        try {
            // Errors are logged and swallowed, so a failed create leaves the table missing without
            // the caller seeing an exception.
            createTable(db);
        } catch (Exception e) {
            e.printStackTrace();
            VADLog.e("DBHelper", "onCreate Error...");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        VADLog.i("DBHelper", "onUpgrade version from " + oldVersion + " to " + newVersion);
        // SQLiteOpenHelper calls this only with a higher new version, so the table is always
        // rebuilt empty.
        if (newVersion > oldVersion) {
            dropTable(db);
            onCreate(db);
        }
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        VADLog.i("DBHelper", "onDowngrade version from " + oldVersion + " to " + newVersion);
        // As with upgrade, a version change here wipes every stored report row.
        if (newVersion < oldVersion) {
            dropTable(db);
            onCreate(db);
        }
    }

    private void dropTable(SQLiteDatabase db) {
        try {
            db.execSQL("DROP TABLE IF EXISTS vivo_report_url");
        } catch (Exception e) {
            e.printStackTrace();
            VADLog.e("DBHelper", "dropAllTable..., error: " + e);
        }
    }



    private void createTable(SQLiteDatabase db) {
        // IF NOT EXISTS makes a repeat call on an existing table do nothing; retry_time is an
        // INTEGER column that stores the long value.
        db.execSQL("CREATE TABLE IF NOT EXISTS vivo_report_url " +
                "(id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "url TEXT," +
                "coop varchar[20]," +
                "create_time LONG," +
                "reqId TEXT," +
                "posId TEXT," +
                "level int," +
                "third_report int," +
                "reason TEXT," +
                "report_flag varchar[1]," +
                "retry_time INTEGER" +
                ");");
    }
}
