/*
 * Callback that receives the bubble text BubbleSeekBar shows where the finger lifted.
 */
package com.jx.jzvoicer.SeekBar;

public interface OnSeekPositionListener {
    void onSeekPosition(String position);
}
