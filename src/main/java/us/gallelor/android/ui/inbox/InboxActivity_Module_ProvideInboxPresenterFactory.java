/*
 * Builds an InboxPresenter by calling the module's provideInboxPresenter with three interactors,
 * each taken from its own Provider when get runs: one from Long to Inbox, one from Long to a List
 * of Comment, and one from Long to Boolean. Wiring code builds the factory through create, then
 * calls get whenever it needs a presenter.
 */
package us.gallelor.android.ui.inbox;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import us.gallelor.android.data.entity.Comment;
import us.gallelor.android.data.entity.Inbox;
import us.gallelor.android.domain.interactors.Interactor;

public final class InboxActivity_Module_ProvideInboxPresenterFactory implements Factory<InboxPresenter> {
  private final InboxActivity.Module module;

  private final Provider<Interactor<Long, Inbox>> getInboxProvider;

  private final Provider<Interactor<Long, List<Comment>>> getInboxCommentsProvider;

  private final Provider<Interactor<Long, Boolean>> markInboxAsReadProvider;

  public InboxActivity_Module_ProvideInboxPresenterFactory(
      InboxActivity.Module module,
      Provider<Interactor<Long, Inbox>> getInboxProvider,
      Provider<Interactor<Long, List<Comment>>> getInboxCommentsProvider,
      Provider<Interactor<Long, Boolean>> markInboxAsReadProvider) {
    this.module = module;
    this.getInboxProvider = getInboxProvider;
    this.getInboxCommentsProvider = getInboxCommentsProvider;
    this.markInboxAsReadProvider = markInboxAsReadProvider;
  }

  @Override
  public InboxPresenter get() {
    // Each call asks all three providers again and calls the module anew, so nothing is cached
    // here. Any reuse of interactors or presenters depends on the providers passed in. A null
    // result from the module throws NullPointerException with the message below instead of
    // reaching the caller.
    return Preconditions.checkNotNull(
        module.provideInboxPresenter(
            getInboxProvider.get(), getInboxCommentsProvider.get(), markInboxAsReadProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores its arguments without checking them, so a null module or provider only fails later,
   * inside get.
   */
  public static Factory<InboxPresenter> create(
      InboxActivity.Module module,
      Provider<Interactor<Long, Inbox>> getInboxProvider,
      Provider<Interactor<Long, List<Comment>>> getInboxCommentsProvider,
      Provider<Interactor<Long, Boolean>> markInboxAsReadProvider) {
    return new InboxActivity_Module_ProvideInboxPresenterFactory(
        module, getInboxProvider, getInboxCommentsProvider, markInboxAsReadProvider);
  }
}
