/*
 * Copies a bundled SQLite seed database from a raw resource into the app's database folder, but
 * only when no non-empty database file is there yet, and then writes initial pull timestamps to
 * the default SharedPreferences. The copy goes to a temp file, which is then renamed to the final
 * name; if the rename fails, the temp file is copied byte by byte instead. The result is opened
 * read-only as a check. If any step fails, the partial files are deleted and the method returns
 * before the preferences are written, so the next call starts the whole install again.
 */
package com.CaldeNo.common;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.preference.PreferenceManager;

import com.CaldeNo.mobile.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Static-only utility: the private constructor blocks instances, and all work happens in
 * ensureInstalled.
 */
public final class SeedInstaller {

    private static final String TAG = "SeedInstaller";
    private static final String DB_NAME = "caldeno.db";
    /**
     * Size of the read buffer used by both copy loops (8 KB per read).
     */
    private static final int BUF = 8192;

    private SeedInstaller() { }

    /**
     * Can be called on every launch: a destination file that exists with a length above zero makes
     * it return at once. A zero-length file counts as not installed and is overwritten. No errors
     * reach the caller; each failure is only logged.
     */
    public static void ensureInstalled(Context ctx) {
        DebugHelper.dprint(TAG,"ensureInstalled() - start");

        File dstDb = ctx.getDatabasePath(DB_NAME);
        DebugHelper.dprint(TAG,"Destination DB path: " + dstDb.getAbsolutePath());

        // Already installed? Skip copying (first-launch only).
        if (dstDb.exists() && dstDb.length() > 0) {
            DebugHelper.dprint(TAG,"DB already exists (" + dstDb.length() + " bytes). Skip copy.");
            // Returning here also skips the preference step, so the timestamps are written only by
            // a run that did the copy.
            return;
        }

        // Ensure the .../databases/ directory exists
        File dbDir = dstDb.getParentFile();
        // The mkdirs result is only logged. If the folder still does not exist, the
        // FileOutputStream below throws, and the catch block handles it like any other copy
        // failure.
        if (dbDir != null && !dbDir.exists()) {
            boolean created = dbDir.mkdirs();
            DebugHelper.dprint(TAG,"Created DB dir: " + dbDir.getAbsolutePath() + " -> " + created);
        }

        // Use a temp file to avoid partial DB if copy gets interrupted
        File tmp = new File(dbDir, DB_NAME + ".tmp");

        DebugHelper.dprint(TAG,"Copying seed from res/raw to temp: " + tmp.getAbsolutePath());

        // ---- Use res/raw and openRawResource ----
        final int RAW_RES_ID = R.raw.caldeno;  // filename without extension

        // Try-with-resources closes both streams on every path. A missing resource or an I/O error
        // lands in the catch below, which leaves the destination file untouched.
        try (InputStream in = ctx.getResources().openRawResource(RAW_RES_ID);
             FileOutputStream out = new FileOutputStream(tmp)) {

            byte[] buf = new byte[BUF];
            // total is used only for the log line.
            int n, total = 0;
            // The loop ends when read returns -1 at end of stream (or 0).
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
                total += n;
            }
            // Syncing before the rename makes sure all bytes are on disk before the file shows up
            // under the database name.
            out.getFD().sync(); // flush to disk
            DebugHelper.dprint(TAG,"Temp copy done. Bytes written: " + total);

        } catch (Exception e) {
            DebugHelper.dprint(TAG,"❌ Copy to temp failed: " + e.getMessage());
            //noinspection ResultOfMethodCallIgnored
            tmp.delete();
            // The temp file was deleted above, so a failed copy leaves nothing behind and the next
            // call retries from scratch.
            return;
        }

        // Move temp file to final DB path
        boolean renamed = tmp.renameTo(dstDb);
        DebugHelper.dprint(TAG,"Rename temp -> final: " + renamed);

        // Fallback path: it copies the synced temp file into place, then removes it. When the
        // rename succeeded, no temp file is left to clean up.
        if (!renamed) {
            // Fallback copy if rename fails
            DebugHelper.dprint(TAG,"Rename failed. Fallback copy temp -> final.");
            try (InputStream in = new FileInputStream(tmp);
                 FileOutputStream out = new FileOutputStream(dstDb)) {
                byte[] buf = new byte[BUF];
                int n, total = 0;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                    total += n;
                }
                out.getFD().sync();
                DebugHelper.dprint(TAG,"Fallback copy done. Bytes written: " + total);
            } catch (Exception e) {
                // Both files are deleted, so a half-written database is never kept, because a
                // non-empty file would be skipped by the check at the top on the next run.
                DebugHelper.dprint(TAG,"❌ Fallback copy failed: " + e.getMessage());
                //noinspection ResultOfMethodCallIgnored
                dstDb.delete(); // remove partial DB
                //noinspection ResultOfMethodCallIgnored
                tmp.delete();
                return;
            }
            // Reached only after the fallback copy succeeded.
            boolean deleted = tmp.delete();
            DebugHelper.dprint(TAG,"Temp file deleted: " + deleted);
        }

        // Sanity check — open DB read-only (doesn't modify)
        DebugHelper.dprint(TAG,"Opening DB (sanity)...");
        // Opening read-only checks that SQLite accepts the file without changing it.
        // Try-with-resources closes the handle right away.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(dstDb.getPath(), null,
                SQLiteDatabase.OPEN_READONLY)) {
            DebugHelper.dprint(TAG,"DB open OK. Final size: " + dstDb.length() + " bytes");
        } catch (Exception e) {
            DebugHelper.dprint(TAG,"❌ DB open failed: " + e.getMessage());
            //noinspection ResultOfMethodCallIgnored
            dstDb.delete(); // cleanup invalid DB
            return;
        }

        // First-install only — initialize prefs
        DebugHelper.dprint(TAG,"Initializing SharedPreferences timestamps (first install)...");
        // All four keys get the same fixed timestamp string. apply() saves the values in the
        // background, so this returns before the disk write ends.
        PreferenceManager.getDefaultSharedPreferences(ctx)
                .edit()
                .putString("Categories_Last_Pull_Date", "2025-11-11 11:11:11")
                .putString("Makes_Last_Pull_Date", "2025-11-11 11:11:11")
                .putString("Classes_Last_Pull_Date", "2025-11-11 11:11:11")
                .putString("Models_Last_Pull_Date", "2025-11-11 11:11:11")
                .apply();
        DebugHelper.dprint(TAG,"Preferences initialized.");

        DebugHelper.dprint(TAG,"ensureInstalled() - done");
    }
}
