/*
 * Holds the comment text for data binding and renders an HTML preview of it.
 */
package us.gallelor.android.ui.new_comment

import android.databinding.BaseObservable

class NewCommentVM: BaseObservable (){
  var text: String = ""
    set(value) {
      field = value
      notifyChange()
    }

  fun getPreview(): String {
    // For example, "a\nb" becomes "a<br/>b".
    return text.replace("\n", "<br/>")
  }
}
