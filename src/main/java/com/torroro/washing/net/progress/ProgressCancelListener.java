/*
 * Single-method callback used to react when a progress display is cancelled.
 */
package com.torroro.washing.net.progress;

public interface ProgressCancelListener {
    void onCancelProgress();
}
