/*
 * Produces the preference that holds a Domain by passing RxSharedPreferences and a Domain adapter
 * from their providers to the module's provideDefaultPreference. A null result from the module is
 * turned into a NullPointerException rather than being returned.
 */
package us.gallelor.android.ui.settings;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import us.gallelor.android.data.entity.Domain;

public final class SettingsFragment_Module_ProvideDefaultPreferenceFactory
    implements Factory<Preference<Domain>> {
  private final SettingsFragment.Module module;
  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private final Provider<Preference.Adapter<Domain>> adapterProvider;

  public SettingsFragment_Module_ProvideDefaultPreferenceFactory(
      SettingsFragment.Module module,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider,
      Provider<Preference.Adapter<Domain>> adapterProvider) {
    this.module = module;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
    this.adapterProvider = adapterProvider;
  }

  /**
   * Both providers are read on every call and nothing is kept, so each get asks the module again.
   * Sharing one instance is left to whoever wraps this factory, as the component does with
   * DoubleCheck.
   */
  @Override
  public Preference<Domain> get() {
    return Preconditions.checkNotNull(
        module.provideDefaultPreference(rxSharedPreferencesProvider.get(), adapterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor; the arguments are stored as given, with no null checks.
   */
  public static Factory<Preference<Domain>> create(
      SettingsFragment.Module module,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider,
      Provider<Preference.Adapter<Domain>> adapterProvider) {
    return new SettingsFragment_Module_ProvideDefaultPreferenceFactory(
        module, rxSharedPreferencesProvider, adapterProvider);
  }
}
