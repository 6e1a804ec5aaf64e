/*
 * An immutable name and value pair with value equality, a hash code and a readable string form.
 */
package com;

import android.text.TextUtils;

public final class HeaderPair {

  public final String name;
  public final String value;

  public HeaderPair(String name, String value) {
    this.name = name;
    this.value = value;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    // Equality requires an exact class match.
    if (obj == null || HeaderPair.class != obj.getClass()) {
      return false;
    }
    HeaderPair that = (HeaderPair) obj;
    return TextUtils.equals(this.name, that.name) && TextUtils.equals(this.value, that.value);
  }

  @Override
  public int hashCode() {
    // Throws NullPointerException if name or value is null. For example, name "a" and value "b"
    // give 97 * 31 + 98 = 3105.
    return name.hashCode() * 31 + value.hashCode();
  }

  @Override
  public String toString() {
    return StringUtils.appendAndBuild(StringUtils.newBuilder("Header[name=").append(name).append(",value="), value, "]");
  }
}
