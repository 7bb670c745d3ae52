/*
 * Provides a Preference of FeedSorting. It hands the RxSharedPreferences from its provider to
 * AllFeedFragment.Module.provideAllFeedSorting and refuses a null result with
 * NullPointerException.
 */
package us.gallelor.android.ui.feed;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import us.gallelor.android.data.entity.FeedSorting;

public final class AllFeedFragment_Module_ProvideAllFeedSortingFactory implements Factory<Preference<FeedSorting>> {
  private final AllFeedFragment.Module module;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public AllFeedFragment_Module_ProvideAllFeedSortingFactory(AllFeedFragment.Module module,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public Preference<FeedSorting> get() {
    // Nothing is cached here: each get re-reads the provider and calls the module again. Whether
    // callers see one Preference or several is decided by whatever wraps this factory.
    return Preconditions.checkNotNull(
        module.provideAllFeedSorting(rxSharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Preference<FeedSorting>> create(AllFeedFragment.Module module,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new AllFeedFragment_Module_ProvideAllFeedSortingFactory(module, rxSharedPreferencesProvider);
  }
}
