/*
 * Room database holding only the Sneaker entity at schema version 1, handed out as one
 * process-wide instance through get.
 */
package com.teltalix.sneakerr

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.teltalix.sneakerr.models.Sneaker

@Database(entities = [Sneaker::class], version = 1)
abstract class SneakerDatabase : RoomDatabase() {
    abstract fun sneakerDao(): SneakerDao

    companion object {
        @Volatile
        private var INSTANCE: SneakerDatabase? = null

        fun get(context: Context): SneakerDatabase {
            // Double-checked locking: @Volatile makes a published instance visible to all threads,
            // and the second null check inside the lock stops two racing callers from each
            // building a database.
            return INSTANCE ?: synchronized(SneakerDatabase::class.java) {
                INSTANCE ?: Room.databaseBuilder(
                    context,
                    SneakerDatabase::class.java, "sneaker_db"
                )
                    .build()
                    .also { INSTANCE = it }
            }
        }
    }
}
