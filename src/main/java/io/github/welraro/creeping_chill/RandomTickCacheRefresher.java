/*
 * SoulConversion casts each new conversion's input to this interface and calls it after indexing
 * that conversion.
 */
package io.github.welraro.creeping_chill;

public interface RandomTickCacheRefresher {
    public void refreshRandomTickCache();
}
