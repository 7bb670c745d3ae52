/*
 * Supplies an InboxesPresenter by passing the module's provideAllFeedPresenter two values taken
 * from providers on each get. One is an interactor from a Pair of Boolean and Integer to a List of
 * Inbox, and the other is a Scheduler.
 */
package us.gallelor.android.ui.inboxes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import kotlin.Pair;

import rx.Scheduler;

import us.gallelor.android.data.entity.Inbox;
import us.gallelor.android.domain.interactors.Interactor;

public final class InboxesFragment_Module_ProvideAllFeedPresenterFactory
    implements Factory<InboxesPresenter> {
  private final InboxesFragment.Module module;

  private final Provider<Interactor<Pair<Boolean, Integer>, List<Inbox>>> getInboxesProvider;

  private final Provider<Scheduler> uiThreadProvider;

  public InboxesFragment_Module_ProvideAllFeedPresenterFactory(
      InboxesFragment.Module module,
      Provider<Interactor<Pair<Boolean, Integer>, List<Inbox>>> getInboxesProvider,
      Provider<Scheduler> uiThreadProvider) {
    this.module = module;
    this.getInboxesProvider = getInboxesProvider;
    this.uiThreadProvider = uiThreadProvider;
  }

  @Override
  public InboxesPresenter get() {
    // Nothing is cached here, so each get calls the module again. A single shared presenter only
    // results when the caller wraps this factory, as the inboxes component does with DoubleCheck.
    // A null presenter throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideAllFeedPresenter(getInboxesProvider.get(), uiThreadProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores the arguments unchecked, so a null module fails only inside get.
   */
  public static Factory<InboxesPresenter> create(
      InboxesFragment.Module module,
      Provider<Interactor<Pair<Boolean, Integer>, List<Inbox>>> getInboxesProvider,
      Provider<Scheduler> uiThreadProvider) {
    return new InboxesFragment_Module_ProvideAllFeedPresenterFactory(
        module, getInboxesProvider, uiThreadProvider);
  }
}
