/*
 * Supplies the Router by passing a delete-account interactor, a Gson instance and a stored Domain
 * preference to MainActivity.Module.provideRouter. Each get() reads the three providers again and
 * returns whatever the module builds, holding no instance itself. A null from the module is
 * reported as a NullPointerException.
 */
package us.gallelor.android.ui.main_activity;

import com.f2prateek.rx.preferences.Preference;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import us.gallelor.android.data.entity.Domain;
import us.gallelor.android.domain.interactors.Interactor;

public final class MainActivity_Module_ProvideRouterFactory implements Factory<Router> {
  private final MainActivity.Module module;

  private final Provider<Interactor<Void, Boolean>> deleteAccountProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Preference<Domain>> domainPreferenceProvider;

  public MainActivity_Module_ProvideRouterFactory(MainActivity.Module module, Provider<Interactor<Void, Boolean>> deleteAccountProvider, Provider<Gson> gsonProvider, Provider<Preference<Domain>> domainPreferenceProvider) {
    this.module = module;
    this.deleteAccountProvider = deleteAccountProvider;
    this.gsonProvider = gsonProvider;
    this.domainPreferenceProvider = domainPreferenceProvider;
  }

  @Override
  public Router get() {
    // The delete-account interactor has the same Interactor<Void, Boolean> type as the
    // check-authorization one in the presenter factory. The types alone cannot catch a mix-up, so
    // the caller must pass the right provider here.
    return Preconditions.checkNotNull(module.provideRouter(deleteAccountProvider.get(), gsonProvider.get(), domainPreferenceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Router> create(MainActivity.Module module, Provider<Interactor<Void, Boolean>> deleteAccountProvider, Provider<Gson> gsonProvider, Provider<Preference<Domain>> domainPreferenceProvider) {
    return new MainActivity_Module_ProvideRouterFactory(module, deleteAccountProvider, gsonProvider, domainPreferenceProvider);
  }
}
