package org.fenberex.drivelive.ui.fragment.roadrank;

import android.os.Handler;

import java.util.List;

/**
 * Runs the tasks one after another on the handler: each starts when the one before it finished.
 */
class SerialTaskRunner implements Runnable {
    private final Handler handler;
    private final List<SerialTask> tasks;
    private int index;

    SerialTaskRunner(Handler handler, List<SerialTask> tasks) {
        this.handler = handler;
        this.tasks = tasks;
    }

    void start() {
        index = 0;
        handler.post(this);
    }

    @Override
    public void run() {
        if (index < tasks.size()) {
            tasks.get(index++).execute(new Runnable() {
                @Override
                public void run() {
                    handler.post(SerialTaskRunner.this);
                }
            });
        }
    }
}
