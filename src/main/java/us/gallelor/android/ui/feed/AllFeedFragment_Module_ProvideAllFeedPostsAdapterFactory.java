/*
 * Builds a FeedAdapter by passing three values to
 * AllFeedFragment.Module.provideAllFeedPostsAdapter in this order: an Interactor from a Pair of
 * Long and Integer to Boolean, a Boolean flag and a FeedClickHandler. Each value comes from its
 * own Provider.
 */
package us.gallelor.android.ui.feed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Pair;

import us.gallelor.android.domain.interactors.Interactor;
import us.gallelor.android.ui.feed.adapters.FeedAdapter;
import us.gallelor.android.ui.feed.adapters.FeedClickHandler;

public final class AllFeedFragment_Module_ProvideAllFeedPostsAdapterFactory implements Factory<FeedAdapter> {
  private final AllFeedFragment.Module module;

  private final Provider<Interactor<Pair<Long, Integer>, Boolean>> voteProvider;

  private final Provider<Boolean> autoPlayProvider;

  private final Provider<FeedClickHandler> handlerProvider;

  public AllFeedFragment_Module_ProvideAllFeedPostsAdapterFactory(AllFeedFragment.Module module,
      Provider<Interactor<Pair<Long, Integer>, Boolean>> voteProvider,
      Provider<Boolean> autoPlayProvider, Provider<FeedClickHandler> handlerProvider) {
    this.module = module;
    this.voteProvider = voteProvider;
    this.autoPlayProvider = autoPlayProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public FeedAdapter get() {
    // The three providers are read left to right on every get, so any that create objects on
    // demand do so before the module method runs. A null adapter from the module throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideAllFeedPostsAdapter(voteProvider.get(), autoPlayProvider.get(), handlerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedAdapter> create(AllFeedFragment.Module module,
      Provider<Interactor<Pair<Long, Integer>, Boolean>> voteProvider,
      Provider<Boolean> autoPlayProvider, Provider<FeedClickHandler> handlerProvider) {
    return new AllFeedFragment_Module_ProvideAllFeedPostsAdapterFactory(module, voteProvider, autoPlayProvider, handlerProvider);
  }
}
