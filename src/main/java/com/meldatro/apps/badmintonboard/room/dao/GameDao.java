package com.meldatro.apps.badmintonboard.room.dao;

import androidx.room.Dao;

/**
 * DatabaseManager offers this DAO, but nothing in the app queries through it.
 */
@Dao
public interface GameDao {
}
