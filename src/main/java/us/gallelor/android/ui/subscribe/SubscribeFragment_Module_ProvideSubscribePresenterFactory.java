/*
 * Exposes SubscribeFragment.Module.provideSubscribePresenter as a Factory that builds a
 * SubscribePresenter from four interactor providers and a UI Scheduler provider. Each get() reads
 * all five providers and calls the module again, so it returns a new presenter whenever the caller
 * does not cache. The subscribe component caches both this factory and the interactor providers,
 * so that component ends up with one presenter holding one instance of each interactor.
 */
package us.gallelor.android.ui.subscribe;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import kotlin.Pair;

import rx.Scheduler;

import us.gallelor.android.data.entity.Domain;
import us.gallelor.android.data.entity.User;
import us.gallelor.android.domain.interactors.Interactor;

public final class SubscribeFragment_Module_ProvideSubscribePresenterFactory
    implements Factory<SubscribePresenter> {
  private final SubscribeFragment.Module module;

  /**
   * The type arguments of these interactor providers must match the component's provider fields
   * exactly, or the component's create call does not compile.
   */
  private final Provider<Interactor<Void, Pair<Integer, User>>> checkCountProvider;

  private final Provider<Interactor<Pair<Boolean, Integer>, List<Domain>>> getDomainsProvider;

  private final Provider<Interactor<Void, List<Domain>>> getSubscribedDomainsProvider;

  private final Provider<Interactor<Pair<String, Integer>, Pair<List<Domain>, Boolean>>> searchDomainsProvider;

  private final Provider<Scheduler> uiThreadProvider;

  public SubscribeFragment_Module_ProvideSubscribePresenterFactory(
      SubscribeFragment.Module module,
      Provider<Interactor<Void, Pair<Integer, User>>> checkCountProvider,
      Provider<Interactor<Pair<Boolean, Integer>, List<Domain>>> getDomainsProvider,
      Provider<Interactor<Void, List<Domain>>> getSubscribedDomainsProvider,
      Provider<Interactor<Pair<String, Integer>,  Pair<List<Domain>,Boolean>>> searchDomainsProvider,
      Provider<Scheduler> uiThreadProvider) {
    this.module = module;
    this.checkCountProvider = checkCountProvider;
    this.getDomainsProvider = getDomainsProvider;
    this.getSubscribedDomainsProvider = getSubscribedDomainsProvider;
    this.searchDomainsProvider = searchDomainsProvider;
    this.uiThreadProvider = uiThreadProvider;
  }

  /**
   * Providers are read in constructor order, check count first and UI scheduler last, and their
   * values are passed by position to the module; a null presenter from the module throws
   * NullPointerException with the message below.
   */
  @Override
  public SubscribePresenter get() {
    return Preconditions.checkNotNull(
        module.provideSubscribePresenter(
            checkCountProvider.get(),
            getDomainsProvider.get(),
            getSubscribedDomainsProvider.get(),
            searchDomainsProvider.get(),
            uiThreadProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores the providers; none is read until get(), so a null provider shows up there as a
   * NullPointerException.
   */
  public static Factory<SubscribePresenter> create(
      SubscribeFragment.Module module,
      Provider<Interactor<Void, Pair<Integer, User>>> checkCountProvider,
      Provider<Interactor<Pair<Boolean, Integer>, List<Domain>>> getDomainsProvider,
      Provider<Interactor<Void, List<Domain>>> getSubscribedDomainsProvider,
      Provider<Interactor<Pair<String, Integer>, Pair<List<Domain>, Boolean>>> searchDomainsProvider,
      Provider<Scheduler> uiThreadProvider) {
    return new SubscribeFragment_Module_ProvideSubscribePresenterFactory(
        module,
        checkCountProvider,
        getDomainsProvider,
        getSubscribedDomainsProvider,
        searchDomainsProvider,
        uiThreadProvider);
  }
}
