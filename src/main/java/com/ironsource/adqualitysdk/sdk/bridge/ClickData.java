package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * The last touch ViewClickTracker recorded: its screen position, its wall time and
 * its time since boot, -1 for none.
 */
public final class ClickData {
    private final int x;
    private final int y;
    private final long time;
    private final long elapsedTime;

    public ClickData(int x, int y, long time, long elapsedTime) {
        this.x = x;
        this.y = y;
        this.time = time;
        this.elapsedTime = elapsedTime;
    }

    public final int getX() {
        return x;
    }

    public final int getY() {
        return y;
    }

    public final long getTime() {
        return time;
    }

    public final long getElapsedTime() {
        return elapsedTime;
    }
}
