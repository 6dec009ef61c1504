// Stand-in for okhttputils (com.zhy.http.okhttp): the GET request builder. See OkHttpUtils.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

public class GetBuilder {
    private String url;

    public GetBuilder url(String url) {
        this.url = url;
        return this;
    }

    public GetBuilder build() {
        return this;
    }

    public void execute(StringCallback callback) {
        OkHttpUtils.execute(url, callback);
    }
}
