/*
 * Supplies a Preference<FeedSorting> by passing the RxSharedPreferences from its provider to
 * MyFeedFragment.Module.provideMyFeedSorting.
 */
package us.gallelor.android.ui.feed;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import us.gallelor.android.data.entity.FeedSorting;

public final class MyFeedFragment_Module_ProvideMyFeedSortingFactory implements Factory<Preference<FeedSorting>> {
  private final MyFeedFragment.Module module;
  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public MyFeedFragment_Module_ProvideMyFeedSortingFactory(MyFeedFragment.Module module,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  /**
   * Each call fetches the preferences and asks the module anew, so nothing here ties one call's
   * result to the next. A null Preference throws a NullPointerException with the message below.
   */
  @Override
  public Preference<FeedSorting> get() {
    return Preconditions.checkNotNull(
      module.provideMyFeedSorting(rxSharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point matching the constructor. It stores the module and the provider without
   * reading either, so no preference is touched until get() runs.
   */
  public static Factory<Preference<FeedSorting>> create(MyFeedFragment.Module module,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new MyFeedFragment_Module_ProvideMyFeedSortingFactory(module, rxSharedPreferencesProvider);
  }

}
