/*
 * Copies a bundled SQLite address database onto device storage and runs read-only queries against
 * its AddressData table, turning each row into an AddressInfo with id, name, parent id and level.
 * createDB must run first, because it sets the shared db handle and the context used for failure
 * toasts. Each query then builds its cursor, walks it into a LinkedList, closes it and calls the
 * empty destory hook. A query returns null when no row matches and an empty list when an exception
 * occurs.
 */
package com.alnevia.pigbaby.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.model.AddressInfo;

import java.util.LinkedList;

import org.androidannotations.annotations.EBean;

@EBean
public class AddressTableUtils {

    /**
     * The table and column names below must match the schema inside the copied raw resource, since
     * every query reads its columns by these names.
     */
    private String dbName = "pigcommissioner.db";
    private String tbName = "AddressData";
    private String id_key = "id";
    private String name_key = "name";
    private String level_key = "level";
    private String upid_key = "upid";
    private Context context;

    /**
     * Stays null until createDB succeeds; a query on a null handle throws inside its try block and
     * so returns an empty list.
     */
    SQLiteDatabase db = null;

    public void createDB(Context mContext) {
        this.context = mContext;
        try {
            // The database file goes into the project directory that Utils reports, and the raw
            // resource is written there before the file is opened. Any exception is swallowed,
            // which leaves db as it was.
            String dbfile = Utils.getCurProjectDir(mContext) + dbName;
            FileUtils.writeRawToSd(dbfile, R.raw.pigbuyer, mContext);
            db = SQLiteDatabase.openOrCreateDatabase(dbfile, null);

        } catch (Exception e) {

        }
    }

    /**
     * 查询全部数据
     */
    public LinkedList<AddressInfo> queryAllData() {
        // Stays null unless at least one row is read, so an empty table returns null while a
        // thrown exception returns an empty list; callers must handle both.
        LinkedList<AddressInfo> result = null;
        try {
            Cursor cursor = db.query(tbName, null, null, null, null, null,
                    null);
            AddressInfo tmp;
            if (cursor != null && cursor.getCount() > 0) {

                // moveToFirst is needed before the do-while because the loop body reads the
                // current row before advancing; getCount() > 0 guarantees that the first row
                // exists.
                cursor.moveToFirst();
                result = new LinkedList<AddressInfo>();
                do {
                    tmp = new AddressInfo();
                    tmp.setId(cursor.getInt(cursor.getColumnIndex(id_key)));
                    tmp.setName(cursor.getString(cursor.getColumnIndex(name_key)));
                    tmp.setUpid(cursor.getInt(cursor.getColumnIndex(upid_key)));
                    tmp.setLevel(cursor.getInt(cursor.getColumnIndex(level_key)));

                    result.add(tmp);
                } while (cursor.moveToNext());
            }
            if (cursor != null)
                cursor.close();
            destory();
        } catch (Exception e) {
            result = new LinkedList<AddressInfo>();
        }
        return result;
    }

    /**
     * 根据父id和级别查询
     */
    public LinkedList<AddressInfo> queryByParnet(int upId, int level) {
        LinkedList<AddressInfo> result = null;
        try {
            // Both values are bound as strings through the ? placeholders; for example, upId 11
            // and level 2 give the arguments {"11", "2"} and select the level-2 rows whose upid is
            // 11.
            Cursor cursor = db.query(tbName, null, upid_key + " = ? and "
                            + level_key + " = ? ",
                    new String[]{upId + "", level + ""}, null, null, null);
            AddressInfo tmp;
            if (cursor != null && cursor.getCount() > 0) {

                cursor.moveToFirst();
                result = new LinkedList<AddressInfo>();
                do {
                    tmp = new AddressInfo();
                    tmp.setId(cursor.getInt(cursor.getColumnIndex(id_key)));
                    tmp.setName(cursor.getString(cursor.getColumnIndex(name_key)));
                    tmp.setUpid(cursor.getInt(cursor.getColumnIndex(upid_key)));
                    tmp.setLevel(cursor.getInt(cursor.getColumnIndex(level_key)));

                    result.add(tmp);
                } while (cursor.moveToNext());
            }
            if (cursor != null)
                cursor.close();
            destory();
        } catch (Exception e) {
            result = new LinkedList<AddressInfo>();
        }
        return result;
    }

    /**
     * 根据级别查询
     */
    public LinkedList<AddressInfo> queryByLevel(int level) {
        LinkedList<AddressInfo> result = null;
        try {

            Cursor cursor = db.query(tbName, null, level_key + " = ? ",
                    new String[]{level + ""}, null, null, null);
            AddressInfo tmp;
            if (cursor != null && cursor.getCount() > 0) {

                cursor.moveToFirst();
                result = new LinkedList<AddressInfo>();
                do {
                    tmp = new AddressInfo();
                    tmp.setId(cursor.getInt(cursor.getColumnIndex(id_key)));
                    tmp.setName(cursor.getString(cursor.getColumnIndex(name_key)));
                    tmp.setUpid(cursor.getInt(cursor.getColumnIndex(upid_key)));
                    tmp.setLevel(cursor.getInt(cursor.getColumnIndex(level_key)));

                    result.add(tmp);
                } while (cursor.moveToNext());
            }
            if (cursor != null)
                cursor.close();
            destory();

        } catch (Exception e) {
            // Unlike queryAllData and queryByParnet, this failure path also shows a toast, using
            // the context stored by createDB.
            ToastUtil.ToastBottow(context, "查询失败");
            result = new LinkedList<AddressInfo>();
        }
        return result;
    }

    /**
     * 根据地名查询
     *
     * @param level      0 代表全部， 否则查询指定级别
     */
    public LinkedList<AddressInfo> queryByName(String searchName, int level) {
        LinkedList<AddressInfo> result = null;
        try {

            Cursor cursor = null;

            // Level 0 skips the level filter and any other level adds it. The name is wrapped as
            // %name% so it matches anywhere in the stored name: searching "an" at level 1 matches
            // the level-1 rows whose name contains "an". Any % or _ in searchName acts as a LIKE
            // wildcard.
            if (level == 0) {
                cursor = db.query(tbName, null, name_key + " LIKE ? ",
                        new String[]{"%" + searchName + "%"}, null, null,
                        null);

            } else {
                cursor = db.query(tbName, null, "level = ? AND name LIKE ?",
                        new String[]{level + "", "%" + searchName + "%"}, null, null,
                        null);
            }

            AddressInfo tmp;
            if (cursor != null && cursor.getCount() > 0) {

                cursor.moveToFirst();
                result = new LinkedList<AddressInfo>();
                do {
                    tmp = new AddressInfo();
                    tmp.setId(cursor.getInt(cursor.getColumnIndex(id_key)));
                    tmp.setName(cursor.getString(cursor.getColumnIndex(name_key)));
                    tmp.setUpid(cursor.getInt(cursor.getColumnIndex(upid_key)));
                    tmp.setLevel(cursor.getInt(cursor.getColumnIndex(level_key)));

                    result.add(tmp);
                } while (cursor.moveToNext());
            }
            if (cursor != null)
                cursor.close();
            destory();
        } catch (Exception e) {
            ToastUtil.ToastBottow(context, "查询失败");
            result = new LinkedList<AddressInfo>();
        }

        return result;
    }

    /**
     * Called after every successful query, but it has no body, so the db handle stays open for the
     * next query.
     */
    public void destory() {
    }
}
