package com.igaworks.displayad.common.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;

public class FileUtil {

    /**
     * Maps to the Context file mode handed to openFileOutput. MODE_PRIVATE replaces an existing
     * file.
     */
    public enum WriteMode {
        MODE_PRIVATE(Context.MODE_PRIVATE);

        private final int contextMode;

        WriteMode(int contextMode) {
            this.contextMode = contextMode;
        }
    }

    /**
     * Writes the bytes to the app's own files folder; a failure is only logged, so callers check
     * with fileExists.
     */
    public static void writeFile(Context context, String name, byte[] data, WriteMode mode) {
        try (FileOutputStream out = context.openFileOutput(name, mode.contextMode)) {
            out.write(data);
        } catch (Exception e) {
            Logger.error(Thread.currentThread(), e);
        }
    }

    /**
     * Takes a full path, not the bare name writeFile takes, so callers join it with the files
     * folder.
     */
    public static boolean fileExists(String path) {
        return new File(path).exists();
    }
}
