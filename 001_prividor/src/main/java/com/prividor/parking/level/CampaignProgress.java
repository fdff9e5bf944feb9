/*
 * Keeps each campaign's unlocked-level count and best medal per level in the activity's
 * preferences, opened in private mode, and tells the registered listeners after each save.
 * getInstance hands out one shared object and rebuilds it when none exists or when the stored
 * activity's k() returns null. saveProgress can raise both values but never lowers them, and it
 * notifies listeners even when nothing changed.
 */
package com.prividor.parking.level;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import org.andengine.f.a.b;

public class CampaignProgress {
   private static b activity = null;
   private static CampaignProgress instance = null;
   private List<ProgressListener> listeners = new ArrayList<ProgressListener>();
   private SharedPreferences preferences;

   private CampaignProgress(b activity) {
      this.preferences = activity.getPreferences(Context.MODE_PRIVATE);
   }

   public static CampaignProgress getInstance(b game) {
      if(instance == null || activity.k() == null) {
         instance = new CampaignProgress(game);
         activity = game;
      }

      return instance;
   }

   public void saveProgress(int levelIndex, String campaign, int medal) {
      String progressKey = "campaign_" + campaign + "_progress";
      int progress = this.preferences.getInt(progressKey, 0);
      SharedPreferences.Editor editor = this.preferences.edit();
      // The next unlocked level is stored only when it moves forward. With stored progress 3,
      // finishing level 3 writes 4, while replaying level 1 leaves 3.
      if(progress <= levelIndex) {
         editor.putInt(progressKey, levelIndex + 1);
      }
      String medalKey = "campaign_" + campaign + "_medal_" + levelIndex;
      if(medal > this.preferences.getInt(medalKey, 0)) {
         editor.putInt(medalKey, medal);
      }
      editor.commit();
      for (ProgressListener listener : this.listeners) {
         listener.onProgressSaved(levelIndex, campaign, medal);
      }
   }

   public void addListener(ProgressListener listener) {
      this.listeners.add(listener);
   }
}
