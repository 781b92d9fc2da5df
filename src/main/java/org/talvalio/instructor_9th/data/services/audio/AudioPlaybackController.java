/*
 * Keeps process-wide audio playback state: one shared ExoPlayer plus LiveData fields that
 * observers watch for the current item, last action, loading, playing and speed. play, pause and
 * stop drive the player when one is set and post the matching PlaybackAction even when there is no
 * player. createMediaSource builds a progressive HTTP source that sends a fixed request header.
 * postValue delivers on the main thread later, not at once.
 */
package org.talvalio.instructor_9th.data.services.audio;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

import java.util.HashMap;
import java.util.Objects;

import org.talvalio.instructor_9th.data.model.AudiobookMedia;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class AudioPlaybackController {
    public static final AudioPlaybackController INSTANCE = new AudioPlaybackController();

    public enum PlaybackAction {
        PLAY,
        PAUSE,
        STOP
    }

    /**
     * This is null until other code assigns it, and every method here checks for null before using
     * it.
     */
    public static ExoPlayer player;
    public static MutableLiveData<AudiobookMedia> currentMediaItem = new MutableLiveData<>();
    public static MutableLiveData<PlaybackAction> playbackAction = new MutableLiveData<>();
    public static MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public static MutableLiveData<Boolean> isPlaying = new MutableLiveData<>();
    public static MutableLiveData<Float> playbackSpeed = new MutableLiveData<>();

    public static String currentSource = "";

    /**
     * Only play-when-ready is cleared, so the loaded media and position stay and play() can
     * resume.
     */
    public static final void pause() {
        ExoPlayer player = AudioPlaybackController.player;
        if (player != null) {
            player.setPlayWhenReady(false);
        }
        playbackAction.postValue(PlaybackAction.PAUSE);
    }

    public static final void play() {
        ExoPlayer player = AudioPlaybackController.player;
        if (player != null) {
            player.setPlayWhenReady(true);
        }
        playbackAction.postValue(PlaybackAction.PLAY);
    }

    /**
     * If stopping throws, the exception is swallowed and STOP is not posted.
     */
    public static final void stop() {
        try {
            ExoPlayer player = AudioPlaybackController.player;
            if (player != null) {
                player.stop();
            }
            playbackAction.postValue(PlaybackAction.STOP);
        } catch (Exception e) {
        }
    }

    /**
     * Keeps the current pitch and changes only the speed. If the player throws
     * IllegalStateException, playbackSpeed is not updated. Afterwards, unless the last delivered
     * action is PLAY, play-when-ready is cleared so a speed change does not start a paused or
     * stopped player.
     */
    public static final void setPlaybackSpeed(float speed) {
        try {
            ExoPlayer player = AudioPlaybackController.player;
            if (player != null) {
                PlaybackParameters parameters = player.getPlaybackParameters();
                player.setPlaybackParameters(new PlaybackParameters(speed, parameters.pitch));
            }
            // playbackSpeedState posts the old value, or 1.0, first. Pending postValue calls
            // collapse to the last one, so observers see speed.
            playbackSpeedState().postValue(speed);
        } catch (IllegalStateException e) {
        }
        if (playbackAction.getValue() != PlaybackAction.PLAY) {
            ExoPlayer player = AudioPlaybackController.player;
            if (player != null) {
                player.setPlayWhenReady(false);
            }
        }
    }

    /**
     * Posts the stored speed back, or 1.0 when none is set, so observers get a value on first use.
     * getValue still returns the old value until the post is delivered.
     */
    public static final MutableLiveData<Float> playbackSpeedState() {
        MutableLiveData<Float> speed = playbackSpeed;
        Float value = speed.getValue();
        speed.postValue(value == null ? Float.valueOf(1.0F) : value);
        return playbackSpeed;
    }

    public static final MediaSource createMediaSource(Uri url) {
        DefaultHttpDataSource.Factory dataSourceFactory = new DefaultHttpDataSource.Factory();
        dataSourceFactory.setUserAgent("");
        Pair[] headers = new Pair[1];
        headers[0] = new Pair<>("x-appdata-key", "YOUR_APP_DATA_KEY");
        // Builds a map from the header pairs. With one pair, the map ends up with the single entry
        // x-appdata-key.
        HashMap map = new HashMap<>(MapsKt.mapCapacity(1));
        int i = 0;
        while (i < 1) {
            Pair header = headers[i];
            i++;
            map.put(header.getFirst(), header.getSecond());
        }
        // The default request properties are cleared before the map is copied in, so only this
        // header remains.
        dataSourceFactory.setDefaultRequestProperties(map);
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        DefaultDrmSessionManagerProvider drmSessionManagerProvider = new DefaultDrmSessionManagerProvider();
        DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();
        MediaItem mediaItem = MediaItem.fromUri(url);
        // Throws before the source is built if mediaItem.localConfiguration is null.
        Objects.requireNonNull(mediaItem.localConfiguration);
        // The loader checks whether to keep loading after each 1048576 bytes (1 MiB). DRM and
        // load-error handling use the library defaults.
        return new ProgressiveMediaSource.Factory(
                dataSourceFactory,        // Telling how to fetch the data
                extractorsFactory)        // Telling how to extract the data
                .setDrmSessionManagerProvider(drmSessionManagerProvider)
                .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
                .setContinueLoadingCheckIntervalBytes(1048576)
                .createMediaSource(mediaItem);
    }

}
