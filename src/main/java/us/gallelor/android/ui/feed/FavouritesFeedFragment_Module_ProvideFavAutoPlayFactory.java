/*
 * Supplies the favourites feed's auto-play flag by passing the current RxSharedPreferences to the
 * module's provideFavAutoPlay. It mirrors the domain feed's auto-play factory but uses the
 * favourites module.
 */
package us.gallelor.android.ui.feed;

import com.f2prateek.rx.preferences.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FavouritesFeedFragment_Module_ProvideFavAutoPlayFactory implements Factory<Boolean> {
  private final FavouritesFeedFragment.Module module;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public FavouritesFeedFragment_Module_ProvideFavAutoPlayFactory(FavouritesFeedFragment.Module module,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public Boolean get() {
    // The module runs again on each get, and a null Boolean is rejected here with a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideFavAutoPlay(rxSharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(FavouritesFeedFragment.Module module,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new FavouritesFeedFragment_Module_ProvideFavAutoPlayFactory(module, rxSharedPreferencesProvider);
  }
}
