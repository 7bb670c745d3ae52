/*
 * Shows or hides the activity's app bar and floating action button according to what the current
 * fragment reports. setToolbar and setFab are the entry points. Each branches on the fragment's
 * has... flags and then either fills in the app bar (title, subtitle, spinner, info card, tinted
 * navigation icon) or the fab (icon, listener, layout behavior), or else hides that view. Views
 * are looked up by id on every call, so nothing is cached between fragments. The subscribe button
 * and the dropdown both cast the activity to MainActivity, so this decorator only works when
 * attached to one.
 */
package us.gallelor.android.ui.main_activity

import android.content.Context
import android.graphics.drawable.Drawable
import android.support.annotation.IntegerRes
import android.support.design.widget.CoordinatorLayout
import android.support.design.widget.FloatingActionButton
import android.support.v4.content.ContextCompat
import android.support.v4.graphics.drawable.DrawableCompat
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.Button
import android.widget.TextView

import us.gallelor.android.R
import us.gallelor.android.data.entity.Domain
import us.gallelor.android.ui.BaseFragment

/**
 * Implementation of toolbar and fab view manipulator.
 */
class WindowDecoratorImpl(val activity: AppCompatActivity): WindowDecorator {
  /**
   * Either branch writes the app bar's visibility, so a fragment without a toolbar hides whatever
   * the previous fragment showed.
   */
  override fun setToolbar(fragment: BaseFragment) {
    if (fragment.hasToolbar()){
      showToolbar(fragment)
    } else {
      hideToolbar()
    }
  }

  override fun setFab(fragment: BaseFragment) {
    if (fragment.hasFab()){
      showFab(fragment)
    } else {
      hideFab()
    }
  }

  /**
   * Reached only through setInfo, so a fragment that has info but returns null from getInfo still
   * gets the card hidden.
   */
  private fun showInfo(fragment: BaseFragment) {
    val info = fragment.getInfo()
    if (info == null) {
      hideInfo()
    } else {
      activity.findViewById<View>(R.id.card)?.visibility = View.VISIBLE
      val name = activity.findViewById<TextView>(R.id.domain_name)
      val readers = activity.findViewById<TextView>(R.id.domain_readers)
      val button = activity.findViewById<Button>(R.id.domain_subscribe)

      name.text = info.name
      readers.text = info.readers.toString()
      // The label reflects the subscription state at the time the card was filled and does not
      // change here when the button is tapped.
      button.setText(if (info.subscribed) R.string.subscribed else R.string.subscribe)
      button.setOnClickListener({
        // The handler decides by the button's current label, not by info.subscribed. For example,
        // a button showing R.string.subscribe calls subscribeDomain, and any other label calls
        // unsubscribeDomain.
        if (button.text == activity.getString(R.string.subscribe)) {
          (activity as MainActivity).presenter.subscribeDomain(info, info.id)
        } else {
          (activity as MainActivity).presenter.unsubscribeDomain(info, info.id)
        }
      })
    }
  }

  private fun hideInfo() {
    activity.findViewById<View>(R.id.card)?.visibility = View.GONE
  }

  private fun showToolbar(fragment: BaseFragment) {
    // Every toolbar element is set on each show, so no title, subtitle, spinner, card or icon is
    // left over from the previous fragment.
    setToolbarVisible()
    setToolbarTitle(fragment.getTitle())
    setSubtitle(fragment)
    setDropdown(fragment)
    setInfo(fragment)
    setToolbarIcon(fragment)
  }

  private fun setToolbarIcon(fragment: BaseFragment) {
    val icon = ContextCompat.getDrawable(activity, fragment.getNavIcon())
    if (icon != null) {
      // mutate() gives this drawable its own state so the tint does not spread to other drawables
      // loaded from the same resource, and wrap lets DrawableCompat tint it on older platform
      // versions.
      val wrapped = DrawableCompat.wrap(icon.mutate())
      DrawableCompat.setTint(wrapped, fragment.getNavIconTint())

      (activity.findViewById<Toolbar>(R.id.toolbar))
          .navigationIcon = wrapped
    }
  }

  private fun setInfo(fragment: BaseFragment) {
    if (fragment.hasInfo()) {
      showInfo(fragment)
    } else {
      hideInfo()
    }
  }

  private fun setDropdown(fragment: BaseFragment) {
    val dropdown = activity.findViewById<View>(R.id.spinner_container)
    // The spinner is shown only when the fragment asks for it and MainActivity's subscribed value
    // is non-null and non-empty. In every other case it is gone.
    if (fragment.hasDropDown() && !(activity as MainActivity).subscribed.get().isNullOrEmpty()) {
      dropdown?.visibility = View.VISIBLE
    } else {
      dropdown?.visibility = View.GONE
    }
  }

  private fun setSubtitle(fragment: BaseFragment) {
    if (fragment.hasSubtitle()) {
      setToolbarSubtitle(fragment.getSubtitle())
    } else {
      // An empty string clears any subtitle set by a previous fragment.
      setToolbarSubtitle("")
    }
  }

  private fun setToolbarSubtitle(subtitle: String) {
    (activity.supportActionBar)?.setSubtitle(subtitle)
  }

  private fun hideToolbar() {
    setToolbarHidden()
  }


  private fun showFab(fragment: BaseFragment) {
    setFabVisible()
    setFabIcon(fragment.getFabIcon())
    setFabListener(fragment.getFabListener())
    // A new behavior object is attached on every show.
    addBehavior()
  }

  private fun setToolbarVisible() {
    activity.findViewById<View>(R.id.appbar)?.visibility = View.VISIBLE
  }

  /**
   * Update toolbar title
   *
   * @param title Toolbar title
   */
  private fun setToolbarTitle(title: String?) {
    activity.supportActionBar?.setTitle(title)
  }

  /**
   * Hide toolbar
   */
  private fun setToolbarHidden() {
    activity.findViewById<View>(R.id.appbar)?.visibility = View.GONE
  }

  /**
   * Set fab button visible
   */
  private fun setFabVisible() {
    activity.findViewById<View>(R.id.fab)?.visibility = View.VISIBLE
  }

  /**
   * Update fab button icon
   * @param icon Fab button icon
   */
  private fun setFabIcon(@IntegerRes icon: Int) {
    (activity.findViewById<FloatingActionButton>(R.id.fab)).setImageResource(icon)
  }

  /**
   * Update on click listener for fab button
   * @param listener On click listener
   */
  private fun setFabListener(listener: View.OnClickListener?) {
    (activity.findViewById<FloatingActionButton>(R.id.fab)).setOnClickListener(listener)
  }

  private fun hideFab() {
    setFabHidden()
    // Hides the fab first, then clears the layout behavior that addBehavior set.
    removeBehavior()
  }

  /**
   * Attach scroll-aware behavior to fab button
   */
  private fun addBehavior() {
    val fab = (activity.findViewById<FloatingActionButton>(R.id.fab))
    // The cast assumes the fab's layout params are CoordinatorLayout params. With any other
    // params, or no fab found, the cast throws.
    val params = fab?.layoutParams as CoordinatorLayout.LayoutParams
    val behavior = ScrollAwareFABBehavior()
    params.behavior = behavior
    // The layout is requested again so that the CoordinatorLayout picks up the changed behavior.
    fab.requestLayout()
  }


  /**
   * Remove scroll-aware behavior from fab button
   */
  private fun removeBehavior() {
    val fab = (activity.findViewById<FloatingActionButton>(R.id.fab))
    val params = fab?.layoutParams as CoordinatorLayout.LayoutParams
    // Clearing to null undoes addBehavior, whether or not a behavior was attached.
    params.behavior = null
    fab.requestLayout()
  }


  /**
   * Hide fab button
   */
  private fun setFabHidden() {
    activity.findViewById<View>(R.id.fab)?.visibility = View.GONE
  }
}
