/*
 * A full-screen pager of image addresses taken from the launching intent. The adapter is created
 * with the activity, set on the pager, and only then given the list.
 */
package us.gallelor.android.ui.image

import android.content.Context
import android.os.Bundle
import android.support.v4.view.ViewPager
import android.support.v7.app.AppCompatActivity

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper

import us.gallelor.android.R

/**
 * Shows one image ("image") or a gallery ("images", opened at "index") full screen, one page per
 * image, each zoomable through GalleryAdapter.
 */
class ImageActivity : AppCompatActivity() {

    private val adapter = GalleryAdapter()

    override fun attachBaseContext(newBase: Context?) {
        // The base context is wrapped by Calligraphy before the activity uses it, so inflated
        // views get the library's font handling.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image)

        // A gallery comes as an array and takes precedence; a single image is a gallery of one.
        val images: List<String> = intent.getStringArrayExtra(EXTRA_IMAGES)?.filterNotNull()
                ?: listOfNotNull(intent.getStringExtra(EXTRA_IMAGE))
        val pager = findViewById<ViewPager>(R.id.pager)
        pager.adapter = adapter
        adapter.setImages(images)
        // The index defaults to 0 and is set after the images, so the pager already has pages. An
        // intent with neither extra gives an empty pager.
        pager.currentItem = intent.getIntExtra(EXTRA_INDEX, 0)
    }

    companion object {
        const val EXTRA_IMAGE = "image"
        const val EXTRA_IMAGES = "images"
        const val EXTRA_INDEX = "index"
    }
}
