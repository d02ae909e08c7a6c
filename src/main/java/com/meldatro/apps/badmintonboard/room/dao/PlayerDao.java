package com.meldatro.apps.badmintonboard.room.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import entity.BoardItem;

/**
 * The saved boards. Room refuses these calls on the main thread.
 */
@Dao
public interface PlayerDao {

    @Insert
    void insert(BoardItem item);

    /** Writes the row over the one with the same id, or adds it. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrUpdate(BoardItem item);

    @Query("SELECT * FROM board_item ORDER BY `order` DESC, id ASC")
    List<BoardItem> getAll();

    @Update
    void updateAll(List<BoardItem> items);

    @Delete
    void delete(BoardItem item);

    @Query("DELETE FROM board_item")
    void deleteAll();
}
