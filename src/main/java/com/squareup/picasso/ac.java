/*
 * Runs on the given Looper and dispatches three message codes, each with its payload in msg.obj.
 * Two of them cast msg.obj to a List and act on each entry in order, and one handles a single
 * object. Any other what value throws AssertionError, so senders may use only these codes.
 */
package com.squareup.picasso;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.List;

final class ac extends Handler {
  ac(Looper looper) {
    super(looper);
  }

  @Override public void handleMessage(Message msg) {
    switch (msg.what) {
      case 8: { // hunter batch complete
        @SuppressWarnings("unchecked") List<d> batch = (List<d>) msg.obj;
        //noinspection ForLoopReplaceableByForEach
        for (int i = 0, n = batch.size(); i < n; i++) {
          d hunter = batch.get(i);
          hunter.b.a(hunter);
        }
        break;
      }
      case 3: { // request target garbage collected
        a action = (a) msg.obj;
        if (action.j().l) {
          bb.a("Main", "canceled", action.b.a(), "target got garbage collected");
        }
        action.a.cancelExistingRequest(action.d());
        break;
      }
      case 13: // request batch resume
        @SuppressWarnings("unchecked") List<a> batch = (List<a>) msg.obj;
        //noinspection ForLoopReplaceableByForEach
        for (int i = 0, n = batch.size(); i < n; i++) {
          a action = batch.get(i);
          action.a.c(action);
        }
        break;
      default:
        throw new AssertionError("Unknown handler message received: " + msg.what);
    }
  }
}
