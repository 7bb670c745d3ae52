/*
 * Supplies the WindowDecorator by calling MainActivity.Module.provideWindowDecorator on every
 * get(), with no inputs and no caching here, and turns a null result into a NullPointerException.
 */
package us.gallelor.android.ui.main_activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainActivity_Module_ProvideWindowDecoratorFactory implements Factory<WindowDecorator> {
  private final MainActivity.Module module;

  public MainActivity_Module_ProvideWindowDecoratorFactory(MainActivity.Module module) {
    this.module = module;
  }

  @Override
  public WindowDecorator get() {
    return Preconditions.checkNotNull(module.provideWindowDecorator(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WindowDecorator> create(MainActivity.Module module) {
    return new MainActivity_Module_ProvideWindowDecoratorFactory(module);
  }
}
