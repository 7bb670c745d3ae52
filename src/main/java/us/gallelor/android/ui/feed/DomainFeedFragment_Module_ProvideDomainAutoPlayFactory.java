/*
 * Supplies the domain feed's auto-play flag by handing an RxSharedPreferences instance to the
 * module's provideDomainAutoPlay and returning the result. Each get call reads the preferences
 * provider and invokes the module again, with no caching here.
 */
package us.gallelor.android.ui.feed;

import com.f2prateek.rx.preferences.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainFeedFragment_Module_ProvideDomainAutoPlayFactory implements Factory<Boolean> {
  private final DomainFeedFragment.Module module;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public DomainFeedFragment_Module_ProvideDomainAutoPlayFactory(
      DomainFeedFragment.Module module,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public Boolean get() {
    // A null result from the module fails fast here with a NullPointerException carrying this
    // message, so callers never receive a null Boolean.
    return Preconditions.checkNotNull(module.provideDomainAutoPlay(rxSharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(DomainFeedFragment.Module module,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new DomainFeedFragment_Module_ProvideDomainAutoPlayFactory(module, rxSharedPreferencesProvider);
  }
}
