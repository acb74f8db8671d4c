package app.model4

import java.util.Locale

/**
 * transcribing defaults to the passed recording value; lang reads the default locale at each
 * construction.
 */
data class VoipConfig(
    val lang: String = Locale.getDefault().toLanguageTag(),
    val recording: Boolean = true,
    val transcribing: Boolean = recording,
    val version: String = "1.5.1",
    val bundle: String = "com.example.voiceapp_android",
    val os: String = "AOS",
    val audioType: String = "hls"
)

// For Java callers: every value at its default but recording, which transcribing then follows
fun voipConfigOf(recording: Boolean) = VoipConfig(recording = recording)
