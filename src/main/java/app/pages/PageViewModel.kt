/*
 * Runs page operations against a PageRepository on the IO dispatcher and reports each one through
 * a single LiveData of FavoriteEvent states. Each operation first posts a progress state, Loading
 * or Saving, then wraps the repository call in runCatching and posts either a result event or a
 * failure event carrying the exception message. All operations share mutableUiState, so
 * overlapping calls interleave their events, and postValue may drop intermediate values before
 * observers see them.
 */
package app.pages

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.PageRepository
import app.data.PageRequest
import app.units.DefaultDispatcherProvider
import app.units.DispatcherProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class PageViewModel @JvmOverloads constructor(
    private val dispatchers: DispatcherProvider = DefaultDispatcherProvider()
) : ViewModel(), KoinComponent {

    /**
     * Resolved from Koin on first access, so the lookup happens inside the first operation that
     * runs.
     */
    private val repository by lazy { get<PageRepository>() }
    /**
     * Starts at Idle so observers receive a state before any call.
     */
    private val mutableUiState = MutableLiveData<FavoriteEvent>(FavoriteEvent.Idle)
    val uiState: LiveData<FavoriteEvent> get() = mutableUiState

    fun fetchPages(page: Int, pageSize: Int): Job = viewModelScope.launch(dispatchers.io) {
        mutableUiState.postValue(FavoriteEvent.Loading)
        runCatching { repository.loadPage(page, pageSize) }
            .onSuccess { count ->
                mutableUiState.postValue(FavoriteEvent.Loaded(count))
            }
            .onFailure { throwable ->
                mutableUiState.postValue(FavoriteEvent.LoadFailed(throwable.message))
            }
    }

    /**
     * Each read of this property launches a new load job rather than returning a cached one.
     */
    val pages: Job
        get() = viewModelScope.launch(dispatchers.io) {
            mutableUiState.postValue(FavoriteEvent.Loading)
            // The entries are copied into a new ArrayList before they are posted.
            runCatching { repository.pages }
                .onSuccess { entries ->
                    mutableUiState.postValue(FavoriteEvent.PagesLoaded(ArrayList(entries)))
                }
                .onFailure { throwable ->
                    mutableUiState.postValue(FavoriteEvent.PagesFailed(throwable.message))
                }
        }

    fun loadPageList(): Job = pages

    fun insertEntry(
        id: Int,
        name: String,
        categoryId: Int,
        sortOrder: Int,
        flags: Int = 0
    ): Job = viewModelScope.launch(dispatchers.io) {
        mutableUiState.postValue(FavoriteEvent.Saving)
        // flags is only passed on with the result, not stored in the request
        val request = PageRequest().apply {
            this.id = id
            this.name = name
            this.categoryId = categoryId
            this.sortOrder = sortOrder
        }
        runCatching { repository.insert(request) }
            .onSuccess { rowId ->
                mutableUiState.postValue(FavoriteEvent.Inserted(rowId, flags))
            }
            .onFailure { throwable ->
                mutableUiState.postValue(FavoriteEvent.InsertFailed(throwable.message))
            }
    }

    /**
     * The repository never receives position; it comes back in Removed alongside the deleted row
     * count.
     */
    fun removePage(id: Int, position: Int = 0): Job = viewModelScope.launch(dispatchers.io) {
        mutableUiState.postValue(FavoriteEvent.Saving)
        runCatching { repository.delete(id) }
            .onSuccess { rows ->
                mutableUiState.postValue(FavoriteEvent.Removed(rows, position))
            }
            .onFailure { throwable ->
                mutableUiState.postValue(FavoriteEvent.RemoveFailed(throwable.message))
            }
    }
}
