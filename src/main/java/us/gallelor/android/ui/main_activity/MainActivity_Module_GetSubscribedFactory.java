/*
 * Produces the subscribed-set preference by handing the current RxSharedPreferences from its
 * provider to module.getSubscribed on each get. It caches nothing itself; the component wraps it
 * in DoubleCheck so the module method runs once per component.
 */
package us.gallelor.android.ui.main_activity;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class MainActivity_Module_GetSubscribedFactory implements Factory<Preference<Set<String>>> {
  private final MainActivity.Module module;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public MainActivity_Module_GetSubscribedFactory(
      MainActivity.Module module, Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public Preference<Set<String>> get() {
    // A null from the module method is reported with this message rather than injected.
    return Preconditions.checkNotNull(
        module.getSubscribed(rxSharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Preference<Set<String>>> create(
      MainActivity.Module module, Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new MainActivity_Module_GetSubscribedFactory(module, rxSharedPreferencesProvider);
  }
}
