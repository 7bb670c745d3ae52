/*
 * Supplies the String Preference that the new-post screen uses as a domain counter, by asking the
 * module to derive it from RxSharedPreferences. Each get() fetches the preferences from the
 * provider, calls the module, and rejects a null result. The factory does not cache anything.
 */
package us.gallelor.android.ui.new_post;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewPostActivity_Module_ProvideDomainCounterFactory
    implements Factory<Preference<String>> {
  private final NewPostActivity.Module module;

  private final Provider<RxSharedPreferences> preferencesProvider;

  public NewPostActivity_Module_ProvideDomainCounterFactory(
      NewPostActivity.Module module, Provider<RxSharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Preference<String> get() {
    // The preferences are fetched on every call, so an uncached upstream provider is consulted
    // again each time.
    return Preconditions.checkNotNull(
        module.provideDomainCounter(preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Preference<String>> create(
      NewPostActivity.Module module, Provider<RxSharedPreferences> preferencesProvider) {
    return new NewPostActivity_Module_ProvideDomainCounterFactory(module, preferencesProvider);
  }
}
