package app.data;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface PageRepository {
    /** Number of favourites stored under the category id page, at most pageSize. */
    @Query("SELECT COUNT(*) FROM (SELECT id FROM favorites WHERE id = :page LIMIT :pageSize)")
    int loadPage(int page, int pageSize);

    @Query("SELECT * FROM favorites ORDER BY sortOrder, id")
    List<PageRequest> getPages();

    /** Returns the new row id, or -1 when the category is already a favourite. */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    long insert(PageRequest request);

    @Query("DELETE FROM favorites WHERE id = :id")
    int delete(int id);
}
