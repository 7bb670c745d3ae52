/*
 * Supplies an Android Handler from the module's no-argument method, rejecting a null result. The
 * factory does not cache; each get() calls the module again.
 */
package us.gallelor.android.ui.new_post;

import android.os.Handler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewPostActivity_Module_ProvideHandlerFactory implements Factory<Handler> {
  private final NewPostActivity.Module module;

  public NewPostActivity_Module_ProvideHandlerFactory(NewPostActivity.Module module) {
    this.module = module;
  }

  @Override
  public Handler get() {
    return Preconditions.checkNotNull(
        module.provideHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Handler> create(NewPostActivity.Module module) {
    return new NewPostActivity_Module_ProvideHandlerFactory(module);
  }
}
