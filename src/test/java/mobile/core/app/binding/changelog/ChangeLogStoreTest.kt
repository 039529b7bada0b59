package mobile.core.app.binding.changelog

import android.app.Application
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChangeLogStoreTest {

    @Test
    fun changeLogIsPendingUntilShownForTheInstalledVersion() {
        val context = RuntimeEnvironment.getApplication()
        assertTrue(ChangeLogStore(context).hasPendingChangeLog())

        ChangeLogStore(context).markChangeLogShown()

        assertFalse(ChangeLogStore(context).hasPendingChangeLog())
    }
}
