/*
 * Injects a FavouritesFeedFragment's three fields from providers captured at construction: its
 * FeedAdapter, a favourites feed interactor from a Pair of Boolean and Integer to a List of Post,
 * and a Scheduler. Unlike the domain fragment's injector, it sets no presenter or click handler.
 * The fragment receives the feed interactor and scheduler directly.
 */
package us.gallelor.android.ui.feed;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import kotlin.Pair;

import rx.Scheduler;

import us.gallelor.android.data.entity.Post;
import us.gallelor.android.domain.interactors.Interactor;
import us.gallelor.android.ui.feed.adapters.FeedAdapter;

public final class FavouritesFeedFragment_MembersInjector implements MembersInjector<FavouritesFeedFragment> {
  private final Provider<FeedAdapter> adapterProvider;

  private final Provider<Interactor<Pair<Boolean, Integer>, List<Post>>> getFavFeedProvider;

  private final Provider<Scheduler> uiProvider;

  public FavouritesFeedFragment_MembersInjector(
      Provider<FeedAdapter> adapterProvider,
      Provider<Interactor<Pair<Boolean, Integer>, List<Post>>> getFavFeedProvider,
      Provider<Scheduler> uiProvider) {
    this.adapterProvider = adapterProvider;
    this.getFavFeedProvider = getFavFeedProvider;
    this.uiProvider = uiProvider;
  }

  public static MembersInjector<FavouritesFeedFragment> create(
      Provider<FeedAdapter> adapterProvider,
      Provider<Interactor<Pair<Boolean, Integer>, List<Post>>> getFavFeedProvider,
      Provider<Scheduler> uiProvider) {
    return new FavouritesFeedFragment_MembersInjector(
        adapterProvider, getFavFeedProvider, uiProvider);
  }

  @Override
  public void injectMembers(FavouritesFeedFragment instance) {
    // Null is refused before any provider is touched, so a failed call leaves no provider side
    // effects.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in this order. A throwing provider leaves earlier fields assigned and later
    // ones unchanged.
    instance.adapter = adapterProvider.get();
    instance.getFavFeed = getFavFeedProvider.get();
    instance.ui = uiProvider.get();
  }
}
