/*
 * Exposes StartFragment.Module.provideStartPresenter as a Factory: every get() calls the module
 * again, so any caching comes from the caller, which in the start component is DoubleCheck.
 */
package us.gallelor.android.ui.start;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StartFragment_Module_ProvideStartPresenterFactory
    implements Factory<StartPresenter> {
  private final StartFragment.Module module;

  public StartFragment_Module_ProvideStartPresenterFactory(StartFragment.Module module) {
    this.module = module;
  }

  @Override
  public StartPresenter get() {
    // A null presenter from the module throws NullPointerException here instead of reaching the
    // fragment.
    return Preconditions.checkNotNull(
        module.provideStartPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StartPresenter> create(StartFragment.Module module) {
    return new StartFragment_Module_ProvideStartPresenterFactory(module);
  }
}
