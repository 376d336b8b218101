/*
 * Turns a File into a cache key string, optionally appending its modification time.
 */
package cache.key;

import j0.m_2;

import java.io.File;

public final class FileKeyGenerator implements KeyGenerator {
    public final boolean includeTimestamp;

    public FileKeyGenerator(boolean includeTimestamp) {
        this.includeTimestamp = includeTimestamp;
    }

    @Override
    public final String generateKey(Object data, m_2 backIcons) {
        File path = (File)data;
        // With the flag on, a/b modified at 500 gives "a/b:500"; the cast throws for non-File
        // data.
        return this.includeTimestamp ? path.getPath() + ':' + path.lastModified() : path.getPath();
    }

}
