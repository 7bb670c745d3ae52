/*
 * Yields the FeedClickHandler made by the module's provideFeedClickHandler, which takes no inputs,
 * so this factory holds only the module.
 */
package us.gallelor.android.ui.feed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import us.gallelor.android.ui.feed.adapters.FeedClickHandler;

public final class DomainFeedFragment_Module_ProvideFeedClickHandlerFactory implements Factory<FeedClickHandler> {
  private final DomainFeedFragment.Module module;

  public DomainFeedFragment_Module_ProvideFeedClickHandlerFactory(DomainFeedFragment.Module module) {
    this.module = module;
  }

  @Override
  public FeedClickHandler get() {
    // Each get calls the module again, and a null handler fails with a NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(module.provideFeedClickHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedClickHandler> create(DomainFeedFragment.Module module) {
    return new DomainFeedFragment_Module_ProvideFeedClickHandlerFactory(module);
  }
}
