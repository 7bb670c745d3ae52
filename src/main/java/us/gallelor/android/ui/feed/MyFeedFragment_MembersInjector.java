/*
 * Fills five fields of an existing MyFeedFragment, each from its own provider: the FeedAdapter, a
 * Preference<FeedSorting>, the interactor from Pair<Boolean, Integer> to List<Post>, a UI
 * Scheduler and a FeedClickHandler. The providers are fixed at construction or through create.
 * injectMembers may run more than once, and each run pulls fresh values and overwrites the fields.
 * Because the fields are written directly, they must stay non-final and accessible from this
 * package.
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

public final class MyFeedFragment_MembersInjector implements MembersInjector<MyFeedFragment> {
  private final Provider<FeedAdapter> adapterProvider;

  private final Provider<Preference<FeedSorting>> myFeedSortingProvider;

  private final Provider<Interactor<Pair<Boolean, Integer>, List<Post>>> getMyFeedProvider;

  private final Provider<Scheduler> uiProvider;

  private final Provider<FeedClickHandler> clickHandlerProvider;

  public MyFeedFragment_MembersInjector(Provider<FeedAdapter> adapterProvider,
      Provider<Preference<FeedSorting>> myFeedSortingProvider,
      Provider<Interactor<Pair<Boolean, Integer>, List<Post>>> getMyFeedProvider,
      Provider<Scheduler> uiProvider, Provider<FeedClickHandler> clickHandlerProvider) {
    this.adapterProvider = adapterProvider;
    this.myFeedSortingProvider = myFeedSortingProvider;
    this.getMyFeedProvider = getMyFeedProvider;
    this.uiProvider = uiProvider;
    this.clickHandlerProvider = clickHandlerProvider;
  }

  public static MembersInjector<MyFeedFragment> create(Provider<FeedAdapter> adapterProvider,
      Provider<Preference<FeedSorting>> myFeedSortingProvider,
      Provider<Interactor<Pair<Boolean, Integer>, List<Post>>> getMyFeedProvider,
      Provider<Scheduler> uiProvider, Provider<FeedClickHandler> clickHandlerProvider) {
    return new MyFeedFragment_MembersInjector(
        adapterProvider,
        myFeedSortingProvider,
        getMyFeedProvider,
        uiProvider,
        clickHandlerProvider);
  }

  /**
   * The null check comes first, so a null fragment throws before any provider is queried. The
   * fields are then set in the order below. For example, if getMyFeedProvider throws, adapter and
   * myFeedSorting have already been replaced, while getMyFeed, ui and clickHandler keep their
   * earlier values.
   */
  @Override
  public void injectMembers(MyFeedFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.adapter = adapterProvider.get();
    instance.myFeedSorting = myFeedSortingProvider.get();
    instance.getMyFeed = getMyFeedProvider.get();
    instance.ui = uiProvider.get();
    instance.clickHandler = clickHandlerProvider.get();
  }

}
