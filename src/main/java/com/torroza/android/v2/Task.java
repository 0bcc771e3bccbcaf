/*
 * Holds the state of one ad task as public mutable fields with no methods, so callers set and read
 * the container, activity, handler, model, controller, config, callback and loaded or visible
 * flags directly.
 */
package com.torroza.android.v2;

import android.app.Activity;
import android.os.Handler;
import android.view.ViewGroup;

import com.torroza.android.config.AdConfig;
import com.torroza.android.internal.AdCallback;
import com.torroza.android.v2.ads.AdController;
import com.torroza.android.v2.ads.model.AdModel;

public class Task
    extends BaseTask
{

    public ViewGroup container;
    public boolean visible;
    public boolean loaded;
    public AdModel adModel;
    public Task$InterstitialType interstitialType;
    public AdConfig adConfig;
    public AdController adController;
    public Activity activity;
    public AdCallback adCallback;
    public Handler handler;
}
