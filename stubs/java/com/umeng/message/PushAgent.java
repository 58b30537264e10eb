// Stand-in for com.umeng.message.PushAgent of the Umeng push SDK (not served). Registration gives
// the device its token (made once and kept in the app's storage) through the callback; it keeps
// the handlers the app registers; a run plays the push service through the static deliver*
// methods, which hand a UMessage to them on the main thread.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.entity.UMessage;

import java.util.UUID;

public class PushAgent {
    private static PushAgent instance;

    private final Context context;
    private UmengNotificationClickHandler clickHandler;
    private UmengMessageHandler messageHandler;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    /**
     * The SDK gets the token from Umeng's servers and may call onFailure; this stub makes one
     * locally and never fails.
     */
    public void register(final IUmengRegisterCallback callback) {
        SharedPreferences sp = context.getSharedPreferences("umeng_push", Context.MODE_PRIVATE);
        if (!sp.contains("device_token")) {
            sp.edit().putString("device_token", UUID.randomUUID().toString().replace("-", "")).commit();
        }
        final String token = sp.getString("device_token", "");
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(token);
            }
        });
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        this.clickHandler = handler;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        this.messageHandler = handler;
    }

    /**
     * Ignored here; the SDK caps shown notifications.
     */
    public void setDisplayNotificationNumber(int number) {
    }

    public void onAppStart() {
    }

    /** The user taps the notification of msg. Returns false when no click handler is registered. */
    public static boolean deliverNotificationClick(final UMessage msg) {
        final PushAgent agent = instance;
        if (agent == null || agent.clickHandler == null) {
            return false;
        }
        post(new Runnable() {
            @Override
            public void run() {
                agent.clickHandler.dealWithCustomAction(agent.context, msg);
            }
        });
        return true;
    }

    /** A silent custom message arrives. Returns false when no message handler is registered. */
    public static boolean deliverCustomMessage(final UMessage msg) {
        final PushAgent agent = instance;
        if (agent == null || agent.messageHandler == null) {
            return false;
        }
        post(new Runnable() {
            @Override
            public void run() {
                agent.messageHandler.dealWithCustomMessage(agent.context, msg);
            }
        });
        return true;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
