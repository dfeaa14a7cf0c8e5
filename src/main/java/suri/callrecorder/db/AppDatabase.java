/*
 * Declares the Room database holding PageRequest rows at schema version 1 and exposes its
 * PageRepository DAO.
 */
package suri.callrecorder.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.data.PageRepository;
import app.data.PageRequest;

@Database(entities = {PageRequest.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract PageRepository pageRepository();
}
