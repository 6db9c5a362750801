/*
 * Shares one click listener across several screens, with id choosing the action and fragment cast
 * to match it. Id 0 reloads the exam page by posting the token as a form body. Ids 1 to 3 pop
 * their fragment's back stack, and any other id opens the drawer from the library screen. A wrong
 * id and fragment pairing throws ClassCastException.
 */
package app.ui

import android.view.View
import androidx.fragment.app.Fragment
import java.net.URLEncoder
import pe.com.priririo.cubicol.features.ui.main.MainActivity
import pe.com.priririo.cubicol.features.ui.galriTia.webViewExam.StartExamFragment
import pe.com.priririo.cubicol.features.ui.virtual_classroom.publishCourseExercise.CourseDetailFragment
import pe.com.priririo.cubicol.features.ui.virtual_classroom.publishCourseExercise.WebViewFragment
import pe.com.priririo.cubicol.features.ui.virtual_classroom.teacherProfile.TeacherFragment
import pe.com.priririo.cubicol.features.ui.virtual_library.LibraryFragment

// Shared click listener; [id] selects which fragment action runs.
class FragmentClickListener(val fragment: Fragment, val id: Int): View.OnClickListener {
    override fun onClick(v: View) {
        when(id){

            0 -> {
                val fragmentCast = fragment as StartExamFragment
                println("##### RELOAD")
                // Encoding keeps spaces and ampersands from breaking the form body; for example,
                // token "a b&c" becomes "token=a+b%26c".
                val formData = "token=${URLEncoder.encode(fragmentCast.token, "UTF-8")}"

                val webView = fragmentCast.viewDataBinding.webView
                // A null url is passed on as an empty string rather than skipping the request.
                val url = fragmentCast.url.value ?: ""

                // Sends the encoded token as the POST body, so the page is loaded with the session
                // token.
                webView.postUrl(
                    url,
                    formData.toByteArray()
                )
            }

            1->{
                val fragmentCast = fragment as CourseDetailFragment

                fragmentCast.navController.popBackStack()
            }

            2->{
                val fragmentCast = fragment as WebViewFragment

                fragmentCast.navController.popBackStack()
            }

            3 -> {
                val fragmentCast = fragment as TeacherFragment

                fragmentCast.navController.popBackStack()
            }

            else ->{
                val fragmentCast = fragment as LibraryFragment

                // The library fragment must be attached to MainActivity, otherwise this cast
                // throws.
                val activity = fragmentCast.activity as MainActivity
                activity.openDrawer()

            }
        }
    }
}
