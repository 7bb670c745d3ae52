/*
 * Supplies the worker Executor from Module.provideThreadWorker; the component caches it, returns
 * it from workerThread() and gives the same instance to the repository.
 */
package us.gallelor.android.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

public final class Module_ProvideThreadWorkerFactory implements Factory<Executor> {
  private final Module module;

  public Module_ProvideThreadWorkerFactory(Module module) {  
    this.module = module;
  }

  /**
   * A null executor throws NullPointerException with the given message.
   */
  @Override
  public Executor get() {  
    return Preconditions.checkNotNull(
            module.provideThreadWorker(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Executor> create(Module module) {  
    return new Module_ProvideThreadWorkerFactory(module);
  }
}
