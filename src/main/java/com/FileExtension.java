/*
 * Names two file kinds, JSON and ZIP, each holding its dot-prefixed suffix, which toString
 * returns.
 */
package com;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public enum FileExtension {
  JSON(".json"),
  ZIP(".zip");

  public final String extension;

  FileExtension(String extension) {
    this.extension = extension;
  }

  @Override public String toString() {
    return extension;
  }
}
