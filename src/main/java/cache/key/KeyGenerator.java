/*
 * Maps a data object and a second argument to a string cache key.
 */
package cache.key;

import j0.m_2;

public interface KeyGenerator {
    String generateKey(Object data, m_2 backIcons);
}
