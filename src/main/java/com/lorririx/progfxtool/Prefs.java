/*
 * Keeps the main screen's choices in the private SharedPreferences file named "Prefs", one key per
 * setting. Every getter reads its key with a fixed default (0, false or the empty string), so a
 * fresh install starts with each spinner on its first item and both switches off. Every setter
 * writes its one key through apply(), which updates the in-memory map at once and saves to disk in
 * the background, so a read right after a write already sees the new value. A getter and its
 * setter must use the same key string, or the saved value is never read back.
 */
package com.lorririx.progfxtool;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The main screen's saved choices: each spinner's position, the two switches, the black-sky flag,
 * the trial-end mark and the game version that was last applied.
 */
public class Prefs {
    /**
     * Instances built from any Context in the same process get the same named preferences object,
     * so a test's Prefs and the activity's share values.
     */
    private final SharedPreferences preferences;

    public Prefs(Context context) {
        // The name "Prefs" has to stay fixed, since the name selects the file on disk; with
        // another name, every saved choice reads back as its default.
        preferences = context.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
    }

    public int getResolution() {
        // The value is a spinner position, so 0 means the first item; nothing here checks it
        // against the spinner's item count.
        return preferences.getInt("Resolution", 0);
    }

    public void setResolution(int position) {
        // apply() returns at once and reports no failure; commit() would block until the write is
        // done and return whether it succeeded.
        preferences.edit().putInt("Resolution", position).apply();
    }

    public int getGraphics() {
        return preferences.getInt("Graphics", 0);
    }

    public void setGraphics(int position) {
        preferences.edit().putInt("Graphics", position).apply();
    }

    public int getFps() {
        return preferences.getInt("Fps", 0);
    }

    public void setFps(int position) {
        preferences.edit().putInt("Fps", position).apply();
    }

    /**
     * Keys are case-sensitive and keep the underscore and capitals of the accessor names, so
     * "Anti_aliasing" and "anti_aliasing" would be two different settings.
     */
    public int getAnti_aliasing() {
        return preferences.getInt("Anti_aliasing", 0);
    }

    public void setAnti_aliasing(int position) {
        preferences.edit().putInt("Anti_aliasing", position).apply();
    }

    public int getStyles() {
        return preferences.getInt("Styles", 0);
    }

    public void setStyles(int position) {
        preferences.edit().putInt("Styles", position).apply();
    }

    public int getRendering_quality() {
        return preferences.getInt("Rendering_quality", 0);
    }

    public void setRendering_quality(int position) {
        preferences.edit().putInt("Rendering_quality", position).apply();
    }

    public int getShadows() {
        return preferences.getInt("Shadows", 0);
    }

    public void setShadows(int position) {
        preferences.edit().putInt("Shadows", position).apply();
    }

    public int getShadow_distance() {
        return preferences.getInt("Shadow_distance", 0);
    }

    public void setShadow_distance(int position) {
        preferences.edit().putInt("Shadow_distance", position).apply();
    }

    public int getEffects_quality() {
        return preferences.getInt("Effects_quality", 0);
    }

    public void setEffects_quality(int position) {
        preferences.edit().putInt("Effects_quality", position).apply();
    }

    public int getImprovement_effect() {
        return preferences.getInt("Improvement_effect", 0);
    }

    public void setImprovement_effect(int position) {
        preferences.edit().putInt("Improvement_effect", position).apply();
    }

    /**
     * The key is spelled "Foilage_lod", and values saved earlier are only found under that exact
     * spelling.
     */
    public int getFoilage_lod() {
        return preferences.getInt("Foilage_lod", 0);
    }

    public void setFoilage_lod(int position) {
        preferences.edit().putInt("Foilage_lod", position).apply();
    }

    public int getDetail_mode() {
        return preferences.getInt("Detail_mode", 0);
    }

    public void setDetail_mode(int position) {
        preferences.edit().putInt("Detail_mode", position).apply();
    }

    public int getColor_format() {
        return preferences.getInt("Color_format", 0);
    }

    public void setColor_format(int position) {
        preferences.edit().putInt("Color_format", position).apply();
    }

    public int getHardware_accelerated() {
        return preferences.getInt("Hardware_accelerated", 0);
    }

    public void setHardware_accelerated(int position) {
        preferences.edit().putInt("Hardware_accelerated", position).apply();
    }

    public int getObject() {
        return preferences.getInt("Object", 0);
    }

    public void setObject(int position) {
        preferences.edit().putInt("Object", position).apply();
    }

    public int getZeroLagMode() {
        return preferences.getInt("ZeroLagMode", 0);
    }

    public void setZeroLagMode(int position) {
        preferences.edit().putInt("ZeroLagMode", position).apply();
    }

    /**
     * Stored as a spinner position like the others, not as an on/off flag.
     */
    public int getIpadView() {
        return preferences.getInt("IpadView", 0);
    }

    public void setIpadView(int position) {
        preferences.edit().putInt("IpadView", position).apply();
    }

    /**
     * Both switches are booleans that default to false, so they start off until the user turns
     * them on.
     */
    public boolean getRawdataEnabled() {
        return preferences.getBoolean("RawdataEnabled", false);
    }

    public void setRawdataEnabled(boolean enabled) {
        preferences.edit().putBoolean("RawdataEnabled", enabled).apply();
    }

    public boolean getLockFpsEnabled() {
        return preferences.getBoolean("LockFpsEnabled", false);
    }

    public void setLockFpsEnabled(boolean enabled) {
        preferences.edit().putBoolean("LockFpsEnabled", enabled).apply();
    }

    public void setBlackSkyEnabled(boolean enabled) {
        preferences.edit().putBoolean("BlackSkyEnabled", enabled).apply();
    }

    /**
     * Always writes true, and nothing in this class sets it back to false, so the mark stays until
     * the app's data is cleared.
     */
    public void setTrialEnd() {
        preferences.edit().putBoolean("TrialEnd", true).apply();
    }

    /**
     * The package of the game sent to its App info screen; onResume and onDestroy rename its
     * folders back.
     */
    public String getGfxVersion() {
        // The empty-string default means no version has been recorded yet.
        return preferences.getString("GfxVersion", "");
    }

    /**
     * The method name capitalizes GFX and the getter's does not, but both use the key
     * "GfxVersion", so they read and write the same value.
     */
    public void setGFXVersion(String version) {
        preferences.edit().putString("GfxVersion", version).apply();
    }
}
