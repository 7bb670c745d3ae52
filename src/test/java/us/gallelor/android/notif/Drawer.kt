/*
 * Lets the notif tests switch screens through MainActivity's drawer.
 */
package us.gallelor.android.notif

import android.support.design.widget.NavigationView
import android.support.v4.view.GravityCompat
import android.support.v4.widget.DrawerLayout

import us.gallelor.android.R
import us.gallelor.android.ui.main_activity.MainActivity

/** Picks [item] in the open drawer; the screen changes once the drawer has closed. */
fun MainActivity.pickInDrawer(item: Int) {
    val drawer = findViewById<DrawerLayout>(R.id.drawer)
    // False turns animation off, so the pick applies as soon as the close completes.
    drawer.openDrawer(GravityCompat.START, false)
    findViewById<NavigationView>(R.id.menu).menu.performIdentifierAction(item, 0)
    drawer.closeDrawer(GravityCompat.START, false)
}
