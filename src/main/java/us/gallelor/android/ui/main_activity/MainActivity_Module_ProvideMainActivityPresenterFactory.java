/*
 * Produces a MainActivityPresenter by fetching five interactors from their providers and passing
 * them to MainActivity.Module.provideMainActivityPresenter. Nothing is cached in this class. Each
 * get() call queries all five providers again and calls the module method again, so any sharing of
 * the presenter or the interactors depends on how the providers given to create() are wrapped. If
 * the module method returns null, get() throws a NullPointerException with a fixed message instead
 * of passing the null on.
 */
package us.gallelor.android.ui.main_activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Pair;

import us.gallelor.android.data.entity.Domain;
import us.gallelor.android.data.entity.User;
import us.gallelor.android.domain.interactors.Interactor;

public final class MainActivity_Module_ProvideMainActivityPresenterFactory implements Factory<MainActivityPresenter> {
  private final MainActivity.Module module;

  private final Provider<Interactor<Void, Boolean>> checkAuthorizationProvider;

  private final Provider<Interactor<Void, Pair<Integer, User>>> checkCountProvider;

  /**
   * Subscribe and unsubscribe have the same generic type, so only their position in the argument
   * list tells them apart. Swapping them in the constructor or in create() still compiles but
   * wires the wrong interactor.
   */
  private final Provider<Interactor<Pair<Domain, Long>, Boolean>> subscribeProvider;

  private final Provider<Interactor<Pair<Domain, Long>, Boolean>> unsubscribeProvider;

  private final Provider<Interactor<Long, Boolean>> markAsReadProvider;

  public MainActivity_Module_ProvideMainActivityPresenterFactory(MainActivity.Module module, Provider<Interactor<Void, Boolean>> checkAuthorizationProvider, Provider<Interactor<Void, Pair<Integer, User>>> checkCountProvider, Provider<Interactor<Pair<Domain, Long>, Boolean>> subscribeProvider, Provider<Interactor<Pair<Domain, Long>, Boolean>> unsubscribeProvider, Provider<Interactor<Long, Boolean>> markAsReadProvider) {
    this.module = module;
    this.checkAuthorizationProvider = checkAuthorizationProvider;
    this.checkCountProvider = checkCountProvider;
    this.subscribeProvider = subscribeProvider;
    this.unsubscribeProvider = unsubscribeProvider;
    this.markAsReadProvider = markAsReadProvider;
  }

  @Override
  public MainActivityPresenter get() {
    // Java evaluates arguments left to right, so the providers are queried in parameter order
    // before the module method runs. An exception from any provider ends the call before a
    // presenter is built.
    return Preconditions.checkNotNull(module.provideMainActivityPresenter(checkAuthorizationProvider.get(), checkCountProvider.get(), subscribeProvider.get(), unsubscribeProvider.get(), markAsReadProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainActivityPresenter> create(MainActivity.Module module, Provider<Interactor<Void, Boolean>> checkAuthorizationProvider, Provider<Interactor<Void, Pair<Integer, User>>> checkCountProvider, Provider<Interactor<Pair<Domain, Long>, Boolean>> subscribeProvider, Provider<Interactor<Pair<Domain, Long>, Boolean>> unsubscribeProvider, Provider<Interactor<Long, Boolean>> markAsReadProvider) {
    return new MainActivity_Module_ProvideMainActivityPresenterFactory(module, checkAuthorizationProvider, checkCountProvider, subscribeProvider, unsubscribeProvider, markAsReadProvider);
  }
}
