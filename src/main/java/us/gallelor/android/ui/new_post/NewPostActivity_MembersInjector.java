/*
 * Fills six fields of a NewPostActivity from six providers supplied at creation: presenter, Gson,
 * spinner adapter, view model, handler and domain counter. injectMembers first rejects a null
 * activity, then calls each provider's get() once and assigns the results directly to the
 * activity's fields. Whether repeated injections share instances depends entirely on the providers
 * passed in; this class does no caching of its own.
 */
package us.gallelor.android.ui.new_post;

import android.os.Handler;

import com.f2prateek.rx.preferences.Preference;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewPostActivity_MembersInjector implements MembersInjector<NewPostActivity> {
  private final Provider<NewPostPresenter> presenterProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<DomainSpinnerAdapter> domainsAdapterProvider;

  private final Provider<NewPostVM> vmProvider;

  private final Provider<Handler> handlerProvider;

  private final Provider<Preference<String>> domainCounterProvider;

  /**
   * Stores the providers as given, without null checks, so a null provider only shows up as a
   * NullPointerException during injectMembers.
   */
  public NewPostActivity_MembersInjector(
      Provider<NewPostPresenter> presenterProvider,
      Provider<Gson> gsonProvider,
      Provider<DomainSpinnerAdapter> domainsAdapterProvider,
      Provider<NewPostVM> vmProvider,
      Provider<Handler> handlerProvider,
      Provider<Preference<String>> domainCounterProvider) {
    this.presenterProvider = presenterProvider;
    this.gsonProvider = gsonProvider;
    this.domainsAdapterProvider = domainsAdapterProvider;
    this.vmProvider = vmProvider;
    this.handlerProvider = handlerProvider;
    this.domainCounterProvider = domainCounterProvider;
  }

  public static MembersInjector<NewPostActivity> create(
      Provider<NewPostPresenter> presenterProvider,
      Provider<Gson> gsonProvider,
      Provider<DomainSpinnerAdapter> domainsAdapterProvider,
      Provider<NewPostVM> vmProvider,
      Provider<Handler> handlerProvider,
      Provider<Preference<String>> domainCounterProvider) {
    return new NewPostActivity_MembersInjector(
        presenterProvider,
        gsonProvider,
        domainsAdapterProvider,
        vmProvider,
        handlerProvider,
        domainCounterProvider);
  }

  @Override
  public void injectMembers(NewPostActivity instance) {
    // Checked before any provider is asked for a value, so a null instance never triggers creation
    // of the presenter or other objects.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is fetched first. With the component's cached providers, the first injection
    // builds the presenter and its interactors at this point.
    instance.presenter = presenterProvider.get();
    instance.gson = gsonProvider.get();
    instance.domainsAdapter = domainsAdapterProvider.get();
    instance.vm = vmProvider.get();
    instance.handler = handlerProvider.get();
    instance.domainCounter = domainCounterProvider.get();
  }
}
