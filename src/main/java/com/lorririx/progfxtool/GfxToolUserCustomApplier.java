package com.lorririx.progfxtool;

import android.content.Context;

import androidx.documentfile.provider.DocumentFile;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;

/**
 * Writes a game's UserCustom.ini: the premade block first, then each non-empty fragment in
 * argument order, one per line, then, when the backup profile exists, a blank line and its text.
 * backUserCustom saves the last block of the game's file as that backup, so putting it back as the
 * last block keeps the round trip stable. Fragments are written exactly as they are given.
 */
public class GfxToolUserCustomApplier {

    /**
     * SAF variant for API 30+. The target is opened with mode "wt", which truncates it.
     */
    public void userCustomApplierAndroid11(Context context, String premade, String graphics, String antiAliasing, String styles, String renderQuality, String shadows, String shadowDistance, String effectsQuality, String improvementEffect, String objectLod, String foilageLod, String detailMode, String colorFormat, String resolution, String fps, String hardwareAccelerated, String zeroLag, DocumentFile backUp, DocumentFile target) throws IOException {
        String backUpText = null;
        if (backUp.exists()) {
            InputStream in = context.getContentResolver().openInputStream(backUp.getUri());
            backUpText = read(new InputStreamReader(in));
        }
        OutputStream out = context.getContentResolver().openOutputStream(target.getUri(), "wt");
        write(new OutputStreamWriter(out), userCustom(premade, backUpText, graphics, antiAliasing, styles, renderQuality, shadows, shadowDistance, effectsQuality, improvementEffect, objectLod, foilageLod, detailMode, colorFormat, resolution, fps, hardwareAccelerated, zeroLag));
    }

    /**
     * File variant for devices below API 30. Read and write failures are caught and printed.
     */
    public void userCustomApplier(String premade, String graphics, String antiAliasing, String styles, String renderQuality, String shadows, String shadowDistance, String effectsQuality, String improvementEffect, String objectLod, String foilageLod, String detailMode, String colorFormat, String resolution, String fps, String hardwareAccelerated, String zeroLag, File backUp, File target) {
        try {
            String backUpText = backUp.exists() ? read(new FileReader(backUp)) : null;
            write(new FileWriter(target), userCustom(premade, backUpText, graphics, antiAliasing, styles, renderQuality, shadows, shadowDistance, effectsQuality, improvementEffect, objectLod, foilageLod, detailMode, colorFormat, resolution, fps, hardwareAccelerated, zeroLag));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private String userCustom(String premade, String backUpText, String... fragments) {
        StringBuilder text = new StringBuilder(premade);
        for (String fragment : fragments) {
            if (fragment != null && !fragment.isEmpty()) {
                text.append('\n').append(fragment);
            }
        }
        if (backUpText != null) {
            text.append("\n\n").append(backUpText);
        }
        return text.toString();
    }

    private String read(Reader reader) throws IOException {
        StringBuilder text = new StringBuilder();
        try (BufferedReader br = new BufferedReader(reader)) {
            String line;
            while ((line = br.readLine()) != null) {
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(line);
            }
        }
        return text.toString();
    }

    private void write(Writer writer, String text) throws IOException {
        try (Writer out = writer) {
            out.write(text);
        }
    }
}
