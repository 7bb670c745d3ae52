/*
 * Fills the injected fields of an AllFeedFragment. injectMembers reads each of five Providers once
 * and writes the results straight into the fragment's adapter, allFeedSorting, getAllFeed, ui and
 * clickHandler fields. Because it assigns directly from another class, those fields cannot be
 * private. The injector keeps no state besides the providers, so one instance can serve many
 * fragments. Whether those fragments share objects depends on the providers given to create.
 */
package us.gallelor.android.ui.feed;

import com.f2prateek.rx.preferences.Preference;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import kotlin.Pair;

import rx.Scheduler;

import us.gallelor.android.data.entity.FeedSorting;
import us.gallelor.android.data.entity.Post;
import us.gallelor.android.domain.interactors.Interactor;
import us.gallelor.android.ui.feed.adapters.FeedAdapter;
import us.gallelor.android.ui.feed.adapters.FeedClickHandler;

public final class AllFeedFragment_MembersInjector implements MembersInjector<AllFeedFragment> {
  private final Provider<FeedAdapter> adapterProvider;

  private final Provider<Preference<FeedSorting>> allFeedSortingProvider;

  private final Provider<Interactor<Pair<Boolean, Integer>, List<Post>>> getAllFeedProvider;

  private final Provider<Scheduler> uiProvider;

  private final Provider<FeedClickHandler> clickHandlerProvider;

  public AllFeedFragment_MembersInjector(Provider<FeedAdapter> adapterProvider,
      Provider<Preference<FeedSorting>> allFeedSortingProvider,
      Provider<Interactor<Pair<Boolean, Integer>, List<Post>>> getAllFeedProvider,
      Provider<Scheduler> uiProvider, Provider<FeedClickHandler> clickHandlerProvider) {
    this.adapterProvider = adapterProvider;
    this.allFeedSortingProvider = allFeedSortingProvider;
    this.getAllFeedProvider = getAllFeedProvider;
    this.uiProvider = uiProvider;
    this.clickHandlerProvider = clickHandlerProvider;
  }

  public static MembersInjector<AllFeedFragment> create(Provider<FeedAdapter> adapterProvider,
      Provider<Preference<FeedSorting>> allFeedSortingProvider,
      Provider<Interactor<Pair<Boolean, Integer>, List<Post>>> getAllFeedProvider,
      Provider<Scheduler> uiProvider, Provider<FeedClickHandler> clickHandlerProvider) {
    return new AllFeedFragment_MembersInjector(adapterProvider, allFeedSortingProvider, getAllFeedProvider, uiProvider, clickHandlerProvider);
  }

  @Override
  public void injectMembers(AllFeedFragment instance) {
    // A null fragment fails fast with NullPointerException before any provider is asked, so no
    // provider does any work for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get runs at this point, so a provider that builds lazily creates its object during
    // injection, in this field order.
    instance.adapter = adapterProvider.get();
    instance.allFeedSorting = allFeedSortingProvider.get();
    instance.getAllFeed = getAllFeedProvider.get();
    instance.ui = uiProvider.get();
    instance.clickHandler = clickHandlerProvider.get();
  }
}
