package app.pages

import app.data.PageRequest

/**
 * What PageViewModel posts. Each posted event is a subtype of the one the screens wait for:
 * the converter reads ItemCount/LongCount/IntCount and Message/Failure/Notice, the favourite
 * lists read FavoritesLoaded/FavoritesEmpty, Inserted/Removed and InsertError/RemoveError.
 */
sealed class FavoriteEvent {
    object Idle : FavoriteEvent()
    object Loading : FavoriteEvent()
    object Saving : FavoriteEvent()

    open class ItemCount(val value: Int) : FavoriteEvent()
    class Loaded(count: Int) : ItemCount(count)
    open class Message(val value: String?) : FavoriteEvent()
    class LoadFailed(message: String?) : Message(message)

    open class FavoritesLoaded(val response: ArrayList<PageRequest>) : FavoriteEvent()
    class PagesLoaded(entries: ArrayList<PageRequest>) : FavoritesLoaded(entries)
    open class FavoritesEmpty : FavoriteEvent()
    class PagesFailed(val message: String?) : FavoritesEmpty()

    open class LongCount(val value: Long) : FavoriteEvent()
    class Inserted(val insertedItemId: Long, val unitPosition: Int) : LongCount(insertedItemId)
    open class Failure(val value: String?) : FavoriteEvent()
    open class InsertError(val message: String?) : Failure(message)
    class InsertFailed(message: String?) : InsertError(message)

    open class IntCount(val value: Int) : FavoriteEvent()
    class Removed(val rowsAffect: Int, val unitPosition: Int) : IntCount(rowsAffect)
    open class Notice(val value: String?) : FavoriteEvent()
    open class RemoveError(val message: String?) : Notice(message)
    class RemoveFailed(message: String?) : RemoveError(message)
}
