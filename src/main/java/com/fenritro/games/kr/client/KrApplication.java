package com.fenritro.games.kr.client;

import android.app.Application;
import android.content.Context;

import unnamed.CrocoConnection;
import unnamed.InfoPlayer;
import unnamed.ServerRequest;

/**
 * The application: it owns the one connection to the game server and starts its worker.
 */
public class KrApplication extends Application {
    public static KrApplication instance;
    public static CrocoConnection connection;

    public Context appContext;

    public static KrApplication getInstance() {
        return instance;
    }

    public static CrocoConnection getConnection() {
        return connection;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        this.appContext = getApplicationContext();
        connection = new CrocoConnection(this);
        // The player is loaded before the worker starts, which reads it to log in. Profile
        // entries saved but not yet sent go out with the first connection.
        InfoPlayer player = InfoPlayer.getInstance();
        if (player.entries.size() > 0) {
            send(player);
        }
        connection.start();
    }

    /**
     * Queues a request; the connection sends it before the game session's command.
     */
    public void send(ServerRequest request) {
        getConnection().enqueue(request);
    }

    /**
     * The player's name changed: the login runs only on connect, so the connection is dropped and
     * the next cycle logs in again under the new name.
     */
    public void onAccountChanged() {
        getConnection().disconnect();
    }

    public void execute(Runnable task) {
        new Thread(task).start();
    }
}
