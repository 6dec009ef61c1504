/*
 * Holds one process-wide set of string credentials, an app key with an access key id and secret,
 * plus a second "vip" set of the same three values, and a success flag. Callers obtain the shared
 * object through getInstance and fill or read it with the setters and getters, so every caller
 * sees the same values.
 */
package com.jx.jzvoicer.Token;

public class AliYunData {
  /**
   * Stays false until a caller sets it, so a fresh instance reports no success.
   */
  private boolean success = false;
  private String app_key;
  private String accessKeyId;
  private String accessKeySecret;

  /**
   * Second credential set, stored and read independently of the three fields above.
   */
  private String vip_app_key;
  private String vip_accessKeyId;
  private String vip_accessKeySecret;


  private static AliYunData instance = null;//单例模式

  //将构造方法私有化，不允许外部直接创建对象
  private AliYunData() {

  }

  //单例模式
  public static AliYunData getInstance() {
    // The outer check skips locking once the instance exists; the inner check inside the lock
    // stops two threads that both saw null from each creating an instance.
    if (instance == null) {
      synchronized (AliYunData.class) {
        if (instance == null) {
          instance = new AliYunData();
        }

      }
    }
    return instance;
  }

  public String getApp_key() {
    return app_key;
  }

  public void setApp_key(String app_key) {
    this.app_key = app_key;
  }

  public String getAccessKeyId() {
    return accessKeyId;
  }

  public void setAccessKeyId(String accessKeyId) {
    this.accessKeyId = accessKeyId;
  }

  public String getAccessKeySecret() {
    return accessKeySecret;
  }

  public void setAccessKeySecret(String accessKeySecret) {
    this.accessKeySecret = accessKeySecret;
  }

  public boolean isSuccess() {
    return success;
  }

  public void setSuccess(boolean success) {
    this.success = success;
  }

  public String getVip_app_key() {
    return vip_app_key;
  }

  public void setVip_app_key(String vip_app_key) {
    this.vip_app_key = vip_app_key;
  }

  public String getVip_accessKeyId() {
    return vip_accessKeyId;
  }

  public void setVip_accessKeyId(String vip_accessKeyId) {
    this.vip_accessKeyId = vip_accessKeyId;
  }

  public String getVip_accessKeySecret() {
    return vip_accessKeySecret;
  }

  public void setVip_accessKeySecret(String vip_accessKeySecret) {
    this.vip_accessKeySecret = vip_accessKeySecret;
  }
}
