package com.fenritro.games.kr.client.dialog.loaders;

import android.app.Activity;

import com.fenritro.games.kr.client.KrApplication;

import java.io.IOException;
import java.io.PrintWriter;

import unnamed.Command;
import unnamed.CrocoConnection;
import unnamed.LineReader;
import unnamed.InfoPlayer;
import unnamed.ResultCallback;
import unnamed.TextFormatter;

/**
 * Loads the account bound to a social network login: the token goes to the server like the
 * email and password of a loaded account (get_special_code with "social:" and "token:" entries);
 * the reply is the player's name, which becomes the current one, or "error: <code>". The
 * listener, when given, hears the result (0 and null on success, 1 and the reply otherwise).
 */
public class OauthLoader extends Command {
    public final String accessToken;
    public final String socialCode;
    public final ResultCallback listener;

    public OauthLoader(Activity activity, String accessToken, String socialCode, ResultCallback listener) {
        this.accessToken = accessToken;
        this.socialCode = socialCode;
        this.listener = listener;
    }

    public void load() {
        KrApplication.getInstance().send(this);
    }

    @Override
    public boolean execute(CrocoConnection connection, LineReader holder, PrintWriter out) throws IOException {
        out.println("get_special_code \\");
        out.println(2);
        out.println("social: " + this.socialCode);
        out.println("token: " + this.accessToken);
        out.flush();

        String line = holder.readLine();
        Integer code = TextFormatter.toCode(line);
        if (!this.cancelled) {
            if (code == null) {
                InfoPlayer player = InfoPlayer.getInstance();
                player.name = line;
                player.register();
                KrApplication.getInstance().onAccountChanged();
            }
            if (this.listener != null) {
                this.listener.onResult(code == null ? 0 : 1, code == null ? null : line);
            }
        }
        return true;
    }
}
