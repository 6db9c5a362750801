package pe.com.priririo.cubicol.features.ui.main

import android.annotation.SuppressLint
import android.view.MotionEvent
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView

/** Lets the horizontal [list] inside the drawer [navView] scroll without the drawer taking the swipe. */
@SuppressLint("ClickableViewAccessibility")
fun DrawerLayout.keepSwipesInList(navView: NavigationView, list: RecyclerView) {
    list.setOnTouchListener { view, event ->
        view.parent.requestDisallowInterceptTouchEvent(event.action != MotionEvent.ACTION_UP)
        false
    }
}
