/*
 * Lets a BaseFragment have the window's toolbar and floating action button set up for it.
 */
package us.gallelor.android.ui.main_activity

import us.gallelor.android.ui.BaseFragment

interface WindowDecorator {
  fun setToolbar(fragment : BaseFragment)
  fun setFab(fragment: BaseFragment)
}
