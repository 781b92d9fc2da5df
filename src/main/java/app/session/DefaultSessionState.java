package app.session;

import app.settings.UserSettings;

/**
 * Holds a session's state in public final fields that are set once in the constructor.
 */
public class DefaultSessionState implements SessionState {
	public final long timestamp;
	public final SessionOwner owner;
	public final UserSettings settings;
	public final SessionProgress progress;

	/**
	 * Only the first four arguments are stored in fields.
	 */
	public DefaultSessionState(long timestamp, SessionOwner owner, UserSettings settings, SessionProgress progress, int theme, int orientation) {
		this.timestamp = timestamp;
		this.owner = owner;
		this.settings = settings;
		this.progress = progress;
	}

	@Override
	public UserSettings getSettings() {
		return settings;
	}

	@Override
	public SessionProgress getProgress() {
		return progress;
	}
}
