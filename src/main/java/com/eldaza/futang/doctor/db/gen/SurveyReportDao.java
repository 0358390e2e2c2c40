/*
 * Maps SurveyReport objects to the SURVEY_REPORT table under greenDAO. Each row holds a text
 * order_id, which is the primary key, and a text result. createTable and dropTable issue the DDL.
 * bindValues writes an entity into statement positions 1 and 2, and readKey and readEntity read
 * the same two columns back from a cursor, starting at a given column offset. The key is the
 * orderId string itself, not the SQLite rowId.
 */
package com.eldaza.futang.doctor.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.eldaza.futang.doctor.db.entity.SurveyReport;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class SurveyReportDao extends AbstractDao<SurveyReport, String> {

    public static final String TABLENAME = "SURVEY_REPORT";

    /**
     * Properties of entity SurveyReport.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal 0 and the true flag make orderId the primary-key column. Result is column 1.
         */
        public final static Property OrderId = new Property(0, String.class, "orderId", true, "order_id");
        public final static Property Result = new Property(1, String.class, "result", false, "result");
    }


    public SurveyReportDao(DaoConfig config) {
        super(config);
    }

    public SurveyReportDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so it can run
        // against a database that already has the table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SURVEY_REPORT\" (" + //
                "\"order_id\" TEXT PRIMARY KEY NOT NULL ," + // 0: orderId
                "\"result\" TEXT NOT NULL );"); // 1: result
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SURVEY_REPORT\"";
        db.execSQL(sql);
    }


    @Override
    protected final void bindValues(DatabaseStatement stmt, SurveyReport entity) {
        // Clears the bindings first so no value from the previous entity stays bound on a reused
        // statement. When orderId is null, position 1 is left unbound and SQLite treats it as
        // NULL.
        stmt.clearBindings();

        String orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindString(1, orderId);
        }

        stmt.bindString(2, entity.getResult());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SurveyReport entity) {
        stmt.clearBindings();

        String orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindString(1, orderId);
        }

        stmt.bindString(2, entity.getResult());
    }


    @Override
    public String readKey(Cursor cursor, int offset) {
        // The offset lets the key be read from a cursor whose columns start partway along, for
        // example in a joined query.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public SurveyReport readEntity(Cursor cursor, int offset) {
        // Reads the columns in the order of the Properties ordinals: offset+0 is orderId and
        // offset+1 is result.
        SurveyReport entity = new SurveyReport( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // orderId
                cursor.getString(offset + 1) // result
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, SurveyReport entity, int offset) {
        entity.setOrderId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setResult(cursor.getString(offset + 1));
    }


    @Override
    protected final String updateKeyAfterInsert(SurveyReport entity, long rowId) {
        // The key is the caller-supplied orderId, so the rowId SQLite assigns is ignored.
        return entity.getOrderId();
    }

    /**
     * @inheritdoc
     */
    @Override
    public String getKey(SurveyReport entity) {
        if (entity != null) {
            return entity.getOrderId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(SurveyReport entity) {
        // Unlike getKey, this method expects a non-null entity.
        return entity.getOrderId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets greenDAO run UPDATE statements for these entities, keyed by orderId.
        return true;
    }

}
