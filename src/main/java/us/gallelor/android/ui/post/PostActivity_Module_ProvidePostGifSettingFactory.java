/*
 * Returns the Boolean Preference that PostActivity.Module.providePostGifSetting builds from an
 * RxSharedPreferences. This is the same type the members injector assigns to the activity's
 * gifEnabled field. Every get() reads the RxSharedPreferences provider and calls the module method
 * again.
 */
package us.gallelor.android.ui.post;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PostActivity_Module_ProvidePostGifSettingFactory implements Factory<Preference<Boolean>> {
  private final PostActivity.Module module;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public PostActivity_Module_ProvidePostGifSettingFactory(PostActivity.Module module, Provider<RxSharedPreferences> rxSharedPreferencesProvider) {  
    this.module = module;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override 
  public Preference<Boolean> get() {  
    // A null Preference from the module causes a NullPointerException with this message instead of
    // a null injection.
    return Preconditions.checkNotNull(
        module.providePostGifSetting(rxSharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Preference<Boolean>> create(PostActivity.Module module, Provider<RxSharedPreferences> rxSharedPreferencesProvider) {  
    return new PostActivity_Module_ProvidePostGifSettingFactory(module, rxSharedPreferencesProvider);
  }
}
