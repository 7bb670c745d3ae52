/*
 * Produces a Boolean by passing the RxSharedPreferences from its provider to
 * AllFeedFragment.Module.provideAllAutoPlay.
 */
package us.gallelor.android.ui.feed;

import com.f2prateek.rx.preferences.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AllFeedFragment_Module_ProvideAllAutoPlayFactory implements Factory<Boolean> {
  private final AllFeedFragment.Module module;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public AllFeedFragment_Module_ProvideAllAutoPlayFactory(AllFeedFragment.Module module,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public Boolean get() {
    // Each get reads the preferences provider and calls the module anew, so no value is remembered
    // here. The boxed result is checked, so a null Boolean from the module becomes a
    // NullPointerException instead of reaching a caller.
    return Preconditions.checkNotNull(
        module.provideAllAutoPlay(rxSharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(AllFeedFragment.Module module,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new AllFeedFragment_Module_ProvideAllAutoPlayFactory(module, rxSharedPreferencesProvider);
  }
}
