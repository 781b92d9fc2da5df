package org.talvalio.instructor_9th.data.services.audio;

import android.net.Uri;

import androidx.lifecycle.s_2;

import c3.f_2;
import c3.h1_2;
import c3.i0_2;
import c3.u0_2;
import c3.v0_2;

import c4.d0_2;

import com.google.android.play.core.appupdate.t_2;

import h3.g_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;

import app.audiobook2.AudiobookMedia;

import y4.a0_2;
import y4.r_2;

import app.common.e_2;

import app.navigation.c_2;

/**
 * Process-wide playback state held in static observable holders. When player is null only the
 * state is updated.
 */
public final class AudioPlaybackController {

    public enum PlaybackAction {
        PLAY,
        PAUSE,
        STOP
    }

    public static c3.s_2 player;
    public static s_2<AudiobookMedia> currentMediaItem = new s_2<>();
    public static s_2<PlaybackAction> playbackAction = new s_2<>();
    public static s_2<Boolean> isLoading = new s_2<>();
    public static s_2<Boolean> isPlaying = new s_2<>();
    public static s_2<Float> playbackSpeed = new s_2<>();

    public static String currentSource = "";

    /**
     * playbackAction is posted even without a player, so observers still see the request.
     */
    public static final void pause() {
        c3.s_2 player = AudioPlaybackController.player;
        if (player != null) {
            ((f_2) player).e(false);
        }
        playbackAction.j(PlaybackAction.PAUSE);
    }

    public static final void play() {
        c3.s_2 player = AudioPlaybackController.player;
        if (player != null) {
            ((f_2) player).e(true);
        }
        playbackAction.j(PlaybackAction.PLAY);
    }

    /**
     * Any exception while stopping is dropped. If the player throws, STOP is not posted.
     */
    public static final void stop() {
        try {
            c3.s_2 player = AudioPlaybackController.player;
            if (player != null) {
                h1_2 exoPlayer = (h1_2) player;
                exoPlayer.H();
                exoPlayer.i.e(exoPlayer.k(), 1);
                exoPlayer.d.P(false, null);
                exoPlayer.x = Collections.emptyList();
            }
            playbackAction.j(PlaybackAction.STOP);
        } catch (Exception e) {
        }
    }

    /**
     * Only the speed is replaced. The other current parameter is carried over unchanged.
     */
    public static final void setPlaybackSpeed(float speed) {
        try {
            c3.s_2 player = AudioPlaybackController.player;
            if (player != null) {
                v0_2 controller = (f_2) player;
                u0_2 parameters = controller.c();
                controller.d(new u0_2(speed, parameters.p));
            }
            // An IllegalStateException skips this state update, but the pause check below still
            // runs.
            playbackSpeedState().j(speed);
        } catch (IllegalStateException e) {
        }
        // Changing the speed must not resume playback. Unless the last action was PLAY, the player
        // is set paused again.
        if (playbackAction.d() != PlaybackAction.PLAY) {
            c3.s_2 player = AudioPlaybackController.player;
            if (player != null) {
                ((f_2) player).e(false);
            }
        }
    }

    /**
     * The first read defaults the speed to 1.0. Every call re-posts the value, so observers are
     * notified each time.
     */
    public static final s_2<Float> playbackSpeedState() {
        s_2<Float> speed = playbackSpeed;
        Float value = speed.d();
        speed.j(value == null ? Float.valueOf(1.0F) : value);
        return playbackSpeed;
    }

    /**
     * Every request made through this source carries the x-appdata-key header.
     */
    public static final c4.s_2 createMediaSource(Uri encryptedUrl) {
        r_2.b_2 dataSourceFactory = new r_2.b_2();
        dataSourceFactory.b = "";
        e_2[] headers = new e_2[1];
        headers[0] = new e_2<>("x-appdata-key", "YOUR_APP_DATA_KEY");
        HashMap map = new HashMap<>(t_2.m(1));
        int i = 0;
        while (i < 1) {
            e_2 header = headers[i];
            i++;
            map.put(header.o, header.p);
        }
        a0_2 requestProperties = dataSourceFactory.a;
        // The request properties are cleared under their lock before the map is copied in, so only
        // this header remains.
        synchronized (requestProperties) {
            requestProperties.b = null;
            requestProperties.a.clear();
            requestProperties.a.putAll(map);
        }
        g_2 extractorsFactory = new g_2();
        c_2 mediaExtractorFactory = new c_2(extractorsFactory);
        com.google.android.exoplayer2.drm.c_2 drmSessionManagerProvider = new com.google.android.exoplayer2.drm.c_2();
        y4.t_2 loadErrorHandlingPolicy = new y4.t_2();
        i0_2 mediaItem = i0_2.c(encryptedUrl);
        // Throws before the source is built if mediaItem.p is null.
        Objects.requireNonNull(mediaItem.p);
        return new d0_2(
                mediaItem,
                dataSourceFactory,        // Telling how to fetch the data
                mediaExtractorFactory,    // Telling how to extract the data
                drmSessionManagerProvider.a(mediaItem),
                loadErrorHandlingPolicy,
                1048576,
                null);
    }

}
