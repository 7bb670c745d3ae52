/*
 * Supplies the SQLiteOpenHelper from Module.provideOpenHelper; the component caches it and passes
 * it, with SqlBrite and Gson, to the database factory.
 */
package us.gallelor.android.core;

import android.database.sqlite.SQLiteOpenHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Module_ProvideOpenHelperFactory implements Factory<SQLiteOpenHelper> {
  private final Module module;

  public Module_ProvideOpenHelperFactory(Module module) {  
    this.module = module;
  }

  /**
   * A null helper throws NullPointerException here rather than failing inside the database.
   */
  @Override
  public SQLiteOpenHelper get() {  
    return Preconditions.checkNotNull(
            module.provideOpenHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SQLiteOpenHelper> create(Module module) {  
    return new Module_ProvideOpenHelperFactory(module);
  }
}
