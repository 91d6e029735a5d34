/*
 * Holds one contact record as plain mutable fields for the greenDAO layer. DaoSession registers
 * ContactDbDao under this class, and each getter and setter reads or writes one field with no
 * checks or conversion.
 */
package me.zalrador.birthdays.data.greendao;

public class ContactDb {
  /**
   * The no-argument constructor leaves this field null. The one-argument constructor sets only
   * this field and leaves all the others null.
   */
  private String lookupKey;
  private String title;
  private String display_name;
  private String first_name;
  private String last_name;
  private String photo;
  private String birthday;
  /**
   * Phone numbers and emails are each stored as one String for the whole contact. This class
   * stores and returns that text unchanged.
   */
  private String phoneNumbers;
  private String emails;
  /**
   * This is a boxed Long, so it can be null, as it is after the no-argument constructor. Unboxing
   * it to long while it is unset throws a NullPointerException.
   */
  private Long version;

  public ContactDb() {
  }

  public String getBirthday() {
    return birthday;
  }

  public String getDisplay_name() {
    return display_name;
  }

  public String getEmails() {
    return emails;
  }

  public String getFirst_name() {
    return first_name;
  }

  public String getLast_name() {
    return last_name;
  }

  public String getLookupKey() {
    return lookupKey;
  }

  public String getPhoneNumbers() {
    return phoneNumbers;
  }

  public String getPhoto() {
    return photo;
  }

  public String getTitle() {
    return title;
  }

  public Long getVersion() {
    return version;
  }

  public void setBirthday(String birthday) {
    this.birthday = birthday;
  }

  public void setDisplay_name(String display_name) {
    this.display_name = display_name;
  }

  public void setEmails(String emails) {
    this.emails = emails;
  }

  public void setFirst_name(String first_name) {
    this.first_name = first_name;
  }

  public void setLast_name(String last_name) {
    this.last_name = last_name;
  }

  public void setLookupKey(String lookupKey) {
    this.lookupKey = lookupKey;
  }

  public void setPhoneNumbers(String phoneNumbers) {
    this.phoneNumbers = phoneNumbers;
  }

  public void setPhoto(String photo) {
    this.photo = photo;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setVersion(Long version) {
    this.version = version;
  }

  public ContactDb(String lookupKey) {
    this.lookupKey = lookupKey;
  }

  /**
   * Copies all ten arguments as given, nulls included, with no validation.
   */
  public ContactDb(String lookupKey, String title, String display_name, String first_name, String last_name,
                   String photo, String birthday, String phoneNumbers, String emails, Long version) {
    this.lookupKey = lookupKey;
    this.title = title;
    this.display_name = display_name;
    this.first_name = first_name;
    this.last_name = last_name;
    this.photo = photo;
    this.birthday = birthday;
    this.phoneNumbers = phoneNumbers;
    this.emails = emails;
    this.version = version;
  }
}
