/*
 * Shows a single-choice dialog of the domain strings from its arguments, with the entry equal to
 * the capitalized current default preselected, and returns the tapped entry to its target
 * fragment's onActivityResult as RESULT_OK with the choice under EXTRA_NEW_DEFAULT. With no
 * default argument or no context it falls back to the base dialog; with no domain list it shows an
 * empty AlertDialog.
 */
package us.gallelor.android.ui.settings

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v7.app.AlertDialog

import us.gallelor.android.R

class DefaultPickerFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val default = arguments?.getString(EXTRA_DEFAULT)
        if (default == null){
            return super.onCreateDialog(savedInstanceState)
        }
        context?.let {context->
            val domains = arguments?.getStringArrayList(DOMAINS)
            val dialog = domains?.let{ domains ->
                val subscribed = Array<CharSequence>(domains.size) { "a" }
                var i = 0
                for (dom in domains){
                    subscribed[i++] = dom as CharSequence
                }
                // indexOf gives -1 when no entry matches, which leaves nothing checked; a default
                // of "news" matches only an entry spelled "News".
                val selected = domains.indexOf(default.capitalize())
                val dialog = AlertDialog.Builder(context)
                .setTitle(R.string.button_default)
                .setSingleChoiceItems(subscribed, selected, { dialog, choice ->
                    dialog?.dismiss()
                    sendResult(subscribed[choice].toString())
                })
                return@let dialog.create()
            } ?: AlertDialog.Builder(context).create()
            return dialog
        }
       return super.onCreateDialog(savedInstanceState)
    }

    private fun sendResult(picked: String){
        val data = Intent()
        data.putExtra(EXTRA_NEW_DEFAULT, picked)
        // With no target fragment the result is dropped, but the dialog still closes.
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, data)
        dismiss()
    }

    companion object {
        const val EXTRA_DEFAULT = "extra current default"
        const val EXTRA_NEW_DEFAULT = "new default"
        const val DOMAINS = "subscribed domains"
    }
}
