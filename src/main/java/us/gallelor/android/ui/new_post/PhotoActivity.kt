/*
 * Base activity for screens that attach one photo, picked from the gallery or taken with the
 * camera. Gallery picks need the storage permission, granted through RxPermissions, before
 * ACTION_PICK starts; camera capture writes to the fixed file DCIM/DirtyPhoto.jpg.
 * onActivityResult sends both paths through resize, which shrinks images wider than 800 px with a
 * RenderScript bicubic resize. It then writes a JPEG at quality 70 and passes the file path to the
 * subclass through imageTaken, or calls errorPhoto on failure. Back and Up ask for confirmation
 * whenever the subclass reports isWritten.
 */
package us.gallelor.android.ui.new_post

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.support.design.widget.Snackbar
import android.support.v4.content.ContextCompat
import android.support.v4.content.FileProvider
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.support.v8.renderscript.Allocation
import android.support.v8.renderscript.RenderScript
import android.support.v8.renderscript.ScriptIntrinsicResize
import android.view.MenuItem

import com.tbruyelle.rxpermissions.RxPermissions

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

import timber.log.Timber

import us.gallelor.android.R

/**
 * Request codes that onActivityResult uses to tell a camera result from a gallery result.
 */
const val REQUEST_TAKE = 47
const val REQUEST_PICK = 31

abstract class PhotoActivity : AppCompatActivity(){

    /**
     * Built on first use, once the activity exists, rather than during construction.
     */
    private val perm: RxPermissions by lazy {
        RxPermissions(this)
    }
    /* Activity */

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // The Up arrow behaves like Back: it shows the discard warning when isWritten is true and
        // finishes otherwise.
        if (item?.itemId == android.R.id.home) {
            if(isWritten()) {
                showWarning()
            }else{
                finish()
            }
            // Returning true consumes the event, so the superclass does not also navigate.
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        if(isWritten()) {
            showWarning()
        }else{
            super.onBackPressed()
        }
    }

    /*  dialog  */
    fun showWarning(){
        // There is only a positive button; cancelling the dialog leaves the activity open.
        AlertDialog.Builder(this)
                .setTitle(R.string.warning_dialog_title)
                .setMessage(R.string.warning_dialog_message)
                .setPositiveButton(android.R.string.ok) { dialog, _ ->
                    dialog?.dismiss()
                    finish()
                }.show()
    }

    /*  Image  */

    fun pickFromGallery(){
        requestPermissionAndChoose()
    }

    fun takePhoto() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // The camera writes full size into DCIM/DirtyPhoto.jpg, shared through FileProvider under
        // the authority packageName + ".provider"; getImagePath later reads that same file.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getImageUri())
        // With no camera app to handle the intent, nothing happens and no error is shown.
        if(intent.resolveActivity(packageManager) != null)
            startActivityForResult(intent, REQUEST_TAKE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results that are not RESULT_OK skip handling and go straight to super.
        if(resultCode == Activity.RESULT_OK){
            when (requestCode) {
                REQUEST_PICK -> {
                    if(data != null && data.data != null){
                        val uri = data.data
                        val path = try {
                            getImage(uri)
                        } catch (e: IOException) {
                            Timber.e(e.toString())
                            null
                        }
                        // An IOException from getImage becomes null here and leads to errorPhoto.
                        if (path != null) imageTaken(path) else errorPhoto()
                    }else{
                        errorPhoto()
                    }
                }
                // No data is checked because the camera wrote to the EXTRA_OUTPUT file, so the
                // path is rebuilt from the fixed name.
                REQUEST_TAKE -> {
                    imageTaken(getImagePath())
                }
                else -> return
            }
        }
        // A RESULT_OK with an unknown request code returns early and never reaches this call.
        super.onActivityResult(requestCode, resultCode, data)
    }

    internal fun  requestPermissionAndChoose() {
        // The request emits a Boolean grant; on denial a Snackbar action runs this method again to
        // retry.
        perm.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe({
                    if(it!!){
                        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                        startActivityForResult(intent, REQUEST_PICK)
                    }else{
                        Snackbar.make(window.decorView, getString(R.string.error_upload_permission), Snackbar.LENGTH_LONG)
                                .setAction(R.string.give_permission) {
                                    requestPermissionAndChoose()
                                }.setActionTextColor(ContextCompat.getColor(this,
                                        R.color.colorAccent))
                                .show()
                    }
                })
    }

    /**
     * Decodes the picked image, resizes it and writes it to DCIM/<last URI segment>.jpg, so a URI
     * ending in 1234 gives .../DCIM/1234.jpg. Write errors call errorPhoto, but the name is
     * returned either way.
     */
    private fun  getImage(uri: Uri): String {
        val bmp = MediaStore.Images.Media.getBitmap(contentResolver, uri)
        val temp = resize(bmp)
        val fileName = Environment.getExternalStorageDirectory().toString() + "/DCIM/" + uri.lastPathSegment + ".jpg"
        try {
            val out = FileOutputStream(File(fileName))
            temp.compress(Bitmap.CompressFormat.JPEG, 70, out)
            out.close()
        } catch (e: FileNotFoundException) {
            errorPhoto()
            Timber.e(e.toString())
        } catch (e: IOException) {
            errorPhoto()
            Timber.e(e.toString())
        }
        // When the width is 800 or less, resize returns its input, so bmp and temp are the same
        // object.
        bmp.recycle()
        temp.recycle()
        return fileName
    }

    private fun getImageUri(): Uri {
        val file = File(Environment.getExternalStorageDirectory().toString() + "/DCIM/", "DirtyPhoto.jpg")
        return FileProvider.getUriForFile(this, applicationContext.packageName+".provider", file)
    }

    /**
     * Re-encodes the camera file in place: decode, resize, then overwrite DirtyPhoto.jpg with a
     * quality-70 JPEG.
     */
    private fun getImagePath(): String{
        var bmp: Bitmap? = null
        val file = File(Environment.getExternalStorageDirectory().toString() + "/DCIM/", "DirtyPhoto.jpg")
        try {
            val temp = FileInputStream(file)
            bmp = BitmapFactory.decodeStream(temp)
            temp.close()
        } catch (e: FileNotFoundException) {
            errorPhoto()
            Timber.e(e.toString())
        } catch (e: IOException) {
            errorPhoto()
            Timber.e(e.toString())
        }
        // bmp stays null when the file is missing or cannot be decoded; the unchanged path is
        // still returned.
        if(bmp!=null) {
            val temp = resize(bmp)
            try {
                val out = FileOutputStream(file)
                temp.compress(Bitmap.CompressFormat.JPEG, 70, out)
                out.close()
            } catch (e: FileNotFoundException) {
                errorPhoto()
                Timber.e(e.toString())
            } catch (e: IOException) {
                errorPhoto()
                Timber.e(e.toString())
            }
            bmp.recycle()
            temp.recycle()
            return file.absolutePath
        }
        return file.absolutePath
    }

    /**
     * Scales to width 800 and keeps the aspect ratio. For example, 4000x3000 gives ratio 1.333 and
     * a height of 600, so the output is 800x600.
     */
    private fun resize(original: Bitmap): Bitmap{
        var bmp = original
        val ratio = bmp.width.toFloat()/bmp.height
        val imageWidth = bmp.width
        val size = 800
        if(imageWidth>size){
            // Sets the target size; this bitmap backs the output Allocation.
            bmp = Bitmap.createBitmap(size, (size/ratio).toInt(), Bitmap.Config.ARGB_8888)

            val rs = RenderScript.create(this)

            val input = Allocation.createFromBitmap(rs, original)
            val output = Allocation.createFromBitmap(rs, bmp)

            // Load up an instance of the concrete ScriptIntrinsic
            val newBitmap = Bitmap.createBitmap(bmp.width, bmp.height, Bitmap.Config.ARGB_8888)
            val sampleScript = ScriptIntrinsicResize.create(rs)

            // Set the source image
            sampleScript.setInput(input)
            // Bicubic resampling fills the output Allocation, sized 800 wide, from the full-size
            // input.
            sampleScript.forEach_bicubic(output)
            // Copy the output to the resized bitmap
            output.copyTo(newBitmap)
            // The target bitmap is freed after the copy; the caller receives newBitmap and still
            // owns the original.
            bmp.recycle()
            input.destroy()
            output.destroy()
            return newBitmap
        }
        // Images 800 px wide or narrower come back as the same object.
        return bmp
    }


    /**
     * Subclass hooks: isWritten decides whether leaving needs confirmation, errorPhoto reports
     * failures, and imageTaken receives the JPEG path.
     */
    abstract fun isWritten(): Boolean
    abstract fun errorPhoto()
    abstract fun imageTaken(path: String)
}
