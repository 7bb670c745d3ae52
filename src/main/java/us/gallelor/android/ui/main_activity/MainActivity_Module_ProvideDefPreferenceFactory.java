/*
 * Builds the default Domain preference by passing the RxSharedPreferences instance and the Domain
 * adapter to module.provideDefPreference. Both inputs are fetched on every get, and nothing is
 * remembered here. In the component, this factory is wrapped in DoubleCheck, and the router
 * receives the resulting single preference.
 */
package us.gallelor.android.ui.main_activity;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import us.gallelor.android.data.entity.Domain;

public final class MainActivity_Module_ProvideDefPreferenceFactory implements Factory<Preference<Domain>> {
  private final MainActivity.Module module;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private final Provider<Preference.Adapter<Domain>> adapterProvider;

  public MainActivity_Module_ProvideDefPreferenceFactory(
      MainActivity.Module module,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider,
      Provider<Preference.Adapter<Domain>> adapterProvider) {
    this.module = module;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public Preference<Domain> get() {
    // The preferences object is requested before the adapter. A null returned by the module is
    // rejected with the message below.
    return Preconditions.checkNotNull(
        module.provideDefPreference(rxSharedPreferencesProvider.get(), adapterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the same three values as the constructor and performs no validation of them.
   */
  public static Factory<Preference<Domain>> create(
      MainActivity.Module module,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider,
      Provider<Preference.Adapter<Domain>> adapterProvider) {
    return new MainActivity_Module_ProvideDefPreferenceFactory(
        module, rxSharedPreferencesProvider, adapterProvider);
  }
}
