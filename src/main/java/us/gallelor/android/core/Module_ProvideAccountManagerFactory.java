/*
 * Supplies the AccountManager from Module.provideAccountManager to the component, which caches it
 * and passes it to the repository factory.
 */
package us.gallelor.android.core;

import android.accounts.AccountManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Module_ProvideAccountManagerFactory implements Factory<AccountManager> {
  private final Module module;

  public Module_ProvideAccountManagerFactory(Module module) {  
    this.module = module;
  }

  /**
   * Each call asks the module anew; a null result throws NullPointerException with the given
   * message.
   */
  @Override
  public AccountManager get() {  
    return Preconditions.checkNotNull(
            module.provideAccountManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountManager> create(Module module) {  
    return new Module_ProvideAccountManagerFactory(module);
  }
}
