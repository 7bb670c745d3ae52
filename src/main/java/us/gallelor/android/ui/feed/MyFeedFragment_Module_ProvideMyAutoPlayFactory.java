/*
 * Supplies a Boolean by passing the RxSharedPreferences from its provider to
 * MyFeedFragment.Module.provideMyAutoPlay.
 */
package us.gallelor.android.ui.feed;

import com.f2prateek.rx.preferences.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyFeedFragment_Module_ProvideMyAutoPlayFactory implements Factory<Boolean> {
  private final MyFeedFragment.Module module;
  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public MyFeedFragment_Module_ProvideMyAutoPlayFactory(MyFeedFragment.Module module,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  /**
   * Nothing is cached here, so each call fetches the preferences and asks the module anew. A null
   * Boolean throws a NullPointerException with the message below instead of reaching the consumer.
   */
  @Override
  public Boolean get() {
    return Preconditions.checkNotNull(
      module.provideMyAutoPlay(rxSharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(MyFeedFragment.Module module,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new MyFeedFragment_Module_ProvideMyAutoPlayFactory(module, rxSharedPreferencesProvider);
  }

}
