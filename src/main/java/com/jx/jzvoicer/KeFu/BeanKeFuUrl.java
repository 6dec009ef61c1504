/*
 * Holds the customer service base address and path in one lazily created, process-wide instance.
 * The setters change the values that every later getInstance caller sees. UtilKeFu.getKeFuLink
 * joins base and path with nothing in between, so the base keeps its trailing slash.
 */
package com.jx.jzvoicer.KeFu;

public class BeanKeFuUrl {
    private String UrlBase = "https://app.kefu-service.example/";
    private String UrlPart = "Index/UserLogin/CustomJump";

    private BeanKeFuUrl() {
    }

    private static BeanKeFuUrl INSTANCE = null;

    public static BeanKeFuUrl getInstance() {
        if (INSTANCE == null) {
            synchronized (BeanKeFuUrl.class) {
                if (INSTANCE == null) {
                    INSTANCE = new BeanKeFuUrl();
                }
            }
        }
        return INSTANCE;
    }

    public String getUrlBase() {
        return UrlBase;
    }

    public String getUrlPart() {
        return UrlPart;
    }

    public void setUrlBase(String urlBase) {
        UrlBase = urlBase;
    }

    public void setUrlPart(String urlPart) {
        UrlPart = urlPart;
    }
}
