/*
 * Wires the app's object graph. The application component holds providers for the Room database,
 * its four DAOs, two repositories and the download worker factory. Nested builder and
 * implementation classes create the retained, activity, fragment and view-model components beneath
 * it. Each child keeps references to its parents and reads application-level objects through them,
 * so a provider wrapped in DoubleCheck gives one shared instance for the whole DaggerAppComponent.
 * Control runs from the application to retainedComponentBuilder, then ActivityRetainedImpl,
 * ActivityCBuilder and ActivityCImpl, and from there to FragmentCBuilder or ViewModelCBuilder.
 * View models are found by fully qualified class name, which must agree between ActivityCImpl's
 * key set and ViewModelCImpl's map.
 */
package app.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.audio.AudioRepository;
import app.audio.PrivoVanRepository;
import app.audiobook.AllAudiobooksFragment;
import app.audiobook.BookmarkedAudiobooksFragment;
import app.audiobook.DownloadedAudiobooksFragment;
import app.syrenor.AudiobookDao;
import app.syrenor.BookmarkDao;
import app.syrenor.ChapterDao;
import app.syrenor.PrivoVanQuestionsDao;
import app.modules.RepositoryModule;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.internal.Contexts;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;

import kotlin.jvm.internal.Intrinsics;

import javax.inject.Provider;

import dagger.hilt.android.ActivityRetainedLifecycle;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import dagger.internal.DoubleCheck;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import androidx.hilt.work.HiltWorkerFactory;

import java.util.Map;
import java.util.Objects;

import org.talvalio.instructor_9th.InstructorApplication;
import org.talvalio.instructor_9th.MainActivity;
import org.talvalio.instructor_9th.data.local.InstructorDatabase;
import org.talvalio.instructor_9th.data.services.audio.HazmatAudioBroadcastReceiver;
import org.talvalio.instructor_9th.ui.audiobook.AudiobookFragment;
import org.talvalio.instructor_9th.ui.audiobook.AudiobookViewModel;
import org.talvalio.instructor_9th.ui.courses.CoursesFragment;
import org.talvalio.instructor_9th.ui.courses.CoursesViewModel;
import org.talvalio.instructor_9th.ui.exam_prep.PrivoVanFragment;
import org.talvalio.instructor_9th.ui.exam_prep.PrivoVanViewModel;
import org.talvalio.instructor_9th.ui.exam_prep.exam_list.ExamListFragment;
import org.talvalio.instructor_9th.ui.exam_prep.exam_list.ExamListViewModel;
import org.talvalio.instructor_9th.ui.exam_prep.exam_mcq.ExamQuestionsFragment;
import org.talvalio.instructor_9th.ui.exam_prep.exam_mcq.ExamQuestionsViewModel;
import org.talvalio.instructor_9th.ui.exam_prep.exam_settings.PrivoVanSettingsFragment;
import org.talvalio.instructor_9th.ui.exam_prep.exam_settings.PrivoVanSettingsViewModel;
import org.talvalio.instructor_9th.ui.exam_prep.reports.ViewReportsFragment;
import org.talvalio.instructor_9th.ui.exam_prep.reports.ViewReportsViewModel;
import org.talvalio.instructor_9th.ui.exam_prep.score.ExamScoreFragment;
import org.talvalio.instructor_9th.ui.exam_prep.score.ExamScoreViewModel;
import org.talvalio.instructor_9th.ui.exam_prep.study_deck.SyviVikFragment;
import org.talvalio.instructor_9th.ui.exam_prep.study_deck.SyviVikViewModel;
import org.talvalio.instructor_9th.ui.home.HomeFragment;
import org.talvalio.instructor_9th.ui.home.HomeViewModel;
import org.talvalio.instructor_9th.ui.identify.IdentifyFragment;
import org.talvalio.instructor_9th.ui.identify.IdentifyQuizFragment;
import org.talvalio.instructor_9th.ui.more.MoreFragment;

/**
 * Root component, created by the supplier in HiltBaseApplication; every child component built
 * below keeps a reference back to this object.
 */
public final class DaggerAppComponent extends ApplicationComponentBase {
    public final RepositoryModule repositoryModule;
    /**
     * Source of the application Context for the database (id 3), for AudiobookViewModel and for
     * the view-model factory in ActivityCImpl.
     */
    public final ApplicationContextModule applicationContextModule;
    public Provider<InstructorDatabase> instructorDatabaseProvider;
    public Provider<AudiobookDao> audiobookDaoProvider;
    public Provider<BookmarkDao> audiobookBookmarksDaoProvider;
    /**
     * Holds the single AudioRepository shared by the broadcast receiver, every
     * DownloadWorkerFactory and AudiobookViewModel.
     */
    public Provider<AudioRepository> audiobookRepositoryImplProvider;
    public Provider<Object> downloadWorkerFactoryProvider;
    public Provider<ChapterDao> examChaptersDaoProvider;
    public Provider<PrivoVanQuestionsDao> examQuestionsDaoProvider;
    public Provider<PrivoVanRepository> examRepositoryProvider;
    /**
     * Refers to this same object; DownloadWorkerFactory reaches the AudioRepository provider
     * through it.
     */
    public final DaggerAppComponent selfComponent = this;

    /**
     * The assignment order below only works because SwitchingProvider reads the component's fields
     * when get() runs, not when it is constructed; no get() runs here, so nothing is resolved
     * until the first request.
     */
    public DaggerAppComponent(ApplicationContextModule applicationContextModuleParam,
            RepositoryModule repositoryModuleParam, DownloadWorkerFactory marker) {
        this.repositoryModule = repositoryModuleParam;
        this.applicationContextModule = applicationContextModuleParam;
        // Scoped providers are wrapped in a DoubleCheck unless they already are one.
        // Id 3 opens the Room database. Wrapping it lets ids 2, 4, 6 and 7 share one database
        // object instead of opening one per DAO.
        instructorDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 3));
        audiobookDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 2));
        audiobookBookmarksDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 4));
        // Trace of a first get(): id 1 asks id 2 for AudiobookDao, id 2 asks id 3, which builds
        // the database, id 1 then asks id 4, which reuses that database, and the finished
        // AudioRepository is cached here for all later callers.
        audiobookRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 1));
        // Not wrapped, so each get() constructs a new DownloadWorkerFactory; every such factory
        // still reaches the same cached AudioRepository.
        downloadWorkerFactoryProvider = new SwitchingProvider<>(this, 0);
        examChaptersDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 6));
        // Ids 6 and 7 feed id 5; like the audiobook DAOs they reuse the one database from id 3.
        examQuestionsDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 7));
        // Id 5 builds PrivoVanRepository once, and all six exam view models receive it.
        examRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 5));
    }

    @Override
    public void injectApplication(InstructorApplication application) {
        // The key must equal DownloadAudiobooksWorker's fully qualified class name, because
        // HiltWorkerFactory looks up a factory by the class name of the worker it is asked to
        // create; renaming the worker class without changing this key leaves it with no factory in
        // this map.
        ImmutableMap workerFactories = ImmutableMap.of("org.talvalio.instructor_9th.data.workers.DownloadAudiobooksWorker", downloadWorkerFactoryProvider);
        // Called from HiltBaseApplication.onCreate before super.onCreate, so the application's
        // workerFactory is assigned before its own start-up continues.
        application.workerFactory = new HiltWorkerFactory(workerFactories);
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Returns a new builder on every call; every retained component it builds points back at
        // this same application component.
        return new ActivityRetainedComponentBuilderImpl(selfComponent, null);
    }

    @Override
    public void injectReceiver(HazmatAudioBroadcastReceiver receiver) {
        // The receiver gets the cached AudioRepository, the same instance the worker factory and
        // AudiobookViewModel use.
        receiver.audioRepository = audiobookRepositoryImplProvider.get();
    }

    /**
     * One provider class for every application-level binding, with switchId selecting the binding.
     * 0 worker factory, 1 AudioRepository, 2 AudiobookDao, 3 InstructorDatabase, 4 BookmarkDao, 5
     * PrivoVanRepository, 6 ChapterDao, 7 question DAO.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        /**
         * Read when get() runs, to reach the other provider fields and the modules of the owning
         * component.
         */
        public final DaggerAppComponent component;

        public final int switchId;

        public SwitchingProvider(DaggerAppComponent component, int switchId) {
            this.component = component;
            this.switchId = switchId;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            // get() itself never caches: every call builds or fetches anew, and only the
            // DoubleCheck wrappers assigned in the constructor turn that into one shared instance
            // per id.
            switch (switchId) {
                case 0:
                    {
                        DaggerAppComponent appComponent = component;
                        Objects.requireNonNull(appComponent);
                        // Each worker factory keeps the component so its create() can fetch the
                        // AudioRepository when a worker is requested.
                        return (T) new DownloadWorkerFactory(appComponent);
                    }
                case 1:
                    {
                        DaggerAppComponent appComponent = component;
                        RepositoryModule module = appComponent.repositoryModule;
                        // The DAOs are fetched through the component's providers, not built here,
                        // so they and the database behind them stay shared.
                        AudiobookDao audiobookDao = appComponent.audiobookDaoProvider.get();
                        BookmarkDao bookmarkDao = appComponent.audiobookBookmarksDaoProvider.get();
                        Objects.requireNonNull(module);
                        // Intrinsics.checkNotNull throws if a DAO provider produced null; the
                        // second argument only names the value in the failure message.
                        Intrinsics.checkNotNull(audiobookDao, "audiobooksDao");
                        Intrinsics.checkNotNull(bookmarkDao, "audiobookBookmarksDao");
                        return (T) new AudioRepository(audiobookDao, bookmarkDao);
                    }
                case 2:
                    {
                        InstructorDatabase database = component.instructorDatabaseProvider.get();
                        Intrinsics.checkNotNull(database, "instructorDatabase");
                        AudiobookDao audiobookDao = database.audiobookDao();
                        // Turns a null DAO from the database into an immediate
                        // NullPointerException carrying this message, rather than a failure later
                        // inside a repository.
                        Objects.requireNonNull(audiobookDao, "Cannot return null from a non-@Nullable @Provides method");
                        return (T) audiobookDao;
                    }
                case 3:
                    {
                        // The context comes from ApplicationContextModule, which
                        // HiltBaseApplication builds from the application itself, so this is the
                        // application context, not an activity.
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
                        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
                        Intrinsics.checkNotNull(context, "context");
                        // Room names the database file instructor_db; every DAO provider reads
                        // from this one database.
                        RoomDatabase.Builder builder = Room.databaseBuilder(context, InstructorDatabase.class, "instructor_db");
                        // Room uses the packaged asset SQLiteDatabase.db to create the database
                        // when no instructor_db file exists yet.
                        builder.createFromAsset("SQLiteDatabase.db");
                        // Because id 3 is wrapped in DoubleCheck, this case runs once per
                        // component and every DAO shares the result.
                        return (T) builder.build();
                    }
                case 4:
                    {
                        InstructorDatabase database = component.instructorDatabaseProvider.get();
                        Intrinsics.checkNotNull(database, "instructorDatabase");
                        BookmarkDao bookmarkDao = database.bookmarkDao();
                        Objects.requireNonNull(bookmarkDao, "Cannot return null from a non-@Nullable @Provides method");
                        return (T) bookmarkDao;
                    }
                case 5:
                    {
                        DaggerAppComponent appComponent = component;
                        RepositoryModule module = appComponent.repositoryModule;
                        ChapterDao chapterDao = appComponent.examChaptersDaoProvider.get();
                        PrivoVanQuestionsDao questionsDao = appComponent.examQuestionsDaoProvider.get();
                        Objects.requireNonNull(module);
                        Intrinsics.checkNotNull(chapterDao, "examChaptersDao");
                        Intrinsics.checkNotNull(questionsDao, "examQuestionsDao");
                        // PrivoVanRepository takes the questions DAO first and the chapter DAO
                        // second, the reverse of the order they are fetched above.
                        return (T) new PrivoVanRepository(questionsDao, chapterDao);
                    }
                case 6:
                    {
                        InstructorDatabase database = component.instructorDatabaseProvider.get();
                        Intrinsics.checkNotNull(database, "instructorDatabase");
                        ChapterDao chapterDao = database.chapterDao();
                        Objects.requireNonNull(chapterDao, "Cannot return null from a non-@Nullable @Provides method");
                        return (T) chapterDao;
                    }
                case 7:
                    {
                        InstructorDatabase database = component.instructorDatabaseProvider.get();
                        Intrinsics.checkNotNull(database, "instructorDatabase");
                        // Within this component only id 5 reads this provider.
                        PrivoVanQuestionsDao questionsDao = database.questionsDao();
                        Objects.requireNonNull(questionsDao, "Cannot return null from a non-@Nullable @Provides method");
                        return (T) questionsDao;
                    }
                // Ids outside 0 to 7 fail fast with AssertionError; a new binding needs both a
                // case here and a provider field assigned in the constructor.
                default: throw new AssertionError(switchId);
            }
        }
    }

    /**
     * Takes no inputs; each build() yields a new, independent ActivityRetainedImpl tied to the
     * same application component.
     */
    public static final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {
        public final DaggerAppComponent component;

        public ActivityRetainedComponentBuilderImpl(DaggerAppComponent component, DownloadWorkerFactory marker) {
            this.component = component;
        }

        @Override
        public ActivityRetainedImpl build() {
            return new ActivityRetainedImpl(component, null);
        }
    }

    /**
     * Component for the activity-retained scope; it holds one lifecycle object and hands itself to
     * every activity and view-model builder it creates.
     */
    public static final class ActivityRetainedImpl extends ActivityRetainedComponentBase {
        public final DaggerAppComponent component;

        public final ActivityRetainedImpl selfImpl = this;

        /**
         * Wrapped in DoubleCheck, so getActivityRetainedLifecycle returns the same lifecycle
         * object on every call for this component.
         */
        public Provider lifecycleProvider;

        public ActivityRetainedImpl(DaggerAppComponent component, DownloadWorkerFactory marker) {
            this.component = component;
            this.lifecycleProvider = DoubleCheck.provider(new ActivityRetainedFactory<>(component, this, 0));
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // Passes selfImpl so each activity component, and the view models it creates, share
            // this retained component.
            return new ActivityCBuilder(component, selfImpl, null);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // The cast matches the lifecycle object that ActivityRetainedFactory returns from
            // ActivityRetainedComponentManager_Lifecycle_Factory.newInstance().
            return (ActivityRetainedLifecycle) lifecycleProvider.get();
        }

        /**
         * Creates a new lifecycle object on each get(); the DoubleCheck in the constructor above
         * reduces that to a single call.
         */
        public static final class ActivityRetainedFactory<T> implements Provider<T> {
            public ActivityRetainedFactory(DaggerAppComponent component,
                    ActivityRetainedImpl activityRetainedImpl, int id) {
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
            }
        }
    }

    /**
     * Collects the activity before build(); only activity() checks for null, so build() passes on
     * whatever is stored, including null if activity() was never called.
     */
    public static final class ActivityCBuilder implements ActivityComponentBuilder {
        public final DaggerAppComponent applicationCImpl;

        public final ActivityRetainedImpl activityRetainedCImpl;

        public Activity activity;

        public ActivityCBuilder(DaggerAppComponent applicationCImpl,
                ActivityRetainedImpl activityRetainedCImpl, DownloadWorkerFactory marker) {
            this.applicationCImpl = applicationCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public ActivityCBuilder activity(Activity activity) {
            // Rejects a null activity with NullPointerException and returns this for chaining.
            this.activity = Objects.requireNonNull(activity);
            return this;
        }

        @Override
        public ActivityCImpl build() {
            return new ActivityCImpl(applicationCImpl, activityRetainedCImpl, activity);
        }
    }

    /**
     * Activity-level component: it supplies the view-model factory and fragment builders and
     * reaches application-level objects through component.
     */
    public static final class ActivityCImpl extends ActivityComponentBase {
        public final DaggerAppComponent component;

        public final ActivityRetainedImpl activityRetainedImpl;

        public final ActivityCImpl selfImpl = this;

        public ActivityCImpl(DaggerAppComponent component, ActivityRetainedImpl activityRetainedImpl,
                Activity activity) {
            this.component = component;
            this.activityRetainedImpl = activityRetainedImpl;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Unwraps the stored Context to the Application that Hilt's internal view-model
            // factory requires.
            Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
            Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
            // The ten view-model names are assembled in two steps: six are written directly into
            // viewModelNames and these four are copied in afterwards.
            String[] remainingViewModels = {"org.talvalio.instructor_9th.ui.exam_prep.score.ExamScoreViewModel",
                    "org.talvalio.instructor_9th.ui.home.HomeViewModel",
                    "org.talvalio.instructor_9th.ui.exam_prep.study_deck.SyviVikViewModel",
                    "org.talvalio.instructor_9th.ui.exam_prep.reports.ViewReportsViewModel"};
            // Size 10 fits exactly: indices 0 to 5 are set below and indices 6 to 9 receive the
            // four copied names.
            Object[] viewModelNames = new Object[10];
            viewModelNames[0] = "org.talvalio.instructor_9th.ui.audiobook.AudiobookViewModel";
            viewModelNames[1] = "org.talvalio.instructor_9th.ui.courses.CoursesViewModel";
            viewModelNames[2] = "org.talvalio.instructor_9th.ui.exam_prep.exam_list.ExamListViewModel";
            viewModelNames[3] = "org.talvalio.instructor_9th.ui.exam_prep.exam_settings.PrivoVanSettingsViewModel";
            viewModelNames[4] = "org.talvalio.instructor_9th.ui.exam_prep.PrivoVanViewModel";
            viewModelNames[5] = "org.talvalio.instructor_9th.ui.exam_prep.exam_mcq.ExamQuestionsViewModel";
            // Copies remainingViewModels[0..3] into viewModelNames[6..9], so ExamScoreViewModel
            // lands at index 6 and ViewReportsViewModel at 9; a wrong offset or length would throw
            // ArrayIndexOutOfBoundsException or leave a null slot, which ImmutableSet.copyOf
            // rejects with NullPointerException.
            System.arraycopy(remainingViewModels, 0, viewModelNames, 6, 4);
            // This set names the view models handed to ViewModelCImpl's provider map; a view model
            // whose name is missing here, or spelled differently from its map key, is not routed
            // to that map.
            ImmutableSet<String> viewModelKeys = (ImmutableSet) ImmutableSet.copyOf(viewModelNames);
            // A new ViewModelCBuilder on every call, tied to the retained component, so the view
            // models it builds reach the shared repositories.
            ViewModelCBuilder viewModelComponentBuilder = new ViewModelCBuilder(component, activityRetainedImpl, null);
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, viewModelKeys, viewModelComponentBuilder);
        }

        @Override
        public void injectMainActivity(MainActivity activity) {
            // Do nothing.
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            // Passes selfImpl so fragments take their view-model factory from this activity
            // component.
            return new FragmentCBuilder(component, activityRetainedImpl, selfImpl, null);
        }
    }

    /**
     * Same pattern as ActivityCBuilder: fragment() must supply a non-null fragment, and build()
     * passes the stored reference on as it is.
     */
    public static final class FragmentCBuilder implements FragmentComponentBuilder {
        public Fragment fragment;

        public final DaggerAppComponent component;

        public final ActivityRetainedImpl activityRetainedImpl;

        public final ActivityCImpl activityCImpl;

        public FragmentCBuilder(DaggerAppComponent component, ActivityRetainedImpl activityRetainedImpl,
                ActivityCImpl activityCImpl, DownloadWorkerFactory marker) {
            this.component = component;
            this.activityRetainedImpl = activityRetainedImpl;
            this.activityCImpl = activityCImpl;
        }

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
            // Rejects a null fragment with NullPointerException and returns this for chaining.
            this.fragment = Objects.requireNonNull(fragment);
            return this;
        }

        @Override
        public FragmentCImpl build() {
            return new FragmentCImpl(component, activityRetainedImpl, activityCImpl, fragment);
        }
    }

    /**
     * Keeps only the activity component, which is where its view-model factory comes from.
     */
    public static final class FragmentCImpl extends FragmentComponentBase {
        public final ActivityCImpl activityCImpl;

        public FragmentCImpl(DaggerAppComponent component,
                ActivityRetainedImpl activityRetainedImpl, ActivityCImpl activityCImpl,
                Fragment fragment) {
            this.activityCImpl = activityCImpl;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Each call builds a fresh factory with the same ten keys the activity uses, so a
            // fragment and its activity resolve view models identically.
            return activityCImpl.getHiltInternalFactoryFactory();
        }

        @Override
        public void onAudiobookFragment(AudiobookFragment fragment) {
            // Do nothing.
        }

        @Override
        public void onAllAudiobooksFragment(AllAudiobooksFragment fragment) {
            // Do nothing.
        }

        @Override
        public void onFragmentAttached(BookmarkedAudiobooksFragment fragment) {
            // Do nothing.
        }

        @Override
        public void onResult(DownloadedAudiobooksFragment fragment) {
            // Do nothing.
        }

        @Override
        public void injectSyviVikFragment(SyviVikFragment fragment) {
            // Do nothing.
        }

        @Override
        public void injectCoursesFragment(CoursesFragment fragment) {
            // Do nothing.
        }

        @Override
        public void inject(PrivoVanSettingsFragment fragment) {
            // Do nothing.
        }

        @Override
        public void inject(ViewReportsFragment fragment) {
            // Do nothing.
        }

        @Override
        public void inject(PrivoVanFragment fragment) {
            // Do nothing.
        }

        @Override
        public void injectFragment(ExamQuestionsFragment fragment) {
            // Do nothing.
        }

        @Override
        public void injectExamListFragment(ExamListFragment fragment) {
            // Do nothing.
        }

        @Override
        public void injectIdentifyFragment(IdentifyFragment fragment) {
            // Do nothing.
        }

        @Override
        public void injectIdentifyQuizFragment(IdentifyQuizFragment fragment) {
            // Do nothing.
        }

        @Override
        public void injectHomeFragment(HomeFragment fragment) {
            // Do nothing.
        }

        @Override
        public void injectExamScoreFragment(ExamScoreFragment fragment) {
            // Do nothing.
        }

        @Override
        public void injectMoreFragment(MoreFragment fragment) {
            // Do nothing.
        }
    }

    /**
     * One instance per ViewModelCBuilder.build call; its ten providers are not wrapped in
     * DoubleCheck, so each get() constructs a new view model, while the repositories inside stay
     * shared.
     */
    public static final class ViewModelCImpl extends ViewModelComponentBase {
        public final DaggerAppComponent component;

        public final ActivityRetainedImpl activityRetainedImpl;

        public final ViewModelCImpl selfImpl = this;

        public Provider<AudiobookViewModel> audiobookViewModelProvider;
        public Provider<CoursesViewModel> coursesViewModelProvider;
        public Provider<ExamListViewModel> examListViewModelProvider;
        public Provider<PrivoVanSettingsViewModel> privoVanSettingsViewModelProvider;
        public Provider<PrivoVanViewModel> privoVanViewModelProvider;
        public Provider<ExamQuestionsViewModel> examQuestionsViewModelProvider;
        public Provider<ExamScoreViewModel> examScoreViewModelProvider;
        public Provider<HomeViewModel> homeViewModelProvider;
        public Provider<SyviVikViewModel> syviVikViewModelProvider;
        public Provider<ViewReportsViewModel> viewReportsViewModelProvider;

        public ViewModelCImpl(DaggerAppComponent component, ActivityRetainedImpl activityRetainedImpl,
                SavedStateHandle savedStateHandle, DownloadWorkerFactory marker) {
            this.component = component;
            this.activityRetainedImpl = activityRetainedImpl;
            // Ids 0 to 9 follow the key order in getHiltViewModelMap and the cases of the nested
            // SwitchingProvider.
            this.audiobookViewModelProvider = new SwitchingProvider<>(component, activityRetainedImpl, this, 0);
            this.coursesViewModelProvider = new SwitchingProvider<>(component, activityRetainedImpl, this, 1);
            this.examListViewModelProvider = new SwitchingProvider<>(component, activityRetainedImpl, this, 2);
            this.privoVanSettingsViewModelProvider = new SwitchingProvider<>(component, activityRetainedImpl, this, 3);
            this.privoVanViewModelProvider = new SwitchingProvider<>(component, activityRetainedImpl, this, 4);
            this.examQuestionsViewModelProvider = new SwitchingProvider<>(component, activityRetainedImpl, this, 5);
            this.examScoreViewModelProvider = new SwitchingProvider<>(component, activityRetainedImpl, this, 6);
            this.homeViewModelProvider = new SwitchingProvider<>(component, activityRetainedImpl, this, 7);
            this.syviVikViewModelProvider = new SwitchingProvider<>(component, activityRetainedImpl, this, 8);
            this.viewReportsViewModelProvider = new SwitchingProvider<>(component, activityRetainedImpl, this, 9);
        }

        @Override
        public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            // The expected size 10 sizes the builder for the ten entries below.
            ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(10);
            // Keys are fully qualified class names and must match the ten names in
            // ActivityCImpl.getHiltInternalFactoryFactory.
            builder.put("org.talvalio.instructor_9th.ui.audiobook.AudiobookViewModel", audiobookViewModelProvider);
            builder.put("org.talvalio.instructor_9th.ui.courses.CoursesViewModel", coursesViewModelProvider);
            builder.put("org.talvalio.instructor_9th.ui.exam_prep.exam_list.ExamListViewModel", examListViewModelProvider);
            builder.put("org.talvalio.instructor_9th.ui.exam_prep.exam_settings.PrivoVanSettingsViewModel", privoVanSettingsViewModelProvider);
            builder.put("org.talvalio.instructor_9th.ui.exam_prep.PrivoVanViewModel", privoVanViewModelProvider);
            builder.put("org.talvalio.instructor_9th.ui.exam_prep.exam_mcq.ExamQuestionsViewModel", examQuestionsViewModelProvider);
            builder.put("org.talvalio.instructor_9th.ui.exam_prep.score.ExamScoreViewModel", examScoreViewModelProvider);
            builder.put("org.talvalio.instructor_9th.ui.home.HomeViewModel", homeViewModelProvider);
            builder.put("org.talvalio.instructor_9th.ui.exam_prep.study_deck.SyviVikViewModel", syviVikViewModelProvider);
            builder.put("org.talvalio.instructor_9th.ui.exam_prep.reports.ViewReportsViewModel", viewReportsViewModelProvider);
            // ImmutableMap.Builder.build throws IllegalArgumentException if two puts share a key,
            // so each name may appear only once.
            return builder.build();
        }

        /**
         * Keeps only viewModelCImpl; application-level objects are reached through its component
         * field when get() runs.
         */
        public static final class SwitchingProvider<T> implements Provider<T> {
            public final ViewModelCImpl viewModelCImpl;

            public final int id;

            public SwitchingProvider(DaggerAppComponent component,
                    ActivityRetainedImpl activityRetainedImpl, ViewModelCImpl viewModelCImpl,
                    int id) {
                this.viewModelCImpl = viewModelCImpl;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // Each case builds a new view model; only the repositories and context passed in
                // are shared.
                switch (id) {
                    case 0: // org.talvalio.instructor_9th.ui.audiobook.AudiobookViewModel
                        {
                            ViewModelCImpl viewModelComponent = viewModelCImpl;
                            // AudiobookViewModel receives the application Context from
                            // ApplicationContextModule, never an activity.
                            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(viewModelComponent.component.applicationContextModule);
                            Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
                            AudioRepository audioRepository = viewModelComponent.component.audiobookRepositoryImplProvider.get();
                            return (T) new AudiobookViewModel(context, audioRepository);
                        }

                    case 1: // org.talvalio.instructor_9th.ui.courses.CoursesViewModel
                        // CoursesViewModel, ExamScoreViewModel and HomeViewModel take no
                        // dependencies.
                        return (T) new CoursesViewModel();

                    case 2: // org.talvalio.instructor_9th.ui.exam_prep.exam_list.ExamListViewModel
                        // Cases 2 to 5, 8 and 9 all share the single PrivoVanRepository.
                        return (T) new ExamListViewModel(viewModelCImpl.component.examRepositoryProvider.get());

                    case 3: // org.talvalio.instructor_9th.ui.exam_prep.exam_settings.PrivoVanSettingsViewModel
                        return (T) new PrivoVanSettingsViewModel(viewModelCImpl.component.examRepositoryProvider.get());

                    case 4: // org.talvalio.instructor_9th.ui.exam_prep.PrivoVanViewModel
                        return (T) new PrivoVanViewModel(viewModelCImpl.component.examRepositoryProvider.get());

                    case 5: // org.talvalio.instructor_9th.ui.exam_prep.exam_mcq.ExamQuestionsViewModel
                        return (T) new ExamQuestionsViewModel(viewModelCImpl.component.examRepositoryProvider.get());

                    case 6: // org.talvalio.instructor_9th.ui.exam_prep.score.ExamScoreViewModel
                        return (T) new ExamScoreViewModel();

                    case 7: // org.talvalio.instructor_9th.ui.home.HomeViewModel
                        return (T) new HomeViewModel();

                    case 8: // org.talvalio.instructor_9th.ui.exam_prep.study_deck.SyviVikViewModel
                        return (T) new SyviVikViewModel(viewModelCImpl.component.examRepositoryProvider.get());

                    case 9: // org.talvalio.instructor_9th.ui.exam_prep.reports.ViewReportsViewModel
                        return (T) new ViewReportsViewModel(viewModelCImpl.component.examRepositoryProvider.get());

                    // An id outside 0 to 9 throws AssertionError; this switch and the map in
                    // getHiltViewModelMap must grow together.
                    default: throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Collects a SavedStateHandle, then builds a ViewModelCImpl under the retained component
     * passed in.
     */
    public static final class ViewModelCBuilder implements ViewModelComponentBuilder {
        public SavedStateHandle savedStateHandle;

        public final DaggerAppComponent component;

        public final ActivityRetainedImpl activityRetainedImpl;

        public ViewModelCBuilder(DaggerAppComponent component,
                ActivityRetainedImpl activityRetainedImpl, DownloadWorkerFactory marker) {
            this.component = component;
            this.activityRetainedImpl = activityRetainedImpl;
        }

        @Override
        public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
            // Rejects null with NullPointerException; build() does no check of its own, so if this
            // is never called, null is passed on.
            this.savedStateHandle = Objects.requireNonNull(handle);
            return this;
        }

        @Override
        public ViewModelCImpl build() {
            return new ViewModelCImpl(component, activityRetainedImpl, savedStateHandle, null);
        }
    }
}
