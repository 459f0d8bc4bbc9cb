/*
 * A Runnable whose run ends the current process by killing its own pid, whatever kind it was built
 * with.
 */
package platform;

import android.os.Process;

/** What MyApp runs on the main looper five seconds after a failed integrity check: the process ends. */
public final class DelayedTask implements Runnable {
    public final int kind;

    public DelayedTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        Process.killProcess(Process.myPid());
    }
}
