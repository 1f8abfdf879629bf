/*
 * Maps UserModel objects to rows of a SQLite table and back for greenDAO's AbstractDao, which
 * calls these hooks when it inserts, loads, refreshes and updates. On the way in, bindValues
 * copies the 27 fields into a prepared statement's parameters 1 to 27. On the way out, readKey and
 * the two readEntity methods take them from cursor columns offset+0 to offset+26. Four things
 * follow one column order: the Properties ordinals, the column order in createTable, the bind
 * indices and the cursor offsets, so adding, removing or reordering a field means changing all
 * four together. The userId column is the key: updateKeyAfterInsert writes the new row id back
 * into the entity, and getKey and hasKey read it.
 */
package com.store.guide.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.store.guide.model.UserModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_MODEL", the customers cached on the device, keyed by the customer's user id.
 * Written as greenDAO's generator writes it, both kinds of statement bound alike.
 */
public class UserModelDao extends AbstractDao<UserModel, Long> {

    public static final String TABLENAME = "USER_MODEL";

    /**
     * Properties of entity UserModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the first column. Each ordinal is one less than its parameter index in
         * bindValues and equal to its cursor offset in readEntity. The boolean argument marks the
         * primary key, which here is only UserId.
         */
        public final static Property SalerId = new Property(0, int.class, "salerId", false, "SALER_ID");
        /**
         * Long rather than long, so a user with no id yet can be held and inserted, letting the
         * database choose the key.
         */
        public final static Property UserId = new Property(1, Long.class, "userId", true, "USER_ID");
        public final static Property Username = new Property(2, String.class, "username", false, "USERNAME");
        public final static Property ValidGold = new Property(3, int.class, "validGold", false, "VALID_GOLD");
        public final static Property RegisterType = new Property(4, String.class, "registerType", false, "REGISTER_TYPE");
        public final static Property LastBoughtGiftName = new Property(5, String.class, "lastBoughtGiftName", false, "LAST_BOUGHT_GIFT_NAME");
        public final static Property LastBoughtTime = new Property(6, String.class, "lastBoughtTime", false, "LAST_BOUGHT_TIME");
        public final static Property LastExchangeTime = new Property(7, String.class, "lastExchangeTime", false, "LAST_EXCHANGE_TIME");
        public final static Property LastGiftId = new Property(8, int.class, "lastGiftId", false, "LAST_GIFT_ID");
        public final static Property Mobile = new Property(9, String.class, "mobile", false, "MOBILE");
        public final static Property LastExchange = new Property(10, String.class, "lastExchange", false, "LAST_EXCHANGE");
        public final static Property Province = new Property(11, String.class, "province", false, "PROVINCE");
        public final static Property City = new Property(12, String.class, "city", false, "CITY");
        public final static Property Area = new Property(13, String.class, "area", false, "AREA");
        public final static Property Sex = new Property(14, int.class, "sex", false, "SEX");
        public final static Property Birthday = new Property(15, String.class, "birthday", false, "BIRTHDAY");
        public final static Property ProvCity = new Property(16, String.class, "provCity", false, "PROV_CITY");
        public final static Property HistoryGold = new Property(17, int.class, "historyGold", false, "HISTORY_GOLD");
        public final static Property ExpireGold = new Property(18, int.class, "expireGold", false, "EXPIRE_GOLD");
        public final static Property FrozeGold = new Property(19, int.class, "frozeGold", false, "FROZE_GOLD");
        public final static Property MonthGold = new Property(20, int.class, "monthGold", false, "MONTH_GOLD");
        public final static Property OrderCount = new Property(21, int.class, "orderCount", false, "ORDER_COUNT");
        public final static Property BabyBirthday = new Property(22, String.class, "babyBirthday", false, "BABY_BIRTHDAY");
        public final static Property BabyName = new Property(23, String.class, "babyName", false, "BABY_NAME");
        public final static Property BabyGender = new Property(24, int.class, "babyGender", false, "BABY_GENDER");
        public final static Property Address = new Property(25, String.class, "address", false, "ADDRESS");
        public final static Property NewReplyCount = new Property(26, int.class, "newReplyCount", false, "NEW_REPLY_COUNT");
    }

    /**
     * The session passed here goes to the base class along with the config.
     */
    public UserModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "USER_MODEL", so
        // calling it on a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every int field gets INTEGER NOT NULL because a primitive always has a value, while
        // String fields and the Long key allow NULL. USER_ID is INTEGER PRIMARY KEY, which in
        // SQLite makes it the row id, so an insert with a NULL key gets the next row id.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_MODEL\" (" + //
                "\"SALER_ID\" INTEGER NOT NULL," + // // 0: salerId
                "\"USER_ID\" INTEGER PRIMARY KEY," + // // 1: userId
                "\"USERNAME\" TEXT," + // // 2: username
                "\"VALID_GOLD\" INTEGER NOT NULL," + // // 3: validGold
                "\"REGISTER_TYPE\" TEXT," + // // 4: registerType
                "\"LAST_BOUGHT_GIFT_NAME\" TEXT," + // // 5: lastBoughtGiftName
                "\"LAST_BOUGHT_TIME\" TEXT," + // // 6: lastBoughtTime
                "\"LAST_EXCHANGE_TIME\" TEXT," + // // 7: lastExchangeTime
                "\"LAST_GIFT_ID\" INTEGER NOT NULL," + // // 8: lastGiftId
                "\"MOBILE\" TEXT," + // // 9: mobile
                "\"LAST_EXCHANGE\" TEXT," + // // 10: lastExchange
                "\"PROVINCE\" TEXT," + // // 11: province
                "\"CITY\" TEXT," + // // 12: city
                "\"AREA\" TEXT," + // // 13: area
                "\"SEX\" INTEGER NOT NULL," + // // 14: sex
                "\"BIRTHDAY\" TEXT," + // // 15: birthday
                "\"PROV_CITY\" TEXT," + // // 16: provCity
                "\"HISTORY_GOLD\" INTEGER NOT NULL," + // // 17: historyGold
                "\"EXPIRE_GOLD\" INTEGER NOT NULL," + // // 18: expireGold
                "\"FROZE_GOLD\" INTEGER NOT NULL," + // // 19: frozeGold
                "\"MONTH_GOLD\" INTEGER NOT NULL," + // // 20: monthGold
                "\"ORDER_COUNT\" INTEGER NOT NULL," + // // 21: orderCount
                "\"BABY_BIRTHDAY\" TEXT," + // // 22: babyBirthday
                "\"BABY_NAME\" TEXT," + // // 23: babyName
                "\"BABY_GENDER\" INTEGER NOT NULL," + // // 24: babyGender
                "\"ADDRESS\" TEXT," + // // 25: address
                "\"NEW_REPLY_COUNT\" INTEGER NOT NULL);"); // 26: newReplyCount
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserModel entity) {
        // Statements are reused from one entity to the next, and a parameter stays bound until
        // cleared. Without this, a null field skipped below would keep the previous entity's value
        // instead of going in as NULL.
        stmt.clearBindings();
        // Parameter indices start at 1, so field ordinal n goes to index n+1: salerId, ordinal 0,
        // binds at 1.
        stmt.bindLong(1, entity.getSalerId());

        // A null userId leaves parameter 2 unbound, so the row is inserted with a NULL key and
        // SQLite picks the row id, which updateKeyAfterInsert then copies back.
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }

        // Each nullable String is bound only when set; when it is null, its parameter stays NULL
        // after the clearBindings above.
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(3, username);
        }
        stmt.bindLong(4, entity.getValidGold());

        String registerType = entity.getRegisterType();
        if (registerType != null) {
            stmt.bindString(5, registerType);
        }

        String lastBoughtGiftName = entity.getLastBoughtGiftName();
        if (lastBoughtGiftName != null) {
            stmt.bindString(6, lastBoughtGiftName);
        }

        String lastBoughtTime = entity.getLastBoughtTime();
        if (lastBoughtTime != null) {
            stmt.bindString(7, lastBoughtTime);
        }

        String lastExchangeTime = entity.getLastExchangeTime();
        if (lastExchangeTime != null) {
            stmt.bindString(8, lastExchangeTime);
        }
        stmt.bindLong(9, entity.getLastGiftId());

        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(10, mobile);
        }

        String lastExchange = entity.getLastExchange();
        if (lastExchange != null) {
            stmt.bindString(11, lastExchange);
        }

        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(12, province);
        }

        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(13, city);
        }

        String area = entity.getArea();
        if (area != null) {
            stmt.bindString(14, area);
        }
        stmt.bindLong(15, entity.getSex());

        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(16, birthday);
        }

        String provCity = entity.getProvCity();
        if (provCity != null) {
            stmt.bindString(17, provCity);
        }
        // The five counters are ordinals 17 to 21, hence indices 18 to 22; each int widens to long
        // for binding.
        stmt.bindLong(18, entity.getHistoryGold());
        stmt.bindLong(19, entity.getExpireGold());
        stmt.bindLong(20, entity.getFrozeGold());
        stmt.bindLong(21, entity.getMonthGold());
        stmt.bindLong(22, entity.getOrderCount());

        String babyBirthday = entity.getBabyBirthday();
        if (babyBirthday != null) {
            stmt.bindString(23, babyBirthday);
        }

        String babyName = entity.getBabyName();
        if (babyName != null) {
            stmt.bindString(24, babyName);
        }
        stmt.bindLong(25, entity.getBabyGender());

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(26, address);
        }
        // Index 27 is the last parameter, matching ordinal 26 and the 27 columns of the table.
        stmt.bindLong(27, entity.getNewReplyCount());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserModel entity) {
        // Wraps the plain Android statement so that both statement types go through the one
        // binding method above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is at offset+1 because USER_ID is the second column; a NULL there gives a null
        // key rather than 0.
        return cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1);
    }

    @Override
    public UserModel readEntity(Cursor cursor, int offset) {
        // Builds a new entity through the all-fields constructor, whose argument order must match
        // the column order. The offset lets the base class read an entity that starts part-way
        // along a wider row. Each nullable column is checked with isNull, so a NULL key reads as
        // null rather than 0.
        UserModel entity = new UserModel( //
            cursor.getInt(offset + 0), // salerId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // username
            cursor.getInt(offset + 3), // validGold
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // registerType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // lastBoughtGiftName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // lastBoughtTime
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // lastExchangeTime
            cursor.getInt(offset + 8), // lastGiftId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // mobile
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // lastExchange
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // province
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // city
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // area
            cursor.getInt(offset + 14), // sex
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // birthday
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // provCity
            cursor.getInt(offset + 17), // historyGold
            cursor.getInt(offset + 18), // expireGold
            cursor.getInt(offset + 19), // frozeGold
            cursor.getInt(offset + 20), // monthGold
            cursor.getInt(offset + 21), // orderCount
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // babyBirthday
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // babyName
            cursor.getInt(offset + 24), // babyGender
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // address
            cursor.getInt(offset + 26) // newReplyCount
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserModel entity, int offset) {
        // Refreshes an existing object in place and sets every field, so no value from before the
        // read survives; the offsets are the same as in the constructor call above.
        entity.setSalerId(cursor.getInt(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setUsername(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setValidGold(cursor.getInt(offset + 3));
        entity.setRegisterType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLastBoughtGiftName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLastBoughtTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLastExchangeTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLastGiftId(cursor.getInt(offset + 8));
        entity.setMobile(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLastExchange(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setProvince(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCity(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setArea(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSex(cursor.getInt(offset + 14));
        entity.setBirthday(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setProvCity(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setHistoryGold(cursor.getInt(offset + 17));
        entity.setExpireGold(cursor.getInt(offset + 18));
        entity.setFrozeGold(cursor.getInt(offset + 19));
        entity.setMonthGold(cursor.getInt(offset + 20));
        entity.setOrderCount(cursor.getInt(offset + 21));
        entity.setBabyBirthday(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setBabyName(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setBabyGender(cursor.getInt(offset + 24));
        entity.setAddress(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setNewReplyCount(cursor.getInt(offset + 26));
    }

    @Override
    protected final Long updateKeyAfterInsert(UserModel entity, long rowId) {
        // Called after an insert with the row id SQLite assigned. Since USER_ID is the row id,
        // this is the user id, so after inserting a user with a null id, getUserId returns the
        // stored key.
        entity.setUserId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserModel entity) {
        // A null entity gives a null key instead of throwing.
        if (entity != null) {
            return entity.getUserId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserModel entity) {
        // False for an entity whose userId is still null, such as one not yet inserted.
        return entity.getUserId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets the base class write changes to stored rows through its update calls.
        return true;
    }
}
