// Stand-in for the MagicIndicator library (not served): what this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Canvas;
import android.view.View;

public interface IPagerIndicator {
    /**
     * The library's indicator has no such method; it takes scroll and position callbacks.
     */
    void draw(Canvas canvas, View selectedTitle);
}
