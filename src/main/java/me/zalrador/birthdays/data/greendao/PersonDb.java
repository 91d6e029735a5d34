/*
 * Holds one person record as plain mutable fields, mapped by PersonDbDao and registered for this
 * class in DaoSession. It is marked Serializable, so whole instances can be written with Java
 * serialization. The birth date is kept as three separate nullable numbers rather than one date
 * value, and contact details, notes and a sync flag sit beside the name fields. No getter or
 * setter checks or converts its value.
 */
package me.zalrador.birthdays.data.greendao;

import java.io.Serializable;

public class PersonDb implements Serializable {
  /**
   * The no-argument constructor leaves this field null, and the one-argument constructor sets only
   * this field.
   */
  private Long id;
  private String name;
  private String surname;
  private String avatar;
  private Integer vkId;
  private String okId;
  private String lookupKey;
  /**
   * Year, month and day are independent and unchecked. A record may therefore hold a day and month
   * with a null year, or a value outside the calendar range such as month 13.
   */
  private Integer year;
  private Integer month;
  private Integer day;
  private String phoneNumbers;
  private String emails;
  private String notes;
  /**
   * Has three states: null when never set, otherwise true or false. Unboxing a null value, as in
   * if (getSynced()), throws a NullPointerException.
   */
  private Boolean synced;

  public PersonDb() {
  }

  public String getAvatar() {
    return avatar;
  }

  public Integer getDay() {
    return day;
  }

  public String getEmails() {
    return emails;
  }

  public Long getId() {
    return id;
  }

  public String getLookupKey() {
    return lookupKey;
  }

  public Integer getMonth() {
    return month;
  }

  public String getName() {
    return name;
  }

  public String getNotes() {
    return notes;
  }

  public String getOkId() {
    return okId;
  }

  public String getPhoneNumbers() {
    return phoneNumbers;
  }

  public String getSurname() {
    return surname;
  }

  public Boolean getSynced() {
    return synced;
  }

  public Integer getVkId() {
    return vkId;
  }

  public Integer getYear() {
    return year;
  }

  public void setAvatar(String avatar) {
    this.avatar = avatar;
  }

  public void setDay(Integer day) {
    this.day = day;
  }

  public void setEmails(String emails) {
    this.emails = emails;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public void setLookupKey(String lookupKey) {
    this.lookupKey = lookupKey;
  }

  public void setMonth(Integer month) {
    this.month = month;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setNotes(String notes) {
    this.notes = notes;
  }

  public void setOkId(String okId) {
    this.okId = okId;
  }

  public void setPhoneNumbers(String phoneNumbers) {
    this.phoneNumbers = phoneNumbers;
  }

  public void setSurname(String surname) {
    this.surname = surname;
  }

  public void setSynced(Boolean synced) {
    this.synced = synced;
  }

  public void setVkId(Integer vkId) {
    this.vkId = vkId;
  }

  public void setYear(Integer year) {
    this.year = year;
  }

  public PersonDb(Long id) {
    this.id = id;
  }

  public PersonDb(Long id, String name, String surname, String avatar, Integer vkId, String okId, String lookupKey,
                  Integer year, Integer month, Integer day, String phoneNumbers, String emails, String notes,
                  Boolean synced) {
    this.id = id;
    this.name = name;
    this.surname = surname;
    this.avatar = avatar;
    this.vkId = vkId;
    this.okId = okId;
    this.lookupKey = lookupKey;
    this.year = year;
    this.month = month;
    this.day = day;
    this.phoneNumbers = phoneNumbers;
    this.emails = emails;
    this.notes = notes;
    this.synced = synced;
  }
}
