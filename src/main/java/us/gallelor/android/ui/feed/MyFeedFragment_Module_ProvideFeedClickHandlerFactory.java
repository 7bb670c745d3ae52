/*
 * Yields a FeedClickHandler by calling MyFeedFragment.Module.provideFeedClickHandler, which needs
 * no other dependency.
 */
package us.gallelor.android.ui.feed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import us.gallelor.android.ui.feed.adapters.FeedClickHandler;

public final class MyFeedFragment_Module_ProvideFeedClickHandlerFactory implements Factory<FeedClickHandler> {
  private final MyFeedFragment.Module module;

  public MyFeedFragment_Module_ProvideFeedClickHandlerFactory(MyFeedFragment.Module module) {
    this.module = module;
  }

  /**
   * Nothing is cached here, so every call asks the module again. A null return becomes a
   * NullPointerException carrying the message below.
   */
  @Override
  public FeedClickHandler get() {
    return Preconditions.checkNotNull(
        module.provideFeedClickHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedClickHandler> create(MyFeedFragment.Module module) {
    return new MyFeedFragment_Module_ProvideFeedClickHandlerFactory(module);
  }

}
