/*
 * Yields the Preference of CommentSorting that PostActivity.Module.provideCommentPreference builds
 * from an RxSharedPreferences. The RxSharedPreferences provider is kept from construction and
 * queried on every get(), and the module method also runs on every call. The same Preference type
 * is consumed by PostActivity_MembersInjector and by the comments adapter factory.
 */
package us.gallelor.android.ui.post;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PostActivity_Module_ProvideCommentPreferenceFactory implements Factory<Preference<CommentSorting>> {
  private final PostActivity.Module module;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public PostActivity_Module_ProvideCommentPreferenceFactory(PostActivity.Module module, Provider<RxSharedPreferences> rxSharedPreferencesProvider) {  
    this.module = module;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override 
  public Preference<CommentSorting> get() {  
    // A null Preference is refused with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideCommentPreference(rxSharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Preference<CommentSorting>> create(PostActivity.Module module, Provider<RxSharedPreferences> rxSharedPreferencesProvider) {  
    return new PostActivity_Module_ProvideCommentPreferenceFactory(module, rxSharedPreferencesProvider);
  }
}
