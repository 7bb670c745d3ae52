/*
 * Turns the RxSharedPreferences from the parent component into the Preference<CommentSorting> that
 * the inbox adapter, the mapper and the activity share, by way of the module's
 * provideInboxCommentPreference.
 */
package us.gallelor.android.ui.inbox;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import us.gallelor.android.ui.post.CommentSorting;

public final class InboxActivity_Module_ProvideInboxCommentPreferenceFactory implements Factory<Preference<CommentSorting>> {
  private final InboxActivity.Module module;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public InboxActivity_Module_ProvideInboxCommentPreferenceFactory(
      InboxActivity.Module module, Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  /**
   * Fetches RxSharedPreferences from its provider, which in the component asks the parent on each
   * call, then lets the module build the preference. Because the component memoises this factory,
   * that happens once per component.
   */
  @Override
  public Preference<CommentSorting> get() {
    return Preconditions.checkNotNull(
        module.provideInboxCommentPreference(rxSharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Preference<CommentSorting>> create(
      InboxActivity.Module module, Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new InboxActivity_Module_ProvideInboxCommentPreferenceFactory(
        module, rxSharedPreferencesProvider);
  }
}
