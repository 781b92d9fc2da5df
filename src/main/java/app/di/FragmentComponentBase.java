/*
 * Declares the fragment-scope component type: Hilt's fragment component and fragment view-model
 * entry point, plus one listener or injector interface per fragment screen. FragmentCImpl in
 * DaggerAppComponent extends it and must supply every method, while its
 * getHiltInternalFactoryFactory defers to the activity component. Adding a fragment screen
 * therefore means adding its interface here and a matching method in FragmentCImpl.
 */
package app.di;

import app.audiobook.AllAudiobooksFragmentListener;
import app.audiobook.AudiobookFragmentListener;
import app.audiobook.FragmentCallback;
import app.audiobook.OnResultListener;
import app.courses.CoursesFragmentInjector;
import app.exam.list.ExamListFragmentInjector;
import app.exam.mcq.ExamQuestionsInjector;
import privovan.FragmentInjector;
import app.privovan.reports.ReportsFragmentInjector;
import app.privovan.settings.SettingsFragmentInjector;
import app.examscore.ExamScoreFragmentInjector;
import dagger.hilt.internal.GeneratedComponent;
import app.home.HomeFragmentInjector;
import app.identify.IdentifyFragmentInjector;
import app.identify.IdentifyQuizFragmentInjector;
import app.more.MoreFragmentInjector;
import app.syvivik.SyviVikFragmentInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class FragmentComponentBase implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent,
        AllAudiobooksFragmentListener, AudiobookFragmentListener, FragmentCallback, OnResultListener,
        CoursesFragmentInjector, FragmentInjector, ExamListFragmentInjector, ExamQuestionsInjector,
        SettingsFragmentInjector, ReportsFragmentInjector, ExamScoreFragmentInjector, SyviVikFragmentInjector,
        HomeFragmentInjector, IdentifyFragmentInjector, IdentifyQuizFragmentInjector, MoreFragmentInjector {
}
