package mm.com.merkurworld.soldator.ui.insurance.dzo.dodclaim

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.util.Log

import androidx.activity.result.contract.ActivityResultContract

class TakePictureWithUriReturnContract : ActivityResultContract<Uri, Pair<Boolean, Uri>>() {

    private lateinit var imageUri: Uri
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
        // EXTRA_OUTPUT and the returned intent carries no image; imageUri is unset if parseResult
        // runs before createIntent.
        return Pair(resultCode == RESULT_OK, imageUri)
    }

    override fun getSynchronousResult(context: Context, input: Uri): SynchronousResult<Pair<Boolean, Uri>>? {
        // Null means the camera is always launched; no result is ever delivered without it.
        return null
    }
}
