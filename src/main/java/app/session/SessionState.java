package app.session;

import app.settings.UserSettings;

/**
 * Gives read access to a session's settings and progress.
 */
public interface SessionState {
	UserSettings getSettings();
	SessionProgress getProgress();
}
