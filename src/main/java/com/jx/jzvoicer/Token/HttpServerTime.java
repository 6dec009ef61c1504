/*
 * Fetches a server time string over HTTP GET, trying the first URL, then the second, and falling
 * back to the device clock. The output format depends on which source answered: a trimmed raw body
 * from the first, a "yyyy-MM-dd HH:mm:ss" string shifted back eight hours from the second's JSON
 * "sysTime2" field, or Date.toString otherwise.
 */
package com.jx.jzvoicer.Token;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpServerTime {
  private static final String TAG = "HttpServerTime";
  private String localUrl;
  private String outsideUrl;

  public HttpServerTime(String localUri, String outsideUri) {
    this.localUrl = localUri;
    this.outsideUrl = outsideUri;
  }


  /**
   * 请求网络
   *
   * @param url 网址
   * @return 网络连接返回的数据
   */
  private String makeServiceCall(String url) {
    // Stays null if any exception occurs, which is the signal getServerTimestamp uses to move on
    // to the next source.
    String response = null;
    try {
      URL aURL = new URL(url);
      HttpURLConnection conn = (HttpURLConnection) aURL.openConnection();

      // 默认为GET 可以省略这个步骤
      conn.setRequestMethod("GET");
      //读取内容
      BufferedInputStream in = new BufferedInputStream(conn.getInputStream());
      response = convertStreamToString(in);
    } catch (MalformedURLException e) {
      Log.e(TAG, "MalformedURLException: " + e.getMessage());
    } catch (ProtocolException e) {
      Log.e(TAG, "ProtocolException: " + e.getMessage());
    } catch (IOException e) {
      Log.e(TAG, "IOException: " + e.getMessage());
    } catch (Exception e) {
      Log.e(TAG, "Exception: " + e.getMessage());
    }

    return response;
  }

  /**
   * 转换网络连接返回的数据为String类型
   *
   * @param is 返回的数据
   * @return 数据的String类型
   */
  private String convertStreamToString(InputStream is) {
    BufferedReader reader = new BufferedReader(new InputStreamReader(is));
    StringBuilder sb = new StringBuilder();
    String line = null;
    try {
      // 循环 赋值
      while ((line = reader.readLine()) != null) {
        // A newline is appended after every line, including the last, so the result always ends
        // with '\n' unless the body is empty.
        sb.append(line).append('\n');
      }
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      try {
        // Runs in finally so the stream is closed whether or not reading failed.
        is.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
    return sb.toString();
  }

  /**
   * 获得服务器的时间戳
   */
  public String getServerTimestamp() {
    String serverTimestamp = makeServiceCall(localUrl);
    if (serverTimestamp != null) {
      // Drops the first character and the last two; for body "X" the builder holds "X" plus '\n',
      // so the last two removed are the closing quote and that newline, giving X.
      serverTimestamp = serverTimestamp.substring(1, serverTimestamp.length() - 2);
      return serverTimestamp;
    }
    serverTimestamp = makeServiceCall(outsideUrl);
    if (serverTimestamp != null) {
      try {
        JSONObject jsonObject = new JSONObject(serverTimestamp);
        if (!jsonObject.has("sysTime2")) {
          // Missing key falls back to the device clock in Date.toString format, not the formatted
          // pattern.
          return new Date().toString();
        }
        serverTimestamp = jsonObject.getString("sysTime2");
        // Subtracts 8 * 3,600,000 = 28,800,000 ms, shifting the parsed time back eight hours
        // before reformatting.
        long timestamp = dateToTimestamp(serverTimestamp)
                - 8 * 60 * 60 * 1000;
        serverTimestamp = timeToDate(timestamp);
        Log.w("AccessToken", serverTimestamp);
        return serverTimestamp;
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    return new Date().toString();
  }

  private long dateToTimestamp(String date) {
    SimpleDateFormat formatter = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    try {
      return formatter.parse(date).getTime();
    } catch (ParseException e) {
      // Unparseable input yields 0, so the caller then formats a time eight hours before the
      // epoch.
      return 0;
    }
  }

  private String timeToDate(long timestamp) {
    Date date = new Date(timestamp);
    SimpleDateFormat formatter = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    return formatter.format(date);
  }
}
