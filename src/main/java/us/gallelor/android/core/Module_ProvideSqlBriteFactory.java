/*
 * Supplies the SqlBrite instance from Module.provideSqlBrite; the component caches it and hands it
 * only to the database factory.
 */
package us.gallelor.android.core;

import com.squareup.sqlbrite.SqlBrite;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Module_ProvideSqlBriteFactory implements Factory<SqlBrite> {
  private final Module module;

  public Module_ProvideSqlBriteFactory(Module module) {  
    this.module = module;
  }

  /**
   * A null result throws NullPointerException with the given message.
   */
  @Override
  public SqlBrite get() {  
    return Preconditions.checkNotNull(
            module.provideSqlBrite(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SqlBrite> create(Module module) {  
    return new Module_ProvideSqlBriteFactory(module);
  }
}
