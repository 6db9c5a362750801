/*
 * Checks the data binding mapper both ways. Inflating the splash layout yields its generated
 * binding class. Asking for the splash binding on a view whose root tag names another layout is
 * refused with an IllegalArgumentException.
 */
package pe.com.priririo.cubicol

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import org.robolectric.RuntimeEnvironment
import org.junit.After
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import pe.cubicol.android.alexanderfleming.R
import tg.ActivitySplashBinding

@RunWith(RobolectricTestRunner::class)
class DataBinderMapperTest {
    @After fun tearDown() { stopKoin() }

    @Test
    fun bindsALayoutToItsClassAndRefusesAWrongRootTag() {
        val context = RuntimeEnvironment.getApplication()
        val binding: Any = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.activity_splash, null, false)
        assertTrue(binding is ActivitySplashBinding)

        // The tag marks this root as the login layout, so it does not match the splash layout id
        // passed below.
        val wrong = FrameLayout(context).apply { tag = "layout/activity_login_0" }
        val error = assertThrows(IllegalArgumentException::class.java) {
            DataBinderMapperImpl().getDataBinder(null, wrong, R.layout.activity_splash)
        }
        // The refusal's message names the layout that was asked for.
        assertTrue(error.message!!.contains("activity_splash"))
    }
}
