package app.audiobook;

import java.util.TimerTask;

import org.talvalio.instructor_9th.ui.audiobook.AudiobookFragment;

import app.eventloop.EventDispatchers;
import coroutines.CoroutineLauncher;
import support.CoroutineScopes;

public final class ScheduledUpdateTask extends TimerTask {
    public final AudiobookFragment fragment;

    public ScheduledUpdateTask(AudiobookFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The Timer thread never waits for the check, so slow checks from successive ticks can
        // overlap on the IO scope.
        CoroutineLauncher.launchCoroutine(CoroutineScopes.scopeOf(EventDispatchers.IO), null, 0, new InternetCheckCoroutine(fragment, null), 3, null);
    }
}
