/*
 * Produces the Boolean preference from the module's provideGifPreference, using the
 * RxSharedPreferences taken from a provider on each call.
 */
package us.gallelor.android.ui.settings;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsFragment_Module_ProvideGifPreferenceFactory
    implements Factory<Preference<Boolean>> {
  private final SettingsFragment.Module module;
  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public SettingsFragment_Module_ProvideGifPreferenceFactory(
      SettingsFragment.Module module,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  /**
   * Nothing is cached here, so repeated calls ask the provider and the module again. A null from
   * the module raises a NullPointerException with the given message.
   */
  @Override
  public Preference<Boolean> get() {
    return Preconditions.checkNotNull(
        module.provideGifPreference(rxSharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor; the provider is only read when get runs.
   */
  public static Factory<Preference<Boolean>> create(
      SettingsFragment.Module module,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new SettingsFragment_Module_ProvideGifPreferenceFactory(
        module, rxSharedPreferencesProvider);
  }
}
