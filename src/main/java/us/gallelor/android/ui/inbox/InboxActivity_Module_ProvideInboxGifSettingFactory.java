/*
 * Provides the Boolean preference that the component injects into the activity's gifEnabled field,
 * built by the module from RxSharedPreferences.
 */
package us.gallelor.android.ui.inbox;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InboxActivity_Module_ProvideInboxGifSettingFactory implements Factory<Preference<Boolean>> {
  private final InboxActivity.Module module;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public InboxActivity_Module_ProvideInboxGifSettingFactory(
      InboxActivity.Module module, Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  /**
   * Each call reads RxSharedPreferences again and asks the module for a preference, so repeated
   * calls could yield different Preference objects; the component's DoubleCheck wrapper keeps it
   * to one. A null result throws NullPointerException.
   */
  @Override
  public Preference<Boolean> get() {
    return Preconditions.checkNotNull(
        module.provideInboxGifSetting(rxSharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Preference<Boolean>> create(
      InboxActivity.Module module, Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new InboxActivity_Module_ProvideInboxGifSettingFactory(
        module, rxSharedPreferencesProvider);
  }
}
