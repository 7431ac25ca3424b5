package org.fenberex.drivelive.ui.fragment.roadrank;

/**
 * One step of a SerialTaskRunner; it calls next.run() when it has finished, successfully or not.
 */
interface SerialTask {
    void execute(Runnable next);
}
