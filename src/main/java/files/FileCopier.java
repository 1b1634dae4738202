package files;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Copies a file into a folder under its own name, replacing any file of that name.
 */
public final class FileCopier {

    public static void copyToDirectory(File source, File directory) throws IOException {
        Files.copy(source.toPath(), new File(directory, source.getName()).toPath(),
                StandardCopyOption.REPLACE_EXISTING);
    }
}
