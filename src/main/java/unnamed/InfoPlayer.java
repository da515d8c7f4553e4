/*
 * Keeps one shared player profile: a name, an extra string and a map of pending profile fields,
 * stored in the private file "kr_inf_player" and sent to the server. loadInstance builds the
 * instance once and reads the file while holding the instance's lock. The setters queue entries,
 * and register saves them and passes the object to the application for sending. execute writes a
 * set_profile command and, if the reply is "ok", clears the queue and saves again. save and
 * loading lock the instance, but the setters and execute do not.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.fenritro.games.kr.client.KrApplication;
import com.fenritro.games.kr.client.data.user.UserEntity.Gender;

import java.io.InputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.Iterator;
import java.util.Scanner;
import java.util.concurrent.ConcurrentHashMap;

public final class InfoPlayer implements ServerRequest {
    public static InfoPlayer instance;

    public Context context;

    public volatile String name;

    public volatile String extra;

    public ConcurrentHashMap entries;

    public static InfoPlayer getInstance() {
        return loadInstance(KrApplication.getInstance().appContext);
    }

    public static InfoPlayer loadInstance(Context context) {
        // The object is created on the first call only; later calls return the cached instance and
        // ignore their context argument.
        InfoPlayer info = instance;
        if (info == null) {
            info = new InfoPlayer();
            // These defaults remain when the file is missing or cannot be read.
            info.name = null;
            info.extra = "";
            ConcurrentHashMap entries = new ConcurrentHashMap();
            info.entries = entries;
            info.context = context;
            // Uses the same monitor as the synchronized save, so a save cannot run while the file
            // is being read.
            synchronized(info) {
                try {
                    // File layout: version, name, entry count, key/value line pairs, optional extra line
                    if (context.getFileStreamPath("kr_inf_player").exists()) {
                        try (InputStream stream = context.openFileInput("kr_inf_player");
                             Scanner scanner = new Scanner(stream)) {
                            // The version number is read and dropped; the nextLine after each
                            // nextInt consumes the rest of that line.
                            scanner.nextInt();
                            scanner.nextLine();
                            info.name = scanner.nextLine();
                            int count = scanner.nextInt();
                            scanner.nextLine();
                            entries.clear();
                            while (true) {
                                String key;
                                // Reads count key/value line pairs; for example, a count of 2
                                // reads four lines.
                                if (!(count > 0)) break;
                                count += -1;
                                key = scanner.nextLine();
                                entries.put(key, scanner.nextLine());
                            }
                            // The extra line may be absent, in which case extra stays "".
                            if (scanner.hasNextLine()) {
                                info.extra = scanner.nextLine();
                            }
                        }
                    }
                } catch (final Exception e) {
                    // Any parse failure, such as a missing line or a bad number, is only logged,
                    // and whatever was read before it is kept.
                    Log.w("KR/InfoPlayer", "loading error", e);
                }
            }
            // The instance is cached even when loading failed.
            instance = info;
        }
        return info;
    }

    @Override
    public final boolean execute(CrocoConnection unusedConn, LineReader holder, PrintWriter pw) {
        ConcurrentHashMap entries = this.entries;
        // With no queued entries nothing is sent, and the method still returns true.
        if (entries.size() > 0) {
            // Sent as "set_profile \", then the entry count, then one "key: value" line per entry;
            // one nickname entry gives "set_profile \", "1", "nick: abc".
            pw.println("set_profile \\");
            pw.println(entries.size());
            Iterator iterator = entries.keySet().iterator();
            while (iterator.hasNext()) {
                String entry = (String) iterator.next();
                pw.println(entry + ": " + ((String) entries.get(entry)));
            }

            pw.flush();
            // Only an exact "ok" reply clears the queue; any other reply leaves the entries to be
            // sent again.
            if (holder.readLine().equals("ok")) {
                entries.clear();
                save();
            }
        }

        return true;
    }

    @Override
    public final void cancel() {
    }

    // The setters write the pending entries under the keys the settings screen uses.
    public final void setNickname(String nick) {
        this.entries.put("nick", nick);
    }

    public final void setGender(Gender gender) {
        // The gender is stored as its enum ordinal written as a string.
        this.entries.put("gender", String.valueOf(gender.ordinal()));
    }

    public final void setAvatarUrl(String avatarUrl) {
        this.entries.put("avatar", avatarUrl);
    }

    public final void register() {
        // Saving first keeps the queued entries on disk even if they are never sent.
        save();
        if (this.entries.size() > 0) {
            KrApplication.getInstance().send(this);
        }

    }

    /**
     * Writes the layout that loadInstance reads: the version 1, the name, the entry count, key and
     * value lines, then extra.
     */
    public final synchronized void save() {
        try {
            PrintStream stream = new PrintStream(this.context.openFileOutput("kr_inf_player", Context.MODE_PRIVATE));
            PrintWriter print = new PrintWriter(stream);
            print.println(1);
            print.println(this.name);
            print.println(this.entries.size());
            Iterator iterator = this.entries.keySet().iterator();
            while (iterator.hasNext()) {
                String t = (String) iterator.next();
                print.println(t);
                print.println((String) this.entries.get(t));
            }

            print.println(this.extra);
            print.close();
            stream.close();
        } catch (Exception e) {
            Log.e("KR/InfoPlayer", "saving error", e);
        }

    }
}
