/*
 * Holds one process-wide Room database over the BoardItem table, stored in badminton-board.db, and
 * hands it out through getInstance. The database is built lazily. An upgrade or downgrade without
 * a migration drops and recreates the tables. A callback invokes prepareDatabase once, when the
 * file is first created.
 */
package com.meldatro.apps.badmintonboard.room.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.meldatro.apps.badmintonboard.room.dao.GameDao
import com.meldatro.apps.badmintonboard.room.dao.PlayerDao
import entity.BoardItem

@Database(entities = [
    BoardItem::class
], version = 1)
abstract class DatabaseManager : RoomDatabase() {
    abstract val playerDao: PlayerDao
    abstract fun getGameDao(): GameDao

    companion object {
        @Volatile
        private var instance: DatabaseManager? = null

        @JvmStatic
        fun getInstance(context: Context?): DatabaseManager? {
            if (instance == null) {
                synchronized(DatabaseManager::class) {
                    // The instance is checked again under the lock so threads that raced past the
                    // first check build only one database. A null context with no instance yet
                    // yields null rather than throwing.
                    instance = instance ?: if (context != null) {
                        Room.databaseBuilder(context.applicationContext, DatabaseManager::class.java, "badminton-board.db")
                            .fallbackToDestructiveMigration()
                            .fallbackToDestructiveMigrationOnDowngrade()
                            .addCallback(DatabaseCallback(context.applicationContext))
                            .build()
                    } else {
                        null
                    }
                }
            }
            return instance
        }

        @JvmStatic
        fun prepareDatabase(context: Context) {
        }

        private class DatabaseCallback(private val context: Context) : RoomDatabase.Callback() {
            override fun onCreate(db: SupportSQLiteDatabase) {
                super.onCreate(db)
                prepareDatabase(context.applicationContext)

            }
            // The database has been opened.
            override fun onOpen(db: SupportSQLiteDatabase) {
                super.onOpen(db)
            }
        }
    }
}
