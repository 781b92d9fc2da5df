package app.audiobook;

import java.util.TimerTask;

import org.talvalio.instructor_9th.data.services.audio.AudioPlaybackController;
import org.talvalio.instructor_9th.data.services.audio.AudioPlaybackController.PlaybackAction;
import org.talvalio.instructor_9th.ui.audiobook.AudiobookFragment;

import contexts.DefaultContexts;
import coroutines.CoroutineLauncher;
import support.CoroutineScopes;

/**
 * Runs on the Timer's own thread and does no view work itself.
 */
public final class SeekBarTask extends TimerTask {

    public final AudiobookFragment fragment;

    public SeekBarTask(AudiobookFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Launches an update only while a player exists and the action is PLAY. Other ticks do
        // nothing, but the timer keeps firing.
        if (AudioPlaybackController.player != null && AudioPlaybackController.playbackAction.d() == PlaybackAction.PLAY) {
            CoroutineLauncher.launchCoroutine(CoroutineScopes.scopeOf(DefaultContexts.Default), null, 0, new SeekValueUpdater(fragment, null), 3, null);
        }
    }
}
