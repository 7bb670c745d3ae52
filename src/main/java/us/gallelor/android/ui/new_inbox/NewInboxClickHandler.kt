/*
 * Lists the text-formatting, file and link actions that a new-inbox editor offers to its click
 * bindings.
 */
package us.gallelor.android.ui.new_inbox

interface NewInboxClickHandler {
    fun insertBold()
    fun insertItalic()
    fun insertUnderline()
    fun setIrony()
    fun setUnderscore()
    fun setUpperscore()
    fun showFileDialog()
    fun insertLink()
}
