/*
 * Receives each saveProgress call's arguments after the preferences are committed.
 */
package com.prividor.parking.level;

public interface ProgressListener {
   void onProgressSaved(int levelIndex, String campaign, int medal);
}
