/*
 * Obtains a FeedClickHandler from AllFeedFragment.Module.provideClickHandler, which takes no
 * arguments. It calls the module on every get and throws NullPointerException if the module
 * returns null.
 */
package us.gallelor.android.ui.feed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import us.gallelor.android.ui.feed.adapters.FeedClickHandler;

public final class AllFeedFragment_Module_ProvideClickHandlerFactory implements Factory<FeedClickHandler> {
  private final AllFeedFragment.Module module;

  public AllFeedFragment_Module_ProvideClickHandlerFactory(AllFeedFragment.Module module) {
    this.module = module;
  }

  @Override
  public FeedClickHandler get() {
    return Preconditions.checkNotNull(
        module.provideClickHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The module is stored as given, so a null module surfaces only when get is first called.
   */
  public static Factory<FeedClickHandler> create(AllFeedFragment.Module module) {
    return new AllFeedFragment_Module_ProvideClickHandlerFactory(module);
  }
}
