/*
 * Builds the favourites feed's FeedAdapter from a vote interactor, an auto-play flag and a click
 * handler, each fetched from its provider and passed to the module's
 * provideFavouritesFeedPostsAdapter. The inputs are of the same kinds as the domain feed adapter
 * factory's, so any difference between the two adapters comes from their modules and providers.
 * Each get repeats the lookups and the module call.
 */
package us.gallelor.android.ui.feed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Pair;

import us.gallelor.android.domain.interactors.Interactor;
import us.gallelor.android.ui.feed.adapters.FeedAdapter;
import us.gallelor.android.ui.feed.adapters.FeedClickHandler;

public final class FavouritesFeedFragment_Module_ProvideFavouritesFeedPostsAdapterFactory implements Factory<FeedAdapter> {
  private final FavouritesFeedFragment.Module module;

  private final Provider<Interactor<Pair<Long, Integer>, Boolean>> voteProvider;

  private final Provider<Boolean> autoPlayProvider;

  private final Provider<FeedClickHandler> handlerProvider;

  public FavouritesFeedFragment_Module_ProvideFavouritesFeedPostsAdapterFactory(
      FavouritesFeedFragment.Module module,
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
    // Arguments are fetched vote first, then auto-play, then handler. A null adapter becomes a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideFavouritesFeedPostsAdapter(voteProvider.get(), autoPlayProvider.get(), handlerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedAdapter> create(FavouritesFeedFragment.Module module,
      Provider<Interactor<Pair<Long, Integer>, Boolean>> voteProvider,
      Provider<Boolean> autoPlayProvider,
      Provider<FeedClickHandler> handlerProvider) {
    return new FavouritesFeedFragment_Module_ProvideFavouritesFeedPostsAdapterFactory(module, voteProvider, autoPlayProvider, handlerProvider);
  }
}
