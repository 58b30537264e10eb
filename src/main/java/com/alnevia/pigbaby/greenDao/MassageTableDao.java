/*
 * Maps MassageTable objects to the MASSAGE_TABLE SQLite table for greenDAO, keyed by the string
 * massageId. Properties gives each field's column index and name, and createTable and dropTable
 * issue the DDL. bindValues writes an entity into a prepared statement, while the two readEntity
 * methods build a new entity or refill an existing one from a cursor row. They all rely on the
 * same column order, 0 to 7, shifted by the cursor offset the caller passes.
 */
package com.alnevia.pigbaby.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "MASSAGE_TABLE".
*/
public class MassageTableDao extends AbstractDao<MassageTable, String> {

    /**
     * The same name is hard-coded in the DDL strings below, so a rename must change both.
     */
    public static final String TABLENAME = "MASSAGE_TABLE";

    /**
     * Properties of entity MassageTable.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column index and the last the column name; true marks
         * massageId as the primary key, matching the DDL and bind order.
         */
        public final static Property MassageId = new Property(0, String.class, "massageId", true, "MASSAGE_ID");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property MassageTitle = new Property(2, String.class, "massageTitle", false, "MASSAGE_TITLE");
        public final static Property MassageBody = new Property(3, String.class, "massageBody", false, "MASSAGE_BODY");
        public final static Property Custom = new Property(4, String.class, "custom", false, "CUSTOM");
        public final static Property MassageDate = new Property(5, String.class, "massageDate", false, "MASSAGE_DATE");
        public final static Property MassageType = new Property(6, String.class, "massageType", false, "MASSAGE_TYPE");
        public final static Property MassageStatus = new Property(7, Integer.class, "massageStatus", false, "MASSAGE_STATUS");
    };


    public MassageTableDao(DaoConfig config) {
        super(config);
    }
    
    public MassageTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "MASSAGE_TABLE"
        // (...), so calling it on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties indexes and the positions used in bindValues
        // and readEntity; MASSAGE_ID may not be null.
        db.execSQL("CREATE TABLE " + constraint + "\"MASSAGE_TABLE\" (" +
                "\"MASSAGE_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: massageId
                "\"USER_ID\" TEXT," + // 1: userId
                "\"MASSAGE_TITLE\" TEXT," + // 2: massageTitle
                "\"MASSAGE_BODY\" TEXT," + // 3: massageBody
                "\"CUSTOM\" TEXT," + // 4: custom
                "\"MASSAGE_DATE\" TEXT," + // 5: massageDate
                "\"MASSAGE_TYPE\" TEXT," + // 6: massageType
                "\"MASSAGE_STATUS\" INTEGER);"); // 7: massageStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // For example, ifExists false gives DROP TABLE "MASSAGE_TABLE", which fails when the table
        // is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MASSAGE_TABLE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, MassageTable entity) {
        // Clearing matters because the statement is reused: a null field skips its bind, and
        // without this the previous entity's value would stay in that slot instead of NULL.
        stmt.clearBindings();
 
        String massageId = entity.getMassageId();
        if (massageId != null) {
            // SQLite bind indexes start at 1, so property index n binds at n+1; massageId at index
            // 0 binds at 1.
            stmt.bindString(1, massageId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String massageTitle = entity.getMassageTitle();
        if (massageTitle != null) {
            stmt.bindString(3, massageTitle);
        }
 
        String massageBody = entity.getMassageBody();
        if (massageBody != null) {
            stmt.bindString(4, massageBody);
        }
 
        String custom = entity.getCustom();
        if (custom != null) {
            stmt.bindString(5, custom);
        }
 
        String massageDate = entity.getMassageDate();
        if (massageDate != null) {
            stmt.bindString(6, massageDate);
        }
 
        String massageType = entity.getMassageType();
        if (massageType != null) {
            stmt.bindString(7, massageType);
        }
 
        Integer massageStatus = entity.getMassageStatus();
        if (massageStatus != null) {
            // The Integer is unboxed and widened to long for SQLite's integer binding.
            stmt.bindLong(8, massageStatus);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key sits in the first column of the row starting at offset; offset lets callers read
        // entities whose columns begin later in a wider cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MassageTable readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, so NULL stays null rather than becoming
        // whatever getString or getInt give for a NULL value.
        MassageTable entity = new MassageTable(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // massageId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // massageTitle
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // massageBody
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // custom
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // massageDate
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // massageType
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7) // massageStatus
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MassageTable entity, int offset) {
        // Reads the same columns as the constructor version but writes them into an existing
        // object instead of allocating a new one.
        entity.setMassageId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMassageTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMassageBody(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCustom(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMassageDate(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMassageType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMassageStatus(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(MassageTable entity, long rowId) {
        // The row id is ignored and the entity keeps the massageId it was inserted with, so the
        // key must be set before insert.
        return entity.getMassageId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(MassageTable entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getMassageId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets update calls change existing rows of this table.
        return true;
    }
}
