/*
 * Room entity for one row of the favorites table. PageRepository stores it, lists it and deletes
 * it by id.
 */
package app.data;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A favourite category: id is the category number, categoryId its icon resource. */
@Entity(tableName = "favorites")
public class PageRequest {
    /**
     * Because id is the primary key, a second insert with the same id is ignored, and
     * PageRepository.insert returns -1.
     */
    @PrimaryKey
    private int id;
    /**
     * Starts out non-null, so a row built without setName still meets the NonNull column.
     */
    @NonNull
    private String name = "";
    private int categoryId;
    /**
     * getPages orders by this field first and uses id to break ties.
     */
    private int sortOrder;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    @NonNull
    public String getName() { return name; }
    public void setName(@NonNull String name) { this.name = name; }
    public int getCategoryId() { return categoryId; }
    public void setCategoryId(int categoryId) { this.categoryId = categoryId; }
    public int getSortOrder() { return sortOrder; }
    public void setSortOrder(int sortOrder) { this.sortOrder = sortOrder; }

    /**
     * These getters are aliases: the title is the name, and both resource getters return
     * categoryId.
     */
    public String getTitle() { return name; }
    public int getResId() { return categoryId; }
    public int getIconResId() { return categoryId; }
}
