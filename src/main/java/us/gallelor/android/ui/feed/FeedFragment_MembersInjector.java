/*
 * Fills the adapter field of an existing FeedFragment from a FeedAdapter provider. The field is
 * assigned directly, so it must stay non-final and visible within this package.
 */
package us.gallelor.android.ui.feed;

import dagger.MembersInjector;

import javax.inject.Provider;

import us.gallelor.android.ui.feed.adapters.FeedAdapter;

public final class FeedFragment_MembersInjector implements MembersInjector<FeedFragment> {
  private final Provider<FeedAdapter> adapterProvider;

  public FeedFragment_MembersInjector(Provider<FeedAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<FeedFragment> create(Provider<FeedAdapter> adapterProvider) {
    return new FeedFragment_MembersInjector(adapterProvider);
  }

  /**
   * A null target fails at once with a NullPointerException, before the provider is asked for
   * anything. Each call overwrites adapter with a new value from the provider.
   */
  @Override
  public void injectMembers(FeedFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.adapter = adapterProvider.get();
  }

}
