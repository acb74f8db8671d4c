package app.model2

import ai.prirolix.switch_android.MyApplication
import ai.prirolix.switch_android.R

/**
 * What a call-detail download fetches. AUDIO takes the extension and MIME type of the file the
 * server names, so they change per download.
 */
enum class DownloadType(var extension: String, var mimeType: String, private val nameRes: Int) {
    AUDIO("m4a", "audio/m4a", R.string.audioFile),
    TRANSCRIPTIONS("txt", "text/plain", R.string.transcriptionFile);

    val displayName: String get() = MyApplication.getString(nameRes)
}
