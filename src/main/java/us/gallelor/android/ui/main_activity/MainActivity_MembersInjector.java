/*
 * Fills five fields of a MainActivity with values drawn from the providers it was created with. It
 * keeps no state beyond those providers. Each injectMembers call asks every provider again, so
 * whether objects are shared depends only on the providers passed in.
 */
package us.gallelor.android.ui.main_activity;

import com.f2prateek.rx.preferences.Preference;
import com.google.gson.Gson;

import dagger.MembersInjector;

import java.util.Set;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainActivityPresenter> presenterProvider;

  private final Provider<Router> routerProvider;

  private final Provider<WindowDecorator> decoratorProvider;

  private final Provider<Preference<Set<String>>> subscribedProvider;

  private final Provider<Gson> gsonProvider;

  public MainActivity_MembersInjector(
      Provider<MainActivityPresenter> presenterProvider,
      Provider<Router> routerProvider,
      Provider<WindowDecorator> decoratorProvider,
      Provider<Preference<Set<String>>> subscribedProvider,
      Provider<Gson> gsonProvider) {
    this.presenterProvider = presenterProvider;
    this.routerProvider = routerProvider;
    this.decoratorProvider = decoratorProvider;
    this.subscribedProvider = subscribedProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<MainActivityPresenter> presenterProvider,
      Provider<Router> routerProvider,
      Provider<WindowDecorator> decoratorProvider,
      Provider<Preference<Set<String>>> subscribedProvider,
      Provider<Gson> gsonProvider) {
    return new MainActivity_MembersInjector(
        presenterProvider, routerProvider, decoratorProvider, subscribedProvider, gsonProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The null check comes first, so a null activity fails before any provider is asked to create
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in order: presenter, router, decorator, subscribed, gson. If one provider
    // throws, the fields before it are already assigned and the rest keep their previous values.
    instance.presenter = presenterProvider.get();
    instance.router = routerProvider.get();
    instance.decorator = decoratorProvider.get();
    instance.subscribed = subscribedProvider.get();
    instance.gson = gsonProvider.get();
  }
}
