// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served here): only the members the app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

/** Bounds of one title view. */
public class PositionData {
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;

    public int horizontalCenter() {
        return (mLeft + mRight) / 2;
    }
}
