/*
 * Hosts a pager whose pages are changed only from code, and serves as the ShareDialogCallback for
 * the quote builder and result pages. showResultPage moves the pager forward one page and fills
 * fragment index 1 with the avatar, author name and quote text last kept in QuoteStore. From the
 * result page the user can toggle the quote as a favourite, share it as text, or share or save a
 * snapshot of the result layout. onShareResult and onSaveResult record that layout in
 * currentLayout. shareImage and saveImageToGallery dereference it with !!, so one of those two
 * must run first. Both image paths first check the storage permission and otherwise pass the
 * action to requestPermissionWithDialogs.
 */
package valvolio.sayings.status.ui.create

import android.Manifest
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager

import app.analytics.dialogs.AnalyticsComponent
import app.analytics.dialogs.PermissionDialogs.hasPermission
import app.analytics.dialogs.PermissionDialogs.runPendingAction
import app.analytics.dialogs.PermissionDialogs.registerActivityCallbacks
import app.analytics.dialogs.PermissionDialogs.requestPermissionWithDialogs
import app.analytics.dialogs.PermissionDialogs.showAdFlow
import app.avatars.AvatarType
import app.sharedialog.SharePagerAdapter
import app.sharedialog.CreateQuoteKeyListener
import app.sharedialog.ShareDialog
import app.sharedialog.ShareDialogCallback

import com.zipoapps.permissions.PermissionRequester

import valvolio.cache.QuoteStore
import valvolio.sayings.status.R
import valvolio.sayings.status.model.Quote
import valvolio.sayings.status.model.QuoteAuthor
import valvolio.sayings.status.model.QuoteCategory

import createresult.CreateQuoteResultFragment

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

class CreateQuoteActivity : AppCompatActivity(), ShareDialogCallback {

  /**
   * Assigned in onCreate. It is handed to requestPermissionWithDialogs whenever the storage
   * permission is missing.
   */
  lateinit var permissionRequester : PermissionRequester
  /**
   * The one permission checked before both image paths, sharing and saving.
   */
  private val storagePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE

  /**
   * Result layout recorded by the last onShareResult or onSaveResult. It stays null until one of
   * them runs.
   */
  private var currentLayout : FrameLayout? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Built before any callback can fire, so the lateinit field is always set by the time the
    // share or save paths read it.
    permissionRequester = PermissionRequester(this, storagePermission)

    setContentView(R.layout.activity_create_quote)

    setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
    supportActionBar?.setDisplayShowTitleEnabled(true)
    supportActionBar?.setDisplayShowHomeEnabled(true)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    supportActionBar?.title = getString(R.string.create_quote_base_title)

    val sectionsPagerAdapter = SharePagerAdapter(supportFragmentManager)
    findViewById<ViewPager>(R.id.viewPager).adapter = sectionsPagerAdapter
    // A limit equal to the page count keeps every page's fragment alive. The result fragment's
    // view can then be filled without first scrolling to it.
    findViewById<ViewPager>(R.id.viewPager).offscreenPageLimit = sectionsPagerAdapter.count
    // Pages are switched only from code, not by swiping
    findViewById<ViewPager>(R.id.viewPager).setOnTouchListener { _, _ -> true }
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // The toolbar up arrow logs its own event and closes the screen, whichever page is showing.
    if (item.itemId == android.R.id.home) {
      AnalyticsComponent.logContentSelect(
        this,
        "create_quote",
        "create_back_arrow",
        null
      )

      finish()
    }

    // The superclass result is still returned after the home case has been handled.
    return super.onOptionsItemSelected(item)
  }

  /**
   * Called by the Next button after its delay. It hides the spinner, advances to the result page and
   * fills it from QuoteStore.
   */
  override fun showResultPage() {
    setLoading(false)

    // Advances exactly one page, while the fragment read next is hard-coded as index 1, so this is
    // expected to run from page 0.
    findViewById<ViewPager>(R.id.viewPager).currentItem++
    val result = (findViewById<ViewPager>(R.id.viewPager).adapter as SharePagerAdapter).fragments[1] as CreateQuoteResultFragment

    // result.activity is the fragment's host and is null if the fragment is detached, which is why
    // the cast is nullable.
    showAdFlow(result.activity as AppCompatActivity?, 500)

    result.view?.findViewById<ImageView>(R.id.componentImage)?.let {
      // A missing avatar id defaults to 1 and is written back to QuoteStore, so later reads see
      // the same value. The id indexes AvatarType.values() directly.
      if (QuoteStore.lastAvatarId == null) {
        QuoteStore.lastAvatarId = 1
      }
      it.setImageResource(AvatarType.values()[QuoteStore.lastAvatarId!!].drawable)
    }

    // The text is the author name, followed by "\n- " and the quote text only when the quote
    // text is non-empty.
    val text = StringBuilder()
    text.append(QuoteStore.getLastAuthorName())
    val lastQuoteText = QuoteStore.getLastQuoteText()
    if (lastQuoteText.isNotEmpty()) {
      text.append("\n- ")
      text.append(lastQuoteText)
    }
    result.view?.findViewById<TextView>(R.id.componentText)?.let {
          it.text = text.toString()
          // The length counts the author name, the separator and the quote text. For example, 180
          // characters exceeds 150 and gets 16sp, and 90 characters falls to the else branch and
          // gets 19sp.
          val textSize = when {
            it.text.length > 300 -> 13f
            it.text.length > 250 -> 14f
            it.text.length > 200 -> 15f
            it.text.length > 150 -> 16f
            it.text.length > 100 -> 17f
            else -> 19f
          }
          // SP units make the chosen size follow the user's font scale.
          it.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
    }

    supportActionBar?.title = getString(R.string.create_quote_result_title)
  }

  /**
   * Logs the back press and calls registerActivityCallbacks before the default handling closes the
   * activity.
   */
  override fun onBackPressed() {
    AnalyticsComponent.logContentSelect(
      this,
      "create_quote",
      "create_back_button",
      null
    )
    registerActivityCallbacks(this)
    super.onBackPressed()
  }

  override fun onLikeResult() {
    val authorName = QuoteStore.getLastAuthorName()
    // The author name becomes the quote id, and the quote text becomes the author id and name.
    // Favourites are matched on that id.
    val quoteText = QuoteStore.getLastQuoteText()
    val category =
      QuoteCategory("favourite", "favourite", 0)
    val author =
      QuoteAuthor(quoteText, quoteText)
    val quote =
      Quote(authorName, authorName, category, author)

    val logEventTag: String
    // Toggles the favourite: a quote not yet stored is inserted at index 0, so the newest like
    // comes first, and a stored one is removed.
    if (!QuoteStore.isFavorite(this, quote)) {
      val list = QuoteStore.getFavorites(this)
      list.add(0, quote)
      QuoteStore.saveFavorites(this, list)
      logEventTag = "like_created_quote"
    } else {
      val list = QuoteStore.getFavorites(this)
      // Guards removeAt, which would throw on an empty list.
      if (list.isNotEmpty()) {
        var index = 0
        // The scan does not stop early, so the last entry whose id equals quote.id is the one
        // removed.
        for (i in list.indices) {
          if (list[i].id == quote.id) {
            index = i
          }
        }
        list.removeAt(index)
        QuoteStore.saveFavorites(this, list)
      }
      // The tag is chosen per branch and logged once after the toggle.
      logEventTag = "unlike_created_quote"
    }

    AnalyticsComponent.logContentSelect(
      this,
      "ui_action",
      logEventTag,
      null
    )
  }

  override fun onShareText() {
    // With author "A" and quote "B", the result is "A", then the signature, then "B", then the
    // ending string.
    val shareText =
      buildString {
        append(QuoteStore.getLastAuthorName())
        val lastQuoteText = QuoteStore.getLastQuoteText()
        if (lastQuoteText.isNotEmpty()) {
          // The signature string separates the author name from the quote text and is omitted
          // along with an empty quote text.
          append(getString(R.string.default_signature))
          append(lastQuoteText)
        }

        // The ending is appended even when the quote text is empty.
        append(getString(R.string.share_message_ending))
      }

    val sendIntent = Intent().apply {
      action = Intent.ACTION_SEND
      putExtra(Intent.EXTRA_TEXT, shareText)
      type = "text/plain"
    }

    // Both share paths call runPendingAction just before opening the chooser.
    runPendingAction()

    // A null chooser title leaves the system's default title in place.
    startActivity(Intent.createChooser(sendIntent, null))
  }

  override fun onShareImage() {
    // With permission already granted the image is shared at once; otherwise shareImage is passed
    // as the action for the permission dialogs.
    if (hasPermission(this, storagePermission)) {
      shareImage()
    } else {
      requestPermissionWithDialogs(this, permissionRequester, ::shareImage)
    }
  }

  override fun onShareResult(layout : FrameLayout) {
    // Stored for onShareImage, which the dialog can trigger later, because shareImage reads the
    // layout from this field.
    currentLayout = layout
    AnalyticsComponent.logContentSelect(
      this,
      "ui_action",
      "share_created_quote",
      null
    )

    val shareDialog = ShareDialog(this, this)
    // The dialog gets this activity both as its context and as its callback, and its key events go
    // to CreateQuoteKeyListener.
    shareDialog.setOnKeyListener(CreateQuoteKeyListener(this, shareDialog))
    shareDialog.show()
  }

  override fun onSaveResult(layout : FrameLayout) {
    // Stored before the permission check because the deferred saveImageToGallery reads the layout
    // from this field.
    currentLayout = layout
    AnalyticsComponent.logContentSelect(
      this,
      "ui_action",
      "save_created_quote",
      null
    )

    if (hasPermission(this, storagePermission)) {
      saveImageToGallery()
    } else {
      requestPermissionWithDialogs(this, permissionRequester, ::saveImageToGallery)
    }
  }

  override fun setLoading(loading : Boolean) {
    // The spinner and the pager swap visibility, so exactly one of them is shown. The pager is
    // GONE rather than INVISIBLE while loading.
    if (loading) {
      findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
      findViewById<ViewPager>(R.id.viewPager).visibility = View.GONE
    } else {
      findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
      findViewById<ViewPager>(R.id.viewPager).visibility = View.VISIBLE
    }
  }

  private fun saveImageToGallery() {
    // Hides the signature and shows the watermark before the bitmap is taken, and undoes both at
    // the end of the method.
    currentLayout!!.isDrawingCacheEnabled = true
    currentLayout!!.buildDrawingCache()
    currentLayout!!.findViewById<LinearLayout>(R.id.signatureLayout).visibility = View.INVISIBLE
    currentLayout!!.findViewById<TextView>(R.id.imageWatermark).visibility = View.VISIBLE

    val bitmap = currentLayout!!.drawingCache

    var fos: OutputStream? = null
    var saved = true
    // On Q and above the image goes through a MediaStore insert with a relative folder. On older
    // versions the file is written directly to external storage and then registered by path.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      val contentValues = createImageValues()
      contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/MrQuotes")
      // A pending entry is hidden from other apps until IS_PENDING is cleared below.
      contentValues.put(MediaStore.Images.Media.IS_PENDING, true)

      val imageUri = contentResolver?.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
      if (imageUri != null) {
        fos = contentResolver?.openOutputStream(imageUri)

        if (fos != null) {
          try {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos.close()
          } catch (e: Exception) {
            e.printStackTrace()
            saved = false
          }
        }

        // This runs even when the stream could not be opened, so the entry never stays pending;
        // an entry whose bytes failed to write is removed instead.
        contentValues.put(MediaStore.Images.Media.IS_PENDING, false)
        if (saved) contentResolver?.update(imageUri, contentValues, null, null)
        else contentResolver?.delete(imageUri, null, null)
      }
    } else {
      val root = Environment.getExternalStorageDirectory().toString()
      val myDir = File("$root${File.separator}MrQuotes")
      if (!myDir.exists()) {
        // mkdirs also creates missing parent folders, and its return value is not checked.
        myDir.mkdirs()
      }

      // A millisecond timestamp gives each save a distinct name unless two saves fall in the same
      // millisecond.
      val fileName = System.currentTimeMillis().toString() + ".png"
      val file = File(myDir, fileName)
      fos = FileOutputStream(file)

      try {
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
        fos.close()
      } catch (e: Exception) {
        e.printStackTrace()
        file.delete()
        saved = false
      }

      // Only a fully written file is registered through the DATA column. A failed write was
      // already deleted in the catch block.
      if (saved && file.absolutePath != null) {
        val contentValues = createImageValues()
        contentValues.put(MediaStore.Images.Media.DATA, file.absolutePath)
        contentResolver?.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
      }
    }

    // The toast is skipped when the write failed.
    if (saved) Toast.makeText(this, getString(R.string.status_saved_to_folder), Toast.LENGTH_LONG).show()

    // Restores the on-screen look and drops the drawing cache once the bitmap is no longer needed.
    currentLayout!!.findViewById<LinearLayout>(R.id.signatureLayout).visibility = View.VISIBLE
    currentLayout!!.findViewById<TextView>(R.id.imageWatermark).visibility = View.INVISIBLE
    currentLayout!!.isDrawingCacheEnabled = false
  }

  /**
   * DATE_ADDED is stored in seconds and DATE_TAKEN in milliseconds, so 5,500 ms becomes 5 for
   * DATE_ADDED.
   */
  private fun createImageValues(): ContentValues {
    val contentValues = ContentValues()
    contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
    contentValues.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
    contentValues.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
    return contentValues
  }

  private fun shareImage() {
    // Uses the same snapshot preparation as saveImageToGallery and the same restore afterwards.
    currentLayout!!.isDrawingCacheEnabled = true
    currentLayout!!.buildDrawingCache()
    currentLayout!!.findViewById<LinearLayout>(R.id.signatureLayout).visibility = View.INVISIBLE
    currentLayout!!.findViewById<TextView>(R.id.imageWatermark).visibility = View.VISIBLE

    val bm: Bitmap = currentLayout!!.drawingCache
    // insertImage writes the bitmap to the MediaStore and returns its URI as a string. The title
    // is "MrQuotes" followed by the current milliseconds.
    val pathOfBmp =
      MediaStore.Images.Media.insertImage(
        contentResolver,
        bm,
        "MrQuotes" + System.currentTimeMillis(),
        null
      )
    val bmpUri = Uri.parse(pathOfBmp)
    runPendingAction()

    val shareIntent = Intent().apply {
      action = Intent.ACTION_SEND
      type = "image/jpeg"
      putExtra(Intent.EXTRA_STREAM, bmpUri)
    }

    startActivity(
      Intent.createChooser(
        shareIntent,
        getString(R.string.share_image_title)
      )
    )

    // startActivity returns without waiting for the chooser, so the views are restored right away.
    currentLayout!!.findViewById<LinearLayout>(R.id.signatureLayout).visibility = View.VISIBLE
    currentLayout!!.findViewById<TextView>(R.id.imageWatermark).visibility = View.INVISIBLE
    currentLayout!!.isDrawingCacheEnabled = false
  }
}
