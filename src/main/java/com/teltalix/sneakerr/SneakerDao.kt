/*
 * Room data-access interface for the sneaker table: it lists all rows, finds one by uid, and
 * inserts or deletes an entity, with Room generating the implementation.
 */
package com.teltalix.sneakerr

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.teltalix.sneakerr.models.Sneaker

@Dao
interface SneakerDao {
    @Query("SELECT * FROM sneaker")
    fun getSneakers(): List<Sneaker>

    @Query("SELECT * FROM sneaker WHERE uid = :sneakerUid")
    fun get(sneakerUid: String): Sneaker

    @Insert
    fun insert(sneaker: Sneaker)

    /**
     * Room matches the row to delete by the entity's primary key.
     */
    @Delete
    fun delete(sneaker: Sneaker)
}
