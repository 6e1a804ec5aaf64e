/*
 * Holds a phone number prefixed with a plus sign, along with its region name and label.
 */
package com;

public class PhoneNumberInfo {

  public String number;
  public String regionName;
  public String label;

  public PhoneNumberInfo(String number, String region, String label) {
    this.number = StringUtils.concat("+", number);
    this.regionName = region;
    this.label = label;
  }
}
