/*
 * Objects go through Java serialization to files under App.getFilePath, so each saved class must
 * be Serializable and still match when read back. Callers cast what readObject returns.
 */
package com.store.guide.util;

import com.store.guide.App;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Keeps serializable objects in files of the app's files directory, one object a file.
 */
public class FileUtils {

    /**
     * Returns null when the file is missing or can't be read.
     */
    public static Object readObject(String fileName) {
        File file = new File(App.getFilePath(fileName));
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            // Any failure, including a corrupt file or a class that no longer matches, gives null,
            // the same as a missing file.
            return null;
        }
    }

    public static boolean saveObject(Object object, String fileName) {
        // Opening the stream replaces any earlier file of that name, and the try-with-resources
        // closes it before true is returned.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(App.getFilePath(fileName)))) {
            out.writeObject(object);
            return true;
        } catch (Exception e) {
            // False when the file can't be opened, or when the object or something it holds is not
            // serializable.
            return false;
        }
    }

    public static void deleteObject(String fileName) {
        // The result of delete is not checked, so a missing file is no error.
        new File(App.getFilePath(fileName)).delete();
    }
}
