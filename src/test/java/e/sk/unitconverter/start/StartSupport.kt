package e.sk.unitconverter.start

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until an activity of the given class is started (background tasks may take a while). */
fun awaitStarted(cls: Class<*>, timeoutMillis: Long = 30_000): Intent {
    val app = ApplicationProvider.getApplicationContext<Application>()
    val end = System.currentTimeMillis() + timeoutMillis
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        while (true) {
            val started = shadowOf(app).nextStartedActivity ?: break
            if (started.component?.className == cls.name) return started
        }
        Thread.sleep(50)
    }
    fail("${cls.simpleName} was not started")
    throw IllegalStateException()
}

/** The texts of the shown text views under a view, in layout order. */
fun shownTexts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
    view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    else -> emptyList()
}
