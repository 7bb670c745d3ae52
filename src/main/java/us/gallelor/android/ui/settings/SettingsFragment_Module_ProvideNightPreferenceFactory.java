/*
 * Produces the Boolean preference returned by the module's provideNightPreference, feeding it the
 * RxSharedPreferences obtained from a provider.
 */
package us.gallelor.android.ui.settings;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsFragment_Module_ProvideNightPreferenceFactory
    implements Factory<Preference<Boolean>> {
  private final SettingsFragment.Module module;
  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public SettingsFragment_Module_ProvideNightPreferenceFactory(
      SettingsFragment.Module module,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  /**
   * Each call fetches RxSharedPreferences and asks the module afresh. A null return throws
   * NullPointerException instead of reaching callers.
   */
  @Override
  public Preference<Boolean> get() {
    return Preconditions.checkNotNull(
        module.provideNightPreference(rxSharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores its arguments. Reuse of one preference instance comes from wrapping the result,
   * for example in DoubleCheck.
   */
  public static Factory<Preference<Boolean>> create(
      SettingsFragment.Module module,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new SettingsFragment_Module_ProvideNightPreferenceFactory(
        module, rxSharedPreferencesProvider);
  }
}
