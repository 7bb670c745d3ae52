/*
 * Hands out the NewPostVM returned by NewPostActivity.Module.provideVm, calling that method on
 * every get and rejecting a null result with NullPointerException.
 */
package us.gallelor.android.ui.new_post;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewPostActivity_Module_ProvideVmFactory implements Factory<NewPostVM> {
  private final NewPostActivity.Module module;

  public NewPostActivity_Module_ProvideVmFactory(NewPostActivity.Module module) {
    this.module = module;
  }

  @Override
  public NewPostVM get() {  
    return Preconditions.checkNotNull(module.provideVm(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new instance holding the module; provideVm is not called until get.
   */
  public static Factory<NewPostVM> create(NewPostActivity.Module module) {  
    return new NewPostActivity_Module_ProvideVmFactory(module);
  }
}
