/*
 * Holds an event with its click handler, gif setting and date.
 */
package us.gallelor.android.ui.post

import us.gallelor.android.data.entity.Event

class EventVM(val event: Event,
              val clickHandler: PostClickHandler,
              val gifEnabled: Boolean,
              val date: Long?
)
