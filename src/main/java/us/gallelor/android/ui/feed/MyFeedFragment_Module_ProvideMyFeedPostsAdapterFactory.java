/*
 * Builds a FeedAdapter by passing three values to MyFeedFragment.Module.provideMyFeedPostsAdapter:
 * a vote interactor taking a Pair<Long, Integer> and returning a Boolean, a Boolean flag, and a
 * FeedClickHandler. The three inputs come from providers set at construction or through create.
 * This factory keeps no adapter, so each get() returns whatever the module builds on that call.
 */
package us.gallelor.android.ui.feed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Pair;

import us.gallelor.android.domain.interactors.Interactor;
import us.gallelor.android.ui.feed.adapters.FeedAdapter;
import us.gallelor.android.ui.feed.adapters.FeedClickHandler;

public final class MyFeedFragment_Module_ProvideMyFeedPostsAdapterFactory implements Factory<FeedAdapter> {
  private final MyFeedFragment.Module module;
  private final Provider<Interactor<Pair<Long, Integer>, Boolean>> voteProvider;
  private final Provider<Boolean> autoPlayProvider;
  private final Provider<FeedClickHandler> handlerProvider;

  public MyFeedFragment_Module_ProvideMyFeedPostsAdapterFactory(MyFeedFragment.Module module,
      Provider<Interactor<Pair<Long, Integer>, Boolean>> voteProvider,
      Provider<Boolean> autoPlayProvider, Provider<FeedClickHandler> handlerProvider) {
    this.module = module;
    this.voteProvider = voteProvider;
    this.autoPlayProvider = autoPlayProvider;
    this.handlerProvider = handlerProvider;
  }

  /**
   * The providers are read in argument order: vote, then flag, then handler. If one throws, the
   * later ones are not read and the module is not called. A null adapter throws a
   * NullPointerException with the message below.
   */
  @Override
  public FeedAdapter get() {
    return Preconditions.checkNotNull(
        module.provideMyFeedPostsAdapter(voteProvider.get(), autoPlayProvider.get(), handlerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedAdapter> create(MyFeedFragment.Module module,
      Provider<Interactor<Pair<Long, Integer>, Boolean>> voteProvider,
      Provider<Boolean> autoPlayProvider, Provider<FeedClickHandler> handlerProvider) {
    return new MyFeedFragment_Module_ProvideMyFeedPostsAdapterFactory(module, voteProvider, autoPlayProvider, handlerProvider);
  }

}
