package app.modules;

/**
 * The module of the application-wide repositories. DaggerAppComponent builds AudioRepository and
 * PrivoVanRepository itself (providers 1 and 5) and only null-checks this instance there.
 */
public final class RepositoryModule {
}
