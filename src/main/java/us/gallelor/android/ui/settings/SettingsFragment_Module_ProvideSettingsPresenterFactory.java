/*
 * Builds a SettingsPresenter by collecting five dependencies from providers and handing them to
 * the module's provideSettingsPresenter: the subscribed-domains interactor, three Boolean
 * preferences and a Domain preference. The factory keeps no state beyond those references, so each
 * get builds a new presenter and re-reads all five providers. When the providers are cached
 * themselves, as the component arranges, repeated gets share the same dependencies.
 */
package us.gallelor.android.ui.settings;

import com.f2prateek.rx.preferences.Preference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import us.gallelor.android.data.entity.Domain;
import us.gallelor.android.domain.interactors.Interactor;

public final class SettingsFragment_Module_ProvideSettingsPresenterFactory
    implements Factory<SettingsPresenter> {
  private final SettingsFragment.Module module;
  /**
   * Yields the interactor, taking no input, that returns the subscribed Domain list; it is passed
   * as the module method's first argument.
   */
  private final Provider<Interactor<Void, List<Domain>>> getSubscibedDomainsProvider;

  private final Provider<Preference<Boolean>> nsfwPreferenceProvider;

  private final Provider<Preference<Boolean>> gifPreferenceProvider;

  /**
   * Holds the only Domain-typed preference among the five inputs. The three Boolean preferences
   * share one type, so only their position in the argument list keeps them apart.
   */
  private final Provider<Preference<Domain>> defaultFeedPreferenceProvider;

  private final Provider<Preference<Boolean>> nightPreferenceProvider;

  public SettingsFragment_Module_ProvideSettingsPresenterFactory(
      SettingsFragment.Module module,
      Provider<Interactor<Void, List<Domain>>> getSubscibedDomainsProvider,
      Provider<Preference<Boolean>> nsfwPreferenceProvider,
      Provider<Preference<Boolean>> gifPreferenceProvider,
      Provider<Preference<Domain>> defaultFeedPreferenceProvider,
      Provider<Preference<Boolean>> nightPreferenceProvider) {
    this.module = module;
    this.getSubscibedDomainsProvider = getSubscibedDomainsProvider;
    this.nsfwPreferenceProvider = nsfwPreferenceProvider;
    this.gifPreferenceProvider = gifPreferenceProvider;
    this.defaultFeedPreferenceProvider = defaultFeedPreferenceProvider;
    this.nightPreferenceProvider = nightPreferenceProvider;
  }

  /**
   * The arguments are evaluated left to right: interactor, NSFW, GIF, default feed, then night.
   * The first provider that throws stops the build. If the module returns null,
   * Preconditions.checkNotNull throws a NullPointerException with the message shown.
   */
  @Override
  public SettingsPresenter get() {
    return Preconditions.checkNotNull(
        module.provideSettingsPresenter(
            getSubscibedDomainsProvider.get(),
            nsfwPreferenceProvider.get(),
            gifPreferenceProvider.get(),
            defaultFeedPreferenceProvider.get(),
            nightPreferenceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Parameter order must match the constructor's exactly. Swapping two of the three Boolean
   * preference providers would still compile but would wire the wrong preference.
   */
  public static Factory<SettingsPresenter> create(
      SettingsFragment.Module module,
      Provider<Interactor<Void, List<Domain>>> getSubscibedDomainsProvider,
      Provider<Preference<Boolean>> nsfwPreferenceProvider,
      Provider<Preference<Boolean>> gifPreferenceProvider,
      Provider<Preference<Domain>> defaultFeedPreferenceProvider,
      Provider<Preference<Boolean>> nightPreferenceProvider) {
    return new SettingsFragment_Module_ProvideSettingsPresenterFactory(
        module,
        getSubscibedDomainsProvider,
        nsfwPreferenceProvider,
        gifPreferenceProvider,
        defaultFeedPreferenceProvider,
        nightPreferenceProvider);
  }
}
