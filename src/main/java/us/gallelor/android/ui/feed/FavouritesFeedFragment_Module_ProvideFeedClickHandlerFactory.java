/*
 * Yields the favourites feed's FeedClickHandler from the module's provideFeedClickHandler, which
 * needs no inputs, so only the module is kept.
 */
package us.gallelor.android.ui.feed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import us.gallelor.android.ui.feed.adapters.FeedClickHandler;

public final class FavouritesFeedFragment_Module_ProvideFeedClickHandlerFactory implements Factory<FeedClickHandler> {
  private final FavouritesFeedFragment.Module module;

  public FavouritesFeedFragment_Module_ProvideFeedClickHandlerFactory(
      FavouritesFeedFragment.Module module) {
    this.module = module;
  }

  @Override
  public FeedClickHandler get() {
    // The module is called on every get, and a null handler is rejected with a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideFeedClickHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedClickHandler> create(FavouritesFeedFragment.Module module) {
    return new FavouritesFeedFragment_Module_ProvideFeedClickHandlerFactory(module);
  }
}
