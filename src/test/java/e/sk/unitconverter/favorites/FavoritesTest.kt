/*
 * Tests favorites end to end under Robolectric: starring a unit in the converter, finding it on
 * the dashboard's favorites tab, opening it from there, and toggling it in the favorites editor.
 * The database answers on a background thread, so every check goes through await, which idles the
 * main looper and polls a condition until it holds. Star state is read from the drawable resource
 * the star's menu icon was created from.
 */
package e.sk.unitconverter.favorites

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.resources.ResourceIds
import com.google.android.material.bottomnavigation.BottomNavigationView
import e.sk.unitconverter.R
import e.sk.unitconverter.currency.startStub
import e.sk.unitconverter.ui.activities.ContainerUnitActivity
import e.sk.unitconverter.ui.activities.DashboardActivity
import e.sk.unitconverter.ui.fragments.conversation.ConversationFragment
import e.sk.unitconverter.ui.fragments.conversation.EditFavoriteListFragment
import e.sk.unitconverter.ui.fragments.conversation.FavoriteListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FavoritesTest {
    /**
     * Initialised together with the instance, and JUnit makes one instance per test, so each test
     * gets its own stub, which tearDown stops.
     */
    private val server = startStub()

    @Before
    fun setUp() {
        // the dashboard downloads the country list on its first start
        WorkManagerTestInitHelper.initializeTestWorkManager(ApplicationProvider.getApplicationContext(),
            Configuration.Builder().setExecutor(SynchronousExecutor()).build())
    }

    @After
    fun tearDown() {
        server.stop(0)
        GlobalContext.stopKoin()
    }

    /** Runs the main looper until cond holds (the database works on a background thread). */
    private fun await(cond: () -> Boolean) {
        // At most 500 rounds with a 10 ms sleep each, about five seconds of waiting plus idling,
        // before the test fails.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            // An exception inside cond, such as a row not yet bound hitting !!, counts as "not
            // met" instead of ending the test.
            if (runCatching(cond).getOrDefault(false)) return
            Thread.sleep(10)
        }
        fail("condition not met")
    }

    private fun current(activity: AppCompatActivity): Fragment {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    private fun list(fragment: Fragment, id: Int) = fragment.requireView().findViewById<RecyclerView>(id).apply {
        // A fixed-size measure and layout binds the rows; the 6000 height leaves room for every
        // row the tests read.
        measure(0, 0); layout(0, 0, 1080, 6000)
    }

    private fun row(list: RecyclerView, pos: Int) = list.findViewHolderForAdapterPosition(pos)!!.itemView

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /** The converter as the dashboard grid starts it for Length (category 2). */
    private fun lengthConverter() = Robolectric.buildActivity(ContainerUnitActivity::class.java,
        ContainerUnitActivity.newIntent(ApplicationProvider.getApplicationContext(),
            ResourceIds.unitConverter, 2, "Length", R.drawable.ic_unit_2)).setup().get()

    private fun starOf(activity: AppCompatActivity) =
        shadowOf(shadowOf(activity).optionsMenu.findItem(R.id.itemStar).icon).createdFromResId

    private fun favoritesTab(): DashboardActivity {
        val activity = Robolectric.buildActivity(DashboardActivity::class.java,
            DashboardActivity.newIntent(ApplicationProvider.getApplicationContext(), false)).setup().get()
        // Setting the selected bottom navigation item switches tabs as a tap would; the wait
        // covers the navigation that follows.
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.favoriteListFragment
        await { current(activity) is FavoriteListFragment }
        return activity
    }

    @Test
    fun starredInTheConverterItIsListedAndOpensFromTheFavoritesTab() {
        val converter = lengthConverter()
        // Waits for the initial unstarred icon first, so the click below toggles from a known
        // state.
        await { starOf(converter) == R.drawable.iconAdFreeOff }
        shadowOf(converter).clickMenuItem(R.id.itemStar)
        await { starOf(converter) == R.drawable.iconAdFreeOn }
        // Finished before the dashboard opens, so the list there is built from what was stored.
        converter.finish()

        val dashboard = favoritesTab()
        val favorites = current(dashboard)
        await { list(favorites, R.id.fabListRecycler).adapter!!.itemCount == 1 }
        val item = row(list(favorites, R.id.fabListRecycler), 0)
        assertEquals("Length", text(item, R.id.card_label))
        // With one favorite the button reads Edit favorites; the second test sees Add favorites
        // once the list is empty.
        assertEquals("Edit favorites", text(favorites.requireView(), R.id.buttonAddCurrency))

        item.performClick()
        // The row opens the converter inside the dashboard's own nav host, not in a new activity.
        await { current(dashboard) is ConversationFragment }
        // Length's default pair (source index 1, target index 0), and the star as stored
        assertEquals("Astronomical unit (AU)", text(current(dashboard).requireView(), R.id.label_three))
        await { starOf(dashboard) == R.drawable.iconAdFreeOn }
    }

    @Test
    fun addedAndRemovedInTheEditorTheListEndsEmptyAndTheStarOff() {
        val dashboard = favoritesTab()
        val empty = current(dashboard).requireView().findViewById<TextView>(R.id.textViewEmpty)
        // Starts from no favorites: the empty text is visible before anything is added.
        await { empty.visibility == View.VISIBLE }

        fun toggleLengthInEditor(expectAfter: Int) {
            current(dashboard).requireView().findViewById<View>(R.id.buttonAddCurrency).performClick()
            await { current(dashboard) is EditFavoriteListFragment }
            val editor = current(dashboard)
            // Waits until the editor's list holds all 50 entries, so that row 1 is bound before it
            // is read.
            await { list(editor, R.id.toolbarListRecycler).adapter!!.itemCount == 50 }
            val length = row(list(editor, R.id.toolbarListRecycler), 1)
            assertEquals("Length", text(length, R.id.label_text))
            length.findViewById<View>(R.id.icon_one).performClick()
            // The row is fetched again on every poll, because rebinding after the click may give
            // it a new view.
            await { shadowOf(row(list(editor, R.id.toolbarListRecycler), 1).findViewById<android.widget.ImageView>(R.id.icon_one).drawable).createdFromResId == expectAfter }
            // Back returns to the favorites list, which then reflects the change.
            dashboard.onBackPressedDispatcher.onBackPressed()
            await { current(dashboard) is FavoriteListFragment }
        }

        toggleLengthInEditor(R.drawable.favorite_on)
        await { list(current(dashboard), R.id.fabListRecycler).adapter!!.itemCount == 1 }
        toggleLengthInEditor(R.drawable.favorite_off)
        val favorites = current(dashboard).requireView()
        await { favorites.findViewById<View>(R.id.textViewEmpty).visibility == View.VISIBLE }
        assertEquals(View.GONE, favorites.findViewById<View>(R.id.fabListRecycler).visibility)
        assertEquals("Add favorites", text(favorites, R.id.buttonAddCurrency))

        val converter = lengthConverter()
        // A new converter shows the star off, so the removal reached the stored state the
        // converter reads.
        await { starOf(converter) == R.drawable.iconAdFreeOff }
    }
}
