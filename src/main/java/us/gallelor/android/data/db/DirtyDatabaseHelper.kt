/*
 * Defines and opens the SQLite file "dirty.db", whose ten tables are described by the nested
 * objects as table name, column name and SQL string constants. Construction first touches
 * writableDatabase, which lets SQLiteOpenHelper call onCreate on a new file or onUpgrade when the
 * stored version is below DB_VERSION. It then reruns every CREATE TABLE IF NOT EXISTS statement,
 * so each table exists whichever path was taken. onCreate builds all tables and hands off to
 * insertDrop, which writes one row per table, drops the table and creates it again, leaving every
 * table empty. onUpgrade only adds the search table, and exceptions in both callbacks are logged
 * through Timber instead of being thrown.
 */
package us.gallelor.android.data.db

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import timber.log.Timber
import us.gallelor.android.core.DB_VERSION

/**
 * The nullable context, the file name "dirty.db", a null cursor factory and DB_VERSION go straight
 * to SQLiteOpenHelper. Raising DB_VERSION is what makes an existing install pass through onUpgrade
 * on its next open.
 */
class DirtyDatabaseHelper(context: Context?) : SQLiteOpenHelper(context, "dirty.db", null, DB_VERSION) {

    /**
     * The first writableDatabase access opens or creates the file and runs onCreate or onUpgrade
     * before the statements below execute; later accesses return that same open database. Because
     * every statement uses IF NOT EXISTS, tables already present keep their rows, and only tables
     * still missing after the callback are created here. An SQL error on these lines is not
     * caught, so it escapes the constructor.
     */
    init {
        writableDatabase.execSQL(DOMAINS_TABLE.CREATE_DOMAINS)
        writableDatabase.execSQL(DOMAINS_POSTS_TABLE.CREATE_DOMAIN_POSTS)
        writableDatabase.execSQL(FAVOURITES_TABLE.CREATE_FAVOURITES)
        writableDatabase.execSQL(MY_FEED_TABLE.CREATE_MY)
        writableDatabase.execSQL(ALL_FEED_TABLE.CREATE_ALL)
        writableDatabase.execSQL(INBOXES_TABLE.CREATE_INBOXES)
        writableDatabase.execSQL(NOTIF_TABLE.CREATE_NOTIF)
        writableDatabase.execSQL(COMMENTS_TABLE.CREATE_COMMENTS)
        writableDatabase.execSQL(ORPHAN_TABLE.CREATE_ORPHANS)
        writableDatabase.execSQL(SEARCH_TABLE.CREATE_SEARCH)
    }

    /**
     * SQLiteOpenHelper calls this once, when the file has no stored version, inside a transaction
     * that it commits afterwards before recording DB_VERSION. The statements run in order and a
     * failure stops the rest. The catch below swallows the exception, so the tables made up to
     * that point are committed and the version is still recorded, which means onCreate will not
     * run again for this file.
     */
    override fun onCreate(db: SQLiteDatabase?) {
        try {
            // Create domains table
            db?.execSQL(DOMAINS_TABLE.CREATE_DOMAINS)

            // Create domain posts table
            db?.execSQL(DOMAINS_POSTS_TABLE.CREATE_DOMAIN_POSTS)

            // Create favourite posts table
            db?.execSQL(FAVOURITES_TABLE.CREATE_FAVOURITES)

            // Create my feed posts table
            db?.execSQL(MY_FEED_TABLE.CREATE_MY)

            // Create all feed posts table
            db?.execSQL(ALL_FEED_TABLE.CREATE_ALL)

            // Create inboxes table
            db?.execSQL(INBOXES_TABLE.CREATE_INBOXES)

            // Create notifications table
            db?.execSQL(NOTIF_TABLE.CREATE_NOTIF)

            // Create comments table
            db?.execSQL(COMMENTS_TABLE.CREATE_COMMENTS)

            // Create orphans table
            db?.execSQL(ORPHAN_TABLE.CREATE_ORPHANS)

            // Create search domains table
            db?.execSQL(SEARCH_TABLE.CREATE_SEARCH)

            // Runs only after all ten CREATE statements, because it inserts into, drops and
            // recreates each of those tables, and its DROP TABLE statements have no IF EXISTS. If
            // a table is missing, its insert returns -1 and its DROP throws into the catch below,
            // so the tables after it skip their insert, drop and recreate cycle.
            insertDrop(db)
        } catch (e: Exception) {
            // Only the exception's string form is logged and nothing is rethrown. Callers of
            // writableDatabase therefore get an open database even if some tables were not created
            // here, and the init block then creates any that are missing.
            Timber.e("create error $e")
        }
    }

    /**
     * Called inside the same kind of transaction when the stored version is lower than DB_VERSION.
     * oldVersion and newVersion are not consulted, so every upgrade, from any version, runs the
     * same single statement. Because of IF NOT EXISTS, it changes nothing when the search table is
     * already there, and the rows in every other table are kept.
     */
    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        try {
            // Add search domains table
            db?.execSQL(SEARCH_TABLE.CREATE_SEARCH)
        } catch (e: Exception) {
            // As in onCreate, a failure is only logged. The new version is still recorded, and the
            // init block retries the create during this same construction.
            Timber.e("upgrade error $e")
        }
    }

    /**
     * Inserts a placeholder row into each table, then drops and recreates the table.
     */
    private fun insertDrop(db: SQLiteDatabase?) {
        // One ContentValues instance is reused for all ten tables and cleared before each refill.
        // Without the clear, columns from the previous table would be sent with the next insert,
        // naming columns that table lacks.
        val cv = ContentValues()
        cv.put(DOMAINS_TABLE.COL_DOMAIN_ID, 1)
        cv.put(DOMAINS_TABLE.COL_DOMAIN, "")
        // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails instead of
        // throwing. A failed placeholder insert therefore shows up only as -1 in the log line
        // below, and the drop still runs.
        var id = db?.insert(DOMAINS_TABLE.NAME, null, cv)
        Timber.i("inserted on create with id $id")

        // Remove temporary domains table
        db?.execSQL(DOMAINS_TABLE.DROP_DOMAINS)

        // Recreate domains table
        db?.execSQL(DOMAINS_TABLE.CREATE_DOMAINS)

        // Force create domain posts table
        cv.clear()
        // The placeholder values only have to satisfy the NOT NULL columns of CREATE_DOMAIN_POSTS.
        // Every column except _id is given a value, and the row is discarded by the drop that
        // follows.
        cv.put(DOMAINS_POSTS_TABLE.COL_POST_ID, 1)
        cv.put(DOMAINS_POSTS_TABLE.COL_DOMAIN, "ddd")
        cv.put(DOMAINS_POSTS_TABLE.COL_DOMAIN_ID, 12)
        cv.put(DOMAINS_POSTS_TABLE.COL_POST, "ddd")
        id = db?.insert(DOMAINS_POSTS_TABLE.NAME, null, cv)
        Timber.i("inserted on create with id $id")

        // Remove temporary domain posts table
        db?.execSQL(DOMAINS_POSTS_TABLE.DROP_POSTS)

        // Recreate domain posts table
        db?.execSQL(DOMAINS_POSTS_TABLE.CREATE_DOMAIN_POSTS)

        // Force create favourite posts table
        cv.clear()
        cv.put(FAVOURITES_TABLE.COL_POST_ID, 1)
        cv.put(FAVOURITES_TABLE.COL_DOMAIN, "ddd")
        cv.put(FAVOURITES_TABLE.COL_DOMAIN_ID, 12)
        cv.put(FAVOURITES_TABLE.COL_POST, "ddd")
        id = db?.insert(FAVOURITES_TABLE.NAME, null, cv)
        Timber.i("inserted on create with id $id")

        // Remove temporary favourite posts table
        db?.execSQL(FAVOURITES_TABLE.DROP_FAVOURITES)

        // Recreate favourite posts table
        db?.execSQL(FAVOURITES_TABLE.CREATE_FAVOURITES)

        // Force create my posts table
        cv.clear()
        cv.put(MY_FEED_TABLE.COL_POST_ID, 1)
        cv.put(MY_FEED_TABLE.COL_DOMAIN, "ddd")
        cv.put(MY_FEED_TABLE.COL_DOMAIN_ID, 12)
        cv.put(MY_FEED_TABLE.COL_POST, "ddd")
        id = db?.insert(MY_FEED_TABLE.NAME, null, cv)
        Timber.i("inserted on create with id $id")

        // Remove temporary my posts table
        db?.execSQL(MY_FEED_TABLE.DROP_MY)

        // Recreate my posts table
        db?.execSQL(MY_FEED_TABLE.CREATE_MY)

        // Force create all posts table
        cv.clear()
        cv.put(ALL_FEED_TABLE.COL_POST_ID, 1)
        cv.put(ALL_FEED_TABLE.COL_DOMAIN, "ddd")
        cv.put(ALL_FEED_TABLE.COL_DOMAIN_ID, 12)
        cv.put(ALL_FEED_TABLE.COL_POST, "ddd")
        id = db?.insert(ALL_FEED_TABLE.NAME, null, cv)
        Timber.i("inserted on create with id $id")

        // Remove temporary all posts table
        db?.execSQL(ALL_FEED_TABLE.DROP_ALL)

        // Recreate all posts table
        db?.execSQL(ALL_FEED_TABLE.CREATE_ALL)

        // Force create inboxes table
        cv.clear()
        // Inboxes and notifications have only an id column and a content column besides _id, so
        // two values fill every NOT NULL column.
        cv.put(INBOXES_TABLE.COL_INBOX_ID, 1)
        cv.put(INBOXES_TABLE.COL_INBOX, "ddd")
        id = db?.insert(INBOXES_TABLE.NAME, null, cv)
        Timber.i("inserted on create with id $id")

        // Remove temporary inboxes table
        db?.execSQL(INBOXES_TABLE.DROP_INBOXES)

        // Recreate inboxes table
        db?.execSQL(INBOXES_TABLE.CREATE_INBOXES)

        // Force create notifications table
        cv.clear()
        cv.put(NOTIF_TABLE.COL_NOTIF_ID, 1)
        cv.put(NOTIF_TABLE.COL_NOTIF, "ddd")
        id = db?.insert(NOTIF_TABLE.NAME, null, cv)
        Timber.i("inserted on create with id $id")

        // Remove temporary notifications table
        db?.execSQL(NOTIF_TABLE.DROP_NOTIF)

        // Recreate notifications table
        db?.execSQL(NOTIF_TABLE.CREATE_NOTIF)

        // Force create comments table
        cv.clear()
        // Comment rows are keyed by post_id and comment_id rather than by a domain, matching the
        // columns of CREATE_COMMENTS. Both ids here are 1.
        cv.put(COMMENTS_TABLE.COL_POST_ID, 1)
        cv.put(COMMENTS_TABLE.COL_COMM_ID, 1)
        cv.put(COMMENTS_TABLE.COL_COMMENT, "comment")
        id = db?.insert(COMMENTS_TABLE.NAME, null, cv)
        Timber.i("inserted on create with id $id")

        // Remove temporary comments table
        db?.execSQL(COMMENTS_TABLE.DROP_COMMENTS)

        // Recreate comments table
        db?.execSQL(COMMENTS_TABLE.CREATE_COMMENTS)

        // Force create orphans table
        cv.clear()
        // Orphans has the same columns as the feed tables. Only its key column differs, id in
        // place of _id, and that column is not set here.
        cv.put(ORPHAN_TABLE.COL_POST_ID, 1)
        cv.put(ORPHAN_TABLE.COL_DOMAIN, "ddd")
        cv.put(ORPHAN_TABLE.COL_DOMAIN_ID, 12)
        cv.put(ORPHAN_TABLE.COL_POST, "ddd")
        id = db?.insert(ORPHAN_TABLE.NAME, null, cv)
        Timber.i("inserted on create with id $id")

        // Remove temporary orphans table
        db?.execSQL(ORPHAN_TABLE.DROP_ORPHANS)

        // Recreate orphans table
        db?.execSQL(ORPHAN_TABLE.CREATE_ORPHANS)

        // Force create search domains table
        cv.clear()
        // Search mirrors DOMAINS_TABLE column for column and is the last table handled. After its
        // recreate, every table created in onCreate is empty.
        cv.put(SEARCH_TABLE.COL_DOMAIN_ID, 1)
        cv.put(SEARCH_TABLE.COL_DOMAIN, "")
        id = db?.insert(SEARCH_TABLE.NAME, null, cv)
        Timber.i("inserted on create with id $id")

        // Remove temporary search domains table
        db?.execSQL(SEARCH_TABLE.DROP_SEARCH)

        // Recreate search domains table
        db?.execSQL(SEARCH_TABLE.CREATE_SEARCH)

    }

    /**
     * Each nested object groups one table's name, column names and SQL. The CREATE strings spell
     * table and column names out literally instead of using NAME and the COL_ constants, so a
     * renamed constant must also be changed in the matching SQL. DROP removes the table itself,
     * while DELETE_ALL empties it and keeps the schema.
     */
    object DOMAINS_TABLE {
        const val NAME                  = "domains"
        const val COL_ID                = "_id"
        const val COL_DOMAIN_ID         = "domain_id"
        const val COL_DOMAIN            = "domain_content"
        const val CREATE_DOMAINS        = "CREATE TABLE IF NOT EXISTS domains (" +
                                            "_id INTEGER AUTO_INCREMENT PRIMARY KEY" +
                                            ", domain_id INTEGER NOT NULL" +
                                            ", domain_content TEXT NOT NULL)"
        const val DROP_DOMAINS          = "DROP TABLE domains"
        const val DELETE_ALL            = "DELETE FROM domains"
    }

    /**
     * Holds posts tied to a domain by both the domain text and domain_id. The same five-column
     * shape is used by favs, mys, alls and orphans, though COL_POST here maps to post, not
     * post_content.
     */
    object DOMAINS_POSTS_TABLE {
        const val NAME                  = "domain_posts"
        const val COL_ID                = "_id"
        const val COL_POST_ID           = "post_id"
        const val COL_DOMAIN            = "domain"
        const val COL_DOMAIN_ID         = "domain_id"
        const val COL_POST              = "post"
        const val CREATE_DOMAIN_POSTS   = "CREATE TABLE IF NOT EXISTS domain_posts (" +
                                            "_id INTEGER AUTO_INCREMENT PRIMARY KEY" +
                                            ", post_id INTEGER NOT NULL" +
                                            ", domain TEXT NOT NULL" +
                                            ", domain_id INTEGER NOT NULL" +
                                            ", post TEXT NOT NULL)"
        const val DROP_POSTS            = "DROP TABLE domain_posts"
        const val DELETE_ALL            = "DELETE FROM domain_posts"
    }

    object FAVOURITES_TABLE {
        const val NAME              = "favs"
        const val COL_ID            = "_id"
        const val COL_POST_ID       = "post_id"
        const val COL_DOMAIN        = "domain"
        const val COL_DOMAIN_ID     = "domain_id"
        const val COL_POST          = "post_content"
        const val CREATE_FAVOURITES = "CREATE TABLE IF NOT EXISTS favs (" +
                                        "_id INTEGER AUTO_INCREMENT PRIMARY KEY" +
                                        ", post_id INTEGER NOT NULL" +
                                        ", domain TEXT NOT NULL" +
                                        ", domain_id INTEGER NOT NULL" +
                                        ", post_content TEXT NOT NULL)"
        const val DROP_FAVOURITES   = "DROP TABLE favs"
        const val DELETE_ALL        = "DELETE FROM favs"
    }

    object MY_FEED_TABLE {
        const val NAME      = "mys"
        const val COL_ID    = "_id"
        const val COL_POST_ID   = "post_id"
        const val COL_DOMAIN    = "domain"
        const val COL_DOMAIN_ID = "domain_id"
        const val COL_POST      = "post_content"
        const val CREATE_MY = "CREATE TABLE IF NOT EXISTS mys (" +
                                "_id INTEGER AUTO_INCREMENT PRIMARY_KEY" +
                                ", post_id INTEGER NOT NULL" +
                                ", domain TEXT NOT NULL" +
                                ", domain_id INTEGER NOT NULL" +
                                ", post_content TEXT NOT NULL)"
        const val DROP_MY = "DROP TABLE mys"
        const val DELETE_ALL = "DELETE FROM mys"
    }

    object ALL_FEED_TABLE {
        const val NAME      = "alls"
        const val COL_ID    = "_id"
        const val COL_POST_ID   = "post_id"
        const val COL_DOMAIN    = "domain"
        const val COL_DOMAIN_ID = "domain_id"
        const val COL_POST      = "post_content"
        const val CREATE_ALL = "CREATE TABLE IF NOT EXISTS alls (" +
                                "_id INTEGER AUTO_INCREMENT PRIMARY_KEY" +
                                ", post_id INTEGER NOT NULL" +
                                ", domain TEXT NOT NULL" +
                                ", domain_id INTEGER NOT NULL" +
                                ", post_content TEXT NOT NULL)"
        const val DROP_ALL = "DROP TABLE alls"
        const val DELETE_ALL = "DELETE FROM alls"
    }

    object INBOXES_TABLE {
        const val NAME          = "inboxes"
        const val COL_ID        = "_id"
        const val COL_INBOX_ID  = "inbox_id"
        const val COL_DOMAIN    = "domain"
        const val COL_INBOX     = "inbox_content"
        const val CREATE_INBOXES = "CREATE TABLE IF NOT EXISTS inboxes (" +
                                    "_id INTEGER AUTO_INCREMENT PRIMARY_KEY" +
                                    ", inbox_id INTEGER NOT NULL" +
                                    ", inbox_content TEXT NOT NULL)"
        const val DROP_INBOXES = "DROP TABLE inboxes"
        const val DELETE_ALL = "DELETE FROM inboxes"
    }

    object NOTIF_TABLE {
        const val NAME          = "notifications"
        const val COL_ID        = "_id"
        const val COL_NOTIF_ID  = "notif_id"
        const val COL_NOTIF     = "notif_content"
        const val CREATE_NOTIF  = "CREATE TABLE IF NOT EXISTS notifications (" +
                                    "_id INTEGER AUTO_INCREMENT PRIMARY_KEY" +
                                    ", notif_id INTEGER NOT NULL" +
                                    ", notif_content TEXT NOT NULL)"
        const val DROP_NOTIF = "DROP TABLE notifications"
        const val DELETE_ALL = "DELETE FROM notifications"
    }

    object COMMENTS_TABLE {
        const val NAME          = "comments"
        const val COL_ID        = "_id"
        const val COL_POST_ID   = "post_id"
        const val COL_COMM_ID   = "comment_id"
        const val COL_COMMENT   = "comment"
        const val CREATE_COMMENTS   = "CREATE TABLE IF NOT EXISTS comments (" +
                                        "_id INTEGER AUTO_INCREMENT PRIMARY_KEY" +
                                        ", post_id INTEGER NOT NULL" +
                                        ", comment_id INTEGER NOT NULL" +
                                        ", comment TEXT NOT NULL)"
        const val DROP_COMMENTS = "DROP TABLE comments"
        const val DELETE_ALL = "DELETE FROM comments"
    }

    /**
     * COL_ID is "id" here while the other tables use "_id", so code reading this table's key
     * column must go through this constant rather than assume "_id".
     */
    object ORPHAN_TABLE {
        const val NAME      = "orphans"
        const val COL_ID    = "id"
        const val COL_POST_ID   = "post_id"
        const val COL_DOMAIN    = "domain"
        const val COL_DOMAIN_ID = "domain_id"
        const val COL_POST      = "post_content"
        const val CREATE_ORPHANS    = "CREATE TABLE IF NOT EXISTS orphans (" +
                                        "id INTEGER AUTO_INCREMENT PRIMARY_KEY" +
                                        ", post_id INTEGER NOT NULL" +
                                        ", domain TEXT NOT NULL" +
                                        ", domain_id INTEGER NOT NULL" +
                                        ", post_content TEXT NOT NULL)"
        const val DROP_ORPHANS = "DROP TABLE orphans"
        const val DELETE_ALL = "DELETE FROM orphans"
    }

    /**
     * This is the only table that onUpgrade creates. An existing install without it gains it on
     * the next open after a DB_VERSION increase.
     */
    object SEARCH_TABLE {
        const val NAME          = "search"
        const val COL_ID        = "_id"
        const val COL_DOMAIN_ID = "domain_id"
        const val COL_DOMAIN    = "domain_content"
        const val CREATE_SEARCH = "CREATE TABLE IF NOT EXISTS search (" +
                                    "_id INTEGER AUTO_INCREMENT PRIMARY KEY" +
                                    ", domain_id INTEGER NOT NULL" +
                                    ", domain_content TEXT NOT NULL)"
        const val DROP_SEARCH = "DROP TABLE search"
        const val DELETE_ALL = "DELETE FROM search"
    }
}
