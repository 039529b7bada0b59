/*
 * Records how long the signal stayed at each reported level, per network class, and keeps a stored
 * on/off flag for each class. Each call to update() books the previous level and its duration in
 * seconds into the LevelSamples of the class that was active when that level was read. It then
 * advances that class's countdown. On the tenth step, checkAndUpdate() runs analyze() and may
 * rewrite the class flag and save all flags under prefKey. Flags are loaded from LocalPrefs in the
 * constructor, and every map is keyed by NetworkClass ordinal.
 */
package com.tm.signal;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.tm.android.network.NetworkClass;
import com.tm.apis.DeviceApi;
import com.tm.apis.TimeSource;
import com.tm.prefs.local.LocalPrefs;

import java.util.HashMap;

/**
 * This class records signal state per network class and whether the network class is enabled for measuring.
 */

public class NetworkSignalState {
    public Integer lastLevel = null;
    public Long lastTimestamp = null;
    public int currentNetworkClass;

    /**
     * Created lazily per class in update(); a class has no entry until its first counted sample.
     */
    public HashMap<Integer, LevelSamples> samples = null;
    public HashMap<Integer, Boolean> enabledByClass = null;
    /**
     * Starts at 0 for each class; at 10 analysis has succeeded and counting stops for that class.
     */
    public HashMap<Integer, Long> countdowns = null; //analysis steps per network class

    @NonNull
    public String prefKey;
    
    @SuppressLint("UseSparseArrays")
    public NetworkSignalState(boolean defaultState, @NonNull String prefKey) {
        this.currentNetworkClass = DeviceApi.getNetworkType().getNetworkClass().ordinal();
        // Only 2G, 3G, 4G and UNKNOWN get entries, so isEnabled(CLASS_5G) returns false and 5G has
        // no countdown.
        enabledByClass = new HashMap<Integer, Boolean>(4);
        enabledByClass.put(NetworkClass.CLASS_2G.ordinal(), defaultState);
        enabledByClass.put(NetworkClass.CLASS_3G.ordinal(), defaultState);
        enabledByClass.put(NetworkClass.CLASS_4G.ordinal(), defaultState);
        enabledByClass.put(NetworkClass.UNKNOWN.ordinal(), defaultState);
        this.prefKey = prefKey;
        // Must run after the defaults are put, because loadStates only overwrites keys that
        // already exist.
        loadStates();
        samples = new HashMap<Integer, LevelSamples>(4);
        //same amount of network classes
        countdowns = new HashMap<Integer, Long>(4);
        countdowns.put(NetworkClass.CLASS_2G.ordinal(), 0L);
        countdowns.put(NetworkClass.CLASS_3G.ordinal(), 0L);
        countdowns.put(NetworkClass.CLASS_4G.ordinal(), 0L);
        countdowns.put(NetworkClass.UNKNOWN.ordinal(), 0L);
    }

    public void update(int value) {
        // The first reading only starts the clock; there is no earlier level to book yet.
        if(lastLevel==null || lastTimestamp==null) {
            markLevel(value);
            return;
        }
        final long diff = TimeSource.elapsedRealtime() - lastTimestamp;
        // Milliseconds are rounded to whole seconds, e.g. 1499 ms gives 1 and 400 ms gives 0.
        final int duration = (int) Math.round(diff / 1000.0);
        // Gaps under one second or over 300 seconds are not counted; the new level just restarts
        // the clock.
        if (duration <1 || duration>300) {
            markLevel(value);
            return;
        }
        final LevelSamples levelSamples;
        if (samples.containsKey(currentNetworkClass)) {
            levelSamples = samples.get(currentNetworkClass);
        } else {    //first time with this network class
            levelSamples = new LevelSamples();
        }
        // Books lastLevel, the level that lasted for duration, not the new value, under the class
        // captured at the previous markLevel.
        levelSamples.add(lastLevel, duration, TimeSource.now());
        samples.put(currentNetworkClass, levelSamples);
        advanceCountdown();
        markLevel(value);
    }

    /**
     * Returns early for classes with no countdown entry (getCountdown gives null).
     */
    private void advanceCountdown() {
        Long count = getCountdown();
        if (count == null) return;

        if (count >= 10) { //counting already finished for this network class
            return;
        }

        //try to do step
        count++;

        if (count >= 10) {  //do analysis when the last step is reached
            // If analysis did not switch the flag, the count drops to 1, so the next analysis
            // comes nine counted samples later. For example, 9 becomes 10, analyze returns 2, and
            // the count is stored as 1.
            if(!checkAndUpdate()) count = 1L;
        }

        setCountdown(count);
    }

    private boolean checkAndUpdate() {
        boolean switched = false;
        if (samples.containsKey(currentNetworkClass)) {
            LevelSamples currentSamples = samples.get(currentNetworkClass);
            int result = currentSamples.analyze();
            // Only results 1 and 5 end the counting for this class.
            switched = (result==1) || (result==5);
            // Any result below 2, or 5, rewrites the flag: true only for 1, false for 0, 5 or
            // lower values.
            if (result<2 || result==5) {
                enabledByClass.put(currentNetworkClass, (result == 1));
                saveStates();
            }
        }
        return switched;
    }

    public boolean isEnabled(NetworkClass networkClass) {
        // Classes that are not in the map count as disabled.
        if (!enabledByClass.containsKey(networkClass.ordinal())) return false;

        return enabledByClass.get(networkClass.ordinal());
    }

    private void markLevel(int level) {
        lastLevel = level;
        lastTimestamp = TimeSource.elapsedRealtime();
        // Refreshes the class after storing the level, so the next booked sample goes to the class
        // current at this reading.
        currentNetworkClass = DeviceApi.getNetworkType().getNetworkClass().ordinal();
        //update current network class to get current
    }

    //returns null if unknown network class
    private Long getCountdown() {
        if (countdowns.containsKey(currentNetworkClass)) {
            return countdowns.get(currentNetworkClass);
        }

        return null;
    }

    private void setCountdown(long value) {
        if (countdowns.containsKey(currentNetworkClass)) {
            countdowns.put(currentNetworkClass, value);
        }
    }

    private void loadStates() {
        final String enabledStates = LocalPrefs.getString(prefKey);
        if (enabledStates==null) return;
        //split by #
        final String [] splitted = enabledStates.split("#");
        if (splitted==null) return;
        for(String s : splitted) {
            if (s==null) continue;
            //split by ,
            final String [] numbers = s.split(",");
            if (numbers==null) continue;
            // Entries that do not split into exactly two parts are skipped.
            if (numbers.length != 2) continue;
            final int networkType = Integer.valueOf(numbers[0]);
            if (enabledByClass.containsKey(networkType)) {
                // Only "1" enables; any other text disables.
                enabledByClass.put(networkType, numbers[1].equals("1"));
            }
        }
    }

    private void saveStates() {
        if (enabledByClass==null) return;
        StringBuilder sb = new StringBuilder();
        // HashMap order is unspecified, but loadStates does not depend on order. For example,
        // {0:true, 1:false} is written as "0,1#1,0#".
        for (int key : enabledByClass.keySet()) {
            final String enabledText = (enabledByClass.get(key)) ? "1" : "0";
            sb.append(key);
            sb.append(",");
            sb.append(enabledText);
            sb.append("#");
        }
        LocalPrefs.putString(prefKey, sb.toString());
    }
}
