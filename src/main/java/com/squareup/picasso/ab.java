/*
 * Fetches image data over HTTP with OkHttp for Picasso's Downloader interface. Constructors either
 * take a ready client or build one with fixed timeouts and an optional disk cache. The a(Uri, int)
 * method maps the network-policy bits to an OkHttp CacheControl, runs the request synchronously
 * and wraps the open body stream together with its cache origin and length.
 */
package com.squareup.picasso;

import android.content.Context;
import android.net.Uri;

import com.squareup.okhttp.Cache;
import com.squareup.okhttp.CacheControl;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

/** A {@link Downloader} which uses OkHttp to download images. */
public class ab implements Downloader {
  private final OkHttpClient a;

  public ab(Context context) {
    this(bb.b(context));
  }

  public ab(OkHttpClient client) {
    this.a = client;
  }

  /** Create an instance using a specified folder for the HTTP response cache. */
  public ab(File cacheDir) {
    this(cacheDir, bb.a(cacheDir));
  }

  /**
   * If the Cache cannot be created, the IOException is dropped and the client works without a disk
   * cache.
   */
  public ab(File cacheDir, long maxSize) {
    this(a());
    try {
      a.setCache(new Cache(cacheDir, maxSize));
    } catch (IOException ignored) {
    }
  }

  /**
   * Timeouts: 15 s to connect, 20 s for each read or write.
   */
  private static OkHttpClient a() {
    OkHttpClient client = new OkHttpClient();
    client.setConnectTimeout(15000L, TimeUnit.MILLISECONDS);
    client.setReadTimeout(20000L, TimeUnit.MILLISECONDS);
    client.setWriteTimeout(20000L, TimeUnit.MILLISECONDS);
    return client;
  }

  @Override public w a(Uri uri, int networkPolicy) throws IOException {
    CacheControl cacheControl = null;
    // Policy 0 leaves cacheControl null, so the request uses OkHttp's default HTTP caching; a
    // policy for which NetworkPolicy.c, a and b are all false gets both noCache and noStore.
    if (networkPolicy != 0) {
      if (NetworkPolicy.c(networkPolicy)) {
        cacheControl = CacheControl.FORCE_CACHE;
      } else {
        CacheControl.Builder builder = new CacheControl.Builder();
        if (!NetworkPolicy.a(networkPolicy)) {
          builder.noCache();
        }
        if (!NetworkPolicy.b(networkPolicy)) {
          builder.noStore();
        }
        cacheControl = builder.build();
      }
    }

    Request.Builder builder = new Request.Builder().url(uri.toString());
    if (cacheControl != null) {
      builder.cacheControl(cacheControl);
    }
    Response response = a.newCall(builder.build()).execute();
    int responseCode = response.code();
    // Codes of 300 and above count as failure: the body is closed first so the connection is
    // released, then ResponseException carries text such as "404 Not Found".
    if (responseCode >= 300) {
    	response.body().close();
		throw new ResponseException(responseCode + " " + response.message(), networkPolicy, responseCode);
    }

    // cacheResponse is non-null whenever the cache took part, so a response that was revalidated
    // over the network also counts as from cache.
    boolean fromCache = response.cacheResponse() != null;

    ResponseBody responseBody = response.body();
    // The body stream stays open and passes to the caller; contentLength is -1 when the server
    // sends no length.
    return new w(responseBody.byteStream(), fromCache, responseBody.contentLength());
  }
}
