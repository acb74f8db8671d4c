/*
 * Starts the video once its media is prepared and keeps it looping.
 */
package app.textutil;

import android.media.MediaPlayer;
import android.widget.VideoView;
import kotlin.jvm.internal.Intrinsics;


public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoView videoView;

    public VideoPreparedListener(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        VideoView videoView = this.videoView;
        Intrinsics.checkNotNullParameter(videoView, "$this_loadVideo");
        // Looping is set on the player before start, so playback restarts from the beginning on
        // its own when it ends.
        mediaPlayer.setLooping(true);
        videoView.start();
    }
}
