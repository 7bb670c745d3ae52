/*
 * Fills the four injectable fields of a DomainFeedFragment from providers captured once, either by
 * the constructor or through create. Each injectMembers call asks every provider for a value at
 * that moment. Whether a value is shared or new depends on the provider, not on this class.
 */
package us.gallelor.android.ui.feed;

import com.f2prateek.rx.preferences.Preference;

import dagger.MembersInjector;

import javax.inject.Provider;

import us.gallelor.android.data.entity.FeedSorting;
import us.gallelor.android.ui.feed.adapters.FeedAdapter;
import us.gallelor.android.ui.feed.adapters.FeedClickHandler;

public final class DomainFeedFragment_MembersInjector implements MembersInjector<DomainFeedFragment> {
  private final Provider<Preference<FeedSorting>> domainFeedSortingProvider;

  private final Provider<DomainFeedPresenter> presenterProvider;

  private final Provider<FeedAdapter> adapterProvider;

  private final Provider<FeedClickHandler> clickHandlerProvider;

  public DomainFeedFragment_MembersInjector(
      Provider<Preference<FeedSorting>> domainFeedSortingProvider,
      Provider<DomainFeedPresenter> presenterProvider,
      Provider<FeedAdapter> adapterProvider,
      Provider<FeedClickHandler> clickHandlerProvider) {
    this.domainFeedSortingProvider = domainFeedSortingProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.clickHandlerProvider = clickHandlerProvider;
  }

  public static MembersInjector<DomainFeedFragment> create(
      Provider<Preference<FeedSorting>> domainFeedSortingProvider,
      Provider<DomainFeedPresenter> presenterProvider,
      Provider<FeedAdapter> adapterProvider,
      Provider<FeedClickHandler> clickHandlerProvider) {
    return new DomainFeedFragment_MembersInjector(
        domainFeedSortingProvider, presenterProvider, adapterProvider, clickHandlerProvider);
  }

  @Override
  public void injectMembers(DomainFeedFragment instance) {
    // A null fragment is rejected before any provider is asked, so a bad call triggers no provider
    // side effects.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers are queried in this fixed order. If one throws, the fields already set stay
    // assigned and the later fields keep their previous values.
    instance.domainFeedSorting = domainFeedSortingProvider.get();
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
    instance.clickHandler = clickHandlerProvider.get();
  }
}
