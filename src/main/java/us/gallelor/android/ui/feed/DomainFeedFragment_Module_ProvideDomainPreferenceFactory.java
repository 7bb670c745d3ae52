/*
 * Returns the Preference holding the domain feed's FeedSorting choice, as built by the module's
 * provideDomainPreference from the current RxSharedPreferences instance. The DomainFeedFragment
 * injector takes a provider of this same type for its domainFeedSorting field. No state is kept
 * here beyond the module and the provider.
 */
package us.gallelor.android.ui.feed;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import us.gallelor.android.data.entity.FeedSorting;

public final class DomainFeedFragment_Module_ProvideDomainPreferenceFactory implements Factory<Preference<FeedSorting>> {
  private final DomainFeedFragment.Module module;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public DomainFeedFragment_Module_ProvideDomainPreferenceFactory(
      DomainFeedFragment.Module module,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public Preference<FeedSorting> get() {
    // Every get calls the module anew and turns a null Preference into a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(module.provideDomainPreference(rxSharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Preference<FeedSorting>> create(DomainFeedFragment.Module module,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new DomainFeedFragment_Module_ProvideDomainPreferenceFactory(module, rxSharedPreferencesProvider);
  }
}
