/*
 * Builds the FeedAdapter for the domain feed by pulling a vote interactor, the auto-play flag and
 * a click handler from their providers. It passes all three to the module's
 * provideDomainFeedPostsAdapter. Each get repeats the whole lookup and module call, so this class
 * itself keeps no adapter between calls.
 */
package us.gallelor.android.ui.feed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Pair;

import us.gallelor.android.domain.interactors.Interactor;
import us.gallelor.android.ui.feed.adapters.FeedAdapter;
import us.gallelor.android.ui.feed.adapters.FeedClickHandler;

public final class DomainFeedFragment_Module_ProvideDomainFeedPostsAdapterFactory implements Factory<FeedAdapter> {
  private final DomainFeedFragment.Module module;

  private final Provider<Interactor<Pair<Long, Integer>, Boolean>> voteProvider;

  /**
   * The flag arrives through a provider rather than as a fixed value, so the adapter built on each
   * get sees whatever that provider yields at that moment.
   */
  private final Provider<Boolean> autoPlayProvider;

  private final Provider<FeedClickHandler> handlerProvider;

  public DomainFeedFragment_Module_ProvideDomainFeedPostsAdapterFactory(
      DomainFeedFragment.Module module,
      Provider<Interactor<Pair<Long, Integer>, Boolean>> voteProvider,
      Provider<Boolean> autoPlayProvider,
      Provider<FeedClickHandler> handlerProvider) {
    this.module = module;
    this.voteProvider = voteProvider;
    this.autoPlayProvider = autoPlayProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public FeedAdapter get() {
    // Arguments are fetched left to right, vote first. A null adapter from the module is turned
    // into a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideDomainFeedPostsAdapter(voteProvider.get(), autoPlayProvider.get(), handlerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedAdapter> create(DomainFeedFragment.Module module,
      Provider<Interactor<Pair<Long, Integer>, Boolean>> voteProvider,
      Provider<Boolean> autoPlayProvider,
      Provider<FeedClickHandler> handlerProvider) {
    return new DomainFeedFragment_Module_ProvideDomainFeedPostsAdapterFactory(module, voteProvider, autoPlayProvider, handlerProvider);
  }
}
