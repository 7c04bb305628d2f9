package mm.com.merkurworld.soldator.ui.insurance.dzo.dodclaim

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.util.Log

import androidx.activity.result.contract.ActivityResultContract

class TakePictureWithUriReturnContract : ActivityResultContract<Uri, Pair<Boolean, Uri>>() {

    override fun createIntent(context: Context, input: Uri): Intent {
        Log.d("IMGAESRESIZE", "input: true")
        imageUri = input
        Log.d("IMGAESRESIZE", "imageUri: true ")

        // The camera app writes the full image to the input Uri rather than returning a thumbnail.
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE)
              .putExtra(MediaStore.EXTRA_OUTPUT, input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Pair<Boolean, Uri> {
        Log.d("IMGAESRESIZE", "parseResult imageUri: true ")
        // Pairs the success flag with the Uri given to createIntent, since the camera writes to
        // EXTRA_OUTPUT and the returned intent carries no image. The Uri is kept in the companion,
        // so an instance made when the activity was recreated meanwhile (e.g. a rotation while the
        // camera is open) still returns the photo; after the process was killed it is null, and
        // the capture is reported as failed.
        return Pair(resultCode == RESULT_OK && imageUri != null, imageUri ?: Uri.EMPTY)
    }

    override fun getSynchronousResult(context: Context, input: Uri): SynchronousResult<Pair<Boolean, Uri>>? {
        // Null means the camera is always launched; no result is ever delivered without it.
        return null
    }

    companion object {
        private var imageUri: Uri? = null
    }
}
