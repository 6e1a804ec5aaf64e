/*
 * Singleton supplier whose get reads Utf8Old.a and then returns a new Utf8Old.Cache on every call.
 */
package com;

import androidx.emoji2.text.flatbuffer.Utf8Old;

import java.util.function.Supplier;

/** Supplies a new {@link Utf8Old.Cache}. */
public final class CacheSupplier implements Supplier {
  public static final CacheSupplier INSTANCE = new CacheSupplier();

  @Override
  public final Object get() {
    int ignored = Utf8Old.a;
    return new Utf8Old.Cache();
  }
}
