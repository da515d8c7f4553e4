/*
 * Keeps a line-based client session alive over a TCP socket, driven by LoopingWorker cycles. Each
 * cycle either connects or, when already connected, sends queued ServerRequest objects in order
 * and then the pending GameSession's command once it is due. connect opens the socket, wraps its
 * streams in a LineReader and PrintWriter, sets state to 1 and runs the handshake in sendHello;
 * disconnect flushes, closes and clears them and then wakes the worker. The volatile fields make a
 * write on one thread visible to the others. After the fifth failed connect in a row, a task is
 * posted to the UI thread of the activity given to setActivity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.fenritro.games.kr.client.KrApplication;
import com.fenritro.games.kr.client.activity.TrackedActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.lang.ref.WeakReference;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.regex.Pattern;

/**
 * Worker that keeps a line-based socket session alive. Queued requests are sent first, then a
 * single pending request. State is 0 for down, 2 while connecting, and 1 when connected.
 */
public final class CrocoConnection extends LoopingWorker {

    public final Context context;

    /**
     * isConnected also requires state 1, so a socket left open after a failed handshake still
     * counts as down.
     */
    public volatile int state = 0;
    public volatile Socket socket = null;
    public volatile LineReader reader = null;
    public volatile PrintWriter writer = null;
    /**
     * Unbounded, so add never blocks; a request stays at the head until its execute returns true.
     */
    public final LinkedBlockingQueue queue = new LinkedBlockingQueue();
    public volatile GameSession pending = null;
    /**
     * Weak, so it never keeps the activity alive; get returns null until setActivity is called.
     */
    public WeakReference activityRef = new WeakReference(null);
    public int failedAttempts = 0;

    public CrocoConnection(KrApplication context) {
        super();
        this.context = context;
    }

    /**
     * Returns 5000 after a failed connect. It returns -1 when the pending command is due or
     * requests remain queued. Otherwise it returns the milliseconds until the command is due, at
     * least 1, or 0 when nothing is pending.
     */
    @Override // unnamed.LoopingWorker
    public final long runCycle() {
        if (this.isConnected()) {
            this.failedAttempts = 0;

            LineReader lineReader;
            PrintWriter printWriter;

            try {
                // Read once into locals, so a disconnect that nulls the fields mid-cycle cannot
                // swap the streams under the loop.
                lineReader = this.reader;
                printWriter = this.writer;

                do {
                    if (this.queue.isEmpty()) {
                        break;
                    }
                    if (!this.isConnected()) {
                        break;
                    }
                    if (!((ServerRequest) this.queue.peek()).execute(this, lineReader, printWriter)) {
                        break;
                    }
                    printWriter.flush();
                    // Removed only after execute returned true and flush did not throw; otherwise
                    // the same request is tried again on a later cycle.
                    this.queue.poll();
                } while (true);
                printWriter.flush();

                // The pending request is sent only once the queue is fully drained, and only when
                // its command has come due. It is locked
                // so that command and finished stay consistent while sending.
                if (this.queue.isEmpty() && this.pending != null) {
                    GameSession request = this.pending;

                    synchronized (request) {
                        if (request.command != null) {
                            if (!request.finished && request.command.dueTime <= System.currentTimeMillis()) {
                                request.command.execute(request, lineReader, printWriter);
                            }
                        }
                    }
                    printWriter.flush();

                }
            } catch (Exception e) {
                // Any send failure, such as a read timeout, drops the connection, so the next
                // cycle takes the connect branch.
                e.printStackTrace();
                this.disconnect();
            }

            // If the drain stopped with requests still queued, this is skipped and the cycle
            // returns -1.
            if (this.queue.isEmpty()) {
                long delay = 0;
                if (this.pending != null) {
                    GameSession request = this.pending;
                    ProtocolCommand command;

                    if (request.command == null || request.finished) {
                        delay = 0;
                    } else if ((command = request.command).dueTime <= System.currentTimeMillis()) {
                        delay = -1L;
                    } else {
                        // Example: a command due 300 ms from now gives 300; if the clock passed
                        // dueTime since the check above, max lifts the result to 1, so it never
                        // reads as the 0 that means nothing is pending.
                        delay = Math.max(command.dueTime - System.currentTimeMillis(), 1L);
                    }
                }
                return delay;
            }

        } else {
            this.connect();

            if (!this.isConnected()) {
                this.failedAttempts++;
                // Equality rather than at least, so the notice is posted once per streak; later
                // failures keep counting past 5 without posting.
                if (this.failedAttempts == 5) {
                    try {
                        Activity activity = (Activity) this.activityRef.get();
                        if (activity != null && !activity.isFinishing()) {
                            activity.runOnUiThread(new TaskRunnable2(activity, 8));
                        }
                    } catch (Exception e) {
                        // If posting fails, the count drops back to 4, so the next failure reaches
                        // 5 again and retries the notice.
                        this.failedAttempts = 4;
                    }
                }
                return 5000L;
            }
        }
        return -1L;
    }

    @Override // unnamed.LoopingWorker
    public final void onStop() {
        this.disconnect();
    }

    @Override // unnamed.LoopingWorker
    public final void onStart() {
        this.connect();
    }

    public final void enqueue(ServerRequest request) {
        this.queue.add(request);
        this.wakeUp();
    }

    /**
     * Sends the greeting line ending in the app's versionCode, or "35" if the lookup fails,
     * discards one reply line, then runs GameCommand(0); IO errors propagate to connect, which
     * sets state 0.
     */
    public final void sendHello() throws IOException {
        LineReader lineReader;
        PrintWriter printWriter;
        lineReader = this.reader;
        printWriter = this.writer;

        StringBuilder sb = new StringBuilder("hello android ");
        String version = "35";
        try {
            version = String.valueOf(this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(this.context.getClass().getSimpleName(), "Could not get version from manifest.");
        }
        printWriter.println(sb.append(version).toString());
        printWriter.flush();
        lineReader.skipLine();

        this.writer.flush();
        new GameCommand(0).execute(this, this.reader, this.writer);
        this.writer.flush();
    }

    /**
     * Tears down any previous socket first, so a leftover one is closed before the new one
     * replaces it.
     */
    public final void connect() {

        if (this.isConnected()) {
            this.state = 1;
        } else {
            this.disconnect();
            this.state = 2;
            try {
                InetSocketAddress inetSocketAddress = new InetSocketAddress(InetAddress.getByName(System.getProperty("kr.server.host", "game-server.example")), Integer.getInteger("kr.server.port", 9000));
                this.socket = new Socket();
                this.socket.connect(inetSocketAddress, 2000);
                // The connect waits at most 2000 ms; after this, a read that gets no data for
                // 10000 ms throws instead of blocking.
                this.socket.setSoTimeout(10000);

                InputStream inputStream = this.socket.getInputStream();
                LineReader lineReader = new LineReader();
                lineReader.next = "";
                lineReader.tokenPattern = Pattern.compile("[\\s\\n]*([^\\s\\n]+)");
                lineReader.reader =
                        new BufferedReader(new InputStreamReader(inputStream), 131072);
                this.reader = lineReader;

                OutputStream outputStream = this.socket.getOutputStream();
                this.writer = new PrintWriter(outputStream);

                this.state = 1;
                this.sendHello();

            } catch (Exception e) {
                // The socket field may stay set here; the disconnect call at the start of the next
                // connect closes it.
                this.state = 0;
            }
        }

    }

    /**
     * Flushes buffered output before closing; close errors are ignored, and the nulled fields make
     * isConnected return false.
     */
    public final void disconnect() {
        if (this.writer != null) {
            this.writer.flush();
        }
        if (this.socket != null) {
            try {
                this.socket.close();
            } catch (IOException e) {

            }
        }
        this.socket = null;
        this.reader = null;
        this.writer = null;

        this.wakeUp();
    }

    /**
     * Socket.isConnected stays true after close, so the null and state checks are what reflect a
     * local disconnect.
     */
    public final boolean isConnected() {
        return this.socket != null && this.socket.isConnected() && this.state == 1 && !this.socket.isInputShutdown();
    }

    public final void setActivity(TrackedActivity activity) {
        this.activityRef = new WeakReference(activity);
    }
}
