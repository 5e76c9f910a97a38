// Stand-in for Firebase Cloud Storage's StorageReference: a path to a file under the
// FirebaseStorage folder. Not the real library.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;

public class StorageReference {
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    /** "/public/demoMode.json" and "public/demoMode.json" name the same file. */
    public StorageReference child(String pathString) {
        String joined = (path + "/" + pathString).replaceAll("/+", "/");
        return new StorageReference(joined.startsWith("/") ? joined.substring(1) : joined);
    }

    /**
     * Reads the whole file. A missing file, or one longer than maxDownloadSizeBytes, fails the
     * task. Listeners run on the main thread (the served Task's default executor).
     */
    public Task<byte[]> getBytes(long maxDownloadSizeBytes) {
        File file = new File(FirebaseStorage.getInstance().root(), path);
        if (!file.isFile()) {
            return Tasks.forException(new FileNotFoundException("Object does not exist at location: " + path));
        }
        if (file.length() > maxDownloadSizeBytes) {
            return Tasks.forException(new IndexOutOfBoundsException(
                    "the maximum allowed buffer size was exceeded: " + file.length() + " > " + maxDownloadSizeBytes));
        }
        try {
            return Tasks.forResult(Files.readAllBytes(file.toPath()));
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }
}
