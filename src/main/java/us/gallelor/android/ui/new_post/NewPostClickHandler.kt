/*
 * Lists the editor actions for a new-post screen: the inbox set plus hiding two error states and
 * showing a link dialog.
 */
package us.gallelor.android.ui.new_post

interface NewPostClickHandler {
    fun insertBold()
    fun insertItalic()
    fun insertUnderline()
    fun setIrony()
    fun setUnderscore()
    fun setUpperscore()
    fun hideError()
    fun hideUploadError()
    fun showFileDialog()
    fun showLinkDialog()
    fun insertLink()
}
