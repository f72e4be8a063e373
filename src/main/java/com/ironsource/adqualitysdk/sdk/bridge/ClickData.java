package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * The last touch ViewClickTracker recorded: its screen position, its wall time and
 * its time since boot, -1 for none.
 */
public final class ClickData {
    private final int x;
    private final int y;
    private final long downTime;
    private final long upTime;

    public ClickData(int x, int y, long downTime, long upTime) {
        this.x = x;
        this.y = y;
        this.downTime = downTime;
        this.upTime = upTime;
    }

    public final int getX() {
        return x;
    }

    public final int getY() {
        return y;
    }

    public final long getDownTime() {
        return downTime;
    }

    public final long getUpTime() {
        return upTime;
    }
}
