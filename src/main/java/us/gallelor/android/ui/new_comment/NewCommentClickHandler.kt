/*
 * Declares callbacks for the new-comment screen's insert, style and file-dialog actions.
 */
package us.gallelor.android.ui.new_comment

interface NewCommentClickHandler {

  fun insertLink()

  fun insertBold()

  fun insertUnderline()

  fun insertItalic()

  fun setUpperscore()

  fun setUnderscore()

  fun setIrony()

  fun showFileDialog()
}
