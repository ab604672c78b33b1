package app.quotes.ui

import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.analytics.dialogs.PermissionDialogs
import valvolio.sayings.status.R

/**
 * Draws the fragment's hidden quote card (the avatar and the quote text) into a bitmap.
 */
private fun Fragment.drawQuoteCard(): Bitmap {
    val card = requireView().findViewById<View>(R.id.quoteCardLayout)
    val bitmap = Bitmap.createBitmap(card.width, card.height, Bitmap.Config.ARGB_8888)
    card.draw(Canvas(bitmap))
    return bitmap
}

/**
 * Inserts the quote card into MediaStore and offers it to an image chooser.
 */
fun Fragment.shareQuoteCard() {
    val resolver = requireContext().contentResolver
    val path = MediaStore.Images.Media.insertImage(resolver, drawQuoteCard(), "MrQuotes" + System.currentTimeMillis(), null)
    PermissionDialogs.runPendingAction()
    val shareIntent = Intent(Intent.ACTION_SEND)
    shareIntent.type = "image/jpeg"
    shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path))
    startActivity(Intent.createChooser(shareIntent, getString(R.string.share_image_title)))
}

/**
 * Writes the quote card as a PNG through MediaStore with the given values and announces the folder.
 */
fun Fragment.saveQuoteCard(values: ContentValues) {
    val resolver = requireContext().contentResolver
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        values.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/MrQuotes")
    }
    val imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
    if (imageUri != null) {
        resolver.openOutputStream(imageUri)?.use { drawQuoteCard().compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
    Toast.makeText(requireContext(), getString(R.string.status_saved_to_folder), Toast.LENGTH_LONG).show()
}
